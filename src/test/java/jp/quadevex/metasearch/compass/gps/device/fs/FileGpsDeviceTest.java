/*
 * Checks that FileGpsDevice.doIndex throws FileGpsDeviceException for a directory that does not
 * exist and for an entity class name that cannot be found.
 */
package jp.quadevex.metasearch.compass.gps.device.fs;

import java.io.File;

import junit.framework.TestCase;

public class FileGpsDeviceTest extends TestCase {

	public void testMissingDirectoryOrClassFails() {
		FileGpsDevice device = new FileGpsDevice();
		device.setEntityClassName("jp.quadevex.metasearch.entity.MyPukiWikiBean");
		device.setDirectory(new File("no-such-directory"));
		try {
			device.doIndex(null);
			fail();
		} catch (FileGpsDeviceException e) {
		}

		// An existing directory leaves the class name as the only cause of the second failure.
		device.setDirectory(new File("stubs/pukiwiki/wiki"));
		device.setEntityClassName("jp.quadevex.metasearch.entity.NoSuchBean");
		try {
			device.doIndex(null);
			fail();
		} catch (FileGpsDeviceException e) {
		}
	}
}
