package com.taobao.android.magic.puti;

import android.content.Context;
import android.view.View;

/**
 * Binds data to an inflated template: each view's content description names the value or style
 * to set, its tag the click to bind; the actor does the setting.
 */
public abstract class PutiBinder {

    /** The binder that PutiSystem makes (set up on the first call). */
    public static PutiBinder getBinder(Context context) {
        PutiSystem.init(context);
        return PutiSystem.getBinder();
    }

    public void bind(View view, Object data, Actor actor) {
        bindView(view, data, actor);
    }

    public abstract void bindView(View view, Object data, Actor actor);
}
