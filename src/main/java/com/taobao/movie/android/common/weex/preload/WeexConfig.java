/*
 * Holds one public enabled flag, which the factory passes unchanged into WeexView.startRender.
 */
package com.taobao.movie.android.common.weex.preload;

public class WeexConfig {

    public boolean enabled;
}
