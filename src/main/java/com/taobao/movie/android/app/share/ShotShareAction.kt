/*
 * Builds the share content for a screenshot when the share dialog asks for a channel. Each call
 * sends a click event and sets the screen-shot kind and a tracking tag made from shotType. WeChat,
 * with a configured mini program id and a non-empty source in the bundle, gets a mini-program
 * share whose URL and title come from the bundle. Otherwise a loaded bitmap gives a plain image
 * share, and with no bitmap a toast is shown. The bitmap is read from the shared Ref at call time.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.schedule.model.ScheduleMo
import com.taobao.movie.appinfo.util.ToastUtil

import java.net.URLEncoder

import kotlin.jvm.internal.Ref

class ShotShareAction(val shotType: String, val bundle: Bundle, val imagePath: String, val shareImage: Ref.ObjectRef<Bitmap>):MovieShowShareDialog.IShareAction {
    override fun getShareInfo(shareChannel: Int): ShareContent {
        // Sent on every call, before any check, with the channel number as text.
        val clickCat = DogCat.instance.click()
        clickCat.controlName("ScreenCaptureShare")
        clickCat.param("channel", shareChannel.toString())
        clickCat.send()

        val returnContent = ShareContent()
        val kind = ShareContent.ShareContentKind()
        kind.value = ShareKind.SCREEN_SHOT.kindValue
        kind.name = ShareKind.SCREEN_SHOT.kindName
        returnContent.kind = kind
        returnContent.url4UT = "Share_Screenshot-$shotType"
        var url = ""
        val miniId = ConfigUtil.getConfigCenterString("wxMiniId", "")
        // Defaults to "1" and is passed unchanged to shareMode below.
        val isMiniMode = ConfigUtil.getConfigCenterString("wxTestShareMode", "1")
        if (shareChannel == ShareChannel.WEIXIN.value && !TextUtils.isEmpty(miniId)
            && !TextUtils.isEmpty(bundle.getString("source", ""))) {
            //选座分享
            if ("Select_Seat" == shotType) {
                // The schedule id comes from the ScheduleMo when there is one, and a null mo gives
                // "". If the id is "", null or "-1", the bundle's "scheduleid" string is used
                // instead. For example, an id of "-1" is replaced by that value.
                val mo = bundle.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO") as ScheduleMo?
                var scheduleId: String? = if (mo != null) mo.id else ""
                if ("-1" == scheduleId || TextUtils.isEmpty(scheduleId)) scheduleId = bundle.getString("scheduleid")
                var cinemaName = bundle.getString("cinemaname")
                if (TextUtils.isEmpty(cinemaName)) {
                    cinemaName = bundle.getString("cinemaName")
                }
                // Keys are tried in the order KEY_CINEMA_ID, cinemaid, cinemaId, and the first
                // non-empty value wins.
                var cinemaId = bundle.getString("KEY_CINEMA_ID")
                if (TextUtils.isEmpty(cinemaId)) cinemaId = bundle.getString("cinemaid")
                if (TextUtils.isEmpty(cinemaId)) cinemaId = bundle.getString("cinemaId")
                val showId = bundle.getString("showId")
                // Only the cinema name is URL-encoded, and a null name is sent as an empty string.
                url = ("https://h5.m.movie-tickets.example/app/moviemain/pages/seat/index.html?cinemaid=" + cinemaId + "&cinemaname=" + URLEncoder.encode(cinemaName ?: "")
                        + "&scheduleid=" + scheduleId + "&showid=" + showId + "&spm=a2115o.8783912&sqm=" + bundle.getString("sqm", "")
                        + "&from=wechat")
                returnContent.title = "一起去看《" + bundle.getString("showName") + "》"
            } else if ("Schedule_List" == shotType) {
                // Unlike the seat branch, missing keys here read as empty strings.
                val tabTo = bundle.getString("tabTo", "")
                val cinemaId = bundle.getString("cinemaId", "")
                val showId = bundle.getString("showId", "")
                returnContent.title = "一起选场电影吧，就在《" + bundle.getString("cinemaName") + "》"
                val sb = StringBuilder()
                    .append("https://h5.m.movie-tickets.example/app/moviemain/pages/show-list/index.html?cinemaid=")
                    .append(cinemaId).append("&tabTo=").append(tabTo)
                    .append("&showid=").append(showId)
                    .append("&spm=a2115o.Page_MVScheduleList&sqm=")
                    .append(bundle.getString("sqm", ""))
                    .append("&from=wechat")
                url = sb.toString()
            }
            // These fields are set even when shotType matches neither branch, and then url stays
            // empty.
            returnContent.url = url
            returnContent.miniUrl = miniId
            returnContent.shareType = 4
            returnContent.shareMode = isMiniMode
            returnContent.content = "来自@观影助手"
            returnContent.addImage(imagePath, shareImage.element)
        } else if (shareImage.element != null) {
            returnContent.content = "来自@观影助手"
            returnContent.shareType = 1
            returnContent.addImage(imagePath, shareImage.element)
        } else {
            // The content is still returned, holding only the kind and the tracking tag.
            ToastUtil.showToastMessage(0, "分享参数有误", false)
        }
        return returnContent
    }

}
