/*
 * Renders a shareable film-review card inside a recycler item and can turn the finished card into
 * a single bitmap for sharing. onBindItem hands the item's MemberTemplateInfo to bindView.
 * bindView runs the subclass hook customTemplateView first, then fills the comment text, score and
 * poster, QR code, optional downloaded font, click and scroll callbacks, and ends by vertically
 * placing the card. The poster loads later in a coroutine; once it is sized and set, the card is
 * placed again and onPosterDownloaded is called. getShareItemBitmap draws the template background
 * and the scroll content onto one canvas, hiding two views while it draws, and then crops the side
 * margins.
 */
package com.taobao.movie.android.app.member.ui.template

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.member.ui.listener.TemplateFontDownloadListener
import com.taobao.movie.android.app.member.ui.listener.TemplateScrollListener
import com.taobao.movie.android.app.member.utils.FilmCommentTemplateBackgroundFactory
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonutil.kotlin.downloadAsBitmapSyncOnCoroutine
import com.taobao.movie.android.commonutil.kotlin.isValid
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import com.taobao.movie.android.integration.member.model.ShareTemplateMo
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.model.show.TagInfo
import com.taobao.movie.android.utils.CodeBitmapUtils
import com.taobao.movie.android.utils.FileUtil

import java.io.File
import java.text.DecimalFormat

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.BackgroundDispatcher
import unnamed.DensityUtil4
import unnamed.DispatcherHolder
import unnamed.Logger4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.VipBadgeStyler
import unnamed.getFontFileUri
import unnamed.isTemplateDownloaded

/**
 * <p>
 *  影评模板基类
 */
abstract class FilmCommentTemplateBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {


    private val shareCommentScoreNum = itemView.findViewById<TextView>(R.id.share_comment_score_num)
    private val shareCommentScoreStar = itemView.findViewById<RatingBar>(R.id.share_comment_score_star)
    /**
     * Kept internal rather than private; it gets a rounded translucent background when bound, is
     * wired through postClick, and is hidden while the share bitmap is drawn.
     */
    internal val shareCommentChangePosterBtn = itemView.findViewById<TextView>(R.id.share_comment_change_poster_btn)
    private val shareCommentScoreBg: View = itemView.findViewById(R.id.share_comment_score_bg)
    private val shareCommentScoreGroup: View = itemView.findViewById(R.id.comment_user_score_group)

    private val shareCommentContent = itemView.findViewById<TextView>(R.id.share_comment_content)
    private val shareCommentUserNameTv = itemView.findViewById<TextView>(R.id.share_comment_user_name_tv)
    private val shareCommentUserMemberTagIv = itemView.findViewById<ImageView>(R.id.share_comment_user_member_tag_iv)
    private val shareCommentUserMasterTagIv: ImageView = itemView.findViewById(R.id.share_comment_user_geek_tag_iv)
    private val shareCommentUserTimelineTv: TextView = itemView.findViewById(R.id.share_comment_user_timeline_tv)
    private val shareCommentQrIv: MoImageView = itemView.findViewById(R.id.share_comment_qr_iv)

    var listener: TemplateFontDownloadListener? = null

    /**
     * Read only inside bindView, so it must be assigned before binding for the scroll start and
     * end callbacks to be attached.
     */
    var onScrollListener: TemplateScrollListener? = null

    //计算边距一些Buffer偏移量
    open val marginTopBuffer = 32f

    val shareCommentMoviePoster: MoImageView = itemView.findViewById(R.id.share_comment_movie_poster)

    val scrollView: ScrollView = itemView.findViewById(R.id.share_scroll_view)

    /**
     * Open so a template can name a different container; its height and topMargin drive both
     * setGravity and the share bitmap's vertical offset.
     */
    open fun getCardContainer(): ViewGroup {
        return itemView.findViewById(R.id.page_layout)
    }

    //定制模板化自身独立的View
    abstract fun customTemplateView(info: MemberTemplateInfo)

