/*
 * Save button of the nickname editor: it validates the typed nickname, shows a progress message,
 * then sends a profile update that carries only the nickname.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity;

public class NickSaveClickListener implements View.OnClickListener {
    final EditorUserNickActivity activity;

    public NickSaveClickListener(EditorUserNickActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // validate the content of nickname
        if (EditorUserNickActivity.callValidateNick(activity, EditorUserNickActivity.callGetNickText(activity))) {
            // Nothing is sent when validation fails. Progress is shown before the request starts,
            // the other profile fields are passed as null, and the reply goes to
            // activity.nickUpdateListener.
            EditorUserNickActivity.callShowProgress(activity, "昵称更新中...");
            //发起更新用户信息请求，此处只更新用户的昵称信息
            EditorUserNickActivity.getUserManager(activity).updateUserProfile(null, null,
                    EditorUserNickActivity.callGetNickText(activity), null, activity.nickUpdateListener);
        }

    }
}
