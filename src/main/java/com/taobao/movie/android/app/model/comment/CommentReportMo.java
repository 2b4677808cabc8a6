/*
 * Serializable holder for one comment report: comment id, numeric type, reason text.
 */
package com.taobao.movie.android.app.model.comment;

import java.io.Serializable;

public class CommentReportMo implements Serializable {
    public String commentId;
    public String reason;
    public int type;

    /**
     * Takes type before reason, unlike the field order.
     */
    public CommentReportMo(String commentId, int type, String reason) {
        this.commentId = commentId;
        this.type = type;
        this.reason = reason;
    }
}
