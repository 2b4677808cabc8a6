package unnamed;

/**
 * A class to get the server clock value.
 */
public class ServerClock {

	/**
	 * Counted in seconds; now() scales it by 1000 to milliseconds.
	 */
	private static long offset = 0;

	/**
	 * The current time in the same scale as the server.(milliseconds)
	 * 
	 * @return the server current time.
	 */
	public static long now() { return System.currentTimeMillis() + offset * 1000; }

}
