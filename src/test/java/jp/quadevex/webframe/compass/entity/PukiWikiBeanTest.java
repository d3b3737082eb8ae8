/*
 * Checks that PukiWikiBean builds its identifier by appending the page title, percent-escaped in
 * the configured page-name charset, to the resource context. setUp creates a fresh bean through
 * the PukiWikiBeanMock subtype for each test.
 */
package jp.quadevex.webframe.compass.entity;

import junit.framework.TestCase;

/**
 * Test case for PukiWikiBean.
 *  
 */
public class PukiWikiBeanTest extends TestCase {

	/**
	 * Charset handed to the bean before buildIdentifier; the escaped title expected below depends
	 * on it.
	 */
	private String pageNameEncodingCharset = "EUC-JP";
	private PukiWikiBean pukiWikiBean;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		pukiWikiBean = new PukiWikiBeanMock();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testLoadFile() {
	}

	/**
	 * Test for buildIdentifier().
	 */
	public void testBuildIdentifier() {
		String resourceContext = "http://localhost/wiki/home/index.php?";
		String title = "ヘルプ";

		// Check build value.
		pukiWikiBean.setResourceContext(resourceContext);
		pukiWikiBean.setTitle(title);
		pukiWikiBean.setPageNameEncodingCharset(pageNameEncodingCharset);
		pukiWikiBean.buildIdentifier();
		assertEquals(resourceContext + "%A5%D8%A5%EB%A5%D7", pukiWikiBean
				.getIdentifier());

	}

}
