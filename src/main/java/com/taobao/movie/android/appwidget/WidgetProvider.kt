/*
 * Runs a home-screen widget that shows a film ranking count with up to three rounded posters and
 * four shortcut buttons, and does nothing until the privacy flag is set. onUpdate and onReceive
 * both call updateWidget. updateWidget builds a fresh RemoteViews into the shared remoteViews
 * field, fills in icons, the day of month and click links, then asks FilmListListener for the film
 * list. The listener's callbacks feed updateRankViews, which places posters through
 * setRoundBitmap; that method picks an asset, a cached file or a CDN download, and downloads
 * finish in onBitmapDownloaded. Each stage ends with pushWidgetUpdate, which sends the current
 * remoteViews to all instances of this provider, so later async steps overwrite earlier pushes.
 */
package com.taobao.movie.android.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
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
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.RemoteViews

import com.alibaba.pictures.moimage.MoImageHelper
import com.alibaba.pictures.moimage.MoImageLogger
import com.alibaba.pictures.moimage.MoImageManager
import com.alibaba.pictures.ut.DogCat
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.example.app_widget.R
import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.integration.MovieFieldFilterConstants
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo
import com.taobao.movie.android.net.listener.MtopResultLceeDefaultListener
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.LaunchCacheSet
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.appinfo.util.LogUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class WidgetProvider : AppWidgetProvider() {

    /**
     * Shared by every method and async callback; it is replaced on each updateWidget call and set
     * to null in onDisabled, so callbacks write into whichever layout is current.
     */
    private var remoteViews: RemoteViews? = null
    /**
     * Count from the latest successful list; zero means the response had no films.
     */
    private var listSize = 0  // 榜单数目
    private var regionService: RegionExtService<*>? = null
    private var filmListListener: FilmListListener? = null
    /**
     * Formatted in updateWidget as yyyy-MM-dd EEEE HH:mm:ss; only the day characters at indexes 8
     * and 9 are used.
     */
    private lateinit var date: CharSequence
    private val logTag = "AppWidgetProvider"
    private val imageDir = "widgetimages/"
    private val uriPrefix = "tbmovie://app.example/"

    // 图片的 CDN 地址
    private val cdnBaseUrl = "https://img-cdn.example/tfscom/"
    // 图片规格限定
    private val imageSuffix = "_320x480.jpg"
    // 海报的高宽比
    private val aspectRatio = 1.3777778f

    // 图片获取方式（0 为从本地 Asset 中显示）
    /**
     * 从内存缓存中显示
     */
    private val TYPE_CACHE = 1
    /**
     * 直接下载
     */
    private val TYPE_DOWNLOAD = 2
    /**
     * 置空
     */
    private val TYPE_EMPTY = 3

    // 榜单图片缓存 key
    private val rankListNumKey = "rank_list_num"
    /**
     * These keys hold the poster values of ranks one to three. Each stored value is in turn a
     * MovieCacheSet key under which onBitmapDownloaded saves the local file path of that poster.
     */
    private val bigImgKey = "big_img"
    private val smallImgOneKey = "small_img_one"
    private val smallImgTwoKey = "small_img_two"

    // 小 Widget 适配的屏幕宽度阈值
    private val smallWidgetWidthThreshold = 321

    // 榜单跳转链接
    private val showRankListUrl = "https://m.tickets.example/tickets/movie/pages/show-rank-list/index.html"
    // 所有图片统一圆角度数(BigPoster)
    private val cornerRadius = DisplayUtil.dp2px(27f)

    // 是否使用缓存
    private var useCache = true

    // 用户当前 cityCode
    private var cityCode = "-1"

    /**
     * 组件一初始化就开始执行
     * 从缓存更新 UI 的前提是有缓存
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // updateWidget and pushWidgetUpdate act on all instances of this provider, not on the id
        // of this pass. return@onUpdate leaves the whole method, not just this id, while privacy
        // consent is missing.
        appWidgetIds?.forEach { _ ->
            context?.let {
                LogUtil.info(logTag,"widget onUpdate")
                if (needPrivacyConsent()) {
                    return@onUpdate
                }
                // Sends an exposure event named WidgetFilmExpose on page Page_MVWidget before the
                // refresh.
                val widgetDogCat = DogCat.instance.exposureDog()
                widgetDogCat.setExposureName("WidgetFilmExpose")
                widgetDogCat.setPageName("Page_MVWidget")
                widgetDogCat.send()
                updateWidget(it)
            } ?: LogUtil.error(logTag,"widget context is null!")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first, so the base class still dispatches standard widget broadcasts such as
        // update to onUpdate, even when the checks below return early.
        super.onReceive(context, intent)
        LogUtil.info(logTag,"widget onReceive")
        // 未同意隐私政策情况下，不接收任何处理操作
        if (intent == null || context == null || needPrivacyConsent()) {
            return
        }
        // 绑定了组件才执行对应的操作
        if (AppWidgetManager.getInstance(context)
                .getAppWidgetIds(
                    ComponentName(context, WidgetProvider::class.java)).let { it == null || it.isEmpty() }) {
            // With no placed instance of this provider there is nothing to redraw, so custom
            // broadcasts are ignored.
            return
        }
        // A size or options change can switch between the small and the large layout, so the whole
        // widget is rebuilt.
        if (intent.action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE_OPTIONS)) {
            // 其中小 Widget 和大 Widget 的响应有两个逻辑，一个是 Layout 的更新，一个是图片预处理，其余的无需处理
            updateWidget(context)
        }
        // 自定义广播机制， 采用 customizedWidget 标识符来约定广播动作
        // customizedWidget 人工广播的相关约定
        // 现阶段定制广播机制里发送的 Intent：cityCode
        // cityCode 为空的时候，不对 this.cityCode 进行更新
        if (intent.action.equals("customizedWidget")) {
            // A missing cityCode extra leaves this.cityCode unchanged; the refresh below still
            // runs.
            val regionCode = intent.getStringExtra("cityCode")
            // 更新 cityCode
            regionCode?.let {
                if (this.cityCode != it) {
                    this.cityCode = it
                }
            }
            updateWidget(context)
        }
    }

    /**
     * Download callback for one poster view; the four corner radii pass unchanged to roundCorners
     * together with the poster aspect ratio.
     */
    private fun onBitmapDownloaded(fileName: String, context: Context, viewID: Int, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, bitmap: Bitmap?) {
        // 加载失败
        var file: File? = null
        // On failure it sends a WidgetException click event and falls back to the bitmap at the
        // file path stored under fileName. If there is no such bitmap, the view keeps what it
        // already holds, which updateRankViews has blanked.
        if (bitmap == null) {
            LogUtil.error(logTag, "$fileName download failed!")
            val widgetExceptionDogCat = DogCat.instance.clickCat()
            widgetExceptionDogCat.setControlName("WidgetException")
            widgetExceptionDogCat.setPageName("Page_MVWidget")
            widgetExceptionDogCat.addProperty("errorMessage", "$fileName download failed!")
            widgetExceptionDogCat.setSpmEnabled(false)
            widgetExceptionDogCat.send()
            val downloadFail = MoImageHelper.instance.getCachedBitmap(context, MovieCacheSet.getInstance().getString(fileName), null)

            downloadFail?.apply {
                remoteViews!!.setImageViewBitmap(viewID, roundCorners(downloadFail, topLeft, topRight, bottomRight, bottomLeft, aspectRatio))
            }
        } else {
            LogUtil.info(logTag, "$fileName download success!")
            remoteViews!!.setImageViewBitmap(viewID, roundCorners(bitmap, topLeft, topRight, bottomRight, bottomLeft, aspectRatio))

            // Only a bitmap that is not the one already held for the stored path is written to
            // disk, so the same cached poster is not written again.
            if (bitmap != MoImageHelper.instance.getCachedBitmap(context, MovieCacheSet.getInstance().getString(fileName), null)) {
                try {
                    // The external cache is used only when external storage is mounted; otherwise
                    // the app's internal cache directory is used.
                    val diskDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) context.externalCacheDir else context.cacheDir
                    val tempFile = File.createTempFile(
                        "mo_image_cache_bitmap", // prefix
                        "png", // suffix
                        diskDir // directory
                    )
                    // Written as PNG; the quality value 100 has no effect for PNG, which is
                    // lossless.
                    FileOutputStream(tempFile).use { os ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                        os.flush()
                    }
                    file = tempFile
                } catch (ex: Exception) {
                    MoImageLogger.instance.logError(ex.toString())
                    MoImageManager.instance.getConfig()
                }
                // file stays null when writing failed, so the previous path mapping for fileName
                // is kept.
                file?.let {
                    MovieCacheSet.getInstance().putString(fileName, it.absolutePath)
                }
            }
        }
        // 在下载动作结束后，且已处理完成 remoteViews 后统一更新 ui
        pushWidgetUpdate(context)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // Drops the layout after the last instance is removed; the next updateWidget builds a new
        // one.
        remoteViews = null
    }

    /**
     * 判断当前用户是否需要隐私政策，true: 需要，false：不需要
     */
    private fun needPrivacyConsent(): Boolean {
        // Consent counts as given only when Privacy_opened_key is true. A missing key reads as
        // false, so on a fresh install the widget stays inert.
        return !LaunchCacheSet.getInstance().getBoolean("Privacy_opened_key", false)
    }

    /**
     * 刷新小榜单数据
     */
    private fun updateRankViews(resultShowList: List<ShowMo>, context: Context, isError: Boolean = false) {
        // 每次刷新前，都默认将控件置空，确保加载没有成功时看到空白而不是过期数据
        listSize = resultShowList.size
        // All three poster views are blanked before any load, so a failed or short list shows
        // empty slots instead of stale posters. The big poster rounds its left corners, the first
        // small one its top right and the second its bottom right, and the small corners use twice
        // cornerRadius.
        setRoundBitmap(R.id.iv_big, context, "", cornerRadius, 0f, 0f, cornerRadius, TYPE_EMPTY)
        setRoundBitmap(R.id.iv_small1, context, "", 0f, cornerRadius * 2, 0f, 0f, TYPE_EMPTY)
        setRoundBitmap(R.id.iv_small2, context, "", 0f, 0f, cornerRadius * 2, 0f, TYPE_EMPTY)
        if (listSize != 0) {
            MovieCacheSet.getInstance().putInt(rankListNumKey, listSize)
            remoteViews!!.setTextViewText(R.id.tv_rank_list_num, buildRankText(listSize, context))
            // Uses at most the first three films. With two films the indices are 0 and 1, and
            // iv_small2 stays empty; with ten films only indices 0 to 2 are used.
            for (index in 0..minOf(listSize - 1, 2)) {
                val showData: ShowMo = resultShowList[index]
                val posterUrl = showData.poster
                when (index) {
                    0 -> {
                        // The poster value is saved first, so a later failed request can redraw
                        // the same slot through the cache branch below.
                        MovieCacheSet.getInstance().putString(bigImgKey, posterUrl)
                        setRoundBitmap(R.id.iv_big, context, posterUrl, cornerRadius, 0f, 0f, cornerRadius, TYPE_CACHE)
                    }
                    1 -> {
                        MovieCacheSet.getInstance().putString(smallImgOneKey, posterUrl)
                        setRoundBitmap(R.id.iv_small1, context, posterUrl, 0f, cornerRadius * 2, 0f, 0f, TYPE_CACHE)
                    }
                    2 -> {
                        MovieCacheSet.getInstance().putString(smallImgTwoKey, posterUrl)
                        setRoundBitmap(R.id.iv_small2, context, posterUrl, 0f, 0f, cornerRadius * 2, 0f, TYPE_CACHE)
                    }
                }
            }
        } else if (isError) { // 加载失败 & 未返回数据时，从缓存更新视图
            // Shadows the field, so the cached count is shown without changing listSize; it is 0
            // when no count was ever stored.
            val listSize = MovieCacheSet.getInstance().getInt(rankListNumKey, 0)
            remoteViews!!.setTextViewText(R.id.tv_rank_list_num, buildRankText(listSize, context))
            val bigUrl = MovieCacheSet.getInstance().getString(bigImgKey)
            setRoundBitmap(R.id.iv_big, context, bigUrl, cornerRadius, 0f, 0f, cornerRadius, TYPE_CACHE)
            val smallOneUrl = MovieCacheSet.getInstance().getString(smallImgOneKey)
            setRoundBitmap(R.id.iv_small1, context, smallOneUrl, 0f, cornerRadius * 2, 0f, 0f, TYPE_CACHE)
            val smallTwoUrl = MovieCacheSet.getInstance().getString(smallImgTwoKey)
            setRoundBitmap(R.id.iv_small2, context, smallTwoUrl, 0f, 0f, cornerRadius * 2, 0f, TYPE_CACHE)
        } else { // 在加载失败 & 缓存为空的情况下
            // Reached for an empty successful response or a null list, not for a failure.
            remoteViews!!.setTextViewText(R.id.tv_rank_list_num, "")
        }
        // Pushes the blanked or cached views now; posters that need a download are pushed again
        // from onBitmapDownloaded.
        pushWidgetUpdate(context)
    }

    /**
     * 刷新数据
     */
    private fun updateWidget(context: Context) {
        // RemoteViews 资源绑定(包含布局文件的ID以及控件上展示的文案/图片)
        remoteViews = if (isSmallWidget(context)) {
            // A new RemoteViews per refresh carries no view state over from the previous push, so
            // every text, image and click handler below must be set again.
            RemoteViews(context.packageName, R.layout.widget_layout_small)
        } else {
            RemoteViews(context.packageName, R.layout.widget_layout)
        }
        date = DateFormat.format("yyyy-MM-dd EEEE HH:mm:ss", System.currentTimeMillis())
        // 夜间模式
        if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            setRoundBitmap(R.id.nearby, context, imageDir + "near_by_night.png", type = 0)
            setRoundBitmap(R.id.movie_ticket, context, imageDir + "movie_ticket_night.png", type = 0)
            setRoundBitmap(R.id.movie_list, context, imageDir + "list_night.png", type = 0)
            setRoundBitmap(R.id.mine_order_sales, context, imageDir + "mine_order_sales_night.png", type = 0)
        } else {
            setRoundBitmap(R.id.nearby, context, imageDir + "near_by.png", type = 0)
            setRoundBitmap(R.id.movie_ticket, context, imageDir + "movie_ticket.png", type = 0)
            setRoundBitmap(R.id.movie_list, context, imageDir + "list.png", type = 0)
            setRoundBitmap(R.id.mine_order_sales, context, imageDir + "mine_order_sales.png", type = 0)
        }
        // 只显示日期中的日，去掉前导 0
        val dateDay = if (date.subSequence(8, 9) == "0") date.subSequence(9, 10) else date.subSequence(8, 10)
        // The day sits at indexes 8 and 9 of the formatted date, and a leading 0 is dropped: day
        // 05 shows 5, day 15 shows 15.
        remoteViews!!.setTextViewText(R.id.date_tv, dateDay)

        // 添加各种自定义广播（各种控件的跳转链接的定义）
        // 跳转影院
        val nearByMap= mutableMapOf(
            "widgetClickName" to "customizedWidgetCinema"
        )
        // Each shortcut has its own request code, from 100 to 500, and its own path, so the five
        // PendingIntents stay distinct.
        setClickIntent(R.id.nearby_ll, context, 100, "cinema", nearByMap)

        // 跳转我的电影票
        val myTicketMap= mutableMapOf(
            "KEY_TAB_IDX" to "0", // 跳转到我的电影票页面的第几个 tab
            "widgetClickName" to "customizedWidgetMyticket"
        )
        setClickIntent(R.id.movie_ticket_ll, context, 200, "myticket", myTicketMap)

        // 跳转榜单 URL
        val h5JumpMap = mutableMapOf(
            "url" to showRankListUrl,
            "widgetClickName" to "customizedWidgetH5jump"
        )
        setClickIntent(R.id.movie_list_ll, context, 300, "h5jump", h5JumpMap)

        // 跳转大海报
        val rankMoviePostMap = mutableMapOf(
            "widgetClickName" to "customizedWidgetFilmPoster"
        )
        setClickIntent(R.id.rank_movie_poster_fl, context, 400, "film", rankMoviePostMap)

        // 跳转二楼页面
        val mineDailyCheckMap = mutableMapOf(
            "widgetClickName" to "customizedWidgetSecondfloor"
        )
        setClickIntent(R.id.mine_order_sales_ll, context, 500, "dailycheck", mineDailyCheckMap)

        // 获取影片榜单数据
        filmListListener = FilmListListener(context)
        // setNotUseCache gets the inverse of useCache; with useCache true it passes false, so
        // cached data is allowed.
        filmListListener!!.setNotUseCache(!useCache)
        // 根据位置获取城市编码
        regionService = RegionExtServiceImpl()
        // regionService must be assigned before this call, because realRequestData reads it with
        // !!.
        filmListListener!!.realRequestData()
        // Pushes icons, date and click links right away; the rank text and posters follow when the
        // request reports back.
        pushWidgetUpdate(context)
    }

    /**
     * Builds a deep link from uriPrefix, path and params in insertion order, which mutableMapOf
     * keeps. For example, path myticket with two params gives uriPrefix +
     * myticket?KEY_TAB_IDX=0&widgetClickName=customizedWidgetMyticket, with values appended as
     * given.
     */
    private fun setClickIntent(viewId: Int, context: Context, requestCode: Int, path: String, params: Map<String, String>, extras: Bundle? = null) {
        val intent = Intent(context, ActionViewWakerActivity::class.java)
        // 拼接 Uri
        val baseUri = "$uriPrefix$path"
        val sb = StringBuilder(baseUri)
        if (params.isNotEmpty()) {
            for ((index, param) in params.entries.withIndex()) {
                // 第一个为 ?，其余为 &
                val prefix = if (index + 1== 1) '?' else '&'
                sb.append("$prefix${param.key}=${param.value}")
            }
        }
        val disPatchUrl = sb.toString()
        intent.data = Uri.parse(disPatchUrl)
        setPendingIntent(viewId, requestCode, intent, context)
    }

    private fun setPendingIntent(viewId: Int, requestCode: Int, intent: Intent, context: Context) {
        // With FLAG_UPDATE_CURRENT, a matching existing PendingIntent is kept and takes the extras
        // of the new Intent.
        remoteViews!!.setOnClickPendingIntent(viewId, PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT, null))
    }

    private fun isSmallWidget(context: Context): Boolean {
        val dm = context.resources.displayMetrics

        // Width in pixels divided by density gives the width in dp. For example, 720 px at density
        // 2.25 is 320 dp, which selects the small layout; 1080 px at density 3 is 360 dp, which
        // does not.
        return DisplayMetrics.getwidthPixels(dm) / DisplayUtil.getDensity() < smallWidgetWidthThreshold // 321
    }

    private fun buildRankText(listSize: Int, context: Context): SpannableString {
        // For 12 films the text is 12部. Indexes 0 to 2 hold the digits, shown bold at 22 or 28 dp;
        // index 2 to 3 holds the single suffix character at 13 or 16 dp.
        val sb = SpannableString("$listSize部")
        // 榜单数目字号设置
        if (isSmallWidget(context)) {
            sb.setSpan(AbsoluteSizeSpan(22, true), 0, listSize.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.setSpan(AbsoluteSizeSpan(13, true), listSize.toString().length, listSize.toString().length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            sb.setSpan(AbsoluteSizeSpan(28, true), 0, listSize.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.setSpan(AbsoluteSizeSpan(16, true), listSize.toString().length, listSize.toString().length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        sb.setSpan(StyleSpan(Typeface.BOLD), 0, listSize.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return sb
    }

    private fun pushWidgetUpdate(context: Context) {
        // 发送刷新组件請求
        val manager = AppWidgetManager.getInstance(context)
        // The same remoteViews goes to every instance of this provider, so all placed widgets show
        // the same content.
        val widgetIds = manager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        // updateAppWidget 每次调用都需要传入被初始化好的 RemoteViews 实例对象
        manager.updateAppWidget(widgetIds, remoteViews)
    }

    /**
     * 为图片添加圆角
     */
    fun roundCorners(source: Bitmap, topLeft: Float, topRight: Float, bottomRight: Float,
                     bottomLeft: Float, heightRatio: Float): Bitmap {
        // 按高宽比计算目标尺寸
        val width = source.width
        // Target height comes from the source width times the ratio. A 320 px wide poster with
        // aspectRatio 1.3777778 gives 440 px; the asset icons pass 1f and get a square.
        val height = (width * heightRatio).toInt()

        // 指定的图片框的尺寸小于等于图片加上圆角的总尺寸（横纵全取均可）
        val widthThresh = maxOf(topLeft, bottomLeft) + maxOf(topRight, bottomRight)
        // widthThresh adds the larger left radius to the larger right radius, and heightThresh
        // does the same for top and bottom. For the big poster, with radius r on both left
        // corners, this gives r and 2r.
        val heightThresh = maxOf(topLeft, topRight) + maxOf(bottomLeft, bottomRight)

        // 1. 创建一个空白的bitmap
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 圆角不能大于原图最小边长（由于本身就是默认指定好的图片框，可以只判断是否比加上圆角之后的总尺寸小）
        if (bitmap.width < widthThresh || bitmap.height < heightThresh) {
            return bitmap
        }

        val fWidth = bitmap.width.toFloat()
        val fHeight = bitmap.height.toFloat()

        // 2. 创建一个使用空白bitmap构造的画布
        val canvas = Canvas(bitmap)
        // 3. 创建一个路径
        val path = Path()
        // 4. 创建一个画笔
        val paint = Paint()
        paint.isAntiAlias = true

        // CLAMP with no shader matrix draws the source at its own scale from the top-left, so rows
        // below the source height repeat its last row and nothing is stretched.
        val bitmapShader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = bitmapShader

        // 5. 设置路径
        path.moveTo(topLeft, 0f)
        // The outline runs clockwise from the top edge. Each quadTo uses the bitmap corner as its
        // control point, which rounds that corner by the given radius; a radius of 0 leaves a
        // square corner.
        path.lineTo(fWidth - topRight, 0f)
        path.quadTo(fWidth, 0f, fWidth, topRight)
        path.lineTo(fWidth, fHeight - bottomRight)
        path.quadTo(fWidth, fHeight, fWidth - bottomRight, fHeight)
        path.lineTo(bottomLeft, fHeight)
        path.quadTo(0f, fHeight, 0f, fHeight - bottomLeft)
        path.lineTo(0f, topLeft)
        path.quadTo(0f, 0f, topLeft, 0f)
        path.close()

        // 6. 画图
        canvas.drawPath(path, paint)

        return bitmap
    }

    /**
     * 图片显示选择器
     */
    fun setRoundBitmap(viewId: Int, context: Context, fileName: String, topLeft: Float = 0f,
                       topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f,
                       type: Int = TYPE_DOWNLOAD) {
        // Type 0 reads an asset and rounds it with ratio 1f. TYPE_CACHE tries a file path stored
        // under fileName and falls back to a download. TYPE_DOWNLOAD fetches from the CDN, and
        // TYPE_EMPTY clears the image.
        when (type) {
            0 -> {
                // 从本地 Asset 中显示
                val assetManager: AssetManager = context.assets
                try {
                    // A missing asset raises IOException, which is only logged; the view is left
                    // without an image.
                    val inputStream: InputStream = assetManager.open(fileName)
                    val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                    remoteViews!!.setImageViewBitmap(viewId, roundCorners(bitmap, topLeft, topRight, bottomRight, bottomLeft, 1f))
                } catch (e: IOException) {
                    LogUtil.error(logTag, "$fileName not found!")
                }
            }
            TYPE_CACHE -> {
                try {
                    // 首先尝试从内存缓存里面获取，没有则下载
                    val downloadFail = MoImageHelper.instance.getCachedBitmap(context, MovieCacheSet.getInstance().getString(fileName), null)
                    // On a cache miss the recursive call uses the default type TYPE_DOWNLOAD with
                    // the same fileName and radii.
                    downloadFail?.apply {
                        remoteViews!!.setImageViewBitmap(viewId, roundCorners(downloadFail, topLeft, topRight, bottomRight, bottomLeft, aspectRatio))
                    }?: setRoundBitmap(viewId, context, fileName, topLeft, topRight, bottomRight, bottomLeft)
                } catch (e: IOException) {
                    LogUtil.error(logTag, "$fileName not found!")
                }
            }
            // The URL is cdnBaseUrl + fileName + imageSuffix. The result reaches
            // onBitmapDownloaded through the callback, which sets the view and pushes the widget
            // again.
            TYPE_DOWNLOAD -> {
                // fileName 格式为 (randomFileName + imageSuffix(不带角标))
                MovieAppInfo.getInstance().getImageDownloader().download(context, cdnBaseUrl + fileName + imageSuffix) { bitmap -> onBitmapDownloaded(fileName, context, viewId, topLeft, topRight, bottomRight, bottomLeft, bitmap) }
            }
            TYPE_EMPTY -> {
                // 置空
                remoteViews!!.setImageViewBitmap(viewId, null)
            }
            else -> {
                LogUtil.error(logTag, "setRoundBitmap type error!")
            }
        }
    }

    companion object {
        // 默认值
        const val DEFAULT_VALUE = 0
    }

    /**
     * An inner class, so its callbacks reach the provider's cityCode, logTag and, through
     * updateRankViews, the shared remoteViews.
     */
    inner class FilmListListener : DefaultMtopUseCaseListener<FilmListInfo> {
        constructor(context: Context) : super(context)

        override fun showLoading(isForceLoading: Boolean) {
            LogUtil.info(logTag, "FilmListListener is Loading!")
            super.showLoading(isForceLoading)
        }

        override fun onSuccess(filmListInfo: FilmListInfo?) {
            LogUtil.info(logTag, "FilmListListener request success!")
            super.onSuccess(filmListInfo)
        }

        /**
         * A failed request redraws from the cached count and posters through the isError path
         * before the base handling runs.
         */
        override fun onFail(errorCode: Int, errorSubCode: Int, errorMessage: String?) {
            // 加载失败，根据缓存显示
            updateRankViews(emptyList(), context, true)
            super.onFail(errorCode, errorSubCode, errorMessage)
        }

        override fun isDataEmpty(filmListInfo: FilmListInfo?): Boolean {
            // A null info, a null filmList and an empty list all count as empty.
            return filmListInfo?.filmList == null || filmListInfo.filmList.size == 0
        }

        /**
         * A null info ends in the no-error empty branch of updateRankViews, which clears the count
         * text.
         */
        override fun showContent(isForceLoading: Boolean, filmListInfo: FilmListInfo?) {
            super.showContent(isForceLoading, filmListInfo)
             // 更新榜单 UI
            filmListInfo?.let {
                updateRankViews(filmListInfo.filmList, context)
            } ?: updateRankViews(emptyList(), context)
        }

        override fun showEmpty(isForceLoading: Boolean, filmListInfo: FilmListInfo?) {
            LogUtil.info(logTag, "FilmListListener is Empty!")
            super.showEmpty(isForceLoading, filmListInfo)
        }

        override fun showError(isForceLoading: Boolean, errorCode: Int, errorSubCode: Int, returnMsg: String) {
            // 日志
            LogUtil.error(MtopResultLceeDefaultListener.TAG, "FilmListListener request failed! errorMessage: $returnMsg")
            // Reports the failure as a WidgetException click event that carries the error code and
            // the message.
            val widgetExceptionDogCat = DogCat.instance.clickCat()
            widgetExceptionDogCat.setControlName("WidgetException")
            widgetExceptionDogCat.setPageName("Page_MVWidget")
            widgetExceptionDogCat.addProperty("errorCode", errorCode.toString())
            widgetExceptionDogCat.addProperty("errorMessage", returnMsg)
            widgetExceptionDogCat.setSpmEnabled(false)
            widgetExceptionDogCat.send()
            super.showError(isForceLoading, errorCode, errorSubCode, returnMsg)
        }

        override fun realRequestData() {
            // cityCode is overwritten with the value from the region service, so each request uses
            // the current user region. The value -1 means there is no located city and is replaced
            // by the fixed default code.
            val cid = regionService!!.getUserRegion().cityCode
            // 城市编码变化时更新
            if (cid != cityCode) {
                cityCode = cid
            }
            // 处理定位没有数据的情况 -> 使用默认城市编码
            val cityString = if (cid == "-1") {
                "310100"
            } else {
                cid
            }

            // Requests the now-playing list for cityString with the film-list field set, passing
            // this listener to receive the callbacks.
            WidgetBizService.instance
                .queryDateNowPlayingFilmList(
                    cityString,
                    null,
                    null,
                    MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_FILMLIST),
                    1,
                    this)
        }
    }
}
