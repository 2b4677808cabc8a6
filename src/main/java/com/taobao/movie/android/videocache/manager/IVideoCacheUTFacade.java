/*
 * Single-method callback that reports a click event with variadic string arguments.
 */
package com.taobao.movie.android.videocache.manager;

public interface IVideoCacheUTFacade {
    public void buttonClickWithoutPage(String arg, String... argAndValues);
}
