/*
 * Runnable that asks the input method manager to show the soft keyboard for an EditText, doing
 * nothing when the field is null.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import pnf.this_.object.does.not.Exist;

public final class ShowKeyboardRunnable implements Runnable
{
    final EditText editText;

    public ShowKeyboardRunnable(final EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        // The string is the INPUT_METHOD_SERVICE name, and flag 0 requests the keyboard with no
        // extra options.
        if (this.editText != null) {
            ((InputMethodManager)this.editText.getContext().getSystemService("input_method")).showSoftInput(this.editText, 0);
        }
    }
}
