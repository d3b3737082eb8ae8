/*
 * Holds one scanned line as its file, line number and text, all fixed at construction and exposed
 * only through getters.
 */
package jp.quadevex.webframe.io;

import java.io.File;

/**
 * スキャン対象ファイルの一行(ファイル、1から始まる行番号、改行文字を含まない文字列)を表します。
 */
public class FileLine {

	private File file;
	private int lineNumber;
	private String text;

	public FileLine(File file, int lineNumber, String text) {
		this.file = file;
		this.lineNumber = lineNumber;
		this.text = text;
	}

	public File getFile() {
		return file;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String getText() {
		return text;
	}

}
