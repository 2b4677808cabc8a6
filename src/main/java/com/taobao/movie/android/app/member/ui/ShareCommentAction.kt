/*
 * Shares a film comment, rendered as an image, through one chosen share channel.
 * ShareCommentAction takes the view holder's bitmap and switches to the main thread. There it
 * dismisses the progress dialog and builds a ShareContent whose type, title and text depend on the
 * channel. It tags the content with the selected template's mini name and hands it to ShareHelper.
 * When sharing completes for another user's comment, on a channel other than copy-link or
 * save-local, it queries a show banner and may show a campaign dialog from the first result.
 */
package com.taobao.movie.android.app.member.ui

import android.app.Activity
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.share.ShareException
import com.alibaba.pictures.share.common.share.ShareHelper
import com.alibaba.pictures.share.common.ui.widget.ShareHelperCallback
import com.taobao.movie.android.app.member.ui.template.FilmCommentTemplateBaseViewHolder
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.common.campaigndialog.CampaignDialogHelper
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.integration.CommonConstants
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.net.listener.MtopResultSimpleListener
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil
import com.taobao.movie.android.utils.CDNHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareCommentAction(
    private val viewHolder: FilmCommentTemplateBaseViewHolder,
    private val activity: FilmCommentTemplateActivity,
    private val shareChannel: ShareChannel,
    private val commentMo: ShowComment
) {

    /**
     * The bitmap is taken on the caller's coroutine context; everything after it runs inside
     * withContext on the main thread.
     */
    suspend fun share() {
        val shareBitmap = viewHolder.getShareItemBitmap()

        withContext(Dispatchers.Main) {
            activity.dismissProgressDialog()

            if (shareChannel == ShareChannel.SAVELOCAL) {
                UTUtil.trackPictureRestore(4, commentMo.id, -1)
            }

            val content = ShareContent()
            val kind = ShareContent.ShareContentKind()
            kind.value = ShareKind.FILM_COMMENT.kindValue
            kind.name = ShareKind.FILM_COMMENT.kindName
            content.setKind(kind)
            // Every channel gets share type 1 except WEIBO, which overrides it to 2.
            content.setShareType(1)
            if (shareChannel == ShareChannel.WEIBO) {
                content.setShareType(2)
            }

            // Both strings start empty, so channels other than WEIBO and QZONE share with an empty
            // title and content.
            var shareTitle: String? = ""
            var shareContent: String? = ""
            if (shareChannel == ShareChannel.WEIBO) {
                shareTitle = ""
                // If the author's nick differs from the current user's nick, the author's nick is
                // used; otherwise "我" is used. A null or empty author nick also falls back to "我".
                // For example, author nick "Ann" on show "X" gives "Ann对#X#这么评。 @示例App ".
                var userNick: String? = if (commentMo.nickName != UserProfileWrapper.getInstance().userNick) {
                    commentMo.nickName
                } else {
                    "我"
                }

                if (userNick.isNullOrEmpty()) {
                    userNick = "我"
                }
                shareContent = userNick + "对#" + commentMo.showName + "#这么评。 @示例App "
            } else if (shareChannel == ShareChannel.QZONE) {
                shareContent = ""
                // The QZONE title phrasing depends on whether the comment belongs to the current
                // user, using the same nick comparison as WEIBO.
                shareTitle = if (commentMo.nickName != UserProfileWrapper.getInstance().userNick) {
                    "推荐《${commentMo.showName}》在示例App的一篇影评"
                } else {
                    "我对《${commentMo.showName}》的评价"
                }
            }

            content.setTitle(shareTitle)
            content.setContent(shareContent)
            content.setUrl("http://share.example/market/movie/jumpmovie.php?path=showdetail&showid=" + commentMo.showId)
            content.addImage(shareBitmap)

            val extraInfoKv = mutableMapOf<String, String>()
            // Takes the mini name of the template at the activity's current index. It falls back
            // to an empty string when the list value, the entry or its share template is null.
            extraInfoKv["share_film_comment_template"] = activity.viewModel
                .templateList
                .value
                ?.get(activity.currentIndex)
                ?.commentShareTemplate
                ?.miniName ?: ""

            content.setExtraInfo(extraInfoKv)
            val helper = ShareHelper(activity)
            // The channel and comment are held in locals so that the callback below captures them.
            val channel = shareChannel
            val comment = commentMo
            helper.setShareCallback(object : ShareHelperCallback {
                override fun shareComplete(channelValue: Int) {
                    // The campaign popup is requested only for comments whose author nick differs
                    // from the current user's, and never after a copy-link or save-local
                    // completion.
                    if (comment.nickName != UserProfileWrapper.getInstance().userNick &&
                        channelValue != ShareChannel.COPYLINK.value &&
                        channelValue != ShareChannel.SAVELOCAL.value
                    ) {
                        // 分享完成，会弹出营销弹窗
                        val service: RegionExtService<RegionListInfo> = RegionExtServiceImpl()
                        // The banner query uses the user's region city code, the comment's show ID
                        // and the show-comment banner advertise code.
                        activity.oscarExtService.queryBanner(
                            this.hashCode(),
                            null,
                            service.userRegion.cityCode,
                            comment.showId,
                            null,
                            CommonConstants.AdvertiseCode.SHOW_COMMEND_BANNER.getValue(),
                            object : MtopResultSimpleListener<QueryAdvertiseInfo>() {
                                override fun onSuccess(ret: QueryAdvertiseInfo?) {
                                    // Stops if the activity is no longer alive, so no dialog is
                                    // shown over a finished screen.
                                    if (!UiUtils.isBaseActivityAlive(activity)) {
                                        return
                                    }
                                    // Only the first returned banner is used. A null or empty list
                                    // ends here with no dialog.
                                    val bannerMo = if (ret?.returnValue != null && ret.returnValue.size > 0) ret.returnValue[0] else null
                                    if (bannerMo == null) {
                                        return
                                    }
                                    val labels = StringBuilder()
                                    val targetUrls = StringBuilder()
                                    val actions = bannerMo.extActions
                                    if (actions != null) {
                                        // Titles and URLs are joined in the same order, with "|"
                                        // only between items. Actions "A" and "B" give "A|B", so
                                        // positions pair labels with URLs. Null actions give two
                                        // empty strings.
                                        val iterator = actions.iterator()
                                        while (iterator.hasNext()) {
                                            val action = iterator.next()
                                            labels.append(action.actionTitle)
                                            targetUrls.append(action.actionUrl)
                                            if (iterator.hasNext()) {
                                                labels.append("|")
                                                targetUrls.append("|")
                                            }
                                        }
                                    }
                                    CampaignDialogHelper.showCampaignDialog(
                                        bannerMo.title,
                                        bannerMo.subTitle,
                                        "",
                                        labels.toString(),
                                        targetUrls.toString(),
                                        CDNHelper.getInstance().getImageUrl(activity, 300, 500, bannerMo.bigPicUrl)
                                    )
                                }

                                // A failed banner query is ignored, so no dialog appears.
                                override fun onFail(errorCode: Int, code: Int, msg: String) {
                                }
                            }
                        )
                    }
                    // The OK result is set on every completion, whether or not a banner was
                    // requested.
                    activity.setResult(Activity.RESULT_OK, null)
                }

                // Share exceptions are ignored, and in that case the activity result is not set
                // here.
                override fun shareException(channelValue: Int, exception: ShareException?) {
                }
            })
            // Starts the share with the channel's numeric value; completion flows back through the
            // callback above.
            helper.share(channel.value, content, null)
        }
    }
}
