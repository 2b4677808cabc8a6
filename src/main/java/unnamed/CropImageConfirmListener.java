/*
 * Confirm button of the crop screen: it saves the cropped bitmap, returns its URL to the caller
 * under the "avatarurl" extra, and closes the screen in both the success and failure cases.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.taobao.movie.android.app.profile.ui.CropImageActivity;

public class CropImageConfirmListener implements View.OnClickListener {
    final CropImageActivity activity;

    public CropImageConfirmListener(CropImageActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        /*
         * 保存裁减的图片
         */
        String url = CropImageActivity.callSaveCroppedBitmap(activity);

        // An empty or null URL means saving failed, so no result is set and the caller sees
        // RESULT_CANCELED after finish.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.putExtra("avatarurl", url);
            // 把带头像URL的Intent设置到Activity的结果中
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            Toast.makeText(activity, "未知错误，请返回重试", Toast.LENGTH_SHORT).show();
        }
        //结束裁减图片的Activity
        activity.finish();
    }
}
