/*
 * A LinearLayout that takes in system-window insets, records the left, top and right values in a
 * four-slot array and passes only the bottom inset on to the default LinearLayout handling. The
 * older fitSystemWindows path and the newer onApplyWindowInsets path split the insets the same
 * way, so the result is the same on either route. Each method first asks the hot-patch hook
 * whether its string id is patched and, if so, returns the patch's result without running the
 * body.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.Logger;
import unnamed.StringBuilderUtil2;

public class MLinearLayout extends LinearLayout {
    // Hot-patch hook; when set, calls are dispatched to the patch instead.
    private static transient ISurgeon $surgeonFlag;
    /**
     * Slots 0, 1 and 2 hold the last left, top and right insets, and slot 3 is not written by this
     * class.
     */
    private int[] mInsets;

    public MLinearLayout(Context context) {
        super(context);
        // Every constructor must allocate the array because the field has no initializer and both
        // inset methods index it without a null check.
        this.mInsets = new int[4];
    }

    public MLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mInsets = new int[4];
    }

    public MLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mInsets = new int[4];
    }

    @TargetApi(value=Build.VERSION_CODES.LOLLIPOP)
    public MLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mInsets = new int[4];
    }

    // Records the left, top and right insets and consumes them, keeping only the bottom one.
    @Override
    protected final boolean fitSystemWindows(Rect rect) {
        // The id "1" is local to this class; the other inset method uses "2".
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Boolean)$surgeonFlag.surgeon$dispatch("1", new Object[]{this, rect})).booleanValue();
        }
        this.mInsets[0] = rect.left;
        this.mInsets[1] = rect.top;
        this.mInsets[2] = rect.right;
        // Example: rect (0, 63, 0, 126) is stored as 0, 63, 0 and super then sees (0, 0, 0, 126),
        // so only bottom padding can result.
        rect.left = 0;
        rect.top = 0;
        rect.right = 0;
        return super.fitSystemWindows(rect);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (WindowInsets)$surgeonFlag.surgeon$dispatch("2", new Object[]{this, windowInsets});
        }
        this.mInsets[0] = windowInsets.getSystemWindowInsetLeft();
        Logger.e("mInsets[0]", StringBuilderUtil2.createBuilder("").append(this.mInsets[0]).toString());
        this.mInsets[1] = windowInsets.getSystemWindowInsetTop();
        Logger.e("mInsets[1]", StringBuilderUtil2.createBuilder("").append(this.mInsets[1]).toString());
        this.mInsets[2] = windowInsets.getSystemWindowInsetRight();
        Logger.e("mInsets[2]", StringBuilderUtil2.createBuilder("").append(this.mInsets[2]).toString());
        // replaceSystemWindowInsets returns a new WindowInsets, so the caller's object keeps its
        // values while super and the children see only the bottom inset; each recorded value is
        // also logged at error level just above.
        return super.onApplyWindowInsets(windowInsets.replaceSystemWindowInsets(0, 0, 0, windowInsets.getSystemWindowInsetBottom()));
    }
}
