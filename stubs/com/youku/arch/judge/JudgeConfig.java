// Stand-in for the video SDK's playback judge (com.youku.arch.judge): its remote-config keys (none here) and their reload, which has nothing to reload.
package com.youku.arch.judge;

public final class JudgeConfig {

    private JudgeConfig() {
    }

    public static String[] keyArray() {
        return new String[0];
    }

    public static void updateConfigs() {
    }
}
