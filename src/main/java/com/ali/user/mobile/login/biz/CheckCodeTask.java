/*
 * Fetches the verification-code image off the UI thread from the URL that LoginBusiness last
 * stored. It then passes the image, or null when the download was skipped, to the result filter on
 * the UI thread.
 */
package com.ali.user.mobile.login.biz;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.ali.user.mobile.utils.DrawableUtil;

/**
 * 获取验证码任务
 */
class CheckCodeTask extends AsyncTask<Void, Void, Drawable> {
    final LoginBusiness loginBusiness;

    CheckCodeTask(LoginBusiness loginBusiness) {
        this.loginBusiness = loginBusiness;
    }

    @Override
    protected Drawable doInBackground(Void... params) {
        Drawable checkCodeDrawable = null;
        // Skipped once the business object has been released, because checkCancel then cancels
        // this task.
        if (!loginBusiness.checkCancel(this)) {
            checkCodeDrawable = DrawableUtil.getDrawableFromUrl(loginBusiness.mCheckCodeUrl);
        }
        return checkCodeDrawable;
    }

    @Override
    protected void onPostExecute(Drawable checkCodeDrawable) {
        if (loginBusiness.mLoginResultFilter != null) {
            loginBusiness.mLoginResultFilter.onCheckCodeRefresh(checkCodeDrawable);
        }
    }

}
