/*
 * Extends CompassGpsException and takes either a message alone or a message with its root cause.
 */
package jp.quadevex.metasearch.compass.gps.device.fs;

import org.compass.gps.CompassGpsException;

public class FileGpsDeviceException extends CompassGpsException {
	
	private static final long serialVersionUID = -6811485184777620004L;


	public FileGpsDeviceException(String message, Throwable root) {
		super(message, root);
	}

	public FileGpsDeviceException(String message) {
		super(message);
	}

}
