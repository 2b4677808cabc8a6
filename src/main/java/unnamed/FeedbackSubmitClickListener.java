/*
 * Checks the feedback before submitting it, in this order: empty text, then more than 200
 * characters, then a valid login session. The submit is triggered only when all three checks pass.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.settings.ui.FeedbackActivity;

/**
 * 意见反馈 提交按钮点击事件处理
 * 
 */

public class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity mActivity;

    public FeedbackSubmitClickListener(FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if ((FeedbackActivity.getContentLength(mActivity)) == 0) {
            ToastUtils.show("请输入意见或反馈");
        } else if (FeedbackActivity.getContentLength(mActivity) > 200) {
            ToastUtils.show("亲，最多只能输入200字哦~");
        } else if (!LoginManager.getInstance().isSessionValid()) {
            // Without a valid session the user is sent to login and nothing is submitted, so they
            // must tap submit again afterwards.
            LoginManager.getInstance().login(mActivity, null);
         } else {
            FeedbackActivity.triggerSubmit(mActivity);
        }
    }
}
