/*
 * Abstract base for a UI frame that keeps a Context and a landscape flag, and leaves view
 * inflation, show, hide, reset and teardown to subclasses. Landscape is false unless the
 * constructor or setLandscape sets it.
 */
package com.taobao.taolive.sdk.ui.component;

import android.content.Context;
import android.view.ViewStub;

public abstract class BaseFrame {

    public Context mContext;
    public boolean mLandscape = false;

    public BaseFrame(Context pContext, boolean isLandscape) {
        mContext = pContext;
        mLandscape = isLandscape;
    }

    public BaseFrame(Context context) {
        this(context, false);
    }

    public void setLandscape(boolean bool) {
        mLandscape = bool;
    }

    public boolean isLandscape() {
        return mLandscape;
    }

    public abstract void onCreateView(ViewStub viewStub);

    public abstract void onDestroy();

    public abstract void show();

    public abstract void hide();

    public abstract void reset();
}
