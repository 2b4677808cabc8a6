/*
 * Serializable holder of one public int count, which defaults to zero.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model;

import java.io.Serializable;

public class MoreCommentMo implements Serializable {
    public int count;
}
