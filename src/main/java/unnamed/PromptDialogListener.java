/*
 * One object serves both buttons of an InputDialog. The no-argument onClick, for the negative
 * button, forwards to TMPromptPlugin.onPromptCancel. The String onClick, for the positive button,
 * forwards the entered value to onPromptConfirm. Both pass the dialog, callback context, plugin
 * and activity captured at construction. The two constructors differ only in the order of their
 * first two parameters, whose types differ, and they set the same four fields.
 */
package unnamed;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.galvemex.android.h5container.api.TMPromptPlugin;
import com.galvemex.android.h5container.widget.InputDialog;

/**
 * 输入框按钮的点击监听，交给 TMPromptPlugin 处理
 */
public final class PromptDialogListener implements InputDialog.OnClickNegativeListener, InputDialog.OnClickPositiveListener {
    public  final InputDialog dialog;
    public  final WVCallBackContext callbackContext;

    public  final TMPromptPlugin promptPlugin;

    public final Activity activity;

    public PromptDialogListener(WVCallBackContext callbackContext, InputDialog dialog, TMPromptPlugin promptPlugin,Activity activity) {
        this.callbackContext = callbackContext;
        this.dialog = dialog;
        this.promptPlugin = promptPlugin;
        this.activity = activity;
    }

    public PromptDialogListener(InputDialog dialog, WVCallBackContext callbackContext, TMPromptPlugin promptPlugin,Activity activity) {
        this.dialog = dialog;
        this.callbackContext = callbackContext;
        this.promptPlugin = promptPlugin;
        this.activity = activity;
    }

    /**
     * Handles the negative button; no text is passed on.
     */
    @Override
    public void onClick() {
        TMPromptPlugin.onPromptCancel(this.callbackContext, dialog, promptPlugin, activity);
    }

    /**
     * Handles the positive button, passing the entered value along with the stored objects.
     */
    @Override
    public void onClick(final String value) {

        TMPromptPlugin.onPromptConfirm(dialog, this.callbackContext, promptPlugin, activity, value);
    }
}
