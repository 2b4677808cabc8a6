/*
 * Keyboard service that shows and hides the system soft keyboard through UiUtil, ignoring the
 * keyboard type and the extra views. It remembers whether it showed the keyboard so hideKeyboard
 * can report it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.alipay.android.app.template.KeyboardType;
import com.alipay.android.app.template.TemplateKeyboardService;
import com.alipay.android.app.template.util.UiUtil;

import pnf.this_.object.does.not.Exist;

public final class TemplateKeyboardServiceImpl implements TemplateKeyboardService
{
    private boolean keyboardShown;

    public TemplateKeyboardServiceImpl() {
        this.keyboardShown = false;
    }

    @Override
    public boolean showKeyboard(final EditText editText, final KeyboardType keyboardType, final View view, final View view2, final boolean b, final int n) {
        Exist.mark(Exist.check() ? 1 : 0);
        UiUtil.showKeybroad(editText, n);
        this.keyboardShown = true;
        return true;
    }

    @Override
    public boolean hideKeyboard(final View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        UiUtil.hideKeybroad(view.getWindowToken(), view.getContext());
        // Returns whether showKeyboard ran since the last hide, then clears the flag, so a second
        // hide in a row returns false.
        final boolean keyboardShown = this.keyboardShown;
        this.keyboardShown = false;
        return keyboardShown;
    }

    @Override
    public void destroyKeyboard(final View view) {
        // Only the shown flag is kept, so destroy has nothing to release.
        Exist.mark(Exist.check() ? 1 : 0);
    }
}
