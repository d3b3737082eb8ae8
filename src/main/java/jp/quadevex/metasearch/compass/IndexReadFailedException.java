/*
 * Checked exception whose constructors hand an optional message and cause straight to Exception.
 */
package jp.quadevex.metasearch.compass;

public class IndexReadFailedException extends Exception {
	
    /**
     * A fixed serialVersionUID keeps serialized instances readable after this class is recompiled.
     */
    private static final long serialVersionUID = -2947502876771921392L;
    
    
    public IndexReadFailedException() {
		super();
	}

	public IndexReadFailedException(String message) {
		super(message);
	}

	public IndexReadFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public IndexReadFailedException(Throwable cause) {
		super(cause);
	}
	
}
