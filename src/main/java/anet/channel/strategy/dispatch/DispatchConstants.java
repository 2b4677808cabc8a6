package anet.channel.strategy.dispatch;

/**
 * The dispatch (HTTP-DNS) settings of the network layer: the dispatch domains and the server IPs
 * to reach them by. Ipv6OnlyUtil replaces both at start; nothing else in the app reads them.
 */
public class DispatchConstants {

    /** The built-in dispatch domains: none here. */
    public static String[] a = new String[0];

    /** The dispatch domains in use. */
    public static String[] b = a;

    /** The server IP lists in use, one list per dispatch domain. */
    private static String[][] servers = new String[0][];

    /** Sets the server IP lists, one list per dispatch domain. */
    public static void b(String[][] serverIps) {
        if (serverIps != null) {
            servers = serverIps;
        }
    }

    public static String[][] getServers() {
        return servers;
    }
}
