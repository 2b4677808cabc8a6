/*
 * On a back-key press, dismisses the popup's window at once and posts the popup's back-key
 * callback to run later on the current thread's message loop.
 */
package unnamed;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final BasePopup popup;

    BackKeyListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.popup.popupWindow.dismiss();
                new Handler().post(new BackKeyRunnable(this));
            }
        }
        // Returns false so the event is not consumed and normal key handling still runs.
        return false;
    }
}
