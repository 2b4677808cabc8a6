package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Supports ViewHolder-owned animations for RecyclerView
 * <p>
 * Simply put the implementation in the respective ViewHolders.
 */
public interface AnimateViewHolder {
    /**
     * Sets the holder's starting state before its add or remove animation runs.
     */
    void preAnimateAddImpl(RecyclerView.ViewHolder holder);
    void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    /**
     * The given listener should be attached to the animation started here.
     */
    void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener animatorListener);
    void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener animatorListener);
}
