/*
 * Checks that TracWikiBean percent-escapes a non-ASCII page name when appending it to the resource
 * context, while an ASCII name is appended unchanged. One bean instance serves both cases.
 */
package jp.quadevex.webframe.compass.entity;

import junit.framework.TestCase;

/**
 * Test case for TracWikiBean.
 *  
 */
public class TracWikiBeanTest extends TestCase {

	private TracWikiBean tracWikiBean;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		tracWikiBean = new TracWikiBeanMock();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Test for buildIdentifier().
	 *  
	 */
	public void testBuildIdentifier() {
		String resourceContext = "http://localhost/trac/home/wiki/";
		String localIdentifier;

		// Japanese page name.
		localIdentifier = "テスト";
		tracWikiBean.setResourceContext(resourceContext);
		tracWikiBean.setLocalIdentifier(localIdentifier);
		tracWikiBean.buildIdentifier();
		// The expected suffix is the escaped byte form of the Japanese name, so raw characters
		// must not reach the identifier.
		assertEquals(resourceContext + "%E3%83%86%E3%82%B9%E3%83%88",
				tracWikiBean.getIdentifier());

		// Normal page name.
		localIdentifier = "TestPage";
		// Only the local identifier changes here; the context set above persists, and
		// buildIdentifier must replace the earlier escaped result.
		tracWikiBean.setLocalIdentifier(localIdentifier);
		tracWikiBean.buildIdentifier();
		assertEquals(resourceContext + localIdentifier, tracWikiBean
				.getIdentifier());

	}

}
