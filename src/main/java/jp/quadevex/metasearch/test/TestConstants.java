package jp.quadevex.metasearch.test;

/**
 * Constants used to prepare the test cases.
 */
public interface TestConstants {

    /**
     * The test base class loads these three files together into one context.
     */
    public static final String[] SPRING_CONFIG_LOCATIONS = {
        "spring/applicationContext-TEST.xml", 
        "spring/compassContext-TEST.xml", 
        "spring/dataAccessContext-local-TEST.xml"
    };

}
