/*
 * Sends want-to-see, collect and like requests for shows through RequestDispatcher, and keeps the
 * resulting want state in a cache shared across the process. Each request returns an AsyncResult
 * tied to this view model. changeFavorSimple is the main path: it builds the want request and, on
 * the film detail scene, shows a progress dialog. On success it writes the new status into
 * mWantStatusCachedMap and broadcasts it through FavoriteManager. changeFavorSimpleWithLogin and
 * changeFilmWantStatus pick the arguments and then call it, while onFavorSuccess flips a Favorable
 * locally and broadcasts the same way.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.bricks.bean.Favorable
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.alibaba.pictures.dolores.business.AsyncResult
import com.taobao.movie.android.app.collect.biz.ContentCollectRequest
import com.taobao.movie.android.app.collect.biz.ContentUnCollectRequest
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusUniteRequest
import com.taobao.movie.android.app.oscar.repository.wantsee.request.ChangeShowWantStatusRequest
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.ScheduleStatus
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import unnamed.AppEntry
import unnamed.LoginManagerProxy
import unnamed.RegionInfoProxy
import unnamed.RequestDispatcher
import unnamed.ResourceUtils
import unnamed.ToastHelper2
import unnamed.WantedTipHelper

class ChangeFavorViewModel : BaseViewModel() {
    /**
     * Set to true only in onCleared. Both call sites in changeFavorSimpleWithLogin check it, so a
     * login that finishes after the view model is cleared starts no request.
     */
    var isViewModelClear = false
    /**
     * sendLottery defaults to 0, and the city code is read from RegionInfoProxy at call time.
     * Passing this to dispatch ties the request to the view model.
     */
    fun changeFavor(showId: String, operationType: Int, sendLottery: Int = 0): AsyncResult<ShowResultIndexMo> {
        val request = ChangeShowWantStatusRequest()
        request.showId = showId
        request.operationType = operationType
        request.cityCode = RegionInfoProxy.instance.getCityCode()
        request.sendLottery = sendLottery
        return RequestDispatcher.dispatch(request, this)
    }

    /**
     * cancelCollect and collect both send type 2 with the given id and differ only in the request
     * class.
     */
    fun cancelCollect(id: String): AsyncResult<Boolean> {
        val request = ContentUnCollectRequest()
        request.id = id
        request.type = 2
        return RequestDispatcher.dispatch(request, this)
    }

    fun collect(id: String): AsyncResult<Boolean> {
        val request = ContentCollectRequest()
        request.id = id
        request.type = 2
        return RequestDispatcher.dispatch(request, this)
    }

    /**
     * relationId may be null and is passed on unchanged.
     */
    fun like(targetId: String, favorType: Int, relationId: String?, operationType: Int): AsyncResult<Boolean> {
        val request = ChangeFavorStatusUniteRequest()
        request.targetId = targetId
        request.favorType = favorType
        request.relationId = relationId
        request.operationType = operationType
        return RequestDispatcher.dispatch(request, this)
    }

    /**
     * @param onSuccessFunction callback function
     */
    fun changeFavorSimple(
        context: Context?,
        showId: String,
        operationType: FavoriteManager.FavoriteOpe,
        fromScene: FavoriteManager.FavoriteScene? = FavoriteManager.FavoriteScene.DEFAULT,
        scheduleStatus: ScheduleStatus? = ScheduleStatus.DEFAULT,
        onSuccessFunction: ((ShowResultIndexMo) -> Unit)? = null,
    ) {
        val baseActivity = context as? BaseActivity
        // Only ADD_WITH_LOTTERY sets sendLottery to 1; ADD and CANCEL send 0.
        val sendLottery = if (operationType == FavoriteManager.FavoriteOpe.ADD_WITH_LOTTERY) 1 else 0
        // The dialog appears only when the context is a BaseActivity and the scene is FILM_DETAIL.
        // doOnKTFinish uses the same test to dismiss it, so the two conditions must stay
        // identical.
        if (baseActivity != null && fromScene == FavoriteManager.FavoriteScene.FILM_DETAIL) {
            baseActivity.showProgressDialog("", true)
        }
        val request = ChangeShowWantStatusRequest()
        request.showId = showId
        request.operationType = operationType.opeCode
        request.cityCode = RegionInfoProxy.instance.getCityCode()
        request.sendLottery = sendLottery
        RequestDispatcher.dispatch(request, this)
            .doOnKTSuccess { mo ->
                val isAdd = operationType == FavoriteManager.FavoriteOpe.ADD || operationType == FavoriteManager.FavoriteOpe.ADD_WITH_LOTTERY
                val userShowStatus: Int
                if (isAdd) {
                    if (operationType == FavoriteManager.FavoriteOpe.ADD_WITH_LOTTERY) {
                        // For a lottery add, status 3 or 4 shows a toast and returns early. This
                        // skips the callback, the cache write and the broadcast, so listeners keep
                        // the previous state.
                        if (mo.status == 3) {
                            ToastHelper2.showToast(0, "券已领完,下次赶早哦", false)
                            return@doOnKTSuccess
                        } else if (mo.status == 4) {
                            ToastHelper2.showToast(0, "券已领完,下次赶早哦", false)
                            return@doOnKTSuccess
                        }
                    }
                    // Adding stores 1 and also shows the wanted tip for the given scene and
                    // schedule status.
                    userShowStatus = 1
                    WantedTipHelper.showWantedTip(context, showId, fromScene, mo, scheduleStatus)
                } else {
                    userShowStatus = 0
                }
                // The callback runs before the cache and the broadcast are updated.
                onSuccessFunction?.invoke(mo)

                // Keyed by showId, so repeated calls for the same show overwrite the earlier
                // value.
                mWantStatusCachedMap[showId] = userShowStatus
                // 统一分发修改想看事件
                FavoriteManager.getInstance().notifyFavorite(
                    showId,
                    userShowStatus == 1,
                    null,
                    userShowStatus
                )
            }
            .doOnKTFail { doloresResponse ->
                if (!TextUtils.isEmpty(doloresResponse.message)) {
                    // The server message is shown when it is non-empty; otherwise a fixed fallback
                    // text is shown.
                    ToastHelper2.showToast(0, doloresResponse.message!!, false)
                } else {
                    ToastHelper2.showToast(0, "想看失败", false)
                }
            }
            .doOnKTFinish {
                if (baseActivity != null && fromScene == FavoriteManager.FavoriteScene.FILM_DETAIL) {
                    baseActivity.dismissProgressDialog()
                }
            }
    }

    fun changeFavorSimpleWithLogin(
        activity: FragmentActivity,
        showId: String,
        operationType: FavoriteManager.FavoriteOpe,
        fromScene: FavoriteManager.FavoriteScene? = FavoriteManager.FavoriteScene.DEFAULT,
        scheduleStatus: ScheduleStatus? = ScheduleStatus.DEFAULT,
        onSuccessFunction: ((ShowResultIndexMo) -> Unit)? = null,
    ) {
        val loginManagerProxy = LoginManagerProxy.instance
        // When the user is not logged in, login is started. Cancel, logout and failure all show
        // the same login-cancel string.
        if (!loginManagerProxy.isLogin()) {
            loginManagerProxy.doLogin(true, object : ILoginListener {
                override fun onLoginCancel() {
                    ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.error_login_cancel), false)
                }

                override fun onLoginSuccess() {
                    if (!isViewModelClear) {
                        changeFavorSimple(activity, showId, operationType, fromScene, scheduleStatus)
                    }
                }

                override fun onLoginOut() {
                    ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.error_login_cancel), false)
                }

                override fun onLoginFail() {
                    ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.error_login_cancel), false)
                }
            })
        } else {
            if (!isViewModelClear) {
                changeFavorSimple(activity, showId, operationType, fromScene, scheduleStatus, onSuccessFunction)
            }
        }
    }

    /**
     * The flag is set before super.onCleared so pending login callbacks see it.
     */
    override fun onCleared() {
        isViewModelClear = true
        super.onCleared()
    }


    fun changeFilmWantStatus(context: Context?, mo: ShowMo?) {
        if (null != mo) {
            // Status 2 leaves the show unchanged, 1 becomes CANCEL, and null or any other value
            // becomes ADD. For example, status 0 gives ADD, and null gives ADD plus a toast in
            // debug builds only.
            if (null == mo.userShowStatus || mo.userShowStatus != 2) {
                val ope: FavoriteManager.FavoriteOpe =
                    if (null != mo.userShowStatus && mo.userShowStatus == 1) { // 取消想看
                        FavoriteManager.FavoriteOpe.CANCEL
                    } else {
                        FavoriteManager.FavoriteOpe.ADD // 添加想看
                    }
                if (AppEntry.getDispatcher().debugable() && null == mo.userShowStatus) {
                    ToastHelper2.showToast(0, "Debug 提示 ！！！userShowStatus不能为空的，请提示服务端和客户端", false)
                }
                // The default scene and schedule status apply here, so no progress dialog is
                // shown.
                changeFavorSimple(context, mo.id, ope)
            }
        }
    }

    /**
     * Toggles the item locally without sending a request. Status 0 becomes 1 and the counts go up,
     * while any other value, including 2, becomes 0 and the counts go down. For example, wantCount
     * 10 with status 0 becomes 11, with isWant true and status 1.
     */
    fun onFavorSuccess(mo: ShowResultIndexMo?, data: Favorable, wantedTipHelper: WantedTipHelper?, isAnim: Boolean = true) {
        if (data.userShowStatus == 0) {
            data.wantCount++
            data.scoreAndFavor?.let { it.favorCount?.let { c -> it.favorCount = c + 1 } }
            data.isWant = true
            data.userShowStatus = 1
            // The tip is shown only when adding, always with the HOME_COMING_SOON scene.
            wantedTipHelper?.showWantedTipForScene(isAnim, mo, data.id, FavoriteManager.FavoriteScene.HOME_COMING_SOON)
        } else {
            data.wantCount--
            data.scoreAndFavor?.let { it.favorCount?.let { c -> it.favorCount = c - 1 } }
            data.isWant = false
            data.userShowStatus = 0
        }
        mWantStatusCachedMap[data.id] = data.userShowStatus
        // 统一分发修改想看事件
        val scene = FavoriteManager.getInstance()
        // Unlike changeFavorSimple, which passes null, this passes the updated wantCount to
        // listeners.
        scene.notifyFavorite(data.id, data.isWant, data.wantCount, data.userShowStatus)
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares it for the life of the process.
         * LinkedHashMap keeps insertion order, and this class only adds or overwrites entries.
         */
        val mWantStatusCachedMap: MutableMap<String, Int> = LinkedHashMap()
    }

}
