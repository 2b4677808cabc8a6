/*
 * State event callback for the phone editor: any event, whatever its name or view, reloads the
 * list of used phones.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;

public class PhoneEventListener implements StateEventListener {
    final EditorUserPhoneActivity activity;

    public PhoneEventListener(EditorUserPhoneActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onEventListener(String event, View v) {
        activity.loadUsedPhones();
    }
}
