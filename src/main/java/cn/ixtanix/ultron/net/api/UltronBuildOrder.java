/*
 * Selects the build-order API name and version from one boolean flag. When the flag is true, every
 * getter returns the new API name, and getVersion returns 1.0, whatever the environment. When it
 * is false, each getter returns its own environment's name (pre, online or test), and the version
 * is 4.0. isBuildApi checks a name against the two online names.
 */
package cn.ixtanix.ultron.net.api;

public class UltronBuildOrder {
    private static final String API_NAME_PRE = "mtop.trade.order.build.dmpre";

    private static final String API_NAME_ONLINE_NEW = "mtop.damai.trade.order.build";
    private static final String VERSION_NEW = "1.0";

    private static final String API_NAME_ONLINE = "mtop.trade.order.build";
    private static final String VERSION = "4.0";

    /**
     * Test shares the online name, so with the flag false getApiNameTest and getApiNameOnline
     * return the same string.
     */
    private static final String API_NAME_TEST = API_NAME_ONLINE;


    /**
     * equals is called on the constants, so a null apiName simply returns false.
     */
    public static boolean isBuildApi(String apiName) {
        if (API_NAME_ONLINE_NEW.equals(apiName)) {
            return true;
        } else if (API_NAME_ONLINE.equals(apiName)) {
            return true;
        }
        return false;
    }

    public static String getApiNameOnline(boolean newInit) {
        if (newInit) {
            return API_NAME_ONLINE_NEW;
        }
        return API_NAME_ONLINE;
    }

    public static String getApiNamePre(boolean newInit){
        if(newInit){
            return API_NAME_ONLINE_NEW;
        }
        return API_NAME_PRE;
    }

    public static String getApiNameTest(boolean newInit) {
        if (newInit) {
            return API_NAME_ONLINE_NEW;
        }
        return API_NAME_TEST;
    }

    public static String getVersion(boolean newInit) {
        if (newInit) {
            return VERSION_NEW;
        }
        return VERSION;
    }
}
