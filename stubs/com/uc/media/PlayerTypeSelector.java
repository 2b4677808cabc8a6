// Stand-in for the web core's media player selector (com.uc.media): always recommends the platform player, with no video-view factory.
package com.uc.media;

import android.content.Context;

import com.uc.media.interfaces.PlayerType;

public final class PlayerTypeSelector {
    private PlayerTypeSelector() {
    }

    public static PlayerType getRecommendedPlayerType(Context context) {
        return PlayerType.SYSTEM;
    }

    public static String getVideoViewFactoryFlag() {
        return null;
    }
}
