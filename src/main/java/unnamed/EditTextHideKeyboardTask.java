/*
 * Runnable that asks k's default keyboard service to hide the keyboard for the edit text's a, and
 * does nothing when k is null.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.TEditText;

import pnf.this_.object.does.not.Exist;

public class EditTextHideKeyboardTask implements Runnable {
    final TEditText tEditText;

    public EditTextHideKeyboardTask(TEditText tEditText) {
        this.tEditText = tEditText;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        // Any Throwable is caught and dropped, so a failure never reaches the thread running this
        // task.
        try {
            if (tEditText.k != null) {
                tEditText.k.getDefaultKeyboardService().hideKeyboard(tEditText.a);
            }
        } catch (Throwable throwable) {
        }

    }
}
