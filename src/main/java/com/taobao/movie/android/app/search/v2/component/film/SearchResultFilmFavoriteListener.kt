/*
 * Handles the response to a request that marks or unmarks a film as a favorite on the search
 * result page. The caller must store the film, action and reload flag through setFavoriteRequest
 * before the request runs. onPreExecute shows a progress dialog, which onFail and onSuccess both
 * dismiss. On success it publishes the film's new state through FavoriteManager, and when marking
 * it also shows a wanted tip. Either outcome may reload the page container when reloadOnFail is
 * set.
 */
package com.taobao.movie.android.app.search.v2.component.film

import android.app.Activity
import com.alibaba.pictures.dolores.response.BizResponseType
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener
import com.taobao.movie.android.app.ui.common.WantedTipUtil
import com.taobao.movie.android.commonui.component.DialogHelper
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.OscarUtilV2
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.ToastUtil
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.page.GenericFragment

class SearchResultFilmFavoriteListener(present: FilmPresent, item: GenericItem<ItemValue>?) : MtopResultListener<ShowResultIndexMo> {

    /**
     * An action of 0 marks the film; any other value unmarks it, and 1 additionally defaults a
     * missing status to 0.
     */
    private var favoriteAction = 0
    private var reloadOnFail = false
    private var dialogHelper: DialogHelper? = null
    private var showMo: ShowMo? = null
    private var activity: Activity? = null
    private var fragment: GenericFragment? = null

    /**
     * The activity and fragment are captured once from the item's page context; with no activity,
     * no progress dialog is ever shown.
     */
    init {
        activity = item?.pageContext?.activity
        if (activity != null) {
            dialogHelper = DialogHelper(activity)
        }
        fragment = item?.pageContext?.fragment
    }

    fun setFavoriteRequest(showMo: ShowMo, favoriteAction: Int, reloadOnFail: Boolean) {
        this.showMo = showMo
        this.favoriteAction = favoriteAction
        this.reloadOnFail = reloadOnFail
    }

    override fun onPreExecute() {
        dialogHelper?.showProgressDialog("", true, true)
    }

    override fun hitCache(onlyFromCache: Boolean, rsp: ShowResultIndexMo?) {

    }

    override fun onFail(bizErrorCode: Int, requestType: Int, errorMsg: String?) {
        dialogHelper?.dismissProgressDialog()

        // A session-expired error never triggers a reload, even with reloadOnFail set, while the
        // failure toast is shown in every case.
        if (bizErrorCode != BizResponseType.RESULT_CODE_SESSION_EXPIRED.code && reloadOnFail) {
            if (UiUtils.isFragmentAlive(fragment)) {
                fragment?.pageContainer?.reload()
            }
        }
        ToastUtil.showToast(0, ResHelper.getString(R.string.error_system_failure), false)
    }

    override fun onSuccess(rsp: ShowResultIndexMo?) {
        dialogHelper?.dismissProgressDialog()
        // A null response or a missing film stops here, with no notification or reload, although
        // the dialog is already dismissed.
        val response = rsp ?: return

        showMo ?: return

        val status: Int?
        var isFavorite = false
        var wantCount = 0
        var filmId: String? = null
        if (favoriteAction == 0) {
            isFavorite = true
            // Status falls back to 1 when marking and to 0 for action 1, and stays null for other
            // actions, so action 2 with no status passes null.
            status = response.status ?: 1
            if (UiUtils.isActivityAlive(activity)) {
                val wantedTipUtil = WantedTipUtil(activity)
                wantedTipUtil.showWantedTipForScene(
                    true, response, showMo?.id,
                    FavoriteManager.FavoriteScene.HOME_SEARCH_FILM
                )
            }
        } else {
            isFavorite = false
            status = if (favoriteAction == 1) response.status ?: 0 else response.status
        }
        // The want count comes from the stored film as it is, not from the response.
        showMo?.let {
            wantCount = it.wantCount
            filmId = it.id
        }
        FavoriteManager.getInstance().notifyFavorite(
            filmId,
            isFavorite,
            wantCount,
            status
        )

        // On success this flag also reloads the page, despite its name.
        if (reloadOnFail) {
            if (UiUtils.isFragmentAlive(fragment)) {
                fragment?.pageContainer?.reload()
            }
        }
    }
}
