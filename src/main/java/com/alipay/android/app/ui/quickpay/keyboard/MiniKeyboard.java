/*
 * Keyboard view for the quick-pay mini keyboard that keeps the framework KeyboardView behaviour;
 * both constructors only forward to the matching superclass constructors, and the two-argument one
 * is the form layout inflation uses.
 */
package com.alipay.android.app.ui.quickpay.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 小键盘ui
 */
public class MiniKeyboard extends KeyboardView {
    public MiniKeyboard(final Context context, final AttributeSet atts) {
        super(context, atts);
    }

    public MiniKeyboard(final Context context, final AttributeSet atts, final int style) {
        super(context, atts, style);
    }

    /**
     * Every long press, including one on the key whose first code is -5, returns the superclass
     * result after the trace call.
     */
    @Override
    protected boolean onLongPress(final Keyboard.Key popupKey) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (popupKey.codes[0] == -5) {

        }
        return super.onLongPress(popupKey);
    }
}
