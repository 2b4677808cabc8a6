package cn.ixtanix.uikit.copy.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The damai confirm dialog as the pictures module names it: the dialog of
 * {@link cn.ixtanix.common.app.widget.DMDialog}, whose message is its tip text.
 */
public class DMDialog extends cn.ixtanix.common.app.widget.DMDialog {

    public DMDialog(@NonNull Context context) {
        super(context);
    }

    /** The message shown under the title; empty text leaves the earlier message. */
    public DMDialog setMessage(CharSequence message) {
        setTipText(message);
        return this;
    }
}
