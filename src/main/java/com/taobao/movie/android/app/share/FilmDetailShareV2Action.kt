/*
 * Builds the share payload for the film detail page whenever the share dialog asks for a channel.
 * getShareInfo picks title and content from the model's shareContentVO by channel, then chooses
 * the link, using config values for the WEIXIN mini-program case. It attaches a 480x800 poster URL
 * together with whatever bitmap the shared shareImage holder has at that moment.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.utils.CDNHelper
import kotlin.jvm.internal.Ref

/**
 * shareImage is filled by the poster download task and only read here, so a share built before the
 * download finishes passes a null bitmap to addImage.
 */
class FilmDetailShareV2Action(private val model: FilmDetailTopModel, private val activity: FragmentActivity, private val shareImage: Ref.ObjectRef<Bitmap?>) : MovieShowShareDialog.IShareAction {
    public override fun getShareInfo(shareChannel: Int): ShareContent {
        val shareContent = ShareContent()
        val kind = ShareContent.ShareContentKind()
        kind.value = ShareKind.FILM_DETAIL.kindValue
        kind.name = ShareKind.FILM_DETAIL.kindName
        shareContent.kind = kind
        // The channel selects the text fields. For example, WEIXIN sets only content and leaves
        // title unset unless the mini-program branch below fills it, while unlisted channels fall
        // back to the generic title and content.
        if (shareChannel == ShareChannel.WEIBO.value) {
            shareContent.title = this.model.shareContentVO.weiboNameTitle
            shareContent.content = this.model.shareContentVO.weiboContent
        } else if (shareChannel == ShareChannel.WEIXIN.value) {
            shareContent.content = this.model.shareContentVO.weChatContent
        } else if (shareChannel == ShareChannel.WEIXIN_FRIEND.value) {
            shareContent.title = this.model.shareContentVO.weChatFriendContent
            shareContent.content = this.model.shareContentVO.content
        } else if (shareChannel == ShareChannel.ALIPAY_TIMELINE.value) {
            shareContent.title = this.model.shareContentVO.alipayContent
            shareContent.content = this.model.shareContentVO.content
        } else {
            shareContent.title = this.model.shareContentVO.title
            shareContent.content = this.model.shareContentVO.content
        }
        // wxMiniId defaults to an empty string when it is not configured, which turns the
        // mini-program path off and sends WEIXIN to the plain url branch.
        val wxMiniId = ConfigUtil.getConfigCenterString("wxMiniId","")
        val wxTestShareMode = ConfigUtil.getConfigCenterString("wxTestShareMode","1")
        if (shareChannel == ShareChannel.WEIXIN.value && !wxMiniId.isNullOrEmpty()) {
            shareContent.shareType = 4;
            shareContent.title = this.model.shareContentVO.weChatContent
            shareContent.miniUrl = "$wxMiniId"
            shareContent.url = this.model.shareContentVO.weChatUrl

            shareContent.shareMode = wxTestShareMode

        } else {
            shareContent.url = this.model.shareContentVO.url
        }
        shareContent.addImage(CDNHelper.getInstance().getImageUrl(this.activity, 480, 800, this.model.poster), this.shareImage.element)
        return shareContent
    }
}
