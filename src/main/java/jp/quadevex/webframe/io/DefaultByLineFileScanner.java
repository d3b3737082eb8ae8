/*
 * Opens a file in the given charset and passes each line, in order, to the consumer as a FileLine.
 * The String overload only turns the path into a File.
 */
package jp.quadevex.webframe.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * テキストファイルを一行ずつ読み込み、各行を FileLine として LineConsumer に渡す FileScanner です。
 */
public class DefaultByLineFileScanner implements FileScanner {

	private LineConsumer consumer;

	public DefaultByLineFileScanner(LineConsumer consumer) {
		this.consumer = consumer;
	}

	public void scan(String filePath, String charset) throws ScanAbortException {
		scan(new File(filePath), charset);
	}

	/**
	 * consumer の送出した ScanAbortException はそのまま送出し、読み込めないファイルは原因付きの ScanAbortException にします。
	 */
	public void scan(File file, String charset) throws ScanAbortException {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
			String text = null;
			int lineNumber = 0;
			// readLine drops line terminators, and pre-incrementing makes the first line number 1.
			// ScanAbortException from consume is not an IOException, so it passes the catch and
			// ends the scan.
			while ((text = reader.readLine()) != null) {
				consumer.consume(new FileLine(file, ++lineNumber, text));
			}
		} catch (IOException e) {
			throw new ScanAbortException("Cannot read " + file, e);
		} finally {
			// The reader is closed on success, abort or failure.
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
