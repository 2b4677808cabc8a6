package anetwork.channel.statist;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anetwork.channel.entity.RequestConfig;

/** Builds the arguments sent with an exception report. */
public class StatisticsUtil {

    /** The message, the exception and the request's address; null parts are left out. */
    public static Map<String, String> getArgsMap(String msg, Throwable t, RequestConfig config) {
        Map<String, String> args = new HashMap<String, String>();
        if (msg != null) {
            args.put("msg", msg);
        }
        if (t != null) {
            args.put("exception", t.toString());
        }
        if (config != null) {
            if (config.getOrigUrl() != null) {
                args.put("url", config.getOrigUrl().toString());
            }
            if (config.getHost() != null) {
                args.put("host", config.getHost());
            }
        }
        return args;
    }

    /** The address the device's resolver gives for the host; "" when it can't be resolved. */
    public static String getLocalDnsIp(String host) {
        if (host == null) {
            return "";
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /** The DNS servers the system names (net.dns1, net.dns2); empty when they can't be read. */
    public static List<String> getDnsInfo() {
        List<String> servers = new ArrayList<String>();
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            for (String key : new String[]{"net.dns1", "net.dns2"}) {
                Object value = get.invoke(null, key);
                if (value != null && value.toString().length() > 0) {
                    servers.add(value.toString());
                }
            }
        } catch (Throwable ignored) {
            // no readable system properties
        }
        return servers;
    }
}
