/*
 * Holds three static, initially empty string lists for link schemes, hosts and paths, exposed
 * through static getters that hand out the live mutable lists, not copies.
 */
package me.ele.altriax.launcher.bootstrap.ele.strategy;

import java.util.ArrayList;
import java.util.List;

public class ExternalLink {

    private static List<String> schemes = new ArrayList<>();
    private static List<String> hosts = new ArrayList<>();
    private static List<String> paths = new ArrayList<>();

    static {
        new ArrayList<>();
    }

    public static List<String> getSchemes() {
        return hosts;
    }

    public static List<String> getHosts() {
        return schemes;
    }

    public static List<String> getPaths() {
        return paths;
    }
}
