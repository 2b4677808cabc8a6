/*
 * Back button of the phone editor: it calls onBackPressed, so it takes the same path as the system
 * back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;

public class PhoneBackClickListener implements View.OnClickListener {
    final EditorUserPhoneActivity activity;

    public PhoneBackClickListener(EditorUserPhoneActivity activity) {
        this.activity = activity;

    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
