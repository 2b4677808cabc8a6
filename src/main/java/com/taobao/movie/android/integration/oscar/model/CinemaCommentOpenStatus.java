/*
 * Int codes for a cinema's comment status, which @IntDef limits to these three. 0 means not open,
 * 1 means open with few comments, and 2 means open.
 */
package com.taobao.movie.android.integration.oscar.model;

import androidx.annotation.IntDef;

@IntDef({CinemaCommentOpenStatus.REMARK_STATUS_NOT_OPEN, CinemaCommentOpenStatus.REMARK_STATUS_OPEN_COMMENT,
        CinemaCommentOpenStatus.REMARK_STATUS_LESS_COMMENT})
public @interface CinemaCommentOpenStatus {
    int REMARK_STATUS_NOT_OPEN = 0;
    int REMARK_STATUS_OPEN_COMMENT = 2;
    int REMARK_STATUS_LESS_COMMENT = 1;
}
