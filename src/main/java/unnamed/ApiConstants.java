package unnamed;

import java.util.regex.Pattern;

/**
 * API Endpoints e.t.c
 */
public class ApiConstants {

	/**
	 * The API host.
	 */
	public static String apiHost = "spark.api.music.example";

	/**
	 * the passport server to use.
	 */
	public static String passportUrl = "https://passport.alipay.com";

	/* Song Link pattern. */
	final static Pattern songPattern = Pattern.compile("/song/(\\d+)");

	/* Album Link pattern. */
	final static Pattern albumPattern = Pattern.compile("/album/(\\d+)");

	/* Artist Link pattern. */
	final static Pattern artistPattern = Pattern.compile("/artist/(\\d+)");

	/* SongCollect Link pattern. */
	final static Pattern songCollectPattern = Pattern.compile("/song/showcollect/id/(\\d+)");

}
