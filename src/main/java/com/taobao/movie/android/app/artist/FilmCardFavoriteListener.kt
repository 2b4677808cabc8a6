/*
 * Handles the callbacks of one favorite request for a film card. onPreExecute shows a progress
 * dialog, and onSuccess or onFail dismisses it. bindShow must be called before the result arrives,
 * because onSuccess reads the bound show, the action and the reload flag. On success the new state
 * is broadcast through FavoriteManager. When needReload is set and the fragment is still valid,
 * the fragment's page container reloads; on failure an error toast is shown as well.
 */
package com.taobao.movie.android.app.artist

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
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
import com.youku.arch.v3.page.GenericFragment

@StabilityInferred(parameters = 0)
class FilmCardFavoriteListener(private var activity: Activity?, private var fragment: GenericFragment?) : MtopResultListener {
    private var dialogHelper: DialogHelper? = null
    /**
     * Action 0 marks the show as wanted (isOn true). Any other action gives isOn false, and only
     * action 1 also defaults a missing status to 0.
     */
    private var favoriteAction = 0
    private var needReload = false
    private var showMo: ShowMo? = null

    /**
     * Without an activity no DialogHelper is created, so the dialog calls below do nothing.
     */
    init {
        if (activity != null) {
            this.dialogHelper = DialogHelper(activity)
        }
    }

    fun bindShow(mo: ShowMo, action: Int, needReload: Boolean) {
        this.showMo = mo
        this.favoriteAction = action
        this.needReload = needReload
    }

    override fun hitCache(fromPreCache: Boolean, obj: Any?) {
        val iDetailMo = obj as ShowResultIndexMo?
    }

    override fun onFail(requestType: Int, apiType: Int, errorMsg: String?) {
        val helper = this.dialogHelper
        if (helper != null) {
            helper.dismissProgressDialog()
        }
        // A session-expired failure never reloads the page. Other failures reload only when
        // bindShow asked for it and the fragment is still valid.
        if (requestType != BizResponseType.RESULT_CODE_SESSION_EXPIRED.code && this.needReload && OscarUtilV2.isFragmentValid(this.fragment)) {
            val fragment = this.fragment
            val pageContainer = fragment?.pageContainer
            if (pageContainer != null) {
                pageContainer.reload()
            }
        }
        // The system-failure toast is shown for every failure, session expiry included.
        ToastUtil.showToastMessage(0, ResHelper.getString3(R.string.error_system_failure), false)
    }

    override fun onPreExecute() {
        val helper = this.dialogHelper
        if (helper != null) {
            helper.showProgressDialog("", true, true)
        }
    }

    override fun onSuccess(t: Any?) {
        val showResultIndexMo = t as ShowResultIndexMo?
        val helper = this.dialogHelper
        if (helper != null) {
            helper.dismissProgressDialog()
        }
        // If the response is null or bindShow was never called, only the dialog is dismissed.
        if (showResultIndexMo != null && this.showMo != null) {
            var status: Int? = showResultIndexMo.status
            var isOn = true
            // Example: action 0 with a null status broadcasts isOn true and status 1. Action 1
            // with a null status broadcasts isOn false and status 0. Action 2 with a null status
            // broadcasts false and keeps the status null.
            if (this.favoriteAction == 0) {
                if (status == null) {
                    status = 1
                }
                // The want tip appears only while the activity is still valid.
                if (UiUtils.isActivityValid(this.activity)) {
                    val activity2 = this.activity
                    WantedTipUtil(activity2).showWantedTipForScene(isOn, showResultIndexMo, this.showMo?.id, FavoriteManager.FavoriteScene.HOME_SEARCH_FILM)
                }
            } else {
                if (this.favoriteAction == 1) {
                    if (status == null) {
                        status = 0
                    }
                }
                isOn = false
            }
            // A null wantCount is sent as 0.
            FavoriteManager.getInstance().notifyFavorite(this.showMo?.id, isOn, this.showMo?.wantCount ?: 0, status)
            if (this.needReload && OscarUtilV2.isFragmentValid(this.fragment)) {
                val fragment = this.fragment
                val pageContainer = fragment?.pageContainer
                if (pageContainer != null) {
                    pageContainer.reload()
                }
            }
        }
    }
}
