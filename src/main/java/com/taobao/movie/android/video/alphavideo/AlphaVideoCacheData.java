/*
 * A serializable record holding an id with expiry and last-shown timestamps.
 */
package com.taobao.movie.android.video.alphavideo;

import java.io.Serializable;

public class AlphaVideoCacheData implements Serializable {

    public long expireDate;

    public String id;

    public long lastShowDate;
}
