/*
 * Handles the network result of saving the user's one-line description. Cache hits and the
 * pre-execute hook are ignored, and both failure and success first dismiss the progress dialog. On
 * a true result it updates the loaded profile's highlight, returns the edited text to the caller
 * with RESULT_OK (-1), posts an OnUserHLEditEvent on EventBus for the logged-in user, and finishes
 * the activity.
 */
package com.taobao.movie.android.app.profile.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.movie.android.app.friend.ui.event.OnUserHLEditEvent;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

class EditorUserDescActivity$4 implements MtopResultListener<Boolean> {
    final EditorUserDescActivity activity;

    EditorUserDescActivity$4(EditorUserDescActivity editorUserDescActivity) {
        this.activity = editorUserDescActivity;
    }

    @Override // com.taobao.movie.android.integration.common.listener.MtopResultListener
    public void hitCache(boolean isCache, Object data) {
    }

    @Override // com.taobao.movie.android.integration.common.listener.MtopResultListener
    public void onFail(int errorCode, int retCode, String message) {
        // The dialog is dismissed before the toast, so the server's failure message is shown with
        // the screen unblocked.
        this.activity.dismissProgressDialog();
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
        this.activity.dismissProgressDialog();
        // A null or false result is treated as failure: a fixed message is shown and the activity
        // stays open with no result set.
        if (result == null || !result.booleanValue()) {
            ToastUtil.showToast("更新一句话失败");
            return;
        }
        // The profile is changed only when one is loaded, and it takes the activity's desc field,
        // while the intent and event below use getEditText().
        if (this.activity.userProfileWrapper.getUserProfile() != null) {
            this.activity.userProfileWrapper.getUserProfile().highlight = this.activity.desc;
        }
        Intent intent = new Intent();
        intent.putExtra(UserProfileActivity.DESC, this.activity.getEditText());
        this.activity.setResult(-1, intent);
        String userId = LoginHelper.getLoginInfo().userId;
        // The event is posted only when a user id exists; the result intent is set in either case.
        if (!TextUtils.isEmpty(userId)) {
            EventBus.getDefault().post(new OnUserHLEditEvent(userId, this.activity.getEditText()));
        }
        this.activity.finish();
    }
}
