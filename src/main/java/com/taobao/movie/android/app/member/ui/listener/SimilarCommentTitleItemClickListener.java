/*
 * Declares a single no-argument callback that a click handler implements.
 */
package com.taobao.movie.android.app.member.ui.listener;

public interface SimilarCommentTitleItemClickListener {
    void onItemClickListener();
}
