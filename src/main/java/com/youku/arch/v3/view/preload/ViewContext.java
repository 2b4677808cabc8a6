package com.youku.arch.v3.view.preload;

import android.content.Context;
import android.content.MutableContextWrapper;

/**
 * The context a view made ahead of time was inflated with; it is pointed at the activity that
 * takes the view.
 */
public class ViewContext extends MutableContextWrapper {

    public ViewContext(Context base) {
        super(base);
    }

    public Context getCurrentContext() {
        return getBaseContext();
    }

    public void setCurrentContext(Context context) {
        setBaseContext(context);
    }
}
