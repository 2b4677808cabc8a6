/*
 * Overlays the activity's content area with a plain view whenever this view is set VISIBLE, inset
 * by the margins recorded through setPadding rather than by padding this view. The activity comes
 * from setActivity, or from this view's own Activity context when none is stored or the stored one
 * is no longer alive. maskView holds the current overlay: each VISIBLE call replaces it, and
 * detaching from the window removes it. setActivity and each override first offer the call to the
 * ISurgeon flag under their own key, and skip their body when the flag takes it.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.UiUtils;

/**
 * 显示时在页面内容区上按记录的边距添加一层蒙层视图
 */

public class FullMaskView extends FrameLayout {

    public FullMaskView(Context context) {
        super(context);
    }

    public FullMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FullMaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Activity whose content container receives the mask; set by setActivity, or filled in from
     * the context when this view is made VISIBLE.
     */
    private Activity activity;
    /**
     * Mask margins stored by setPadding and read only when a new mask is built.
     */
    private int top;
    private int left;
    private int right;
    private int bottom;
    /**
     * The mask view currently added to the content container, if any.
     */
    private View maskView;

    /**
     * Detaches the mask from whatever ViewGroup holds it, then clears the reference even if it had
     * no parent, so a second call does nothing.
     */
    private void removeMaskView() {
        if (maskView != null && maskView.getParent() instanceof ViewGroup) {
            ((ViewGroup) maskView.getParent()).removeView(maskView);
        }
        maskView = null;
    }


    @Override
    protected void onDetachedFromWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onDetachedFromWindow();
        // Removing here keeps the mask from staying in the activity content after this view leaves
        // the window.
        removeMaskView();
    }

    public void setActivity(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, activity});
            return;
        }
        // Only stored; the mask does not change until the next setVisibility(VISIBLE).
        this.activity = activity;
    }

    /**
     * 只记录边距，供蒙层视图使用，不改变自身的内边距
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, left, top, right, bottom});
            return;
        }
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void setVisibility(int visibility) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, visibility});
            return;
        }
        // The superclass is updated first, so this view's own visibility changes even when no mask
        // can be added below.
        super.setVisibility(visibility);

		// INVISIBLE and GONE return here and leave any existing mask in the container.
		if (visibility != VISIBLE) {
			return;
		}

        // A stored activity is kept while it is alive. Otherwise an Activity context
        // replaces it, else the old value stays.
        if (activity == null || !UiUtils.isActivityAlive(activity)) {
            // Only a direct Activity context is taken; a wrapped context leaves activity as it
            // was, which may be null.
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }
        }

        if(activity==null)
        {
            return;
        }

        ViewGroup container = activity.findViewById(android.R.id.content);
        // Without a content container nothing is added, and any earlier mask stays in place.
        if (container != null) {
            removeMaskView();
            View view = new View(getContext());
            maskView = view;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // With setPadding(0, 200, 0, 0), the full-size mask starts 200 px below the top of the
            // content area and covers the rest.
            params.bottomMargin = bottom;
            params.rightMargin = right;
            params.topMargin = top;
            params.leftMargin = left;
            view.setLayoutParams(params);
            // Each VISIBLE call replaces the previous mask view in the container.
            container.addView(view, params);
            view.setClickable(false);
            view.setFocusable(false);
            // Setting a click listener makes the view clickable again, so taps on the mask still
            // reach this handler.
            view.setOnClickListener(new OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    view.setVisibility(View.GONE);
                    // This goes through the override above, which returns at the non-VISIBLE
                    // check, so the hidden mask stays in the container until the next VISIBLE call
                    // or detach.
                    FullMaskView.this.setVisibility(View.GONE);
                }
            });
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
