/*
 * Runnable that shows the template keyboard for an edit text, choosing the keyboard type from the
 * element type and the parent view from the captured views. When autonomic is true the
 * auto-dismiss view is used as given; otherwise TEditText.a derives the parent from both views.
 * Nothing happens when k is null, and any Throwable is caught and dropped.
 */
package unnamed;

import android.view.View;

import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.widget.TEditText;

import pnf.this_.object.does.not.Exist;

public class EditTextShowKeyboardTask implements Runnable {
    final TEditText tEditText;
    final View sharedKeyboardAutoDismissView;
    /**
     * Chooses between using sharedKeyboardAutoDismissView directly and the parent derived from
     * both captured views.
     */
    final boolean autonomic;
    final View sharedKeyboardView;
    final boolean animated;

    public EditTextShowKeyboardTask(TEditText tEditText, View sharedKeyboardAutoDismissView, boolean autonomic, View sharedKeyboardView, boolean animated) {
        this.tEditText = tEditText;
        this.sharedKeyboardAutoDismissView = sharedKeyboardAutoDismissView;
        this.autonomic = autonomic;
        this.sharedKeyboardView = sharedKeyboardView;
        this.animated = animated;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (tEditText.k != null) {
                View keyboardParent = sharedKeyboardAutoDismissView;
                if (!autonomic) {
                    keyboardParent = TEditText.a(tEditText, sharedKeyboardAutoDismissView, sharedKeyboardView);
                }

                // The last argument passed to showKeyboard is always 0 here.
                tEditText.k.getTemplateKeyboardService().showKeyboard(tEditText.a, UiUtil.getKeyboardType(tEditText.getElementType()), sharedKeyboardView, keyboardParent, animated, 0);
            }
        } catch (Throwable t) {
        }

    }
}
