/*
 * Sends statistics events to overloads of commitEvent on a class loaded by name through
 * reflection, so nothing breaks at compile or run time when that class is absent. Each of three
 * lookups resolves one overload once, uses a boolean flag to remember that it tried, and caches
 * the Method, or null if the lookup failed. Each commit overload calls its lookup and invokes only
 * when both the result and the shared cls field are non-null. Every lookup writes cls. Errors from
 * the lookup or the invoke are logged as warnings and never reach the caller.
 */
package anet.channel.util;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * UT
 */
public class UTAdapter {

    private static final String TAG = "mtopsdk.UTAdapter";

    private static final String MTOPSDK_UT_TAG = "MTOPSDK";

    /**
     * Only the (String, int, String) overload adds this prefix, so module "Network" becomes
     * "MTOPSDK.Network". The variadic overload passes moduleName unchanged.
     */
    private static final String MTOPSDK_UT_TAG_PREFIX = MTOPSDK_UT_TAG + ".";

    /** 事件码段起点*/
    private static final int MTOPSDK_EVENT_BASE = 33000;
    /** Network模块事件码段*/
    public static final int MTOPSDK_EVENT_NETWORK_BASE = MTOPSDK_EVENT_BASE + 1;

    /** MTOP模块事件码段*/
    public static final int MTOPSDK_EVENT_MTOP_BASE = MTOPSDK_EVENT_BASE + 51;


    private static Method commitMethod = null;
    /**
     * Set after the first lookup whether or not it succeeded, so a missing class or method is
     * never looked up again and commits become no-ops.
     */
    private static boolean getMethod = false;

    private static Method netPerfCommitMethod = null;
    private static boolean netPerfGetMethod = false;

    private static Method netExcepCommitMethod = null;
    private static boolean netExcepGetMethod = false;

    /**
     * Shared by all three lookups, each of which reloads it. It is passed as the receiver argument
     * of every invoke.
     */
    private static Class<?> cls;

    /**
     * 自定义Name<br>
     * 自定义打点<br>
     *
     * @param eventId
     */
    public static void commit(int eventId,String msg) {
        try {
            // The order matches the (String, int, Object) parameter types of the resolved method;
            // eventId is autoboxed to Integer.
            Object[] args = {MTOPSDK_UT_TAG, eventId,msg};
            // getMethod() runs first because && evaluates left to right, so on the first call cls
            // is loaded before it is checked.
            if (getMethod() != null && cls != null) {
                commitMethod.invoke(cls, args);
            }
        } catch (Exception e) {
            ALog.w(TAG,
                    "UTAdapter commit(int eventId, String msg) failed ---" + e.toString());
        }
    }

    /**
     * 自定义Name<br>
     * 自定义打点<br>
     *
     * @param moduleName
     * @param eventId
     */
    public static void commit(String moduleName, int eventId,String msg) {
        try {
            // The order must match the (String, int, Object) signature that getMethod resolves.
            Object[] args = {MTOPSDK_UT_TAG_PREFIX + moduleName, eventId, msg};
            if (getMethod() != null && cls != null) {
                commitMethod.invoke(cls, args);
            }
        } catch (Exception e) {
            ALog.w(TAG,
                    "UTAdapter commit(String pageName,int eventId, String msg) failed ---" + e.toString());
        }
    }

    /**
     * 自定义Name<br>
     * 自定义打点<br>
     *
     * @param moduleName
     * @param eventId
     * @param arg1
     * @param arg2
     * @param arg3
     * @param args Other arguments.
     */
    public static void commit(String moduleName, int eventId, Object arg1, Object arg2,
            Object arg3, String... args) {
        try {
            // The varargs array is a single element here, matching the String[] parameter of the
            // reflected signature rather than being spread out.
            Object[] params = {moduleName, eventId, arg1, arg2, arg3, args};
            // The type array only takes effect on the first call; after that getNetPerfMethod
            // returns its cached result and ignores the argument.
            if (getNetPerfMethod(new Class[]{String.class,int.class, Object.class, Object.class, Object.class,
                    String[].class}) != null && cls != null) {
                netPerfCommitMethod.invoke(cls, params);
            }
        } catch (Exception e) {
            ALog.w(TAG,
                    "UTAdapter commit(String pageName,int eventId, Object arg1,Object arg2,Object arg3,String ... kvs) failed ---" + e.toString());
        }

    }

    public static void commit(final String moduleName,final int eventId,final String access,final String accessSubType,
                              final String originalUrl,final Map<String,String> properties){
        // 上报性能指标
        try {
            // The property map becomes "key=value" strings, so this call reaches the variadic
            // overload. Throwable is caught so errors from the conversion are dropped as well.
            commit(moduleName,
                    eventId,access,accessSubType, originalUrl, mapToArray(properties));
        } catch (Throwable t) {
            // ignore
        }
    }

