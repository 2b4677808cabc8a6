/*
 * FrameLayout that tells a listener once a WebView child has been added and then laid out.
 * onViewAdded sets webViewPending when the new child is a WebView. onLayout clears the flag and
 * calls onWebViewAddingCompleted on the first later pass whose changed argument is false. That
 * flag is the only state the two callbacks share, so several WebViews added before such a pass
 * produce a single callback.
 */
package com.taobao.movie.android.common.h5nebula.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.WebView;

public class H5ContainerView extends FrameLayout {

    private static transient IpChange $ipChange;
    private OnWebViewAddingListener webViewAddingListener;

    /**
     * Set by onViewAdded and cleared by onLayout; true means a WebView was added and its
     * completion callback is still owed.
     */
    private boolean webViewPending;

    public H5ContainerView(Context context) {
        super(context);
    }

    public H5ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5ContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onAttachedToWindow() {
        IpChange $ipChange = H5ContainerView.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "26446")) {
            $ipChange.ipc$dispatch("26446", new Object[]{this});
        } else {
            super.onAttachedToWindow();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IpChange $ipChange = H5ContainerView.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "26448")) {
            $ipChange.ipc$dispatch("26448", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        IpChange $ipChange = H5ContainerView.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "26447")) {
            $ipChange.ipc$dispatch("26447", new Object[]{this, changed, left, top, right, bottom});
        } else {
            super.onLayout(changed, left, top, right, bottom);
            // A pass with changed true keeps the flag set, so the callback waits for a later pass
            // with unchanged bounds. Example: add a WebView, then layout(changed=true) does
            // nothing, and the next layout(changed=false) fires the callback once.
            if (H5ContainerView.this.webViewPending && !changed) {
                // The flag is cleared before notifying, so a layout triggered from inside the
                // listener cannot fire the callback a second time.
                H5ContainerView.this.webViewPending = false;
                // With no listener the flag is still cleared, so a listener set later is not told
                // about that earlier WebView.
                if (H5ContainerView.this.webViewAddingListener != null) {
                    H5ContainerView.this.webViewAddingListener.onWebViewAddingCompleted();
                }
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        IpChange $ipChange = H5ContainerView.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "26449")) {
            $ipChange.ipc$dispatch("26449", new Object[]{this, child});
        } else {
            super.onViewAdded(child);
            // Only the UC export WebView type counts; any other child leaves the flag unchanged.
            if (child instanceof WebView) {
                H5ContainerView.this.webViewPending = true;
            }
        }
    }

    public void setOnWebViewAddingListener(OnWebViewAddingListener webViewAddingListener) {
        IpChange $ipChange = H5ContainerView.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "26450")) {
            $ipChange.ipc$dispatch("26450", new Object[]{this, webViewAddingListener});
        } else {
            this.webViewAddingListener = webViewAddingListener;
        }
    }

    public interface OnWebViewAddingListener {

        void onWebViewAddingCompleted();
    }
}
