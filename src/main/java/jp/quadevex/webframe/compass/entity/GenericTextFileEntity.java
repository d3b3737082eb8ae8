/*
 * Fills a searchable entity from a text file: absolute path as local identifier, last-modified
 * time as date, file name as title and byte length as size. The text, decoded with the given
 * encoding, becomes the content, cut to maxSize characters for larger files.
 */
package jp.quadevex.webframe.compass.entity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

import jp.quadevex.metasearch.compass.entity.SearchableGenericEntity;
import jp.quadevex.metasearch.compass.entity.TextFileSearchable;

public abstract class GenericTextFileEntity extends SearchableGenericEntity implements TextFileSearchable {

	public GenericTextFileEntity() {
		// NO OP
	}

	public GenericTextFileEntity(File file, String encoding) {

	}

	public void loadFile(File file, String encoding, int maxSize) {
		setLocalIdentifier(file.getAbsolutePath());
		setDate(new Date(file.lastModified()));
		setTitle(file.getName());

		long fileLength = file.length();
		setSize(fileLength);

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
			
			// The cap test compares the file's byte count, not its character count, with maxSize.
			if (fileLength <= maxSize ) {
				StringBuffer buf = new StringBuffer();
				String line = null;
				while((line = reader.readLine()) != null) {
					// readLine drops each terminator, so every line, the last included, ends with
					// one "\n".
					buf.append(line + "\n");
				}
				setContent(buf.toString());

			// maxSize を超える場合は先頭 maxSize 文字のみ読み込む
			} else {
				char[] cbuf = new char[maxSize];
				int readLength = reader.read(cbuf, 0, maxSize);
				setContent(new String(cbuf, 0, Math.max(readLength, 0)));

			}
		} catch (Exception e) {
			// Any failure, such as an unknown encoding, leaves the content empty while the
			// metadata set above stays.
			setContent("");
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
