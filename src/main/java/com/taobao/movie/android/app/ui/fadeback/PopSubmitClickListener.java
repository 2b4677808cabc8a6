/*
 * Bottom-button handler for NegativeFeedBackPop. When a button listener is set, it builds the
 * submit model from the selected items and saves it through FeedbackOverallSpUtil if the user is
 * logged out. It then passes the login state and a selection model to the listener.
 */
package com.taobao.movie.android.app.ui.fadeback;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.integration.feedback.utils.FeedbackOverallSpUtil;

public class PopSubmitClickListener implements View.OnClickListener {

    final NegativeFeedBackPop pop;
    final Context context;

    PopSubmitClickListener(NegativeFeedBackPop pop, Context context) {
        this.pop = pop;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (NegativeFeedBackPop.getClickListener(pop)
                != null) {
            // Needs the popup's overallModel to be set, since buildSubmitModel copies its ids.
            FeedbackOverallModel feedbackOverallModel = NegativeFeedBackPop.buildSubmitModel(
                    pop);
            boolean isLogin = LoginHelper.isLoggedIn();
            if (!isLogin) {
                FeedbackOverallSpUtil.saveFeedbackOverallItem(context,
                        feedbackOverallModel);
            }
            // buildSubmitModel runs again here, so the listener receives a new object with the
            // same contents as the one saved above.
            NegativeFeedBackPop.getClickListener(pop).onClick(isLogin,
                    NegativeFeedBackPop.buildSubmitModel(pop));
        }
    }
}
