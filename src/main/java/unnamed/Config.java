/*
 * Static settings read by the API client and the in-memory store.
 */
package unnamed;

public class Config {

	public static String appId = "YOUR_APP_ID";
	public static String hashSalt;
	public static String baseUrl;

}
