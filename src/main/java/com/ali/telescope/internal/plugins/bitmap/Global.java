/*
 * Lazily created process-wide holder of a Context; the context stays null until setContext is
 * called, and the bitmap plugin's content-id lookup reads it.
 */
package com.ali.telescope.internal.plugins.bitmap;

import android.content.Context;

public class Global {

    private Context mContext;

    public static Global instance() {
        return Holder.INSTANCE;
    }

    public Context context() {
        return mContext;
    }

    public Global setContext(Context context) {
        mContext = context;
        return this;
    }

    private static class Holder {
        static final Global INSTANCE = new Global();
    }

    private Global() {
    }
}
