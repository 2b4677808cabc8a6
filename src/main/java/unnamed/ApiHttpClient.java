package unnamed;

/**
 * The HTTP client of the selvanix API. changeIp is raised by the connectivity receiver when the
 * network type changed (or none was known yet), telling the client that its resolved server
 * address may no longer be the right one.
 */
public class ApiHttpClient {

    public static volatile boolean changeIp = false;
}
