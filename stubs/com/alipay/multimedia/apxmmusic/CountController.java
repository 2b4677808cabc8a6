// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.apxmmusic;

/** Pauses and resumes the players that are playing; none plays here. */
public class CountController {

    public boolean existPlaying() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }
}
