package jp.quadevex.metasearch.compass;

/**
 * Checked exception for failed searches; every constructor delegates unchanged to Exception.
 */
public class SearchFailedException extends Exception {

    private static final long serialVersionUID = 4286430865711580733L;

    public SearchFailedException() {
		super();
	}

	public SearchFailedException(String message) {
		super(message);
	}

	public SearchFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public SearchFailedException(Throwable cause) {
		super(cause);
	}

}
