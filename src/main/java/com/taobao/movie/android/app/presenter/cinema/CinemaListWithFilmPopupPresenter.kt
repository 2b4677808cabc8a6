/*
 * Runs a popup cinema list for one film: it reads the film from the launch extras, shows its info
 * once the view is ready, and passes cinema pages to the view, holding back only the first page.
 * It also lets the user toggle "want to see" for the film through FilmWantRepository.
 * OnWantListener handles the reply, updating both the local filmShow and pageResult.show before
 * telling FavoriteManager. Each method first checks the shared surgeon flag with its own id and,
 * if InstrumentAPI.support accepts it, hands its arguments to surgeon$dispatch and skips its own
 * body.
 */
package com.taobao.movie.android.app.presenter.cinema

import android.os.Bundle
import android.os.Handler

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.repository.wantsee.FilmWantRepository
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener
import com.taobao.movie.android.app.util.CinemaDistanceUtil
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO
import com.taobao.movie.android.integration.oscar.model.PageCinameMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.appinfo.util.ToastUtil

class CinemaListWithFilmPopupPresenter : CinemasBasePresenter() {

    /**
     * Set only by initParam and changed by OnWantListener.onSuccess, so it stays null when the
     * extras carry no ShowMo.
     */
    private var filmShow: ShowMo? = null

    /**
     * Starts true and flips to false on the first deliverCinemas call, before the delayed post
     * runs.
     */
    private var firstDelivery: Boolean =true

    init {
        // Set in init so the base presenter sees the popup mode before initParam or any later
        // callback runs.
        this.isPopup = true
    }

