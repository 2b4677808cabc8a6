/*
 * Makes the feedback screen's back button act like the system back key by passing the click to the
 * activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.settings.ui.FeedbackActivity;

/**
 * 意见反馈 返回按钮点击事件处理
 * 
 */

public class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbackActivity mActivity;

    public FeedbackBackClickListener(FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.onBackPressed();
    }
}
