package jp.quadevex.webframe.compass;

import jp.quadevex.webframe.blankapp.test.AbstractWebframeDiSpringContextTests;

import org.compass.core.Compass;

/**
 * Test case for CompassContext
 * 
 */
public class CompassContextTest extends AbstractWebframeDiSpringContextTests {

	/**
	 * Declare member variables which are injected by Spring Framework.
	 */
	private CompassContext compassContext = null;

	/**
	 * Set the compassContext with Spring Framework injection. 
	 * @param compassContext Set the compassContext with Spring Framework injection.
	 * If not using Spring, the compassContext is not set.
	 */
	public void setCompassContext(CompassContext compassContext) {
		// Each test below uses this injected context directly, so it must be wired by the Spring
		// test context.
		this.compassContext = compassContext;
	}

	protected void onSetUp() throws Exception {
		super.onSetUp();

	}

	protected void onTearDown() throws Exception {
		super.onTearDown();
	}

	/**
	 * Test case for getCompass()
	 *  
	 */
	public void testGetCompass() {
	
		Compass compass;
		
		// Set senHome null, getCompass generates compass without setting the system property.
		compassContext.setSenHome(null);
		// This null case must run before any non-null one, because the system property, once set,
		// stays for the rest of the JVM.
		compass = compassContext.getCompass();
		assertNull(System.getProperty("sen.home"));
		// Dropping the built instance makes the next getCompass() build again and apply the new
		// senHome.
		compassContext.setCompass(null);
		
		// Generating Compass instance with setSenHome for CompassContext class.
		compassContext.setSenHome("/usr/local/sen-1.2.2.1");
		compass = compassContext.getCompass();
		assertEquals("/usr/local/sen-1.2.2.1", System.getProperty("sen.home"));
		compassContext.setCompass(null);
		
		// Compass instance is generated when none is set.
		compass = compassContext.getCompass();
		// This only checks that getCompass() returns an instance when none was set.
		assertTrue(compass instanceof Compass);
		
		// The compass set with setCompass is returned.
		compassContext.setCompass(compass);
		Compass actualCompass = compassContext.getCompass();
		assertEquals(compass, actualCompass);
		compassContext.setCompass(null);
		
	}

}
