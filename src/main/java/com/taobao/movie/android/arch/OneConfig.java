/*
 * Holds three process-wide settings in static fields: channel, ttid and an integer environment
 * type, each with a getter and a setter. Until a setter runs, the values are null, null and 0.
 * While the hook field is set, every accessor forwards to it instead of touching the fields.
 */
package com.taobao.movie.android.arch;

import com.android.alibaba.ip.runtime.IpChange;

public class OneConfig {
    public static transient volatile IpChange $ipChange;

    private static String channel;
    private static String ttid;
    /**
     * Stored as given; no range is checked.
     */
    private static int envType;

    public static String getChannel() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? channel : (String) ipChange.ipc$dispatch("3babe84c", new Object[0]);
    }

    public static void setChannel(String channel) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            OneConfig.channel = channel;
        } else {
            ipChange.ipc$dispatch("40d4aa12", new Object[]{channel});
        }
    }

    public static String getTtid() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? ttid : (String) ipChange.ipc$dispatch("99fd2f88", new Object[0]);
    }

    public static void setTtid(String ttid) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            OneConfig.ttid = ttid;
        } else {
            ipChange.ipc$dispatch("3a2801ee", new Object[]{ttid});
        }
    }

    public static int getEnvType() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? envType : ((Number) ipChange.ipc$dispatch("c2a2dd8b", new Object[0])).intValue();
    }

    public static void setEnvType(int envType) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            OneConfig.envType = envType;
        } else {
            // The int is boxed to travel in the Object array, and getEnvType unboxes the hook's
            // result through Number, so any numeric return type works.
            ipChange.ipc$dispatch("c8024377", new Object[]{new Integer(envType)});
        }
    }
}
