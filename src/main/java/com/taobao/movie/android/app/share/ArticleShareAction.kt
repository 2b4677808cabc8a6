/*
 * Fills in the share content for an article each time the share dialog asks for a channel's info.
 * Picture articles get the held bitmap, watermarked, as an image-only share, or an error toast
 * when no usable bitmap is held. Other types get a title, body, image and link. One ShareContent
 * object is changed and returned on every call.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ArticleResult
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.android.utils.WaterMarkUtil
import com.taobao.movie.appinfo.util.ToastUtil
import kotlin.jvm.internal.Ref

class ArticleShareAction(
    private val articleResult: ArticleResult,
    private val content: ShareContent,
    private val shareImage: Ref.ObjectRef<Bitmap?>,
    private val activity: FragmentActivity
) : MovieShowShareDialog.IShareAction {

    override fun getShareInfo(platform: Int): ShareContent {
        if (TextUtils.equals(articleResult.type, "TOPIC")) {
            UTUtil.trackTopicShare(ShareChannel.fromValue(platform).channelName, articleResult.id)
        }
        // Saving to the device is also tracked as a picture restore, for every article type.
        if (platform == ShareChannel.SAVELOCAL.value) {
            UTUtil.trackPictureRestore(3, articleResult.id, -1)
        }

        // The kind is set again on each call, so every channel gets the same article kind.
        content.kind = ShareContent.ShareContentKind().apply {
            value = ShareKind.ARTICLE_ITEM.kindValue
            name = ShareKind.ARTICLE_ITEM.kindName
        }
        if (TextUtils.equals(articleResult.type, "PICTURE")) {
            // A bitmap with zero width or height, or none held yet, counts as missing and goes to
            // the toast branch.
            shareImage.element?.takeIf { it.width > 0 && it.height > 0 }?.also {
                content.content = "来自@示例应用"
                content.shareType = 1
                val watermark = BitmapFactory.decodeResource(activity.resources, R.drawable.article_water_mark)
                // The margin is 5% of the image width, e.g. 1000 px gives 50. The scale makes the
                // watermark 22% of the image width, e.g. a 200 px watermark gets 1000 * 0.22 / 200
                // = 1.1.
                val watermarkMargin = (it.width * 0.05f).toInt()
                // The watermarked bitmap is kept apart from the held one, so another call on the same
                // holder stamps the original again.
                val markedImage = WaterMarkUtil.addWatermark(it, watermark, watermarkMargin, it.width * 0.22f / watermark.width)
                content.addImage(
                    CDNHelper.getInstance().getImageUrl(activity, 480, 800, articleResult.specialImage),
                    markedImage
                )
            } ?: run {
                // After the toast, the content is still returned without an image.
                ToastUtil.showToastMessage(0, "分享参数有误", false)
            }
        }else {
            content.shareType = 2
            content.title = articleResult.title
            content.content = articleResult.body
            // The held bitmap may still be null here if the download has not finished, and it is
            // passed on as it is.
            content.addImage(
                CDNHelper.getInstance().getImageUrl(activity, 480, 800, articleResult.specialImage),
                shareImage.element
            )
            content.setUrl(articleResult.url)
        }
        return content
    }
}