    /**
     * Fills the poster, score and shared decorations; the poster itself loads asynchronously,
     * while the score is set straight away.
     */
    private fun initPosterContent(info: MemberTemplateInfo) {

        shareCommentMoviePoster.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Posting waits for a layout pass, so setupPoster sees a real measuredWidth; a view
        // already detached, as in a recycled item, skips the load.
        shareCommentMoviePoster.post {
            if (!shareCommentMoviePoster.isAttachedToWindow) {
                return@post
            }
            // With no lifecycle owner the poster is never loaded and onPosterDownloaded is never
            // called.
            getLifecycleOwner()?.lifecycleScope?.launch(DispatcherHolder.getIoDispatcher()) {
                setupPoster(info.poster)
            }
        }

        val score = info.score
        if (score.isNullOrEmpty().not()) {
            // A score of "8" shows "8.0" and a rating of 4 stars; zero or a negative score hides
            // the whole score group, as does a missing one.
            if (score!!.toInt() > 0) {
                shareCommentScoreGroup.visibility = View.VISIBLE
                shareCommentScoreStar.setProgressDrawableTiled(
                    ResourceUtils.getDrawable(R.drawable.common_score_ratinbar))
                val realScore = score.toLong()
                shareCommentScoreNum.text = DecimalFormat("0.0").format(realScore)
                shareCommentScoreStar.rating = (realScore / 2f)
            } else {
                shareCommentScoreGroup.visibility = View.GONE
            }
        } else {
            shareCommentScoreGroup.visibility = View.GONE
        }

        // If the bundled font cannot be loaded, the error is only logged and the score keeps its
        // default typeface.
        try {
            ResourcesCompat.getFont(
                context,
                com.taobao.movie.android.component.R.font.rubik_medium)?.apply {
                shareCommentScoreNum.typeface = this
            }
        } catch (e: Exception) {
            Logger4.logException(e)
        }

        ShapeBuilder.create()
            .solidColor(ResourceUtils.getColor(R.color.transparent_black_045))
            .cornerRadius(DensityUtil4.dpToPxFloat(13f))
            .into(shareCommentChangePosterBtn)

        ShapeBuilder.create()
            .solidColor(ResourceUtils.getColor(R.color.black))
            .stroke(1, ResourceUtils.getColor(R.color.share_comment_transparent_black_boder))
            .cornerRadius(DensityUtil4.dpToPxFloat(4f))
            .into(shareCommentScoreBg)

    }

    /**
     * Builds the share link from a config-center prefix (with a built-in default) plus the show id
     * and comment id, and encodes it as a QR image.
     */
    private fun initQrContent(info: MemberTemplateInfo) {


        val shareUrl =
            ConfigUtil.getConfigCenterString("config_share_comment_url", "https://short.example/t/share/") +
                    info.showId + "&commentid=" + info.commentId

        val size = DensityUtil4.dpToPx(45f)
        //先生产一个准确尺寸的qr
        val qrBitmap =CodeBitmapUtils.createQrBitmap(shareUrl, size)

        //其后再裁剪多余白边
        val clipLength = DensityUtil4.dpToPx(3f)
        // The crop removes clipLength from every side; at density 2 the 90px QR loses 6px per side
        // and ends up 78 by 78.
        val croppedQrBitmap = Bitmap.createBitmap(
            qrBitmap, clipLength, clipLength,
            size - clipLength * 2, size - clipLength * 2
        )

        //然后设置裁剪后的图
        shareCommentQrIv.setImageBitmap(croppedQrBitmap)

    }

