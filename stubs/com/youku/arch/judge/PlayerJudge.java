// Stand-in for the video SDK's playback judge (com.youku.arch.judge): no white-screen check runs, so there is no trace id (empty string).
package com.youku.arch.judge;

public final class PlayerJudge {

    private PlayerJudge() {
    }

    public static String startPlayerWhiteScreenCheck() {
        return "";
    }
}
