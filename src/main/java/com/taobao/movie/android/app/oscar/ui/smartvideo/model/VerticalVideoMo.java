/*
 * Serializable set of public fields that carries video ids, scene, comment and reply ids, tag,
 * type, progress and total time, together with a SmartVideoMo.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;

public class VerticalVideoMo implements Serializable {
    public boolean isAutoPlayFirstVideoWhenMobile;
    public String showId;
    public SmartVideoMo smartVideoMo;
    public int tagIndex;
    public int tagType;
    public String tbVideoId;
    public int videoType;
    public int progress;
    public String videoId;
    public String bottomReplyId;
    public String topId;
    public String sceneCode;
    public Long sceneId;
    public int totalTime;
    /**
     * pageFrom defaults to 7. Every other field starts at zero, false or null, and sceneId is a
     * boxed Long.
     */
    public int pageFrom = 7;
    public String commentId;
    public int mFromFeedPage;
}
