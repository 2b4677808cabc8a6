/*
 * Handles the network result of saving the user's gender. Failure and success both cancel the
 * dialog first, and a failure toasts the server's message. A true result returns the activity's
 * gender field under UserProfileActivity.USER_GENDER with RESULT_OK (-1) and finishes; null or
 * false shows a fixed failure toast and keeps the activity open.
 */
package com.taobao.movie.android.app.profile.ui;

import android.content.Intent;

import com.pnf.dex2jar0;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.util.ToastUtil;

class EditorUserGenderActivity$1 implements MtopResultListener<Boolean> {
    final EditorUserGenderActivity activity;

    EditorUserGenderActivity$1(EditorUserGenderActivity editorUserGenderActivity) {
        this.activity = editorUserGenderActivity;
    }

    @Override // com.taobao.movie.android.integration.common.listener.MtopResultListener
    public void hitCache(boolean isCache, Object data) {
    }

    @Override // com.taobao.movie.android.integration.common.listener.MtopResultListener
    public void onFail(int errorCode, int retCode, String message) {
        this.activity.cancelDialog();
        ToastUtil.showToast(message);
    }

    @Override // com.taobao.movie.android.integration.common.listener.MtopResultListener
    public void onPreExecute() {
    }

    @Override // com.taobao.movie.android.integration.common.listener.MtopResultListener
    public void onSuccess(Boolean result) {
        handleResult(result);
    }

    public void handleResult(Boolean result) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        this.activity.cancelDialog();
        // Boolean.FALSE and null both take this branch, so nothing is returned to the caller.
        if (result == null || !result.booleanValue()) {
            ToastUtil.showToast("保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(UserProfileActivity.USER_GENDER, this.activity.gender);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
