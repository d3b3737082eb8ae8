/*
 * Checked exception whose four constructors pass an optional message and cause unchanged to
 * Exception, so callers must declare or catch it.
 */
package jp.quadevex.metasearch.compass;

public class IndexFailedException extends Exception {
	
    private static final long serialVersionUID = -7906654457558770134L;

    public IndexFailedException() {
		super();
	}

	public IndexFailedException(String message) {
		super(message);
	}

	public IndexFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public IndexFailedException(Throwable cause) {
		super(cause);
	}

}
