/*
 * Wraps one EditText as the password field: the constructor picks numeric or text password input,
 * and a watcher calls the callback once the text reaches exactly the configured simple-password
 * length. Callers add the view from getView or getInputView, set the callback and config, then
 * read or clear the password.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * The password input of the settings password page: a plain password EditText (the secure keyboard of the pay
 * SDK is not part of this build). A short (simple) password of the configured length is submitted when complete.
 */
public class SafeInputContext {
    private final EditText input;
    private final boolean simplePassword;
    /**
     * Read on every edit, so a config set later takes effect at the next keystroke; it must not be
     * null.
     */
    private SafeInputConfig config = SafeInputConfig.DEFAULT;
    private PwdInputCallback callback;

    public SafeInputContext(Activity activity, boolean simplePassword) {
        this.simplePassword = simplePassword;
        input = new EditText(activity);
        input.setInputType(simplePassword
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Equality, not at-least: with length 6 the callback fires when the sixth digit
                // lands, not at a seventh, and again if a digit is deleted and retyped.
                if (SafeInputContext.this.simplePassword && callback != null
                        && s.length() == config.simplePasswordLength) {
                    callback.onInputFinished();
                }
            }
        });
    }

    public void setCallback(PwdInputCallback callback) {
        this.callback = callback;
    }

    public void setConfig(SafeInputConfig config) {
        this.config = config;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        input.setOnFocusChangeListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        input.setOnClickListener(listener);
    }

    public EditText getInputView() {
        return input;
    }

    public View getView() {
        return input;
    }

    public String getPassword() {
        return input.getText().toString();
    }

    public void clear() {
        // Triggers the watcher with length 0, which does not fire the callback for a positive
        // length.
        input.setText("");
    }
}
