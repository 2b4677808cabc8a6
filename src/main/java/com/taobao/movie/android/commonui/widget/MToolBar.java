/*
 * A Toolbar that inflates its own title bar layout into itself with zero content insets, so the
 * title bar can span the full width. Callers reach the title bar through getTitleBar. setType adds
 * status-bar-height top padding for the two immersion modes and passes the type on to the title
 * bar. Touch handling can be set to pass events through to views underneath.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil;

public class MToolBar extends Toolbar {
    protected MTitleBarView titleBar;
    public static final int NORMAL = 0;
    public static final int IMMERSION = 1;
    public static final int IMMERSION_OVERLAY = 2;
    /**
     * Defaults to true, so touches are consumed as the Toolbar superclass decides until
     * enableEatTouchEvent(false) is called.
     */
    boolean enableToolBarEatTouchEvent = true;

    public MToolBar(Context context) {
        this(context, null, 0);
    }

    public MToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public void enableEatTouchEvent(boolean enableToolBarEatTouchEvent) {
        this.enableToolBarEatTouchEvent = enableToolBarEatTouchEvent;
    }


    public MToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentInsetsRelative(0, 0);
        initToolbar(context);
    }


    public MTitleBarView getTitleBar() {
        return titleBar;
    }


    protected void initToolbar(Context context) {
        // attachToRoot is true, so the inflated views become direct children of this toolbar;
        // titleBar is null if the layout lacks the titlebar id.
        LayoutInflater.from(context).inflate(R.layout.mtoolbar, this, true);
        titleBar = findViewById(R.id.titlebar);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * When eating is disabled the toolbar still handles the event,
     * but reports it as not consumed so it can reach the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableToolBarEatTouchEvent) {
            return super.onTouchEvent(event);
        }else {
            super.onTouchEvent(event);
            return false;
        }

    }


    public void setType(int type) {
        if (type == IMMERSION || type == IMMERSION_OVERLAY) {
            // For IMMERSION or IMMERSION_OVERLAY, content starts below the status bar; NORMAL or
            // any other value leaves the current padding untouched.
            setPadding(0, DensityUtil.getStatusBarHeight(), 0, 0);
        }
        if (titleBar != null) titleBar.setType(type);
    }


}
