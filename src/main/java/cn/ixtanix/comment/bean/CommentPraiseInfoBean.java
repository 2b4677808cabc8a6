package cn.ixtanix.comment.bean;

import java.io.Serializable;

/**
 * Praise state of a comment: whether the user praised it.
 */
public class CommentPraiseInfoBean implements Serializable {

    public boolean hasPraised;


    public boolean isHasPraised() {
        return hasPraised;
    }

    public void setHasPraised(boolean hasPraised) {
        this.hasPraised = hasPraised;
    }

}