    /**
     * Fills the comment body, author name, master tag, member level icon and the viewing-timeline
     * line.
     */
    private fun initCommentContent(info: MemberTemplateInfo) {

        shareCommentContent.text = getCommentContent(info)
        shareCommentUserNameTv.text = info.author ?: ""
        val tagInfo = info.tagInfo

        // The master tag is shown only when the tag info contains MASTER.
        if (tagInfo.isNullOrEmpty()) {
            shareCommentUserMasterTagIv.visibility = View.GONE
        } else {
            if (!tagInfo.contains(TagInfo.CommentTag.MASTER.name)) {
                shareCommentUserMasterTagIv.visibility = View.GONE
            } else {
                shareCommentUserMasterTagIv.visibility = View.VISIBLE
            }
        }

        val level = info.level
        // The level icon is only updated when a level is present; otherwise the view keeps
        // whatever it showed before.
        if (level.isNullOrEmpty().not()) {
            VipBadgeStyler.applyUserLevelIcon(
                level!!.toInt(), shareCommentUserMemberTagIv, UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL
            )
        }
        // For year "2023" and count "12" the line reads "2023年，看的第12部电影《name》"; with neither value
        // the timeline view is hidden.
        val strBuilder = java.lang.StringBuilder("")
        var startSpanIndex = 0
        if (info.year.isNullOrEmpty().not())
            strBuilder.append("${info.year}年，")
        if (info.count.isNullOrEmpty().not()) {
            strBuilder.append("看的第${info.count}部电影")
            startSpanIndex = strBuilder.length
        }

        if (strBuilder.isNotEmpty()) {
            // This overwrites the value set above, so startSpanIndex always ends up as the length
            // before the film name, even when only the year is present.
            startSpanIndex = strBuilder.length
            strBuilder.append("《${info.name}》")
            shareCommentUserTimelineTv.visibility = View.VISIBLE
            shareCommentUserTimelineTv.text = strBuilder
            //布局后若超过一行，在片名前换行
            shareCommentUserTimelineTv.post {
                if (!shareCommentUserTimelineTv.isAttachedToWindow || shareCommentUserTimelineTv.lineCount <= 1) {
                    return@post
                }
                // startSpanIndex sits right before the film name. The newline goes at that
                // index, and the text is reassigned because the
                // builder was changed after it was set.
                if (startSpanIndex < strBuilder.length - 1) {
                    strBuilder.insert(startSpanIndex, "\n")
                    shareCommentUserTimelineTv.text = strBuilder
                }
            }

        } else
            shareCommentUserTimelineTv.visibility = View.GONE
    }


    /**
     * Applies the downloaded template font to the comment, name and timeline text only when the
     * template reports itself downloaded and has a font URI.
     */
    private fun setTextTypeface(info: MemberTemplateInfo) {

        info.commentShareTemplate.apply {
            if (isTemplateDownloaded()) {

                getFontFileUri()?.apply {
                    createFontTypeFace(this)?.apply {
                        shareCommentContent.typeface = this
                        shareCommentUserNameTv.typeface = this
                        shareCommentUserTimelineTv.typeface = this
                    }
                }
            }
        }

    }

    /**
     * 字体文件路径（下载）转为系统typeface
     */
    private fun createFontTypeFace(fontPath: String?): Typeface? {
        // Returns a typeface only for a file-scheme URI whose file exists; empty paths, other
        // schemes and any exception all give null.
        if (fontPath.isNullOrEmpty()) {
            return null
        }

        try {
            var originFontPath = fontPath
            var newFontPath = originFontPath

            // A ".ttf" path is mapped to a sibling ".otf" path; the font is copied there once, and
            // the copy is what gets loaded, so a later call reuses it without copying.
            if (originFontPath.endsWith(".ttf") || originFontPath.endsWith(".TTF")) {
                newFontPath = newFontPath.replace(".ttf", ".otf").replace(".TTF", ".otf")
            }

            val origFontUri = Uri.parse(originFontPath)
            val newFontUri = Uri.parse(newFontPath)

            if (!origFontUri.path.isNullOrEmpty() && !newFontUri.path.isNullOrEmpty()) {
                if ("file" == newFontUri.scheme) {
                    val newFile = File(newFontUri.path!!)
                    val origFile = File(origFontUri.path!!)
                    if (origFile.exists() && !newFile.exists()) {
                        FileUtil.copyFile(origFontUri.path, newFontUri.path)
                        Logger4.log("font", "copy-run-$origFontUri-$newFontUri")
                    }
                    if (newFile.exists()) {
                        Logger4.log("get-font", newFile.path)
                        return Typeface.createFromFile(newFile)
                    }
                }
            }
        } catch (e: Exception) {
            Logger4.logError("TemplateBase", e)
        }

        return null
    }

