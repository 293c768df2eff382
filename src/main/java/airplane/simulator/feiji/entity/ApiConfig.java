/*
 * Holds the server base address, which the feiji.baseUrl system property can override, and the
 * relative paths of two endpoints that are appended to it.
 */
package airplane.simulator.feiji.entity;

public class ApiConfig {
    public static String baseUrl = System.getProperty("feiji.baseUrl", "http://203.0.113.10/m/");
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicy = "api/getPolicy";

}
