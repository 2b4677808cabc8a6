/*
 * Reacts to the outcome of an image upload for a UserProfileActivity: errors or an empty server
 * response hide its progress indicator and show a short error toast, while a non-empty response is
 * passed to its presenter as the new user icon.
 */
package com.taobao.movie.android.app.profile.ui;

import android.text.TextUtils;
import android.widget.Toast;

import mtopsdk.mtop.upload.DefaultFileUploadListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

class ProfileUploadListener extends DefaultFileUploadListener {

    final UserProfileActivity activity;

    ProfileUploadListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
    }

    @Override
    public void onFinish(UploadFileInfo fileInfo, String serverResponse) {
        super.onFinish(fileInfo, serverResponse);
        // TextUtils.isEmpty treats both null and an empty response as a failed upload.
        if (TextUtils.isEmpty(serverResponse)) {
            UserProfileActivity.hideProgressOf(activity);
            activity.toast("上传图片错误，请重试", Toast.LENGTH_SHORT);
        } else {
            // A false result from updateUserIcon is handled as a failure here; on true, the
            // progress indicator is left showing.
            if (!UserProfileActivity.getPresenter(activity).updateUserIcon(serverResponse, activity.updateAvatarListener)) {
                UserProfileActivity.hideProgressOf(activity);
                activity.toast("头像数据更新错误", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onError(String filePath, String errorCode, String errorMsg) {
        super.onError(filePath, errorCode, errorMsg);
        UserProfileActivity.hideProgressOf(activity);
        activity.toast("上传图片错误，请重试", Toast.LENGTH_SHORT);
    }
}
