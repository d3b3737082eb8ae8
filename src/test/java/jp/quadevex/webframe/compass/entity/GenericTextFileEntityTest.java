package jp.quadevex.webframe.compass.entity;

import java.io.File;
import java.net.URL;
import java.util.Date;

import junit.framework.TestCase;

/**
 * Test case for GenericTextFileEntity.
 *  
 */
public class GenericTextFileEntityTest extends TestCase {

	private GenericTextFileEntity genericTextFileEntity = null;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		genericTextFileEntity = new GenericTextFileEntityMock();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Test case for loadFile().
	 */
	public void testLoadFile() {
		
		// Get test file.
		URL fileUrl = this.getClass().getResource("/testdata/TextFileSample.txt");
		File file = new File(fileUrl.getPath());
		String encoding = "UTF8";
		// maxSize limits the loaded content to 10 characters, while getSize() still reports the
		// full file length.
		int maxSize = 10;
		
		// Load and check whether 10 bytes are properly loaded.
		genericTextFileEntity.loadFile(file, encoding, maxSize);
		assertEquals(file.getAbsolutePath(), genericTextFileEntity.getLocalIdentifier());
		assertEquals(new Date(file.lastModified()), genericTextFileEntity.getDate());
		assertEquals(file.getName(), genericTextFileEntity.getTitle());
		assertEquals(file.length(), genericTextFileEntity.getSize());
		assertEquals(10, genericTextFileEntity.getContent().length());
		
		// Load and check whether all contents are properly loaded.
		maxSize = 1024;
		genericTextFileEntity.loadFile(file, encoding, maxSize);
		assertEquals("1234567890\n" + "テキストファイルのサンプルです。\n" + "2行目。\n",
				genericTextFileEntity.getContent());
	}
}
