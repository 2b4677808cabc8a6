/*
 * Handles the upload callbacks for a profile image from the mtop upload SDK and reports results to
 * the UserProfileActivity it holds. On finish, the returned serviceId goes to the presenter's
 * updateUserNick together with the activity's updateListener. An empty serviceId, an upload error,
 * or a false return from updateUserNick each dismiss the upload dialog, show a short toast and
 * report through showUploadError.
 */
package com.taobao.movie.android.app.profile.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.movie.android.app.profile.mvp.presenter.UserProfilePresenter;

import mtopsdk.mtop.upload.DefaultFileUploadListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

class UploadFileListener extends DefaultFileUploadListener {
    final UserProfileActivity activity;

    UploadFileListener(UserProfileActivity activity) {
        super();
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
    public void onFinish(UploadFileInfo fileInfo, String serviceId) {
        super.onFinish(fileInfo, serviceId);
        // A null or empty serviceId counts as a failed upload even though onFinish was called.
        if (TextUtils.isEmpty(serviceId)) {
            UserProfileActivity.dismissUploadDialog(activity);
            activity.toast("上传图片错误，请重试", Toast.LENGTH_SHORT);
            UserProfileActivity.showUploadError(activity, "上传图片错误，请重试 onFinish+ ");
        } else {
            UserProfilePresenter presenter = UserProfileActivity.getPresenter(activity);
            // On a true return this method leaves the upload dialog open and hands further
            // handling to activity.updateListener.
            if (!presenter.updateUserNick(serviceId, activity.updateListener)) {
                UserProfileActivity.dismissUploadDialog(activity);
                activity.toast("头像数据更新错误", Toast.LENGTH_SHORT);
                UserProfileActivity.showUploadError(activity, "头像数据更新错误 onFinish+ ");
            }
        }
    }

    @Override
    public void onError(String key, String errCode, String errMsg) {
        super.onError(key, errCode, errMsg);
        UserProfileActivity.dismissUploadDialog(activity);
        activity.toast("上传图片错误，请重试", Toast.LENGTH_SHORT);
        UserProfileActivity.showUploadError(activity, "上传图片错误，请重试 onError+ ");
    }
}
