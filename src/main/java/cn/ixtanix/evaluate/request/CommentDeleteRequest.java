/*
 * Request whose constructor fixes the call's name, version and two true flags, so a caller only
 * has to set commentId before sending it.
 */
package cn.ixtanix.evaluate.request;

import cn.ixtanix.comment.bean.CommentDeleteBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/** Deletes the user's comment commentId; answered with a CommentDeleteBean. */
public class CommentDeleteRequest extends DamaiBaseRequest<CommentDeleteBean> {
    public String commentId;

    public CommentDeleteRequest() {
        this.API_NAME = "mtop.film.mtopnewcommentapi.deletecomment";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
