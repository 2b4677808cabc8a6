package com.taobao.movie.android.videocache.headers;

import java.util.Map;

/**
 * Introduces some kind of way to inject additional headers to proxied request.
 *
 */
public interface HeaderInjector {

    /**
     * Called with the target url of a proxied request; each returned entry is an extra header for
     * it.
     */
    Map<String, String> addHeaders(String url);
}
