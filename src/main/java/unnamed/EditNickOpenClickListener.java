/*
 * Opens the nickname editor from the profile screen and waits for its result under
 * REQUEST_CODE_NICKNAME; on success, NickUpdateListener sends the new nickname back in
 * EXTRA_NICKNAME.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;

public class EditNickOpenClickListener implements View.OnClickListener {
    final UserProfileActivity activity;

    public EditNickOpenClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //设置用户昵称页面的Intent信息
        Intent intent = new Intent();
        //设置用户昵称界面
        intent.setClass(activity, EditorUserNickActivity.class);
        // This is called before the activity starts, so anything it attaches is part of the intent
        // that gets launched.
        ActivityIntentHelper.attachTrackingInfo(activity, intent);
        activity.startActivityForResult(intent, UserProfileActivity.REQUEST_CODE_NICKNAME);

    }
}
