// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the local caching proxy of video files; nothing is cached here, so a url is played as given.
package com.taobao.avplayer.cache.library;

import android.content.Context;

public class HttpProxyCacheServer {
    public enum NetworkState {
        NORMAL
    }

    public interface INetworkSpeedListener {
        void a(long speed, NetworkState state);

        void a(String url, long bandwidth);
    }

    public interface INetworkStatisticsListener {
        void a(String url, long bandwidth);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }

    /** The url to play: the original one, as nothing is cached. */
    public String a(String url) {
        return url;
    }

    public void a(INetworkSpeedListener listener) {
    }

    public void b(INetworkSpeedListener listener) {
    }

    public void a(INetworkStatisticsListener listener) {
    }

    public void b(INetworkStatisticsListener listener) {
    }
}
