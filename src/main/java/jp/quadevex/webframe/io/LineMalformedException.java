/*
 * A checked exception that a LineParser throws when a line does not split into its expected items.
 * Its constructors only pass the message and the cause on to Exception.
 */
package jp.quadevex.webframe.io;

/**
 * 行の形式が不正な場合に LineParser が送出する例外
 */
public class LineMalformedException extends Exception {

	private static final long serialVersionUID = -4796406861743483512L;

	public LineMalformedException() {
		super();
	}

	public LineMalformedException(String s) {
		super(s);
	}

	public LineMalformedException(String s, Throwable throwable) {
		super(s, throwable);
	}

	public LineMalformedException(Throwable throwable) {
		super(throwable);
	}
}
