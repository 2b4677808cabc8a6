/*
 * Shows one article comment card above an app-download QR code, and when the user shares, it turns
 * that whole scrollable layout into a single image for a picture share. start launches the screen
 * with the article as a serializable extra. onCreate reads the extra, puts the card at the top of
 * the container and sets the QR bitmap. When a channel is picked, getShareInfo sends tracking
 * events, captures the scroll view through getScrollViewBitmap and wraps the image in
 * ShareContent. resetShareChannels sets the channel list used by the base share menu.
 */
package com.taobao.movie.android.app.ui.article

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.BaseShareActivity
import com.alibaba.pictures.ut.ClickCat
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.app.share.ShareUtils
import com.taobao.movie.android.common.item.article.ArticleMagicCommentItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.ArticleResult
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.QrUtil
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.xcode.szxing.WriterException

open class ArticleMagicCommentShareActivity : BaseShareActivity() {
    /**
     * 文章数据
     */
    private var articleResult: ArticleResult? = null

    private var rootContainer: ScrollView? = null
    private var magicCommentContainer: LinearLayout? = null
    private var downQrCode: ImageView? = null

    companion object {
        @JvmStatic
        fun start(context: Context, articleResult: ArticleResult?) {
            val intent = Intent(context, ArticleMagicCommentShareActivity::class.java)
            intent.putExtra("ArticleResult", articleResult)
            // NEW_TASK lets start be called with a non-Activity context such as the application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.magic_comment_share_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so it is already set if the base setup calls overridden
        // hooks such as resetShareChannels, which finishes the screen when it is null.
        articleResult = intent.getSerializableExtra("ArticleResult") as? ArticleResult
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, sends a click event with this control name and
        // closes the screen before any view is looked up.
        if (articleResult == null) {
            val cat: ClickCat = DogCat.instance.clickCat()
            cat.setControlName("Page_Article_Button-share_data_null")
            cat.send()
            finish()
            return
        }
        rootContainer = findViewById(R.id.sv_magic_comment_share)
        magicCommentContainer = findViewById(R.id.ll_magic_comment_share)
        downQrCode = findViewById(R.id.iv_comment_download_code)

        // The card is filled by the same item class used elsewhere, bound here to a freshly
        // inflated view and not attached by inflate, which is why attachToRoot is false.
        val magicCommentItem = ArticleMagicCommentItem(articleResult, null)
        val convertView =
            LayoutInflater.from(this).inflate(magicCommentItem.layoutId, magicCommentContainer, false)
        val holder = ArticleMagicCommentItem.ViewHolder(convertView)
        magicCommentItem.loadData(holder)

        // Hidden so the card's share menu does not appear in the captured image.
        convertView.findViewById<View>(R.id.article_share_menu).visibility = View.GONE
        // Index 0 puts the card above the layout's existing children, which include the QR code.
        magicCommentContainer?.addView(
            convertView,
            0,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        val downloadUrl = getAppDownloadUrl()
        // resId 0 is passed on to QrUtil as the logo resource.
        downQrCode?.setImageBitmap(
            getShareDownloadQrCode(
                downloadUrl, 0
            )
        )
        ShareUtils.reportShareShow(ShareKind.MAGIC_COMMENT.kindName)
    }

    override fun getShareInfo(channel: Int): ShareContent? {
        // Only articles of type TOPIC get the extra topic-share tracking with the chosen channel.
        if (TextUtils.equals(
                articleResult!!.type,
                "TOPIC"
            )
        ) {
            UTUtil.trackTopicShare(
                ShareChannel.fromValue(channel),
                articleResult!!.id
            )
        }
        if(channel == ShareChannel.SAVELOCAL.value){
            UTUtil.trackPictureRestore(
                3, articleResult!!.id, -1
            )
        }
        val bitmap = getScrollViewBitmap(rootContainer)
        val share = ShareContent()
        val kind = ShareContent.ShareContentKind()
        kind.value = ShareKind.MAGIC_COMMENT.kindValue
        kind.name = ShareKind.MAGIC_COMMENT.kindName
        share.kind = kind
        // An empty capture only shows a toast, and the share is still returned with its kind set
        // but without text or image.
        if (bitmap != null && bitmap.height > 0 && bitmap.width > 0) {
            share.setContent("MovieApp『一日·壹评』")
            share.shareType = 1
            share.addImage(bitmap)
        } else {
            ToastUtil.show(0, "分享参数有误", false)
        }
        return share
    }

    private fun getScrollViewBitmap(scrollView: ScrollView?): Bitmap? {
        val content = scrollView!!.getChildAt(0) as ViewGroup
        // h adds up each child's height and vertical margins, plus the content's padding, giving
        // the full scrolled height rather than just the visible part.
        var h = 0
        for (i in 0 until content.childCount) {
            val child = content.getChildAt(i)
            h += child.height
            if (child.layoutParams is ViewGroup.MarginLayoutParams) {
                h += (child.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin +
                        (child.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            }
        }
        h += content.paddingTop + content.paddingBottom
        val w = scrollView.width
        //像素总数不超过 4194304，超出时按比例缩小
        val MAX_SIZE = 4194304
        val totalSize = w * h

        // Both sides are scaled by the square root so the area lands under the cap. For example,
        // 1080×8000 is 8,640,000 pixels, so ratio ≈ 0.6967 and the bitmap is 752×5573 ≈ 4.19M
        // pixels.
        val ratio = if (totalSize < MAX_SIZE) 1.0f
        else Math.sqrt((MAX_SIZE.toFloat() / totalSize).toDouble()).toFloat()

        val bitmap = Bitmap.createBitmap(
            (w * ratio).toInt(),
            (h * ratio).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        // The matrix shrinks the full-size drawing by the same ratio so it fits the reduced
        // bitmap.
        matrix.setScale(ratio, ratio)
        canvas.setMatrix(matrix)

        scrollView.draw(canvas)

        return bitmap
    }

    fun getShareDownloadQrCode(
        url: String?,
        resId: Int
    ): Bitmap? {
        // An empty url gives null, which clears the ImageView.
        if (TextUtils.isEmpty(url)) {
            return null
        }
        var bitmap: Bitmap? = null
        try {
            val qrImageLength = DisplayUtil.dpToPx(85f)
            bitmap = QrUtil.createQrCodeWithLogo(
                url, qrImageLength, resId,
                Color.BLACK, Color.WHITE, Color.BLACK
            )
            // On narrow screens the border is cropped off. For example, at density 2 the code is
            // 170px wide and the margin is 10px, so a 150×150 square is cut out starting at
            // (10,10).
            if (DisplayUtil.getDeviceWidth() <= 720) {
                val margin: Int = DisplayUtil.dpToPx(5f) //720分屏幕比较小去掉边框
                if (bitmap != null) {
                    val length = qrImageLength - margin * 2
                    bitmap = Bitmap.createBitmap(bitmap, margin, margin, length, length)
                }
            }
        } catch (e: WriterException) {
            // If encoding fails, bitmap is still null and null is returned.
            e.printStackTrace()
        }
        return bitmap
    }

    private fun getAppDownloadUrl(): String {
        val downLoadUrlConfig = ConfigUtil.getConfigCenterString("wonderfulCommentShareDownloadUrl")
        // If the config-center value is empty, the built-in download link is used.
        return if (TextUtils.isEmpty(downLoadUrlConfig)) {
            "https://market.movieapp.example/markets/MovieApp/download?s=qrbdiamond&spm=dianying.qrbdiamond.1.1&sceneid=355444"
        } else {
            downLoadUrlConfig
        }
    }

    override fun resetShareChannels() {
        if (articleResult == null) {
            finish()
            return
        }
        val configPlatform = getConfigShareChannels()
        // Removes the ALIPAY_TIMELINE code from the configured channel string and appends
        // SAVELOCAL, so saving the image is always offered.
        val platform = configPlatform.replace(
                ShareChannel.ALIPAY_TIMELINE.hexValueString,
                ""
            ) +
                ShareChannel.SAVELOCAL.hexValueString
        shareMenu.setChannels(platform)
    }

}
