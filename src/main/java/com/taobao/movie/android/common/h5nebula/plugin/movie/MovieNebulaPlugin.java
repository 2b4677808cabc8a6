package com.taobao.movie.android.common.h5nebula.plugin.movie;

import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * The app's plugin that NebulaH5Fragment puts on the shared plugin manager for pages outside a
 * pager (and takes off for pages inside one). Its callers only register and unregister it, so the
 * page events it served are not known; it handles none and leaves every event to the other plugins.
 */
public class MovieNebulaPlugin extends H5SimplePlugin {
}
