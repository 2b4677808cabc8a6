/*
 * Renders a home-screen widget with four shortcut icons, the day of the month, deep-link click
 * targets and up to three rank-list posters, then pushes it to every widget instance of this
 * provider. onUpdate and onReceive call refreshWidget, which builds the shared remoteViews, binds
 * the clicks, starts an asynchronous film-list request through the inner FilmListListener and
 * pushes at once. The listener's callbacks call updateRankList, which writes the count and posters
 * and caches them in MovieCacheSet so a failed request can redraw from that cache. setRoundBitmap
 * loads each bitmap from assets, the local cache or a download, and roundCorners clips it. Every
 * method first checks InstrumentAPI.support against surgeonFlag and, when it is supported,
 * forwards its arguments to surgeonFlag and skips that body or section.
 */
package com.taobao.movie.android.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.RemoteViews

import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.MovieFieldFilterConstants
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo
import com.taobao.movie.android.net.listener.MtopResultLceeDefaultListener
import com.taobao.movie.android.utils.MovieCacheSet

import java.io.IOException
import java.io.InputStream

import kotlin.math.max

import unnamed.DensityUtil
import unnamed.ErrorLogger
import unnamed.ImagePreloader
import unnamed.Logger
import unnamed.PendingIntentFlags
import unnamed.UtTracker

/**
 * All methods share one mutable remoteViews. Callbacks fill it in step by step, and pushUpdate
 * must be called after each change for that change to reach the screen.
 */
class WidgetProvider : AppWidgetProvider() {

    private val logTag = "AppWidgetProvider"
    /**
     * Prefix for asset paths: the shortcut icons are read from the APK assets under this folder,
     * not from drawable resources.
     */
    private val imageDir = "widgetimages/"
    private val schemePrefix = "tbmovie://movieapp.example/"
    /**
     * Download URLs are built as this base, then the poster name, then imageSuffix.
     */
    private val imageBaseUrl = "https://gw.imagecdn.example/tfscom/"
    private val imageSuffix = "_320x480.jpg"
    /**
     * Passed to roundCorners as whRatio, so a poster bitmap is 1.3777778 times as tall as it is
     * wide. For example, a source 320 px wide yields a 440 px tall bitmap, because 440.89 is
     * truncated.
     */
    private val aspectRatio = 1.3777778f
    /**
     * Selector values for setRoundBitmap's type parameter. Type 0, which is not named here, means
     * a bundled asset.
     */
    private val cacheType = 1
    private val downloadType = 2
    private val blankType = 3
    /**
     * MovieCacheSet keys that keep the last successful count and the three poster names for the
     * failure fallback in updateRankList.
     */
    private val rankListNumKey = "rank_list_num"
    private val bigImgKey = "big_img"
    private val smallImgOneKey = "small_img_one"
    private val smallImgTwoKey = "small_img_two"
    /**
     * Threshold in dp below which the small layout and smaller count fonts are used.
     */
    private val smallScreenWidth = 321
    private val rankListUrl =
        "https://m.movietickets.example/tickets/movie/pages/show-rank-list/index.html"
    /**
     * Corner radius in pixels, taken from 27 dp. The small posters use twice this value.
     */
    private val imageSize = DensityUtil.dp2px(27F).toFloat()

    /**
     * Number of films in the latest result, set on each updateRankList call.
     */
    private var posterCount:Int = 0
    /**
     * Passed inverted to setNotUseCache, so while it is true the request may be served from cache.
     */
    private var useCache = true
    /**
     * Updated from the "customizedWidget" broadcast extra and from the user region in
     * realRequestData.
     */
    private var cityCode = "-1"

    private var dateText: CharSequence? = null

    private var regionService: RegionExtService<*>? = null

    /**
     * Built in refreshWidget and cleared in onDisabled. updateRankList and setImageBitmap do
     * nothing to views while it is null.
     */
    private var remoteViews: RemoteViews? = null
    private var filmListListener: FilmListListener? = null

