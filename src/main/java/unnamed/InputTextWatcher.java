/*
 * Copies every edit of an InputView's text back into its InputComponent. When the component's
 * plugin is CONTACTS, it also stores the text in InputView.contactInput.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

import pnf.this_.object.does.not.Exist;

class InputTextWatcher implements TextWatcher{
    final InputView inputView;

    InputTextWatcher(InputView inputview) {
        super();
        inputView = inputview;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Exist.touch(Exist.check() ? 1 : 0);
        String text = editable.toString();
        InputComponent inputcomponent = (InputComponent) inputView.data;
        // Updates the component on each edit made while this watcher is attached.
        inputcomponent.setValue(text);
        if (inputcomponent.getPlugin() == InputComponentPlugin.CONTACTS) {
            // The field is static, so it holds the latest contacts text across all InputView
            // instances.
            InputView.contactInput = text;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        Exist.touch(Exist.check() ? 1 : 0);
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        Exist.touch(Exist.check() ? 1 : 0);
    }
}
