/*
 * Builds the per-channel ShareContent for a film's share dialog from a ShowMo. Each getShareInfo
 * call logs the channel, then derives a bracketed title, a director and leading-role description,
 * and a rating or want-to-see line. It arranges these differently for each channel. WeChat
 * switches to a mini-program share when the config center holds a mini id. The poster bitmap is
 * read from the shareImage holder at call time, so the bitmap the downloader has stored by then is
 * the one that goes out.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.shawshank.time.TimeSyncer
import java.util.Date
import kotlin.jvm.internal.Ref
import unnamed.CollectionUtils6
import unnamed.ScoreViewBinder
import unnamed.TrackLogger

/**
 * 分享行为接口实现
 */
class FilmDetailShareAction(
    private val showMo: ShowMo,
    private val activity: FragmentActivity,
    private val spm: String,
    private val cityCode: String,
    private val shareImage: Ref.ObjectRef<Bitmap?>
) : MovieShowShareDialog.IShareAction {

    override fun getShareInfo(channel: Int): ShareContent {
        TrackLogger.trackFilmShare(ShareChannel.fromValue(channel).channelName, showMo.id)

        // 构建共同描述
        val desc = ScoreViewBinder.prefixedText(activity, R.string.director_prefix, showMo.director) +
                "\n" +
                ScoreViewBinder.prefixedText(activity, R.string.leading_role_prefix, showMo.leadingRole)
        // The name falls back from showName to showNameEn to an empty string, so a show with
        // neither still gets the title "《》".
        val title = "《" + (if (TextUtils.isEmpty(showMo.showName)) {

            if (TextUtils.isEmpty(showMo.showNameEn)) "" else showMo.showNameEn

        } else {
            showMo.showName
        }) + "》"
        // This uses the same fallback as title, without the brackets. When it is empty, the Weibo
        // text drops the film tag.
        val shownName: String = if (TextUtils.isEmpty(showMo.showName)) {

            if (TextUtils.isEmpty(showMo.showNameEn)) "" else showMo.showNameEn

        } else {
            showMo.showName
        }
        // The first match wins. The score is used if the show opened before the synced server time
        // and remark is positive (8.5 gives "8.5分"). Otherwise the favor count is used, then
        // wantCount. If none applies, rate stays empty and the titles carry no rating.
        var rate = ""
        if (showMo.getOpenDay() != null && showMo.getOpenDay().before(Date(TimeSyncer.currentServerTime()))) {
            if (showMo.remark > 0.0) {
                rate = "" + showMo.remark + "分"
            }
        }
        if (TextUtils.isEmpty(rate)) {
            if (showMo.scoreAndFavor != null && showMo.scoreAndFavor.favorCount != null) {
                if (showMo.scoreAndFavor.favorCount > 0) {
                    if (TextUtils.isEmpty(rate)) {
                        rate = CollectionUtils6.formatCount(showMo.scoreAndFavor.favorCount) + " 人想看"
                    }
                }
            }
        }

        if (TextUtils.isEmpty(rate) && showMo.wantCount > 0) {
            rate = CollectionUtils6.formatCount(showMo.wantCount) + " 人想看"
        }
        val content = ShareContent().apply {
            setKind(ShareContent.ShareContentKind().apply {
                value = ShareKind.FILM_DETAIL.kindValue
                name = ShareKind.FILM_DETAIL.kindName
            })
            when (channel) {
                ShareChannel.WEIBO.value -> {
                    // Example: the name "X" and the rate "8.5分" give "推荐电影#X#，8.5分，快来看看吧。来自@观影助手".
                    val weiboText = if (!TextUtils.isEmpty(shownName)) {
                        "推荐电影#" + shownName + "#，"
                    } else {
                        ""
                    }
                    setContent(
                        (if (!TextUtils.isEmpty(rate)) weiboText + rate + '，' else weiboText) +
                                "快来看看吧。来自@观影助手"
                    )
                }

                ShareChannel.WEIXIN_FRIEND.value, ShareChannel.ALIPAY_TIMELINE.value -> {

                    // desc always holds the joining newline, so trim is what detects that both
                    // prefixed lines are empty. Only in that case is the call-to-action suffix
                    // left off the title.
                    if (TextUtils.isEmpty(desc.trim())) {
                        setTitle(title + rate)
                    } else {
                        setTitle("${title}${rate}，快来看看吧。")
                    }
                    setContent(desc)
                }

                else -> {
                    // WeChat lands here as well. Its title is replaced below when a mini id is
                    // configured.
                    setTitle(title + rate)
                    setContent(desc)
                }
            }
            // 微信小程序分享配置
            val miniId =
                ConfigUtil.getConfigCenterString("wxMiniId", "")
            val shareMode =
                ConfigUtil.getConfigCenterString("wxTestShareMode", "1")

            // A mini-program share needs both the WeChat channel and a non-empty wxMiniId.
            // shareMode is "1" when the config has no wxTestShareMode.
            if (channel == ShareChannel.WEIXIN.value && !TextUtils.isEmpty(miniId)) {
                setShareType(4)
                // This uses showMo.showName directly, without the English-name fallback used
                // above.
                setTitle("了解《" + showMo.showName + "》详情")
                val shareUrl =
                    "https://m.moviehub.example/movies/detail.html?showid=" + showMo.id +
                            "&spm=a2115o.8783904&sqm=" + spm + "&citycode=" + cityCode + "&from=wechat"
                setMiniUrl(miniId)
                setUrl(shareUrl)
                setShareMode(shareMode)
            } else {
                setUrl(showMo.shareUrl)
            }

            // The bitmap is whatever the holder has when this runs, and it may be null.
            addImage(
                CDNHelper.getInstance().getImageUrl(activity, 480, 800, showMo.poster),
                shareImage.element
            )
        }
        return content
    }
}