    /**
     * DEFAULT_INDEX is the first poster index for the loop in updateRankList. surgeonFlag is the
     * object every method checks with InstrumentAPI.support before running its own code.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        @JvmField
        val surgeonFlag: ISurgeon? = null
    }

    /**
     * Rebuilds the whole widget. The remoteViews must be created first, because bindClickIntent
     * dereferences it and updateRankList returns early without it. The request callbacks arrive
     * later, so the pushUpdate at the end shows icons and clicks before the posters are loaded.
     */
    private fun refreshWidget(context: Context) {

        if(InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, context))
            return Unit as Unit
        }

        if(InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, context))
        } else {
            // Each refresh uses a fresh RemoteViews, so no earlier actions pile up in the object
            // sent to the widget manager.
            remoteViews = if (isSmallScreen(context)) {
                RemoteViews(context.packageName, R.layout.widget_layout_small)
            } else {
                RemoteViews(context.packageName, R.layout.widget_layout)
            }
            // Only the day of the month is shown. In this pattern, characters 8 to 10 are the two
            // day digits.
            dateText = DateFormat.format("yyyy-MM-dd EEEE HH:mm:ss", System.currentTimeMillis())

            // The icons use type 0, so they are decoded from assets with zero radii and ratio 1F.
            // Each one becomes a square bitmap as tall as the source is wide.
            if (WidgetBizService.isDarkMode(context)) {
                setRoundBitmap(
                    R.id.nearby,
                    context,
                    imageDir + "near_by_night.png",
                    type = 0
                )
                setRoundBitmap(
                    R.id.movie_ticket,
                    context,
                    imageDir + "movie_ticket_night.png",
                    type = 0
                )
                setRoundBitmap(
                    R.id.movie_list,
                    context,
                    imageDir + "list_night.png",
                    type = 0
                )
                setRoundBitmap(
                    R.id.mine_order_sales,
                    context,
                    imageDir + "mine_order_sales_night.png",
                    type = 0
                )
            } else {
                setRoundBitmap(
                    R.id.nearby,
                    context,
                    imageDir + "near_by.png",
                    type = 0
                )
                setRoundBitmap(
                    R.id.movie_ticket,
                    context,
                    imageDir + "movie_ticket.png",
                    type = 0
                )
                setRoundBitmap(
                    R.id.movie_list,
                    context,
                    imageDir + "list.png",
                    type = 0
                )
                setRoundBitmap(
                    R.id.mine_order_sales,
                    context,
                    imageDir + "mine_order_sales.png",
                    type = 0
                )
            }

            // Strips a leading zero from the day: "05" is shown as "5" and "15" stays "15".
            remoteViews!!.setTextViewText(
                R.id.date_tv,
                if (dateText!!.subSequence(8, 9) == "0") dateText!!.subSequence(9, 10) else dateText!!.subSequence(
                    8,
                    10
                )
            )
        }

        if(InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, context))
        } else {
            // Request codes 100 to 500 and distinct URIs keep the five PendingIntents separate, so
            // FLAG_UPDATE_CURRENT in one binding does not replace another.
            bindClickIntent(
                R.id.nearby_ll,
                context,
                100,
                "cinema",
                mapOf("widgetClickName" to "customizedWidgetCinema")
            )

            bindClickIntent(
                R.id.movie_ticket_ll,
                context,
                200,
                "myticket",
                mapOf(
                    "KEY_TAB_IDX" to "0",
                    "widgetClickName" to "customizedWidgetMyticket"
                )
            )

            bindClickIntent(
                R.id.movie_list_ll,
                context, 300,
                "h5jump",
                mapOf(
                    "url" to rankListUrl,
                    "widgetClickName" to "customizedWidgetH5jump"
                )
            )

            bindClickIntent(
                R.id.rank_movie_poster_fl,
                context, 400,
                "film",
                mapOf("widgetClickName" to "customizedWidgetFilmPoster")
            )

            bindClickIntent(
                R.id.mine_order_sales_ll,
                context, 500,
                "dailycheck",
                mapOf("widgetClickName" to "customizedWidgetSecondfloor")
            )
        }

        if(InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, context))
        } else {
            // A new listener per refresh. Its callbacks reach this provider's remoteViews, because
            // it is an inner class.
            filmListListener = FilmListListener(context)
            filmListListener!!.setNotUseCache(!useCache)

            // Must be assigned before realRequestData, which dereferences regionService with !!.
            regionService = RegionExtServiceImpl()
            // The request is asynchronous. Its result reaches updateRankList through showContent
            // or onFail.
            filmListListener!!.realRequestData()
        }

        pushUpdate(context)
    }

    /**
     * Compares the screen width in dp with smallScreenWidth. For example, 1080 px at density 3.0
     * is 360 dp, which is not small. 720 px at density 2.5 is 288 dp, which is small.
     */
    private fun isSmallScreen(context: Context): Boolean {
        return if(InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, context)) as Boolean
        } else {
            val widthDp =
                DisplayMetrics.getwidthPixels(context.resources.displayMetrics) / DensityUtil.getDensity()
            widthDp < smallScreenWidth
        }
    }

    /**
     * Sends the current remoteViews to every widget id of this provider, not just the one that
     * triggered the refresh. The call does nothing if no AppWidgetManager is returned.
     */
    private fun pushUpdate(context: Context) {
        if(InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, context))
            return Unit as Unit
        }

        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        appWidgetManager.updateAppWidget(
            appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java)),
            remoteViews
        )
    }

    /**
     * Dropping the views after the last instance is removed makes any late request callback return
     * early in updateRankList.
     */
    override fun onDisabled(context: Context?) {
        if(InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, context))
            return Unit as Unit
        }

        super.onDisabled(context)
        remoteViews = null
    }

    /**
     * super.onReceive runs first, so the standard widget broadcasts still go to onUpdate and
     * onDisabled before the custom handling below.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if(InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, context, intent))
            return Unit as Unit
        }

        super.onReceive(context, intent)
        Logger.i(logTag, "widget onReceive")

        // The checks below stop the refresh while the privacy condition is pending or when no
        // widget instance exists.
        if (intent == null || context == null) {
            return Unit as Unit
        }

        if (WidgetBizService.isPrivacyPending()) {
            return Unit as Unit
        }

        if (!WidgetBizService.hasAppWidgets(context)) {
            return Unit as Unit
        }

        // These two checks are independent, so an intent that matches both refreshes twice.
        if (WidgetBizService.isUpdateOptionsIntent(intent)) {
            refreshWidget(context)
        }

        // The cityCode extra is only stored here. realRequestData queries with the region
        // service's code and overwrites this field with it.
        if (intent.action.equals("customizedWidget")) {
            var cc = intent.getStringExtra("cityCode")
            if (cc != null && cityCode != cc) {
                cityCode = cc
            }
            refreshWidget(context)
        }
    }

    /**
     * The loop refreshes once per id, and each pushUpdate updates all ids. With three instances,
     * the whole widget is rebuilt and the expose event is sent three times. A pending privacy
     * state aborts the remaining ids.
     */
    override fun onUpdate(context: Context?, manager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if(InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, context, manager, appWidgetIds)
            )
            return Unit as Unit
        }

        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                if (context != null) {
                    Logger.i(logTag, "widget onUpdate")
                    if (WidgetBizService.isPrivacyPending()) {
                        return
                    }

                    UtTracker.exposeEvent().setEventName("WidgetFilmExpose").setPageName("Page_MVWidget").send();
                    refreshWidget(context)
                } else {
                    Logger.e(logTag, "widget context is null!")
                }
            }
        }
    }

    /**
     * Bridges the film-list request to the widget. Failure and content both end in updateRankList,
     * with requestFailed set to true on failure and false on content.
     */
    inner class FilmListListener(private val context: Context) : DefaultMtopUseCaseListener<FilmListInfo>(context) {

        /**
         * A failure passes an empty list with requestFailed set to true, so updateRankList redraws
         * from the cached count and poster names.
         */
        override fun onFail(type: Int, resultCode: Int, returnMessage: String?) {
            if(InstrumentAPI.support(surgeonFlag, "5")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "5",
                    arrayOf<Any?>(this, type, resultCode, returnMessage)
                )
                return Unit as Unit
            }

            updateRankList(listOf(), context, true)
            super.onFail(type, resultCode, returnMessage)
        }

        /**
         * Queries with the region service's city code, and records it in cityCode when it differs.
         * A "-1" code is replaced by a fixed fallback code before the query.
         */
        public override fun realRequestData() {
            if(InstrumentAPI.support(surgeonFlag, "8")) {
                surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this))
                return Unit as Unit
            }

            var userCityCode = regionService!!.userRegion.cityCode
            if (userCityCode != cityCode) {
                cityCode = userCityCode
            }
            if (userCityCode == "-1") {
                userCityCode = "310100"
            }
            WidgetBizService.queryDateNowPlayingFilmList(
                userCityCode,
                null,
                null,
                MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_FILMLIST),
                1,
                this
            )
        }

        /**
         * Logs the error and reports it as a WidgetException with the error code and message, then
         * delegates to the base handling. It does not touch the widget views.
         */
        override fun showError(flag: Boolean, errorCode: Int, subCode: Int, returnMsg: String) {
            if(InstrumentAPI.support(surgeonFlag, "7")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "7",
                    arrayOf<Any?>(this, flag, errorCode, subCode, returnMsg)
                )
                return Unit as Unit
            }

            Logger.e(MtopResultLceeDefaultListener.TAG, "FilmListListener request failed! errorMessage: $returnMsg")
            UtTracker.customEvent().setEventName("WidgetException").setPageName("Page_MVWidget")
                .addProperty("errorCode", errorCode.toString()).addProperty("errorMessage", returnMsg)
                .setSampling(false).send();
            super.showError(flag, errorCode, subCode, returnMsg)
        }

        override fun showLoading(flag: Boolean) {
            if(InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, flag))
                return Unit as Unit
            }

            Logger.i(logTag, "FilmListListener is Loading!")
            super.showLoading(flag)
        }

        /**
         * Empty means a null result, a null filmList or a list of size 0.
         */
        override fun isDataEmpty(data: FilmListInfo?): Boolean {
            return if(InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, data)) as Boolean
            } else {
                return data?.filmList == null || data.filmList.size == 0
            }
        }

        /**
         * Only logs and delegates, so an empty result leaves the posters and count as they were
         * last drawn.
         */
        override fun showEmpty(flag: Boolean, data: FilmListInfo) {
            if(InstrumentAPI.support(surgeonFlag, "6")) {
                surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, flag, data))
                return Unit as Unit
            }

            Logger.i(logTag, "FilmListListener is Empty!")
            super.showEmpty(flag, data)
        }

        /**
         * A null result is drawn like an empty success: the images are blanked and the count is
         * cleared, but the cache is not read.
         */
        override fun showContent(flag: Boolean, data: FilmListInfo) {
            if(InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, flag, data))
                return Unit as Unit
            }

            super.showContent(flag, data)

            if (data == null) {
                updateRankList(listOf(), context, false)
            } else {
                updateRankList(data.filmList, context, false)
            }
        }

        override fun onSuccess(result: FilmListInfo?) {
            if(InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, result))
                return Unit as Unit
            }

            Logger.i(logTag, "FilmListListener request success!")
            super.onSuccess(result)
         }

    }

    /**
     * Fills the count and up to three posters. All three image views are blanked first, so fewer
     * films never leave old posters behind. The corner arguments round two corners of iv_big and
     * one corner each on iv_small1 and iv_small2.
     */
    private fun updateRankList(movies: List<ShowMo>, context: Context, requestFailed: Boolean) {
        if(InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, movies, context, requestFailed))
            return Unit as Unit
        }

        if (remoteViews == null) {
            return Unit as Unit
        }
        // posterCount is the size of the full list, not of the at most three posters drawn.
        posterCount = movies.size

        if(InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, context))
        }
        else {
            // 1×1 placeholders replace any earlier posters until the cached or downloaded bitmaps
            // arrive.
            setRoundBitmap(R.id.iv_big, context, "", imageSize, 0F, 0F, imageSize, blankType)
            setRoundBitmap(R.id.iv_small1, context, "", 0F, imageSize * 2, 0F, 0F, blankType)
            setRoundBitmap(R.id.iv_small2, context, "", 0F, 0F, imageSize * 2, 0F, blankType)
        }

        // With no films, a failed request restores the cached count and posters, while an empty
        // success clears the count text.
        if (posterCount == 0) {
            if (requestFailed) {
                val count = MovieCacheSet.getDefault().getInt(rankListNumKey, 0)
                remoteViews!!.setTextViewText(
                    R.id.tv_rank_list_num,
                    buildCountText(count, context)
                )
                val bigImgName = MovieCacheSet.getDefault().getString(bigImgKey)
                // The cached names may lead to a locally saved file or, through cacheType's
                // fallback, to a new download.
                setRoundBitmap(R.id.iv_big, context, bigImgName, imageSize, 0F, 0F, imageSize, cacheType)
                val smallImgOneName = MovieCacheSet.getDefault().getString(smallImgOneKey)
                setRoundBitmap(R.id.iv_small1, context, smallImgOneName, 0F, imageSize * 2, 0F, 0F, cacheType)
                val smallImgTwoName = MovieCacheSet.getDefault().getString(smallImgTwoKey)
                setRoundBitmap(R.id.iv_small2, context, smallImgTwoName, 0F, 0F, imageSize * 2, 0F, cacheType)
            }
            else {
                remoteViews!!.setTextViewText(R.id.tv_rank_list_num, "")
            }
        }
        else {
            // Stores the count for a later failed request.
            MovieCacheSet.getDefault().putInt(rankListNumKey, posterCount);
            remoteViews!!.setTextViewText(
                R.id.tv_rank_list_num,
                buildCountText(posterCount, context)
            )
            // The range runs from 0 to posterCount minus 1, capped at 2. With 2 films the ids are
            // 0 and 1, so iv_small2 stays blank. With 10 films the ids are 0 to 2.
            val i : Int = posterCount - 1
            for (id in DEFAULT_INDEX..i.coerceAtMost(2)) {
                val posterName = movies[id].poster
                when (id) {
                    0 -> {
                        MovieCacheSet.getDefault().putString(bigImgKey, posterName)
                        setRoundBitmap(R.id.iv_big, context, posterName, imageSize, 0F, 0F, imageSize, cacheType)
                    }
                    1 -> {
                        MovieCacheSet.getDefault().putString(smallImgOneKey, posterName)
                        setRoundBitmap(R.id.iv_small1, context, posterName, 0F, imageSize * 2, 0F, 0F, cacheType)
                    }
                    2 -> {
                        MovieCacheSet.getDefault().putString(smallImgTwoKey, posterName)
                        setRoundBitmap(R.id.iv_small2, context, posterName, 0F, 0F, imageSize * 2, 0F, cacheType)
                    }
                }
            }
        }

        // Pushes the count and any posters found in the cache at once. Downloads push again in
        // their own callbacks.
        pushUpdate(context)
    }

    /**
     * Builds "<count>部" with the digits bold and larger than the single suffix character. For
     * count 12 the text is "12部": indices 0 to 2 get 28 dp, or 22 dp on small screens, and index 2
     * to 3 gets 16 dp, or 13 dp.
     */
    private fun buildCountText(count: Int, context: Context): SpannableString {
        return if(InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, count, context)) as SpannableString
        } else {
            val ss = SpannableString("${count}部")
            if (isSmallScreen(context)) {
                ss.setSpan(
                    AbsoluteSizeSpan(22, true),
                    0,
                    count.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    AbsoluteSizeSpan(13, true),
                    count.toString().length,
                    count.toString().length + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                ss.setSpan(
                    AbsoluteSizeSpan(28, true),
                    0,
                    count.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    AbsoluteSizeSpan(16, true),
                    count.toString().length,
                    count.toString().length + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                count.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return ss
        }
    }

    /**
     * Loads a bitmap by type and places it into viewId. Type 0 reads an asset, cacheType reads a
     * saved file and falls back to a download, downloadType fetches from the CDN, and blankType
     * sets a 1×1 bitmap. The four floats are passed to roundCorners in the order top-left,
     * top-right, bottom-right, bottom-left.
     */
    private fun setRoundBitmap(
        viewId: Int,
        context: Context,
        fileName: String,
        left: Float = 0F,
        top: Float = 0F,
        right: Float = 0F,
        bottom: Float = 0F,
        type: Int = downloadType
    ) {
        if(InstrumentAPI.support(surgeonFlag, "17")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "17",
                arrayOf<Any?>(this, viewId, context, fileName, left, top, right, bottom, type)
            )
            return Unit as Unit
        }

        if (type == 0) {
            val assets: AssetManager = context.getAssets()
            try {
                val inputStream: InputStream = assets.open(fileName)
                // use closes the asset stream even if decoding throws.
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                setImageBitmap(
                    viewId,
                    roundCorners(bitmap, left, top, right, bottom, 1F)
                )
            } catch (e: IOException) {
                Logger.e(logTag, "$fileName not found!")
            }
        } else if (type == cacheType) {
            try {
                // fileName is a poster name used as the key. Its value is the file path saved
                // earlier by onDownloaded.
                val cacheImg = MovieCacheSet.getDefault().getString(fileName)
                val bitmap = ImagePreloader.getCachedBitmap(context, cacheImg, null)
                if (bitmap != null) {
                    setImageBitmap(viewId, roundCorners(bitmap, left, top, right, bottom, aspectRatio))
                }
                else {
                    // No locally saved bitmap, so the call recurses with the default downloadType
                    // and the same radii.
                    setRoundBitmap(viewId, context, fileName, left, top, right, bottom)
                }
            } catch (e: IOException) {
                Logger.e(logTag, "$fileName not found!")
            }
        }
        else if (type == downloadType) {
            // The download completes asynchronously, after the caller's pushUpdate has already
            // run. Each callback therefore applies its own bitmap and pushes again.
            MoImageDownloader.getInstance().load("${imageBaseUrl}${fileName}${imageSuffix}")
                .download(object : DownloadImgListener<Bitmap> {
                    override fun onFail(exception: MoImageLoadException, cacheKey: String?) {
                        if(InstrumentAPI.support(surgeonFlag, "2")) {
                            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, exception, cacheKey))
                            return Unit as Unit
                        }

                        Logger.e(logTag, "$fileName download failed!")
                        UtTracker.customEvent().setEventName("WidgetException").setPageName("Page_MVWidget")
                            .addProperty("errorMessage", "$fileName download failed!").setSampling(false)
                            .send();
                        // After a failed download, the locally saved bitmap is used if there is
                        // one. Otherwise the view keeps the blank placeholder.
                        val cacheImg = MovieCacheSet.getDefault().getString(fileName)
                        val bitmap = ImagePreloader.getCachedBitmap(context, cacheImg, null)
                        if (bitmap != null) {
                            setImageBitmap(
                                viewId,
                                roundCorners(bitmap, left, top, right, bottom, aspectRatio)
                            )
                        }
                        pushUpdate(context)
                    }

                    override fun onDownloaded(cacheKey: String?, bitmap: Bitmap) {
                        if(InstrumentAPI.support(surgeonFlag, "1")) {
                            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, cacheKey, bitmap))
                            return Unit as Unit
                        }

                        Logger.i(logTag, "$fileName download success!")
                        setImageBitmap(
                            viewId,
                            roundCorners(bitmap, left, top, right, bottom, aspectRatio)
                        )
                        // The bitmap is saved and its path recorded only when it differs from the
                        // bitmap loaded from the saved path. The stored path under the poster name
                        // is what the cacheType branch reads later.
                        val cacheImg = MovieCacheSet.getDefault().getString(fileName)
                        if (bitmap != ImagePreloader.getCachedBitmap(
                                context,
                                cacheImg,
                                null
                            )
                        ) {
                            val cacheFile = ImagePreloader.saveBitmap(context, bitmap)
                            if (cacheFile != null) {
                                MovieCacheSet.getDefault().putString(fileName, cacheFile.absolutePath)
                            }
                        }
                        pushUpdate(context)
                    }
                })
        }
        else {
            // Any type other than 0 to 3 is only logged, and the view is left unchanged.
            if (type == blankType) {
                setImageBitmap(viewId, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            }
            else {
                Logger.e(logTag, "setRoundBitmap type error!")
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun bindClickIntent(viewId: Int, context: Context, requestCode: Int, tag: String, params: Map<String, String>, data: Bundle? = null) {
        if(InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "10",
                arrayOf<Any?>(this, viewId, context, requestCode, tag, params, null)
            )
            return Unit as Unit
        }

        val intent = Intent(context, ActionViewWakerActivity::class.java)

        var paramUrl = schemePrefix + tag
        if (!params.isEmpty()) {
            paramUrl += params.entries.mapIndexed { index, entry ->
                (if (index == 0) "?" else "&") + entry.key + "=" + entry.value
            }.joinToString("")
        }
        intent.data = Uri.parse(paramUrl)

        if(InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "11",
                arrayOf<Any?>(this, intent, viewId, context, requestCode, null)
            )
            return Unit as Unit
        }

        remoteViews!!.setOnClickPendingIntent(
            viewId,
            PendingIntent.getActivity(
                context, requestCode, intent, PendingIntentFlags.adjust(PendingIntent.FLAG_UPDATE_CURRENT),
                null
            )
        );
    }

    @Suppress("SameParameterValue")
    fun roundCorners(
        source: Bitmap,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
        whRatio: Float
    ): Bitmap {
        if(InstrumentAPI.support(surgeonFlag, "15")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "15",
                arrayOf<Any?>(this, source, topLeft, topRight, bottomRight, bottomLeft, whRatio)
            ) as Bitmap
        }

        // The space the radii need on each axis. For iv_big with radius r in the top-left and
        // bottom-left corners, the width needs r and the height needs 2r.
        val widthPlanned = max(topLeft, bottomLeft) + max(topRight, bottomRight)
        val heightPlanned = max(topLeft, topRight) + max(bottomLeft, bottomRight)

        // 创建背景位图，高度按宽高比计算
        val rectBitmap =
            Bitmap.createBitmap(source.width, (source.width * whRatio).toInt(), Bitmap.Config.ARGB_8888)

        // 在现有资源中，无法满足圆角，移交给调用者处理
        if (rectBitmap.width < widthPlanned || rectBitmap.height < heightPlanned) {
            // Here the returned bitmap has the target size but nothing from source drawn into it.
            return rectBitmap
        }

        val canvas = Canvas(rectBitmap)

        /**
         * 将图片切割为圆角
         */
        val path = Path()
        val paint = Paint().apply {
            isAntiAlias = true
            // The shader fills the path with the source's pixels, so the outside of the path stays
            // transparent.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        // 从左上角顺时针画圆角
        path.apply {
            moveTo(topLeft, 0f)
            lineTo(rectBitmap.width - topRight, 0f)
            // Each quadTo uses the rectangle's corner as its control point, so the corner radius
            // is approximated by a quadratic curve. A zero radius gives a square corner.
            quadTo(rectBitmap.width.toFloat(), 0f, rectBitmap.width.toFloat(), topRight)
            lineTo(rectBitmap.width.toFloat(), rectBitmap.height - bottomRight)
            quadTo(rectBitmap.width.toFloat(), rectBitmap.height.toFloat(), rectBitmap.width - bottomRight, rectBitmap.height.toFloat())
            lineTo(bottomLeft, rectBitmap.height.toFloat())
            quadTo(0f, rectBitmap.height.toFloat(), 0f, rectBitmap.height - bottomLeft)
            lineTo(0f, topLeft)
            quadTo(0f, 0f, topLeft, 0f)
            close()
        }

        canvas.drawPath(path, paint)

        return rectBitmap
    }

    /**
     * Catches exceptions raised by setImageViewBitmap and logs them. It does nothing when
     * remoteViews is null.
     */
    private fun setImageBitmap(viewId: Int, rectBitmap: Bitmap, ) {
        if(InstrumentAPI.support(surgeonFlag, "16")) {
            surgeonFlag!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, viewId, rectBitmap))
            return Unit as Unit
        }

        try {
            remoteViews?.setImageViewBitmap(viewId, rectBitmap)
        }
        catch (e: Exception) {
            ErrorLogger.logException(e, StringBuilder("setImageViewBitmap failed: "), logTag)
        }
    }
}
