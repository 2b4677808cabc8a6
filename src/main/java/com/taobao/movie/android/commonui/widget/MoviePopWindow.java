/*
 * Shows a caller-supplied view as a popup. The view is placed in a full-size overlay layout that
 * is added to the activity's content view, with its top-left corner at given window coordinates.
 * initd builds the overlay and records where the content view starts in the window. show attaches
 * the holder view and the overlay. A tap on the overlay, onPopBackClick or dismiss hides the
 * popup, removes both views and notifies the dismiss listener. The context must be an Activity,
 * and setHolderView must be called before show.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MoviePopWindow extends RelativeLayout {
    private static transient ISurgeon $surgeonFlag;
    private Activity activity;
    private ViewGroup contentGroup;
    private View holderView;
    private OnDismissListener onDismissListener;
    /**
     * Top of the activity content view in window coordinates, read once in initd. show subtracts
     * it so y can be given in window coordinates.
     */
    private int parentDy;
    private RelativeLayout popWindow;

    public interface OnDismissListener {
        void onDismiss();
    }

    public MoviePopWindow(Context context) {
        super(context);
        initd(context);
    }

    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // A context that is not an Activity fails here with ClassCastException.
        this.activity = (Activity) context;
        this.contentGroup = this.activity.findViewById(android.R.id.content);
        this.popWindow = new RelativeLayout(this.activity);
        ViewGroup.LayoutParams params = this.popWindow.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        this.popWindow.setLayoutParams(params);
        // Turning off clipChildren lets the holder view draw beyond the overlay's bounds.
        this.popWindow.setClipChildren(false);
        int[] location = new int[2];
        this.contentGroup.getLocationInWindow(location);
        this.parentDy = location[1];
        // Any tap that reaches the overlay and is not consumed by the holder view dismisses the
        // popup.
        this.popWindow.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                MoviePopWindow.this.onPopBackClick();
            }
        });
    }

    public void setHolderView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        this.holderView = view;
    }

    public boolean isShowing() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        // Counts as showing only while the overlay has a parent and is VISIBLE (0). onPopBackClick
        // sets INVISIBLE before detaching, so this turns false first.
        return this.popWindow != null && this.popWindow.getParent() != null && this.popWindow.getVisibility() == 0;
    }

    public boolean show(int x, int y) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(x), Integer.valueOf(y)})).booleanValue();
        }
        // Returns false and changes nothing when setHolderView was never called.
        if (this.holderView == null || this.contentGroup == null || this.popWindow == null) {
            return false;
        }
        // Both views are detached first, so calling show while already showing repositions the
        // popup instead of throwing. addView rejects a child that already has a parent.
        if (this.popWindow.indexOfChild(this.holderView) >= 0) {
            this.popWindow.removeView(this.holderView);
        }
        if (this.contentGroup.indexOfChild(this.popWindow) >= 0) {
            this.contentGroup.removeView(this.popWindow);
        }
        this.popWindow.addView(this.holderView);
        // After addView the holder carries RelativeLayout params, which are margin params, so the
        // cast holds. For example, x 40, y 300 and parentDy 75 give a left margin of 40 and a top
        // margin of 225.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.holderView.getLayoutParams();
        if (lp != null) {
            lp.setMargins(x, y - this.parentDy, 0, 0);
        }
        this.holderView.setLayoutParams(lp);
        this.popWindow.setVisibility(View.VISIBLE);
        this.contentGroup.addView(this.popWindow);
        return true;
    }

    public void onPopBackClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        this.popWindow.setVisibility(View.INVISIBLE);
        clearWindow();
    }

    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            onPopBackClick();
        }
    }

    public void addOnDismissListener(OnDismissListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, listener});
            return;
        }
        // Only one listener is kept; a later call replaces the earlier one.
        this.onDismissListener = listener;
    }

    public void clearWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Each removal is guarded, so clearWindow can run when nothing is attached. The listener
        // is still called in that case, so it can fire more than once for a single show.
        if (this.popWindow.indexOfChild(this.holderView) >= 0) {
            this.popWindow.removeView(this.holderView);
        }
        if (this.contentGroup.indexOfChild(this.popWindow) >= 0) {
            this.contentGroup.removeView(this.popWindow);
        }
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss();
        }
    }
}
