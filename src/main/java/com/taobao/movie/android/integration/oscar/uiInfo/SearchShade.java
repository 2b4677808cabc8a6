/*
 * @Keep class of public string fields for a search keyword, its ids, dispatch values and jump URL.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import androidx.annotation.Keep;

@Keep
public class SearchShade {
    public String comboDispatchSystem;
    public String dispatchId;
    public String id;
    public String jumpUrl;
    public String keyword;
}
