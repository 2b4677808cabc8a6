/*
 * Carries the inputs for a second comment-add method, version 8.5, whose typed result is a plain
 * String rather than a ShowComment.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class AddCommentRequest2 extends BaseRequest<String> {
    public String API_NAME = "mtop.film.mtopnewcommentapi.addcomment";
    public Long atId;
    public String atMixUserId;
    public String cityCode;
    public Integer commentType;
    public String content;
    public String from;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    /**
     * A single picture String is sent here, where AddCommentRequest sends a List of ImageItem.
     */
    public String picture;
    public String relationId;
    public String rootId;
    public String showId;
    public Long superId;
    public Long targetId;
    public String videoId;
    public String VERSION = "8.5";
}
