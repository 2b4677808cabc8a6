/*
 * Submit click handler for the dialog-based feedback flow. When the helper has a button listener,
 * it reads the helper's selected feedback and stores it through FeedbackOverallSpUtil if the user
 * is not logged in. It then passes the login state and the selection to that listener.
 */
package com.taobao.movie.android.app.ui.fadeback;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.integration.feedback.utils.FeedbackOverallSpUtil;

public class DialogSubmitClickListener implements View.OnClickListener {

    final NegativeFeedBackDialogHelper helper;
    final Context context;

    DialogSubmitClickListener(NegativeFeedBackDialogHelper pop, Context context) {
        this.helper = pop;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing at all, not even the local save for
        // logged-out users.
        if (NegativeFeedBackDialogHelper.getBtnClickListener(helper)
                != null) {
            FeedbackOverallModel feedbackOverallModel = NegativeFeedBackDialogHelper.getSelectedFeedback(
                    helper);
            boolean isLogin = LoginHelper.isLoggedIn();
            if (!isLogin) {
                FeedbackOverallSpUtil.saveFeedbackOverallItem(context,
                        feedbackOverallModel);
            }
            // The listener receives the result of a second getSelectedFeedback call, not the local
            // variable saved above.
            NegativeFeedBackDialogHelper.getBtnClickListener(helper).onClick(isLogin,
                    NegativeFeedBackDialogHelper.getSelectedFeedback(helper));
        }
    }
}
