// Stand-in for the cashier's dynamic-UI engine (birdnest, com.braletro; no registry serves it; an
// engine is not rebuilt): the base of a page element that wraps one Android view. Style and
// attribute updates that a subclass does not handle are ignored; calls back into the page's script
// do nothing.
package com.braletro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class FBView implements View.OnClickListener, View.OnFocusChangeListener {
    protected final View mView;
    protected final FBDocument mDoc;
    protected ViewGroup.LayoutParams mParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    protected long mNode;
    protected boolean mNeedHandleClick;
    private boolean destroyed;

    public FBView(Context context, View view, FBDocument doc) {
        this.mView = view;
        this.mDoc = doc;
    }

    public View getInnerView() {
        return mView;
    }

    public void updateCSS(String name, String value) {
    }

    public void updateAttr(String name, String value) {
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public void doDestroy() {
        destroyed = true;
    }

    /** Tells the page's script that the element's value changed; no script runs here. */
    public static void nativePlatformOnChange(long node, String value) {
    }

    /** Calls a named callback of the page's script; no script runs here. */
    public static void nativePlatformInvokeCallback(long node, String name, String data) {
    }
}
