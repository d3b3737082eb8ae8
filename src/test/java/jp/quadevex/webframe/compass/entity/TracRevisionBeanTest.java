/*
 * Checks that TracRevisionBean forms its identifier by plain concatenation of the resource context
 * and the local identifier, with no escaping, using a fresh TracRevisionBeanMock subtype per test.
 */
package jp.quadevex.webframe.compass.entity;

import junit.framework.TestCase;

/**
 * Test case for TracRevisionBean.
 *  
 */
public class TracRevisionBeanTest extends TestCase {

	private TracRevisionBean tracRevisionBean = null;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		tracRevisionBean = new TracRevisionBeanMock();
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
		String resourceContext = "http://localhost/trac/home/changeset/";
		String localIdentifier = "128";

		// Check build value.
		tracRevisionBean.setResourceContext(resourceContext);
		// Both setters must run before buildIdentifier reads them; a numeric revision such as
		// "128" then yields the context followed directly by "128".
		tracRevisionBean.setLocalIdentifier(localIdentifier);
		tracRevisionBean.buildIdentifier();
		assertEquals(resourceContext + localIdentifier, tracRevisionBean
				.getIdentifier());

	}

}
