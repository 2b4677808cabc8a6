/*
 * Widens H5RenderListener with a title callback that takes a second string.
 */
package com.taobao.movie.android.common.h5nebula.util;

public interface H5RenderIncludeLoadUrlListener extends H5RenderListener {
    void onReceiveTitleIncludeUrl(String str, String str2);
}