    /**
     * Sizes the poster to the view width and at least a 16:9 height, then sets it; any failure
     * puts in a plain grey placeholder instead.
     */
    internal suspend fun setupPoster(posterUrl: String?) {

        val vWidth = shareCommentMoviePoster.measuredWidth
        // Integer division: a width of 1080 gives 1080/16 = 67, then 67*9 = 603 as the minimum
        // height, and the download asks for 1080/9*16 = 1920.
        val vHeight = (vWidth / 16 * 9)

        try {
            if (posterUrl == null || posterUrl.isEmpty()) {
                throw IllegalArgumentException("posterUrl is null")
            }

            val posterBitmap =
                downloadAsBitmapSyncOnCoroutine(
                    this@FilmCommentTemplateBaseViewHolder.context, posterUrl, vWidth,
                    vWidth / 9 * 16
                )

            if (!posterBitmap.isValid()) {
                throw IllegalArgumentException("posterBitmap is null")
            }

            // An 800 by 1200 bitmap at width 1080 scales to 1620 high; since that beats 603, the
            // view is made 1620 tall.
            val posterHeight = posterBitmap.height * vWidth / posterBitmap.width
            //计算海报要展示的尺寸
            val posterFinalHeight = if (vHeight > posterHeight) vHeight else posterHeight

            // The view updates run on BackgroundDispatcher.dispatcher; setGravity is called after
            // resizing because the taller poster changes the card height.
            withContext(BackgroundDispatcher.dispatcher) {
                //先设置海报布局大小
                shareCommentMoviePoster.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = vWidth
                    height = posterFinalHeight
                }
                shareCommentMoviePoster.setLocalImageBitmap(posterBitmap)

                //再设置整体布局的上Margin
                setGravity()
            }


        } catch (e: Exception) {
            // Reached for an empty URL, an invalid bitmap or any download error; the placeholder
            // keeps the 16:9 size and the layout params are left unchanged.
            val posterBitmap =
                Bitmap.createBitmap(vWidth, vHeight, Bitmap.Config.ARGB_8888)
            posterBitmap.eraseColor(ResourceUtils.parseColor("#c8c8c0"))
            withContext(BackgroundDispatcher.dispatcher) {
                shareCommentMoviePoster.setLocalImageBitmap(posterBitmap)
            }
        }

