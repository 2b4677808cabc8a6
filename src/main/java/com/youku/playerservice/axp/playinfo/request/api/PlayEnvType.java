/*
 * Maps debug settings from the "eggDialog" shared preferences, plus one remote config switch, to
 * one of four playback environments. getEnvType reads the "eggApi" key and matches it against each
 * constant's name. The online name can turn into MOCK when either mock switch is on.
 */
package com.youku.playerservice.axp.playinfo.request.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.youku.media.arch.instruments.ConfigFetcher;

/**
 * 请求播放环境的枚举类。当key为 eggApi 读文件时，读key为eggDialog的本地文件。
 */
public enum PlayEnvType {

    ON_LINE(0, "official", "online"),

    GRAY(1, "prepare", "gray"),

    TEST(2, "test", "text"),
    /**
     * MOCK shares ON_LINE's name, so it is returned only through the mock switches in getEnvType,
     * never by name lookup.
     */
    MOCK(3, "official", "mock");

    private final int code;
    private final String name;
    private final String param;

    PlayEnvType(int code, String name, String param) {
        this.code = code;
        this.name = name;
        this.param = param;
    }

    /**
     * Example: "official" with either the stored "debug.ups.get.mock" or the remote "axp_mock"
     * value equal to "1" gives MOCK, otherwise ON_LINE. "prepare" gives GRAY, and any unmatched
     * value gives TEST.
     */
    public static PlayEnvType getEnvType(Context context) {
        String value = readFromSp(context, "eggApi"); // 获取播放环境
        if (ON_LINE.name.equals(value)) {
            final String mockConfig = ConfigFetcher.getInstance()
                    .getConfig("axp_mock", "debug.ups.get.mock", "0");
            if ("1".equals(readFromSp(context, "debug.ups.get.mock")) || "1".equals(mockConfig)) {
                return MOCK;
            }
            return ON_LINE;
        } else {
            return getTypeByStr(value);
        }
    }

    /**
     * Scans constants in declaration order and returns the first whose name equals value. Any
     * value matching no name defaults to TEST.
     */
    private static PlayEnvType getTypeByStr(String value) {
        for (PlayEnvType type : PlayEnvType.values()) {
            if (type.name.equals(value)) {
                return type;
            }
        }
        return TEST;
    }

    private static String readFromSp(Context context, String key) {
        // A null context skips the preferences and gives the same result as a key that was never
        // set.
        if (context != null) {
            SharedPreferences SP = context.getSharedPreferences("eggDialog",
                    Context.MODE_MULTI_PROCESS);
            return SP.getString(key, "");
        }
        return "";
    }

}
