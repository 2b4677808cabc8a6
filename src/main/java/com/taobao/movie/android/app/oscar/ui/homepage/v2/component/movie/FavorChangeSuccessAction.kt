package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.net.mtop.Result

class FavorChangeSuccessAction(private val activity: BaseActivity, private val runnable: FavorChangeRunnable) :
        Result.Action<ShowResultIndexMo> {
    /**
     * Closes the dialog opened in FavorChangeRunnable. It reads the holder's value when the
     * response arrives, not when the click happened.
     */
    override fun onAction(mo: ShowResultIndexMo) {
        activity.dismissProgressDialog()
        runnable.listener.holder.changeFavorViewModel?.onFavorSuccess(mo, runnable.listener.holder.value,
            runnable.listener.holder.wantedTipUtil)
    }
}
