/*
 * Keeps the feedback screen's character counter in step with the input. On each edit it stores the
 * current length in the activity and updates the counter label. Only afterTextChanged does any
 * work; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.taobao.movie.android.app.settings.ui.FeedbackActivity;

/**
 * 意见反馈 输入字数变化监听实现
 * 
 */

public class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity mActivity;

    public FeedbackTextWatcher(FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 最多可输入 200 字
        FeedbackActivity.setContentLength(mActivity, s.length());
        // Empty text hides the counter with INVISIBLE, so the counter keeps its space in the
        // layout.
        if (FeedbackActivity.getContentLength(mActivity) == 0){
            FeedbackActivity.getTextNumView(mActivity).setVisibility(View.INVISIBLE);
        }else if (FeedbackActivity.getContentLength(mActivity) <= 200){
            // Within the limit, the remaining allowance is stored and shown; for example, 150
            // characters gives 还可输入50字.
            FeedbackActivity.setMaxLength(mActivity, 200 - FeedbackActivity.getContentLength(mActivity));
            FeedbackActivity.getTextNumView(mActivity).setVisibility(View.VISIBLE);
            FeedbackActivity.getTextNumView(mActivity).setText("还可输入"+FeedbackActivity.getMaxLength(mActivity)+"字");
        }else if (FeedbackActivity.getContentLength(mActivity) > 200){
            FeedbackActivity.getTextNumView(mActivity).setVisibility(View.VISIBLE);
            // Past the limit, the overflow is stored and shown instead; for example, 230
            // characters gives 已超出30字.
            FeedbackActivity.setRemainLength(mActivity, FeedbackActivity.getContentLength(mActivity) - 200);
            FeedbackActivity.getTextNumView(mActivity).setText("已超出"+FeedbackActivity.getRemainLength(mActivity)+"字");
        }
    }
}
