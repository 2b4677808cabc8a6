/*
 * Receives the result of the nickname update request. Both the success and failure paths dismiss
 * the progress first. A true result returns the nickname to the caller and closes the editor;
 * anything else keeps the editor open with a message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

public class NickUpdateListener implements MtopResultListener<Boolean> {
    final EditorUserNickActivity activity;


    public NickUpdateListener(EditorUserNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hitCache(boolean isDataCache, Boolean data) {

    }

    @Override
    public void onSuccess(Boolean data) {
        handleResult(data);

    }

    @Override
    public void onPreExecute() {

    }

    /**
     * The nickname returned to the caller is read from the edit box at this moment.
     */
    public void handleResult(Boolean success) {
        EditorUserNickActivity.callDismissProgress(activity);
        // Null is treated like false, so the user stays on the editor and can retry.
        if (success != null && success) {
            //更新昵称成功，返回上一个Activity
            Intent intent = new Intent();
            // 设置回传的用户昵称信息Key，即EXTRA_NICKNAME
            intent.putExtra(UserProfileActivity.EXTRA_NICKNAME,
                    EditorUserNickActivity.callGetNickText(activity));
            //在设置Activity的result值
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            //提示昵称错误
            Toast.makeText(activity, "昵称错误，请重试", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFail(int errorCode, int actionType, String msg) {
        EditorUserNickActivity.callDismissProgress(activity);
        // The toast is shown whatever msg holds, but only a non-empty msg replaces the tip text,
        // which is drawn in red.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        if (!TextUtils.isEmpty(msg)) {
            //设置文字显示的红色
            EditorUserNickActivity.getUpdateTipView(activity).setTextColor(activity.getResources().getColor(R.color.common_red_color));
            EditorUserNickActivity.getUpdateTipView(activity).setText(msg);
        }

    }
}
