/*
 * Submits the phone number when the soft keyboard's Done action fires on the EditorUserPhone
 * screen.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.common.activity.EditorUserPhone;

/**
 * 手机输入框动作监听器
 */
public class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    final EditorUserPhone activity;

    public PhoneEditorActionListener(EditorUserPhone activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action is consumed and returns true; other IME actions return false and
        // get the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            EditorUserPhone.submitPhone(activity);
            handled = true;
        }
        return handled;
    }
}
