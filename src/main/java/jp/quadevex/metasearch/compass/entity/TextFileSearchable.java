/*
 * Declares loading a file's text with an encoding and a maximum size.
 */
package jp.quadevex.metasearch.compass.entity;

import java.io.File;

public interface TextFileSearchable {

	void loadFile(File file, String encoding, int maxSize);

}
