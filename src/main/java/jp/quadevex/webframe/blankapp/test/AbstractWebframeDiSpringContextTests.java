/*
 * Base for Spring injection tests. log4j gets a basic console setup once when the class loads, and
 * the context is built from the blankapp TEST file.
 */
package jp.quadevex.webframe.blankapp.test;

import org.apache.log4j.BasicConfigurator;
import org.springframework.test.AbstractDependencyInjectionSpringContextTests;

public abstract class AbstractWebframeDiSpringContextTests extends AbstractDependencyInjectionSpringContextTests {

	static {
		BasicConfigurator.configure();
	}

	protected String[] getConfigLocations() {
		return new String[] { "spring/blankapp/applicationContext-TEST.xml" };
	}

}
