/*
 * Wraps a Context so that every SharedPreferences it hands out is wrapped in a
 * SharedPreferenceWrapper. getBaseContext skips past the wrapped context when that context is
 * itself a ContextWrapper.
 */
package com.ali.telescope.internal.plugins.anr.sharedpreferences;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.pnf.dex2jar2;

public class ContextImplProxy extends ContextWrapper {
    private static final String TAG = "ContextHook";

    /**
     * Kept separately from the base held by ContextWrapper so getBaseContext can look inside it.
     */
    private final Context real;

    public ContextImplProxy(Context base) {
        super(base);
        real = base;
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        SharedPreferences pre = super.getSharedPreferences(name,mode);
        return new SharedPreferenceWrapper(pre);
    }

    @Override
    public Context getBaseContext(){
        // If the wrapped context is a ContextWrapper, its own base is returned, so callers never
        // receive that wrapper layer itself.
        if (real instanceof ContextWrapper){
            return ((ContextWrapper)real).getBaseContext();
        }
        return super.getBaseContext();
    }

}
