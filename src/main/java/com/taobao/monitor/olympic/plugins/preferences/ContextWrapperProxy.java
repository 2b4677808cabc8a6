/*
 * Wraps a context so that SharedPreferences fetched through it come back inside
 * SharedPreferencesWrapper, tagged with whether the owning context is the Application and with the
 * owner's simple class name, while getBaseContext skips every wrapper layer.
 */
package com.taobao.monitor.olympic.plugins.preferences;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

public class ContextWrapperProxy extends ContextWrapper {

    private final Context ownerContext;
    private final Context wrappedContext;

    public ContextWrapperProxy(Context base, Context ownerContext) {
        super(base);
        this.wrappedContext = base;
        this.ownerContext = ownerContext;
    }

    @Override
    public Context getBaseContext() {
        Context context = wrappedContext;
        // Unwraps layer by layer until the context is no longer a ContextWrapper, so nested
        // wrappers of any depth resolve to the innermost context.
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return new SharedPreferencesWrapper(
                wrappedContext.getSharedPreferences(name, mode),
                ownerContext instanceof Application,
                ownerContext.getClass().getSimpleName());
    }

}
