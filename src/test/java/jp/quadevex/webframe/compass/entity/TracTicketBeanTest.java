/*
 * Checks that TracTicketBean joins the ticket resource context and the local identifier as-is into
 * its identifier; setUp gives each test a fresh TracTicketBeanMock subtype.
 */
package jp.quadevex.webframe.compass.entity;

import junit.framework.TestCase;

/**
 * Test case for TracTicketBean.
 *  
 */
public class TracTicketBeanTest extends TestCase {

	private TracTicketBean tracTicketBean;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		tracTicketBean = new TracTicketBeanMock();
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
		String resourceContext = "http://localhost/trac/home/ticket/";
		String localIdentifier = "256";

		// Check build value.
		tracTicketBean.setResourceContext(resourceContext);
		tracTicketBean.setLocalIdentifier(localIdentifier);
		// Called after both setters; with "256" the expected identifier is the context followed
		// directly by "256", so the context itself carries the trailing slash.
		tracTicketBean.buildIdentifier();
		assertEquals(resourceContext + localIdentifier, tracTicketBean
				.getIdentifier());

	}

}
