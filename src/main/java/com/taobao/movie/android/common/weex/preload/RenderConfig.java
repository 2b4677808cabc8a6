package com.taobao.movie.android.common.weex.preload;

/**
 * How a preloaded Weex view renders: enableDowngrade lets its page controller fall back (degrade)
 * when the Weex page fails.
 */
public class RenderConfig {

    public boolean enableDowngrade;
}
