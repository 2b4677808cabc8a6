/*
 * Serializable video metadata; the boxed Integer and Long fields can be null, unlike keepVoice,
 * which defaults to false.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class VideoInfoMo implements Serializable {

    public Integer height;
    public Integer width;
    public Integer duration;
    public boolean keepVoice;
    public Long tbVideoId;
}
