/*
 * Click handler for the confirm button of the feedback warning dialog; it keeps a reference to the
 * activity, but its onClick takes no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.settings.ui.FeedbackActivity;

/**
 * 意见反馈 警告弹框确定点击事件
 * 
 */

public class FeedbackDialogClickListener implements DialogInterface.OnClickListener{
    final FeedbackActivity mActivity;

    public FeedbackDialogClickListener(FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing
    }
}
