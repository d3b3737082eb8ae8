/*
 * A checked exception that signals a file scan must stop. Its four constructors only forward a
 * message and/or a cause to Exception.
 */
package jp.quadevex.webframe.io;

/**
 * スキャン処理を中断させることを表す例外クラスです
 */
public class ScanAbortException extends Exception {

	private static final long serialVersionUID = -8037259592068413701L;

	public ScanAbortException() {
		super();
	}

	public ScanAbortException(String message, Throwable cause) {
		super(message, cause);
	}

	public ScanAbortException(String message) {
		super(message);
	}

	public ScanAbortException(Throwable cause) {
		super(cause);
	}

}
