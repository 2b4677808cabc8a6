/*
 * Callback contract through which a mix layer reports view selections and errors to its owner.
 */
package com.youku.android.mix2;

public interface OPRMixListener {
    public abstract void onMixErrorReport(int type);
    public abstract void onMixViewSelect(int clickType, int layerId);
}