        //通知海报已处理完成
        shareCommentMoviePoster.post { onPosterDownloaded() }
    }

    /**
     * 设置主竖向重心
     */
    internal fun setGravity() {
        // Posted so the heights are read after layout. At density 3 with a 2000px scroll view and
        // a 1200px card: available = 2000-450 = 1550, card = 1200-96 = 1104, so topMargin =
        // (1550-1104)/2 = 223; when the card is at least as tall as the available space, a 12dp
        // margin is used instead.
        shareCommentMoviePoster.post {
            if (!shareCommentMoviePoster.isAttachedToWindow) {
                return@post
            }
            val availableHeight = scrollView.height - DensityUtil4.dpToPx(150f)
            val cardHeight = getCardContainer().height - DensityUtil4.dpToPx(marginTopBuffer)
            val params = getCardContainer().layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = if (cardHeight >= availableHeight) DensityUtil4.dpToPx(12f) else (availableHeight - cardHeight) / 2
            getCardContainer().layoutParams = params
        }
    }

    /**
     * customTemplateView runs first so the shared setup below works on views the template has
     * already customised; setGravity runs last, and again once the poster arrives.
     */
    fun bindView(data: MemberTemplateInfo) {
        //各种模板不一样的地方通过customTemplateView来定制
        customTemplateView(data)

        initCommentContent(data)
        // 1 获取模板所需的素材信息,配置类、模板图片
        initPosterContent(data)

        //初始化二维码
        initQrContent(data)

        // 2 安装模板、（如果有下载好了的字体）设置字体
        setTextTypeface(data)

        // 3 设置点击事件
        postClick(shareCommentChangePosterBtn)

        //设置滚动监听
        onScrollListener?.let {

            // Returning false leaves the touch to the ScrollView, so scrolling still works while
            // the listener only observes down and up events.
            scrollView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> it.templateOnScrollStart()
                    MotionEvent.ACTION_UP -> it.templateOnScrollEnd()
                }
                false
            }
        }
        setGravity()
    }

    /**
     * For title "T" and comment "C" the result is "【T】 C", with bold covering the opening bracket
     * and the title but not the closing bracket.
     */
    open fun getCommentContent(data: MemberTemplateInfo): SpannableStringBuilder {

        val strBuilder = SpannableStringBuilder("")
        if (data.title.isNullOrEmpty().not()) {
            strBuilder.append("【${data.title}】")
            strBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, strBuilder.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        if (data.comment.isNullOrEmpty().not())
            strBuilder.append(" ${data.comment}")

        return strBuilder
    }

    /**
     * Item data that is null skips binding and leaves the views as they were.
     */
    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        super.onBindItem(position, itemData)
        (itemData.getData<Any>() as MemberTemplateInfo?)?.apply {
            bindView(this)
        }
    }

    /**
     * Must run after layout, since the sizes come from measured heights; the output is the scroll
     * view's width and the card height plus 100dp, minus the 25dp crop on each side.
     */
    suspend fun getShareItemBitmap(): Bitmap? {
        val shareCommentMemberTag = itemView.findViewById<MoImageView>(R.id.share_comment_member_tag)
        var scrollViewHeight = scrollView.height
        val marginItemHeight = getCardContainer().height
        val shareItemBitmap = Bitmap.createBitmap(scrollView.width,
            DensityUtil4.dpToPx(100f) + marginItemHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(shareItemBitmap)
        //先画模板背景
        ((getItemData()?.getData<Any>()) as MemberTemplateInfo?)?.apply {
            FilmCommentTemplateBackgroundFactory.generateBackground(context,poster,id,shareItemBitmap.height).apply {
                canvas.drawBitmap(this, 0f, 0f, null)
            }
        }

        // Positive when the card is taller than the visible scroll area; it decides whether the
        // content has to be drawn in several scrolled passes.
        val buffer = marginItemHeight - scrollViewHeight
        withContext(BackgroundDispatcher.dispatcher) {
            shareCommentMemberTag.visibility = View.GONE
            shareCommentChangePosterBtn.visibility = View.GONE
        }
        // The translation moves content down by 50dp and cancels the card's top margin, so the
        // card starts 50dp into the bitmap however setGravity placed it.
        canvas.translate(0f, DensityUtil4.dpToPxFloat(50f) - ((getCardContainer().layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0))
        if (buffer > 0) {
            scrollView.draw(canvas)
            var curBlock = 0
            // With a 1500px viewport and a 1700px buffer, the loop scrolls and draws twice (at
            // 1500 and 3000), three draws in all; the scroll position is not reset afterwards.
            while (curBlock < buffer) {
                curBlock += scrollViewHeight
                scrollView.scrollBy(0, scrollViewHeight)
                scrollView.draw(canvas)
            }
        } else {
            scrollView.draw(canvas)
        }
        withContext(BackgroundDispatcher.dispatcher) {
            shareCommentMemberTag.visibility = View.VISIBLE
            shareCommentChangePosterBtn.visibility = View.VISIBLE
        }
        return Bitmap.createBitmap(shareItemBitmap, DensityUtil4.dpToPx(25f), 0,
            shareItemBitmap.width - DensityUtil4.dpToPx(50f), shareItemBitmap.height)
    }

    /**
     * Hook run on the poster view's message queue after the poster or placeholder is set; the
     * default does nothing.
     */
    open fun onPosterDownloaded(){

    }
}
