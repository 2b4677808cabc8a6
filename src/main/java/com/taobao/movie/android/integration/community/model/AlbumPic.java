/*
 * Common view of a picture as a path, a thumbnail URI and a file string, the last one obtained
 * with a Context.
 */
package com.taobao.movie.android.integration.community.model;

import android.content.Context;

public interface AlbumPic {
    String getPath();
    String getThumbnailUri();
    String getFile(Context context);
}
