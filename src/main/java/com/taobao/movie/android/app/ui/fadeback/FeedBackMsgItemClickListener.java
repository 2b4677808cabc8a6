/*
 * Click handler for one feedback item. When the item has data, it flips that FeedbackItemModel's
 * isSelected flag and calls remove() on the item. It always finishes by firing onEvent(-1).
 */
package com.taobao.movie.android.app.ui.fadeback;

import android.view.View;

import com.taobao.movie.android.integration.feedback.model.FeedbackItemModel;

public class FeedBackMsgItemClickListener implements View.OnClickListener {

    final FeedBackMsgItem item;

    FeedBackMsgItemClickListener(FeedBackMsgItem integralCenterTopTabLCompletedItem) {
        this.item = integralCenterTopTabLCompletedItem;
    }

    @Override
    public void onClick(View v) {
        if (item.data != null) {
            ((FeedbackItemModel) item.data).isSelected = !((FeedbackItemModel) item.data).isSelected;

            item.remove();
        }
        // Runs even when data is null, so event listeners hear about every click.
        item.onEvent(-1);
    }
}
