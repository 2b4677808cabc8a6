package com.alibaba.pictures.picturesbiz.page.comment.request;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentsResultBean;

/**
 * One page of the comments of a project (itemId), an ip or a tour: those of the label labelType,
 * the comment posCommentId first when the page was opened on it. Answered with a CommentsResultBean.
 */
public class EvaluateListRequest extends DamaiBaseRequest<CommentsResultBean> {
    public String itemId;
    public String ipId;
    public String tourId;
    public String labelType;
    public String tagType;
    public String posCommentId;
    public int pageIndex;
    public int pageSize;

    public EvaluateListRequest() {
        this.API_NAME = "mtop.damai.wireless.evaluate.list.get";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
