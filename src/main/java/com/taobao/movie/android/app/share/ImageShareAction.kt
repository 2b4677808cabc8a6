/*
 * Builds share content for a single image. The image URL is resized through the CDN helper to a
 * defaultWidth square and recorded for tracking, with the show id and source added as extra info.
 * The image is attached only when the shared holder, filled by ImageShareTask, has a usable
 * bitmap.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.appinfo.util.ToastUtil
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class ImageShareAction(
    private val activity: FragmentActivity,
    private val defaultWidth: Int,
    private val url: String?,
    private val shareImage: Ref.ObjectRef<Bitmap?>,
    private val shareShowId: String?,
    private val shareFrom: String?
) : MovieShowShareDialog.IShareAction {
    public override fun getShareInfo(shareChannel: Int): ShareContent {
        var shareContent = ShareContent()
        var kind = ShareContent.ShareContentKind()
        kind.value = ShareKind.IMAGE.kindValue
        kind.name = ShareKind.IMAGE.kindName
        shareContent.kind = kind
        shareContent.url4UT = CDNHelper.getInstance().getImageUrl(this.activity, this.defaultWidth, this.defaultWidth, this.url)
        val extInfo: MutableMap<String, String> = LinkedHashMap()
        extInfo["share_show_id"] = "" + this.shareShowId
        extInfo["share_from"] = if (this.shareFrom == null) "" else this.shareFrom
        shareContent.extraInfo = extInfo
        // A missing bitmap, or one with zero height or width, only shows an error toast. The
        // returned content then still carries kind, url4UT and extraInfo but has no text, image or
        // shareType.
        if (this.shareImage.element == null || (this.shareImage.element!!.height <= 0) || (this.shareImage.element!!.width <= 0)) {
            ToastUtil.showToastMessage(0, "分享参数有误", false)
        } else {
            shareContent.content = "来自@示例应用"
            shareContent.addImage(CDNHelper.getInstance().getImageUrl(this.activity, this.defaultWidth, this.defaultWidth, this.url), this.shareImage.element)
            shareContent.shareType = 1
            shareContent.addImage(CDNHelper.getInstance().getImageUrl(this.activity, this.defaultWidth, this.defaultWidth, this.url))
        }
        return shareContent
    }
}
