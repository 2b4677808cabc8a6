package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.net.mtop.Result

/**
 * 想看状态切换成功后刷新按钮
 *
 */
class FavorSuccessAction(
    private val model: ChangeFavorViewModel,
    private val fragment: BaseFragment,
    private val outer:FavorChangeRunnable
) :
    Result.Action<ShowResultIndexMo> {
    /**
     * Closes the progress dialog from FavorChangeRunnable, then hands the possibly null result to
     * the model.
     */
    override fun onAction(t: ShowResultIndexMo?) {
        fragment.baseActivity.dismissProgressDialog()
        model.onFavorSuccess(
            t,
            outer.outer.showData,
            outer.outer.adapter.holder.wantedTipUtil
        )
        // Redraws the button from showData after the model has handled the result.
        outer.outer.view.setupButton(outer.outer.showData)
    }
}
