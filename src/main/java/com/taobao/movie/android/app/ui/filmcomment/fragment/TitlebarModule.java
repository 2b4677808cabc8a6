/*
 * Contract for a title bar part that takes a show comment with a busy flag and toggles a follow
 * button.
 */
package com.taobao.movie.android.app.ui.filmcomment.fragment;

import com.taobao.movie.android.model.comment.ShowComment;

import org.jetbrains.annotations.NotNull;

public interface TitlebarModule {
    void setData(@NotNull ShowComment comment, boolean isBusy);

    void showFollowBtn(boolean isVisiable);
}
