/*
 * Serializable holder of an id and two long values, lastShowDate and expireDate.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.opengl.data;

import java.io.Serializable;

public class AlphaVideoCacheData implements Serializable {
    public long lastShowDate;
    public long expireDate;
    public String id;
}
