// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.apxmmusic;

public class APMusicPlayerService {

    /** Told when a call or an alarm interrupts playback, and when it ends. */
    public interface IAudioInterruptListener {
        void onBegin();

        void onEnd();
    }
}
