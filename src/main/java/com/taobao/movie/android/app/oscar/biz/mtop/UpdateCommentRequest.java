/*
 * Describes an edit to an existing comment, typed to return the updated ShowComment; commentId
 * picks the comment and the other fields carry its new content, score and sync choices.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.ImageItem;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.List;

/**
 * <p>Description: 更新评论<br>
 */
public class UpdateCommentRequest extends BaseRequest<ShowComment> {
    public String API_NAME = "mtop.film.MtopCommentAPI.updateComment";
    public String VERSION = "9.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String commentId;//评论id
    public String showId;//影片id
    public String evaluateType;//评论类型
    public String title;//评论标题
    public String subject;//话题
    public String content;//评论内容
    public List<ImageItem> imageList;
    public int remark;//评论分数
    public int wantStatus;

    public boolean isSync;//是否同步
    public boolean isSyncAlipay; //是否同步到支付宝
    /**
     * questionId, optionId and evaluateId are boxed Longs that stay null when unset, while the int
     * fields default to 0.
     */
    public Long questionId;
    public Long optionId;
    public Long evaluateId;//短点评 id
}
