package jp.quadevex.metasearch.test;

/**
 * Các static hằng số sử dụng để chuẩn bị cho việc testcase.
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
