package com.taobao.movie.android.app.presenter.community;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

/**
 * Extends LifecycleOwner, so an implementation must expose a lifecycle as well as the ILceeView
 * methods.
 */
public interface IDiscussionItemView extends LifecycleOwner, ILceeView {

    /**
     * Callback after the discussion item with this id has been removed.
     */
    void onRemoveDiscussItemOver(long id);

    /**
     *
     * @return the activity this view is attached to
     */
    Activity getAttatchActivity();

    /**
     *
     * @return 页面是否仍可用
     */
    boolean isPageStateLegal();
}
