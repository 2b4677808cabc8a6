/*
 * Shares a film comment from the template screen. A bitmap from the view holder becomes the share
 * image. On the main dispatcher the function fills a ShareContent with kind, type, a
 * channel-specific title or text, a link and the template name, registers a completion callback on
 * a ShareHelper, then calls c with the channel value. After a completed share of a comment whose
 * nickName differs from UserProfileWrapper.w().v(), on channels other than copy-link and
 * save-local, it queries a banner for the show and passes the first result to
 * CampaignDialogHelper.a. Every completed share sets RESULT_OK on the activity.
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
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.net.listener.MtopResultSimpleListener
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil
import com.taobao.movie.android.utils.CDNHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bitmap is taken on the caller's context before the switch to Main, and the progress dialog
 * is dismissed only once it is ready.
 */
internal suspend fun FilmCommentTemplateBaseViewHolder.shareFilmComment(activity: FilmCommentTemplateActivity, shareChannel: ShareChannel, commentMo: ShowComment) {

    val bitmap = getShareItemBitmap()

    withContext(Dispatchers.Main) {

        activity.dismissProgressDialog()
        if (shareChannel == ShareChannel.SAVELOCAL) {
            UTUtil.v(4, commentMo.id, -1)
        }

        val shareContent = ShareContent()
        shareContent.kind = ShareContent.ShareContentKind()
        shareContent.kind.value = ShareKind.FILM_COMMENT.kindValue
        shareContent.kind.name = ShareKind.FILM_COMMENT.kindName
        // Type 1 is used for every channel except WEIBO, which gets 2.
        shareContent.shareType = 1
        if (shareChannel == ShareChannel.WEIBO) {
            shareContent.shareType = 2
        }

        // Both start empty, so channels other than WEIBO and QZONE send an empty title and text;
        // WEIBO fills only the text and QZONE only the title.
        var shareTitle = ""
        var shareText = ""
        var userName: String?
        if (shareChannel == ShareChannel.WEIBO) {
            // A null or empty nickName that differs from UserProfileWrapper.w().v() falls back to
            // the same first-person word used when the two match.
            if (commentMo.nickName != UserProfileWrapper.w().v()) {
                userName = commentMo.nickName
                if (userName == null || userName.isEmpty()) {
                    userName = "我"
                }
            } else {
                userName = "我"
            }
            shareText = userName + "对#" + commentMo.showName + "#这么评。 @示例影城 "

        } else if (shareChannel == ShareChannel.QZONE) {
            if (commentMo.nickName != UserProfileWrapper.w().v()) {
                shareTitle = "推荐《" +
                        commentMo.showName +
                        "》在示例影城的一篇影评"

            } else {
                shareTitle = "我对《" + commentMo.showName + "》的评价"
            }

        }
        shareContent.title = shareTitle
        shareContent.content = shareText
        // The link carries only showId, so every comment on the same show shares the same URL.
        shareContent.url = "http://share.example/market/movie/jumpmovie.php?path=showdetail&showid=" + commentMo.showId
        shareContent.addImage(bitmap)

        val extraInfo = LinkedHashMap<String, String>()
        val listInfo = activity.viewModel.templateList.value

        // A null list, entry or template still writes the key, with an empty template name.
        val filmCommentTemplate = listInfo?.get(activity.currentIndex)
        val shareTemplate = filmCommentTemplate?.commentShareTemplate
        extraInfo["share_film_comment_template"] = shareTemplate?.miniName ?: ""
        shareContent.extraInfo = extraInfo

        val shareHelper = ShareHelper(activity)
        val finalShareChannel = shareChannel
        val finalCommentMo = commentMo
        // The callback is registered before c is called with the channel value and content.
        shareHelper.a(object : ShareHelperCallback {
            override fun shareComplete(i: Int) {
                if (finalCommentMo.nickName != UserProfileWrapper.w().v()) {
                    //如果是别人的评论，分享以后需要请求下弹框数据
                    if (i != ShareChannel.COPYLINK.value && i != ShareChannel.SAVELOCAL.value) {
                        val oscarRegionExtService = RegionExtServiceImpl() as RegionExtService<RegionListInfo>
                        // The request is keyed by the callback object's hashCode and uses the city
                        // code from a new RegionExtServiceImpl plus the comment's showId.
                        activity.oscarExtService.queryBanner(this.hashCode(), null, oscarRegionExtService.userRegion.cityCode,
                            finalCommentMo.showId, null,
                            CommonConstants.AdvertiseCode.SHOW_COMMEND_BANNER.value, object :
                                MtopResultSimpleListener<QueryAdvertiseInfo?>() {
                                // Failures are ignored, and the activity result is set in
                                // shareComplete regardless of this request.
                                override fun onFail(i: Int, i2: Int, str: String) {
                                }

                                override fun onSuccess(bannerCallback: QueryAdvertiseInfo?) {
                                    // Nothing is shown unless UiUtils.h(activity) is true and
                                    // returnValue has a non-null first element; only that first
                                    // banner is used.
                                    if (UiUtils.h(activity)) {
                                        var data: BannerMo? = null
                                        if (bannerCallback?.returnValue != null && bannerCallback.returnValue.size > 0) {
                                            data = bannerCallback.returnValue[0]
                                        }
                                        if (data == null) {
                                            return
                                        }
                                        //数据转换
                                        val actionTitle = java.lang.StringBuilder()
                                        val actionsUrl = java.lang.StringBuilder()
                                        // Titles and URLs are joined in the same order with "|"
                                        // between them and no trailing separator, so actions
                                        // (A,u1),(B,u2) give "A|B" and "u1|u2"; a null extActions
                                        // leaves both empty.
                                        if (data.extActions != null) {
                                            val it: Iterator<BannerMo.ExtAction> = data.extActions.iterator()
                                            while (it.hasNext()) {
                                                val action = it.next()
                                                actionTitle.append(action.actionTitle)
                                                actionsUrl.append(action.actionUrl)
                                                if (it.hasNext()) {
                                                    actionTitle.append("|")
                                                    actionsUrl.append("|")
                                                }
                                            }
                                        }
                                        // The third argument is an empty string, and the image URL
                                        // passes through CDNHelper.k().b with 300 and 500.
                                        CampaignDialogHelper.a(data.title, data.subTitle, "",
                                            actionTitle.toString(), actionsUrl.toString(),
                                            CDNHelper.k()
                                                .b(activity, 300, 500, data.bigPicUrl)
                                        )
                                    }
                                }
                            })
                    }
                }
                // This runs for every completed share, own comment or not, right after the banner
                // request starts and without waiting for its reply.
                activity.setResult(Activity.RESULT_OK, null)
            }

            // Exceptions are ignored, so a failed share leaves the activity result unset.
            override fun shareException(i: Int, e: ShareException?) {

            }

        })
        shareHelper.c(finalShareChannel.value, shareContent, null)
    }
}
