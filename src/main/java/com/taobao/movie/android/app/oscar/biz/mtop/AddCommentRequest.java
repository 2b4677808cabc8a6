/*
 * Carries the inputs of a comment-add call whose typed result is a ShowComment. The constants name
 * the remote method and version 9.0, and the remaining public fields are the values the caller
 * fills before sending.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.ImageItem;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.List;

public class AddCommentRequest extends BaseRequest<ShowComment> {
    public String API_NAME = "mtop.film.MtopCommentAPI.addComment";
    /**
     * Both flags are true here, while read-only requests such as ArtisteByIdRequest leave
     * NEED_ECODE false.
     */
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String VERSION = "9.0";
    public String content;
    public Long evaluateId;
    public String evaluateType;
    public List<ImageItem> imageList;
    public boolean isSync;
    public boolean isSyncAlipay;
    public Long optionId;
    public Long questionId;
    public int remark;
    public String showId;
    public String subject;
    public String title;
    public int type;
    public int wantStatus;
}
