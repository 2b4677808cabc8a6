/*
 * Serializable page of MediaMo entries with a long count.
 */
package com.taobao.movie.android.integration.friend.model;

import java.io.Serializable;
import java.util.List;

public class MediarPageModel implements Serializable {
    public List<MediaMo> medias;
    public long count;
}
