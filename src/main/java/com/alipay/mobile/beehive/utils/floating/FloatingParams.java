package com.alipay.mobile.beehive.utils.floating;

import android.view.View;
import android.view.ViewGroup;

/**
 * What a floating service holds for the view it shows: the view, its layout params and the
 * listener told about its state.
 */
public class FloatingParams {

    /** The screen side the floating view docks to. */
    public enum FloatingPosition {
        LEFT,
        RIGHT
    }

    /** Why the floating view was removed. */
    public enum RemovedReason {
        USER,
        ANOTHER_PLAYER,
        SEIZED,
        BACKGROUND
    }

    /** What the user tapped on the floating view. */
    public enum UserAction {
        VIEW_CLICKED,
        CLOSE_CLICKED
    }

    private View view;
    private ViewGroup.LayoutParams layoutParams;
    private OnFloatingStateChangedListener listener;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public OnFloatingStateChangedListener getListener() {
        return listener;
    }

    public void setListener(OnFloatingStateChangedListener listener) {
        this.listener = listener;
    }
}