    private static String[] mapToArray(Map<String, String> param) {
        String[] result;
        if (param == null || param.isEmpty()) {
            // A null or empty map gives a zero-length array rather than null, so the reflected
            // call always receives an array.
            result = new String[0];
        } else {
            result = new String[param.size()];
            Set<Entry<String, String>> entrys = param.entrySet();
            int i = 0;
            String key;
            String value;
            // Entries come out in the map's iteration order, one slot for each entry, so the array
            // length equals param.size().
            for (Iterator<Entry<String, String>> it = entrys.iterator(); it.hasNext(); ) {
                Entry<String, String> entry = it.next();
                key = entry.getKey();
                value = entry.getValue();
                if (key == null) {
                    // A null key still takes a slot, holding an empty string. A null value becomes
                    // "k=null" through string concatenation, so {"a":"1"} gives ["a=1"].
                    result[i] = "";
                } else {
                    result[i] = key + "=" + value;
                }
                i++;
            }
        }
        return result;
    }

    /**
     * 自定义Name<br>
     * 自定义打点<br>
     *
     * @param eventId
     * @param arg1
     * @param arg2
     * @param arg3
     */
    public static void commit(int eventId, Object arg1, Object arg2, Object arg3) {
        try {
            // No module tag is added; the event id comes first, as the (int, Object, Object,
            // Object) signature requires.
            Object[] args = {eventId, arg1, arg2, arg3};
            if (getNetExcepMethod(new Class[]{int.class, Object.class, Object.class, Object.class}) != null
                    && cls != null) {
                netExcepCommitMethod.invoke(cls, args);
            }
        } catch (Exception e) {
            ALog.w(TAG,
                    "UTAdapter commit(int eventId, Object arg1,Object arg2,Object arg3) failed---"
                            + e.toString());
        }
    }

    /**
     * 获取UT自定义打点方法
     *
     * @return calss method
     */
    public static Method getMethod() {
        // Once the flag is set, this returns the cached value, which may be null after a failed
        // lookup.
        if (getMethod) {
            return commitMethod;
        } else {
            Class<?>[] tt_ext_type_args = {String.class, int.class, Object.class};
            try {
                // The class is loaded through UTAdapter's own class loader; the '$' in the binary
                // name selects a nested class.
                cls = UTAdapter.class.getClassLoader().loadClass("com.taobao.statistic.TBS$Ext");
                if (cls != null) {
                    // getDeclaredMethod matches only methods declared directly on that class with
                    // exactly these parameter types.
                    commitMethod = cls.getDeclaredMethod("commitEvent",
                            tt_ext_type_args);
                }
            } catch (Exception e) {
                ALog.w(TAG,
                        "Connot Found \"TBS.Ext.commitEvent(String, int, Object)\" Method ---"
                                + e.toString());
            }

            // The flag is set outside the try, so a failed lookup is also remembered.
            getMethod = true;
            return commitMethod;
        }
    }

    public static Method getNetPerfMethod(Class<?>[] args) {
        // The same rule applies here: the first call's args array fixes which overload is cached.
        if (netPerfGetMethod) {
            return netPerfCommitMethod;
        } else {
            try {
                cls = UTAdapter.class.getClassLoader().loadClass("com.taobao.statistic.TBS$Ext");
                if (cls != null) {
                    netPerfCommitMethod = cls.getDeclaredMethod("commitEvent",
                            args);
                }
            } catch (Exception e) {
                ALog.w(
                        TAG,
                        "Connot Found \"TBS.Ext.commitEvent(String, int, Object, Object, Object, String...)\" "
                                + "Method ---" + e.toString());
            }
            netPerfGetMethod = true;
            return netPerfCommitMethod;
        }
    }

    public static Method getNetExcepMethod(Class<?>[] args) {
        if (netExcepGetMethod) {
            return netExcepCommitMethod;
        } else {
            try {
                cls = UTAdapter.class.getClassLoader().loadClass("com.taobao.statistic.TBS$Ext");
                if (cls != null) {
                    netExcepCommitMethod = cls.getDeclaredMethod("commitEvent", args);
                }
            } catch (Exception e) {
                ALog.w(
                        TAG,
                        "Connot Found \"TBS.Ext.commitEvent(int, Object, Object, Object)\" Method"
                                + " ---" + e.toString());
            }
            // The flag is set even after a failure, which leaves netExcepCommitMethod null for all
            // later calls.
            netExcepGetMethod = true;
            return netExcepCommitMethod;
        }
    }

    /**
     * Get info about TBS.Ext.commitEvent invoke
     *
     * @param eventId
     * @param arg1
     * @param arg2
     * @return return string like eventId=33001;arg1=400;arg2=2000;arg3=0;args=k1=v1
     */
    public static String getCommitInfo(int eventId, String arg1, String arg2, String arg3, String args) {
        StringBuilder builder = new StringBuilder();
        // Null fields are appended as "null". For example, (33084, "a", "b", "c", null) gives
        // "eventId=33084;arg1=a;arg2=b;arg3=c".
        builder.append("eventId=").append(eventId).append(";").append("arg1=").append(arg1)
                .append(";").append("arg2=").append(arg2).append(";").append("arg3=").append(arg3);
        // The args segment is left out entirely when args is null, but an empty string still adds
        // ";args=".
        if (args != null) {
            builder.append(";").append("args=").append(args);
        }
        return builder.toString();
    }
}