    override fun initParam(extras: Bundle?) {
        // When the flag supports id "2", the call goes to surgeon$dispatch with this and extras,
        // and the rest of the method is skipped.
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, extras))
            return
        }
        super.initParam(extras)
        // Null extras, a missing key or a value of another type all leave filmShow null.
        val `object` = extras?.getSerializable("showMo")
        this.filmShow = if (`object` is ShowMo) `object` else null
    }

    override fun onViewContentInited() {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
            return
        }
        super.onViewContentInited()
        // Copied to a local so the null check holds for the call below, even though filmShow is a
        // mutable property.
        val show = filmShow
        if (show != null) {
            getCinemasView()?.showFilmInfo(show,true)
        }
    }

    override fun getShowName(): String {
        // Falls back to an empty string when requstParams or its showName is null.
        return if (InstrumentAPI.support(`$surgeonFlag`, "1")) `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String else if (this.requstParams?.showName != null) this.requstParams?.showName!! else ""
    }

    override fun getListMode(): Int {
        return if (InstrumentAPI.support(`$surgeonFlag`, "4")) (`$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as Int).toInt() else 1
    }

    override fun getPageSize(): Int {
        return if (InstrumentAPI.support(`$surgeonFlag`, "8")) (`$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as Int).toInt() else 9
    }

    override fun shouldShowFilmHeader(): Boolean {
        return if (InstrumentAPI.support(`$surgeonFlag`, "7")) (`$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as Boolean) else false
    }

    override fun deliverCinemas(cinemaList: List<PageCinameMo>?, isFirst: Boolean, isLoadingMore: Boolean, isAll: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, cinemaList, isFirst, isLoadingMore, isAll))
            return
        }
        // Only the first delivery is shown after a short delay
        if (firstDelivery) {
            firstDelivery = false
            // A no-argument Handler posts to the current thread's Looper, so the view receives
            // this page 200 ms later, on that thread.
            Handler().postDelayed({ getCinemasView()?.showCinemas(cinemaList, isFirst, isLoadingMore, isAll) }, 200)
        } else {
            getCinemasView()?.showCinemas(cinemaList, isFirst, isLoadingMore, isAll)
        }
    }

    fun requestWant() {
        if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf<Any?>(this))
            return
        }
        // Without a loaded page or its show, there is no current want status to send, so nothing
        // is requested.
        if (this.pageResult == null || this.pageResult.show == null) {
            return
        }
        // A userShowStatus of 1 sends 1 and any other value sends 0. For example, a status of 2
        // becomes 0, which onSuccess treats as a request to mark the film wanted.
        val status: Int = if (this.pageResult.show.userShowStatus == 1) 1 else 0
        // The same status is passed to the listener as wantType, so onSuccess can tell which way
        // the toggle went.
        FilmWantRepository.changeWantStatus(this.requstParams.showId, status, RegionInfoProxy.getCityCode(), OnWantListener(getCinemasView()?.activity as BaseActivity, status, this.requstParams.showId))
    }

    override fun onScheduleSelected(cinema: PageCinameMo?, scheduleMo: FastSelectScheduleVO) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, cinema, scheduleMo))
            return
        }
        // The bundle is marked as coming from the popup before the seat page opens, and the cinema
        // is recorded only after that.
        val bundle: Bundle = buildScheduleBundle(cinema, scheduleMo)
        bundle.putBoolean("FROM_SCENE_DIALOG", true)
        getCinemasView()?.showSelectSeatPage(bundle)
        CinemaDistanceUtil.recordCinema(cinema)
    }

    private fun getCinemasView(): ICinemasView? {
        return this.getView() as ICinemasView?
    }

    /**
     * An inner class, so its callbacks can update filmShow and pageResult on the enclosing
     * presenter.
     */
    inner class OnWantListener(private val activity: BaseActivity?, private val wantType: Int, id: String) :
            MtopResultListener<ShowResultIndexMo> {

        private val showId: String = id

        override fun onPreExecute() {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
                return
            }
            // The progress dialog is shown only while the activity is alive, and onFail and
            // onSuccess dismiss it under the same check.
            if (UiUtils.isActivityAlive(this.activity)) {
                this.activity?.showProgressDialog("", true)
            }
        }

        override fun onFail(errorCode: Int, exceptionCode: Int, returnMessage: String) {
            if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, errorCode, exceptionCode, returnMessage))
                return
            }
            if (UiUtils.isActivityAlive(this.activity)) {
                this.activity?.dismissProgressDialog()
            }
            // Shows the generic failure string, or an empty string when getString returns null.
            ToastUtil.showToast(0, Cornerstone.app().getString(R.string.error_system_failure)
                    ?: "", false)
        }

        override fun onSuccess(showResultMo: ShowResultIndexMo?) {
            if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, showResultMo))
                return
            }
            if (UiUtils.isActivityAlive(this.activity)) {
                this.activity?.dismissProgressDialog()
            }
            if (showResultMo != null) {
                val isWant: Boolean
                // wantType 0 sets filmShow to wanted (1). wantType 1 clears it to 0. Both of those
                // cases, and any other value, report isWant as false except for 0.
                if (this.wantType == 0) {
                    filmShow?.userShowStatus = 1
                    isWant = true
                } else {
                    if (this.wantType == 1) {
                        filmShow?.userShowStatus = 0
                    }
                    isWant = false
                }
                // A non-null status from the server replaces the want status on pageResult.show,
                // whatever was set on filmShow above.
                val status = showResultMo.status
                if (status != null) {
                    pageResult.show?.userShowStatus = status
                }
                if (this.wantType == 0) {
                    // The wanted tip appears only for wantType 0, and only when filmShow exists
                    // with status 1 after the update above.
                    var showId2 = false
                    if (filmShow?.userShowStatus == 1) {
                        showId2 = true
                    }
                    if (showId2) {
                        // The same tip is shown whatever the open day check returns
                        if (filmShow?.openDay != null && DateUtil.isAfter(filmShow?.openDay, TimeSyncer.currentTimeMillis())) {
                            getCinemasView()?.showWantedTip(true, showResultMo, this.showId, filmShow)
                        } else {
                            getCinemasView()?.showWantedTip(true, showResultMo, this.showId, filmShow)
                        }
                    }
                }
                // Runs for every non-null reply. For example, wantType 1 sends isWant false and
                // filmShow's new status of 0, or null when there is no filmShow.
                FavoriteManager.getInstance().notifyFavorite(this.showId, isWant, 0, filmShow?.userShowStatus)
            }
        }

        /**
         * Apart from the surgeon dispatch, a cache hit does nothing, and even after a dispatch the
         * method does not return early.
         */
        override fun hitCache(useCache: Boolean, data: ShowResultIndexMo?) {
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, useCache, data))
            }
        }
    }

    companion object {
        /**
         * A single static flag is shared by every presenter and listener. The listener reuses ids
         * "1" to "4" with its own argument arrays.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
