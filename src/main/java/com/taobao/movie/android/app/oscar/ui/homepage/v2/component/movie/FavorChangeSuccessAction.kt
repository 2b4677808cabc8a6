/*
 * Success callback for the favor-change request that FavorChangeRunnable starts; it reaches the
 * view holder through the runnable's listener.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.alibaba.pictures.dolores.business.SuccessAction

class FavorChangeSuccessAction(private val activity: BaseActivity, private val runnable: FavorChangeRunnable) :
        SuccessAction<ShowResultIndexMo> {
    override fun onSuccess(mo: ShowResultIndexMo) {
        activity.dismissProgressDialog()
        // Hands the result, the holder's value and its wanted-tip helper to the view model;
        // skipped if there is none.
        runnable.listener.holder.changeFavorViewModel?.onFavorSuccess(mo, runnable.listener.holder.value,
            runnable.listener.holder.wantedTipUtil)
    }
}
