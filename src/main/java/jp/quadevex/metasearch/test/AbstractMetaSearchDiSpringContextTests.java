/*
 * Base class for Spring dependency-injection tests that loads the shared test context files and
 * configures console log4j output when the class loads.
 */
package jp.quadevex.metasearch.test;

import org.apache.log4j.BasicConfigurator;
import org.springframework.test.AbstractDependencyInjectionSpringContextTests;

public abstract class AbstractMetaSearchDiSpringContextTests extends AbstractDependencyInjectionSpringContextTests {

    static {
        BasicConfigurator.configure();
    }

    protected String[] getConfigLocations() {
        return TestConstants.SPRING_CONFIG_LOCATIONS;
    }

}
