/*
 * Supplies MovieShowShareDialog with screenshot share content chosen per channel. For WEIXIN with
 * a configured mini program id and a non-empty source parameter it builds a mini-program card
 * whose URL is assembled from the params bundle according to pageName. Other channels get a plain
 * image share when the shared bitmap is loaded, and an error toast otherwise.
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
import org.jetbrains.annotations.NotNull

class ShareShotShareAction(
    private val pageName: String,
    private val params: Bundle,
    private val imagePath: String,
    private val shareImage: Ref.ObjectRef<Bitmap?>
) : MovieShowShareDialog.IShareAction {

    @NotNull
    override fun getShareInfo(i: Int): ShareContent {
        // A tracking event with the channel number is sent on every call, before any input is
        // checked.
        DogCat.instance.newEvent().setEventName("ScreenCaptureShare").addParam("channel", i.toString()).send()
        val shareContent = ShareContent()
        val kind = ShareContent.ShareContentKind()
        kind.value = ShareKind.SCREEN_SHOT.kindValue
        kind.name = ShareKind.SCREEN_SHOT.kindName
        shareContent.setKind(kind)
        shareContent.setUrl4UT("Share_Screenshot-${this.pageName}")
        var url: String = ""
        val miniId = ConfigUtil.getConfigCenterString("wxMiniId", "")
        // Both values come from the config center; an empty miniId turns off the mini-program
        // branch, and shareMode defaults to "1".
        val shareMode = ConfigUtil.getConfigCenterString("wxTestShareMode", "1")
        // WeChat shares from a known source page go out as a mini program card
        if (i == ShareChannel.WEIXIN.value && !TextUtils.isEmpty(miniId)
            && !TextUtils.isEmpty(this.params.getString("source", ""))) {
            if ("Select_Seat" == this.pageName) {
                val scheduleMo =
                    this.params.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO") as ScheduleMo?
                var scheduleId: String? = scheduleMo?.id ?: ""
                // A missing ScheduleMo, or an id of "-1" or empty, falls back to the scheduleid
                // string parameter; for example id "-1" with scheduleid "42" puts scheduleid=42 in
                // the URL.
                if ("-1" == scheduleId || TextUtils.isEmpty(scheduleId)) {

                    scheduleId = this.params.getString("scheduleid")
                }
                var cinemaName = this.params.getString("cinemaname")
                if (TextUtils.isEmpty(cinemaName)) {
                    cinemaName = this.params.getString("cinemaName")
                }
                // The cinema id is the first non-empty of KEY_CINEMA_ID, cinemaid and cinemaId,
                // tried in that order.
                var cinemaId = this.params.getString("KEY_CINEMA_ID")
                if (TextUtils.isEmpty(cinemaId)) {
                    cinemaId = this.params.getString("cinemaid")
                }
                if (TextUtils.isEmpty(cinemaId)) {
                    cinemaId = this.params.getString("cinemaId")
                }
                var showId = this.params.getString("showId")
                // Only the cinema name is URL-encoded; the other values are inserted as they are.
                url =
                    "https://h5.m.movieapp.example/app/moviemain/pages/seat/index.html?cinemaid=${cinemaId}&cinemaname=" + URLEncoder.encode(
                        cinemaName ?: "") + "&scheduleid=" + scheduleId + "&showid=${showId}&spm=a2115o.8783912&sqm=" + this.params.getString(
                        "sqm", "") + "&from=wechat"
                shareContent.setTitle(
                    StringBuilder().append("一起去看《")
                        .append(this.params.getString("showName"))
                        .append('》').toString())
            } else {
                if ("Schedule_List" == this.pageName) {
                    // These reads default to an empty string, so a missing key leaves an empty
                    // query value.
                    var showId = this.params.getString("showId", "")
                    val cinemaId = this.params.getString("cinemaId", "")
                    var tabTo = this.params.getString("tabTo", "")
                    shareContent.setTitle(
                        StringBuilder().append("一起选场电影吧，就在《")
                            .append(this.params.getString("cinemaName"))
                            .append('》').toString())
                    val builder = StringBuilder()
                    builder.append(
                        "https://h5.m.movieapp.example/app/moviemain/pages/show-list/index.html?cinemaid=")
                        .append(cinemaId).append("&tabTo=").append(tabTo).append("&showid=")
                        .append(showId)
                        .append("&spm=a2115o.Page_MVScheduleList&sqm=").append(this.params.getString("sqm", ""))
                        .append("&from=wechat")
                    url = builder.toString()
                }
            }
            // For a page other than Select_Seat or Schedule_List, url is still empty and no title
            // is set, yet the content still goes out as a mini-program card.
            shareContent.setUrl(url)
            shareContent.setMiniUrl(miniId)
            // Share type 4 is used for the mini-program card, and 1 for the plain image share
            // below.
            shareContent.setShareType(4)
            shareContent.setShareMode(shareMode)
            shareContent.setContent("来自@示例影院")

            // The bitmap is added even if it is still null, since this branch does not check it.
            shareContent.addImage(this.imagePath, this.shareImage.element)
        } else if (this.shareImage.element != null) {
            shareContent.setContent("来自@示例影院")

            shareContent.setShareType(1)

            shareContent.addImage(this.imagePath, this.shareImage.element)
        } else {
            // With nothing to share, the toast is shown and the returned content carries only kind
            // and tracking URL.
            ToastUtil.showToastMessage(0, "分享参数有误", false)
        }
        return shareContent
    }
}
