/*
 * Supplies MovieShowShareDialog with the content for an image share: the kind, a square CDN image
 * URL for tracking, and extra info holding the show id and source. The bitmap comes from the
 * shared shareImage reference, so it is checked on every call rather than at construction.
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
import org.jetbrains.annotations.NotNull

class ShareImageShareAction(
    private val activity: FragmentActivity,
    private val defaultWidth: Int,
    private val imageUrl: String,
    private val shareImage: Ref.ObjectRef<Bitmap?>,
    private val showId: String,
    private val from: String?
) : MovieShowShareDialog.IShareAction {
    @NotNull
    override fun getShareInfo(i: Int): ShareContent {
        val shareContent = ShareContent()
        val kind = ShareContent.ShareContentKind()
        kind.value = ShareKind.IMAGE.kindValue
        kind.name = ShareKind.IMAGE.kindName
        shareContent.setKind(kind)
        shareContent.setUrl4UT(
            CDNHelper.getInstance().getImageUrl(this.activity, this.defaultWidth, this.defaultWidth,
                this.imageUrl))
        val map: MutableMap<String, String> = LinkedHashMap()
        map["share_show_id"] = "" + this.showId
        // A null from is stored as an empty string, so every extra-info value is non-null.
        map["share_from"] = this.from ?: ""

        shareContent.setExtraInfo(map)
        val element = this.shareImage.element
        // Only share a downloaded image that has a usable size
        if (element != null && element.height > 0 && element.width > 0) {
            shareContent.setContent("来自@示例影院")
            shareContent.addImage(
                CDNHelper.getInstance().getImageUrl(this.activity, this.defaultWidth, this.defaultWidth,
                    this.imageUrl), this.shareImage.element)
            shareContent.setShareType(1)
            // The image is added twice with the same CDN URL, first with the downloaded bitmap and
            // then as URL only.
            shareContent.addImage(
                CDNHelper.getInstance().getImageUrl(this.activity, this.defaultWidth, this.defaultWidth,
                    this.imageUrl))
        } else {
            // For a missing or zero-sized bitmap a toast is shown, and the content is still
            // returned with only kind, tracking URL and extra info.
            ToastUtil.showToastMessage(0, "分享参数有误", false)
        }
        return shareContent
    }
}
