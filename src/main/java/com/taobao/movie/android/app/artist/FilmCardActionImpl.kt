/*
 * Carries out the actions of one film card: returning the chosen show to the calling screen,
 * opening the cinema list or video pages, and changing the user's want status for the show. bind()
 * supplies the show, activity and fragment that these actions use, and each non-empty action
 * returns early when the show is missing or the activity is gone or finishing. A favorite click
 * may pass through login first, then reaches sendWantRequest, which hands a FavoriteResultListener
 * to FilmWantRepository. callback updates the show's counts and passes the show to
 * favoriteUpdater.
 */
package com.taobao.movie.android.app.artist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.taobao.movie.android.app.oscar.repository.wantsee.FilmWantRepository
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton
import com.taobao.movie.android.app.search.v2.component.film.FilmContract
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.OscarUtilV2
import com.youku.arch.v3.page.GenericFragment

import unnamed.CollectionUtils6
import unnamed.FavoriteResultListener
import unnamed.LoginBindListener
import unnamed.LoginFragmentUtils
import unnamed.LoginManagerProxy
import unnamed.NavigatorProxy
import unnamed.PageRouter2
import unnamed.RegionInfoProxy

class FilmCardActionImpl(
    private val favoriteUpdater: OnFavoriteUpdater
) : WantButton.updateWantDataCallback, FilmContract.Presenter {

    private var show: ShowMo? = null
    private var activity: Activity? = null
    private var fragment: GenericFragment? = null
    /**
     * Created on the first want request and reused afterwards; it is bound to the current show
     * again before every request.
     */
    private var wantHelper: FavoriteResultListener? = null

    /**
     * Read once when the object is built, so a later change to isTppClient does not affect this
     * instance.
     */
    private val videoListEnabled = OscarUtilV2.isTppClient

    /**
     * Replaces all three references at once; passing a null show or activity makes the later
     * actions do nothing.
     */
    fun bind(show: ShowMo?, activity: Activity?, fragment: GenericFragment?) {
        this.show = show
        this.activity = activity
        this.fragment = fragment
    }

    override fun callback(
        status: Boolean,
        count: Int?,
        userShowStatus: Int
    ) {
        if (isInvalidState()) return

        val mo = show ?: return
        mo.userShowStatus = userShowStatus
        val scoreAndFavor = mo.scoreAndFavor
        if (scoreAndFavor != null) {
            if (status) {
                // The `!!` throws NullPointerException when favorCount is null; the adjustment
                // runs only when scoreAndFavor is present.
                scoreAndFavor.favorCount = scoreAndFavor.favorCount!!.inc()
            } else {
                scoreAndFavor.favorCount = scoreAndFavor.favorCount!!.dec()
            }
        }
        // A true status adds one and false subtracts one, so a wantCount of 10 becomes 11 or 9;
        // nothing stops it from going below zero.
        if (status) {
            mo.wantCount++
        } else {
            mo.wantCount--
        }
        mo.isWant = status
        favoriteUpdater.update(mo)
    }

    override fun gotoAddFilmPage() {
        if (isInvalidState()) return

        val intent = Intent()
        intent.putExtra("key_show_mo", show)
        // The calling screen gets the show back in the result under "key_show_mo", and then this
        // activity closes.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun gotoFilmCinemaList() {
        if (isInvalidState()) return

        val currentActivity = activity ?: return
        // The block runs only after login, and it reads `show` at that moment rather than when the
        // click happened.
        LoginFragmentUtils.runAfterLoginActivity(currentActivity) {
            val intent = Intent(currentActivity, CinemaMainActivity::class.java)
            intent.putExtra("KEY_MOVIE_ID", show!!.id)
            intent.putExtra("showname", show!!.showName)
            currentActivity.startActivity(intent)
        }
    }

    override fun gotoFilmDetail() {
    }

    override fun gotoPlayLongVideo() {
        if (isInvalidState()) return

        val mo = show!!
        // The first long video is played only when the list is non-empty and that entry has
        // fullVideoInfo. Otherwise the film video page opens with an empty video id.
        if (!CollectionUtils6.isEmpty(mo.longVideos) && mo.longVideos[0].fullVideoInfo != null) {
            PageRouter2.gotoYoukuVideo(
                activity, mo.id, mo.videoId,
                mo.longVideos[0].longVideoType,
                mo.longVideos[0].videoSourceId,
                mo.longVideos[0].fullVideoInfo
            )
        } else {
            val bundle = Bundle()
            bundle.putString("showid", mo.id?:"")
            bundle.putString("videoid", "")
            PageRouter2.openPage(activity, "filmvideo", bundle)
        }
    }

    override fun gotoVideoListDetail() {
        if (isInvalidState()) return

        val currentActivity = activity ?: return
        try {
            if (!CollectionUtils6.isEmpty(show!!.preview)) {
                // When videoListEnabled is set, the in-app portrait player opens. Otherwise a web
                // page opens for the first preview, if that entry is non-null.
                if (videoListEnabled) {
                    PageRouter2.gotoPortraitVideo(activity, show, 7)
                } else if (show!!.preview[0] != null) {
                    val url = String.format(
                        "https://m.show-tickets.example/tickets/dianying/pages/show-preview/index.html?showid=%s&videoid=%s",
                        show!!.id, show!!.preview[0].videoId
                    )
                    NavigatorProxy.instance.handleUrl(currentActivity, url)
                }
            }
        } catch (e: Exception) {
            // Any exception here is printed and swallowed, so it does not reach the caller.
            e.printStackTrace()
        }
    }

    override fun onFavoriteBtnClk(id: String?, type: Int, status: Int) {
        if (isInvalidState()) return

        // Clicks for any show other than the bound one are ignored. When logged in, a type of 1
        // maps to buy state 1 and every other type to 0. After a fresh login, the state is always
        // 0 and sendWantSeeState is true.
        if (!id.isNullOrEmpty() && TextUtils.equals(show!!.id, id)) {
            val loginManager = LoginManagerProxy.instance
            if (loginManager.isLogin()) {
                sendWantRequest(id, if (1 == type) 1 else 0, false, status)
            } else {
                loginManager.doLogin(true, object : LoginBindListener() {
                    override fun onLoginSuccess() {
                        super.onLoginSuccess()
                        sendWantRequest(id, 0, true, status)
                    }
                })
            }
        }
    }

    override fun isCurrentAllTab(): Boolean {
        return false
    }

    override fun updateFavoriteStatus(show: ShowMo?) {
    }

    // Nothing to act on without a bound show and a live activity
    private fun isInvalidState() = show == null || activity == null || activity!!.isFinishing

    private fun sendWantRequest(id: String, buyWantSeeState: Int, sendWantSeeState: Boolean, useShowStatus: Int) {
        if (isInvalidState()) return

        // The id is checked again because the bound show may have changed while login was pending.
        if (!TextUtils.equals(id, show!!.id)) return
        if (wantHelper == null) {
            wantHelper = FavoriteResultListener(activity, fragment)
        }

        wantHelper?.let {
            // The listener is bound to the show before the request starts, so the result it
            // receives matches this show.
            it.bindShow(show!!, buyWantSeeState, sendWantSeeState)
            FilmWantRepository.changeShowWantStatus(id, buyWantSeeState, RegionInfoProxy.instance.cityCode, useShowStatus, it)
        }
    }
}
