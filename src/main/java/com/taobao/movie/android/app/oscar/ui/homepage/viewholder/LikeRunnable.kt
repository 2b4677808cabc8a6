/*
 * Sends a favor request for one feed item through the view model of the listener's view holder,
 * then hands this runnable to the success and failure actions. Nothing is sent when that view
 * model is null.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.net.mtop.AsyncResult

class LikeRunnable :Runnable{
    private var listener:FeedArticleListener
    private var data:FeedDataModel
    constructor(listener: FeedArticleListener, data: FeedDataModel) {
        this.listener = listener
        this.data=data
    }

    override fun run() {
        var viewModel: ChangeFavorViewModel? = listener.viewHolder.viewModel;
        if (viewModel != null) {
            var showVO: ShowMo? = data.showVO
            var favorId: String = data.innerId;
            // A missing favorType falls back to type 2.
            var type: Int = data.favorType?.toInt() ?: 2;
            var targetId: String =showVO?.id.toString();
            var isFavor :Boolean= data.favored;
            // The current favored state is passed as 1 or 0.
            var observable: AsyncResult<Boolean>? = viewModel.like(favorId,type,targetId,if(isFavor) 1 else 0);
            // No actions are attached when like returns null.
            observable?.doOnSuccess(FavorSuccessAction(this))?.doOnFailure(FavorFailureAction2(this))
        }
    }


}
