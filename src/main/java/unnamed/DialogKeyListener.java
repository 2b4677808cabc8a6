/*
 * Key handler for a template dialog that acts only on a back-key press and tries three steps in
 * order: the keyboard-hiding call on k, the dialog's onkeydown script, then the JavaScript method
 * named by m with the window event. The first step that applies decides whether the key is
 * consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.android.app.template.ScriptPropertyType;
import com.alipay.android.app.template.view.widget.TDialog;

import pnf.this_.object.does.not.Exist;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    final TDialog tDialog;

    public DialogKeyListener(TDialog tDialog) {
        this.tDialog = tDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only ACTION_DOWN of the back key is handled, so the matching ACTION_UP falls through and
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean ret = tDialog.k
                .hiddenKeyboardService(tDialog.getCurrentRootLayout(), false);
            if (ret) {
                return true;
            } else {
                // When an onkeydown script exists, its result is returned directly, so the method
                // named by m is reached only when both earlier steps did not apply.
                if (!TextUtils.isEmpty(tDialog.h.onKeyDownScript)) {
                    return tDialog.k.executePropertyScript(
                        tDialog.h.onKeyDownScript,
                        ScriptPropertyType.onkeydown);
                }
            }
            if (!TextUtils.isEmpty(tDialog.m)) {
                return tDialog.k.callJsMethod(tDialog.m,
                    new Object[] { tDialog.getWindow().getEvent() });
            }
        }
        // Other keys, and back presses no step handled, return false so the dialog's default key
        // handling runs.
        return false;
    }
}
