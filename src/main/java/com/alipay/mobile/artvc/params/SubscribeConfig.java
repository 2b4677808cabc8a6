/*
 * Subscription request naming a feed. The constructor creates options, so audio and video
 * reception are on and timeout is 60 by default.
 */
package com.alipay.mobile.artvc.params;

public class SubscribeConfig {

    public static class Option {
        public boolean          recvAudio   = true;
        public boolean          recvVideo   = true;
        public int              timeout     = 60;
    }

    public FeedInfo    info;
    public Option      options;

    public SubscribeConfig() {
        options = new Option();
    }
}
