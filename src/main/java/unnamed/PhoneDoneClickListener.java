/*
 * Done button of the phone editor: it hands the input to the activity's submitPhone, the same call
 * PhoneKeyListener makes for the Enter key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;

/**
 * 用户手机输入完成响应
 */
public class PhoneDoneClickListener implements View.OnClickListener {
    final EditorUserPhoneActivity activity;

    public PhoneDoneClickListener(EditorUserPhoneActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        EditorUserPhoneActivity.submitPhone(activity);
    }
}
