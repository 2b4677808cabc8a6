/*
 * Collects helpers for the home-screen widget: checks for placed WidgetProvider instances, a
 * stored privacy flag, night mode and the options-changed broadcast, plus a now-playing film list
 * fetch. The fetch builds a FilmListRequest, runs it asynchronously and reports each stage to the
 * caller's MtopResultListener: onPreExecute at start, hitCache after the cache lookup, then
 * onSuccess or onFail. Film lists pass through ScoreUtil before the listener receives them.
 */
package com.taobao.movie.android.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListRequest
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo
import com.taobao.movie.android.net.listener.MtopResultListener
import unnamed.AppEntry
import unnamed.DoloresRequestBuilder
import unnamed.Logger4
import unnamed.PrivacyPrefs
import unnamed.ScoreUtil

object WidgetBizService {
    @JvmStatic
    fun hasAppWidgets(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        val cn = ComponentName(context, WidgetProvider::class.java)
        val ids = manager.getAppWidgetIds(cn)
        // A null id array counts the same as no placed widgets.
        if (ids == null) {
            return false
        }
        return ids.isNotEmpty()
    }

    fun isPrivacyPending(): Boolean {
        // Stays pending until the flag is stored as true, and a missing key defaults to false, so
        // a fresh install counts as pending.
        return !PrivacyPrefs.getInstance().getBoolean("Privacy_opened_key", false)
    }

    fun isDarkMode(context: Context): Boolean {
        // Masking keeps only the night bits, so other uiMode fields do not affect the comparison.
        val nightModeFlags = context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES
    }

    fun isUpdateOptionsIntent(intent: Intent): Boolean {
        return AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED == intent.action
    }

    fun queryDateNowPlayingFilmList(
        citycode: String?,
        activityId: String?,
        pageCode: String?,
        field: String?,
        isMovieDate: Int?,
        listener: MtopResultListener<FilmListInfo>
    ) {
        val request = FilmListRequest()
        request.citycode = citycode
        request.activityid = activityId
        request.isMovieDate = isMovieDate
        request.field = field
        request.pageCode = pageCode
        DoloresRequestBuilder.Companion.create(request).executeAsync(false)
            .doOnKTStart {
                Logger4.info("", "AppWidgetProvider: doOnKTStart!")
                // asac is read from the app config when the request starts, not when it is built,
                // and a null provider leaves it null.
                request.asac = AppEntry.dispatcher().appConfigProvider?.asac
                listener.onPreExecute()
            }
            .doOnKTHitCache { hit, filmList ->
                Logger4.info("", "AppWidgetProvider: doOnKTHitCache!")
                val filmListInfo = FilmListInfo()
                // On a cache miss the listener still gets a FilmListInfo, but with no film list
                // set.
                if (hit) {
                    filmListInfo.filmList = filmList
                    filmList?.let {
                        ScoreUtil.normalizeShowListNames(it)
                        // Cached lists also lose show activities and friend info, while the
                        // success path below only normalizes names.
                        ScoreUtil.clearShowActivities(filmListInfo.filmList)
                        ScoreUtil.clearShowFriendInfo(filmListInfo.filmList)
                    }
                }
                listener.hitCache(hit, filmListInfo)
            }
            .doOnKTSuccess { filmList ->
                Logger4.info("", "AppWidgetProvider: doOnKTSuccess!")
                val filmListInfo = FilmListInfo()
                filmListInfo.filmList = filmList
                filmList?.let { ScoreUtil.normalizeShowListNames(it) }
                listener.onSuccess(filmListInfo)
            }
            .doOnKTFail {
                Logger4.error("", "AppWidgetProvider: doOnKTFail!")
                // resultCode is passed as both the error code and the sub-code.
                listener.onFail(it.resultCode, it.resultCode, it.returnMessage)
            }
    }
}
