/*
 * Submits the phone number when Enter or the D-pad center key is pressed in the phone field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;

public class PhoneKeyListener implements View.OnKeyListener {
    final EditorUserPhoneActivity activity;

    public PhoneKeyListener(EditorUserPhoneActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Both the down and up events are consumed, but only the up event submits, so one
            // press sends the number once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                //用户提交手机号
                EditorUserPhoneActivity.submitPhone(activity);
            }
            handled = true;
        }
        return handled;
    }
}
