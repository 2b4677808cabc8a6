/*
 * Extends the lcee view contract with one callback that reports whether a feedback submission
 * succeeded.
 */
package com.taobao.movie.android.app.presenter.youmaylike;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IMovieFavorView extends ILceeView {
    void updateFeedBackState(boolean isSuccess);
}
