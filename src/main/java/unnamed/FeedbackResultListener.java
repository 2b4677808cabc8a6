/*
 * Receives the outcome of a feedback submission for the feedback screen. On success it shows a
 * toast and closes the screen. On failure it shows an alert asking the user to check the network
 * and send again. Cache hits and the pre-execute step are ignored.
 */
package unnamed;

import com.taobao.movie.android.app.settings.ui.FeedbackActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.settings.facade.FeedbackInfo;

/**
 * 意见反馈 提交接口回调实现
 * 
 */

public class FeedbackResultListener implements MtopResultListener {
    final FeedbackActivity mActivity;

    public FeedbackResultListener(FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void hitCache(boolean isExpire, Object data) {

    }

    @Override
    public void onSuccess(Object data) {
        onFeedbackSent((FeedbackInfo) data);
    }

    @Override
    public void onPreExecute() {

    }

    public void onFeedbackSent(FeedbackInfo result) {
        ToastUtils.show("发送成功");
        mActivity.finish();
    }

    @Override
    public void onFail(int errorCode, int returnCode, String msg) {
        // The alert has one confirm button, wired to the activity's dialogClickListener, and no
        // second button; finish is not called, so the screen stays open for another try.
        mActivity.alert("发送失败","意见反馈发送失败，请检查网络之后重新发送","确定", mActivity.dialogClickListener,null,null);
    }
}
