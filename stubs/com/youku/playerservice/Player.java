// Stand-in for the video player service's player (outside player engine, not served here): no engine is in this build,
// so nothing plays; the calls are taken and do nothing.
package com.youku.playerservice;

import unnamed.PlayerCallback;
import unnamed.VideoRequest;

public class Player {
    public void addCallback(PlayerCallback callback) {
    }

    public void play(VideoRequest request) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void replay() {
    }
}
