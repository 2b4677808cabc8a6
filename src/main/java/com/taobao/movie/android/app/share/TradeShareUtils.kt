/*
 * Builds and shows share dialogs for a seat-map bitmap or a screenshot file, and reports share
 * panel clicks and displays to a monitor point. Both show methods first pass the shared
 * isFastClick throttle, remove a fixed set of channels from the configured channel string, and
 * give a MovieShowShareDialog a callback that builds ShareContent when it is asked for a channel.
 * For WeChat, when a mini-program id is configured and OscarUtilV2.isTppClient holds, the content
 * is share type 4 with a page URL built from bundle values; otherwise it is share type 1, an image
 * share. showShotShare first loads the image from a path on an IO dispatcher while a progress
 * dialog is shown. Every public method and each callback first checks its ISurgeon with a string
 * key and, when InstrumentAPI.support accepts it, passes its arguments to surgeon$dispatch and
 * skips its own body.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.schedule.model.ScheduleMo
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.utils.OscarUtilV2
import java.net.URLEncoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.BackgroundDispatcher
import unnamed.BulletTextAppender
import unnamed.DispatcherHolder
import unnamed.ImageUtils
import unnamed.StringBuilderUtil2
import unnamed.StringBuilderUtils2
import unnamed.StringConcatUtil
import unnamed.ToastHelper2
import unnamed.UtTracker

object TradeShareUtils {

  /**
   * Nothing in this object assigns this field, so it stays null unless set from outside; each
   * method checks it under its own key ("1" to "5").
   */
  @Transient
  private var `$surgeonFlag`: ISurgeon? = null

  /**
   * Time in milliseconds of the last call isFastClick let through. Both show methods share it, so
   * a seat share followed within 500 ms by a screenshot share is dropped. It starts at 0, so the
   * first call always passes.
   */
  private var lastClickTime = 0L

  // Treats a call within 500 ms of the last accepted one as a repeated click
  @JvmStatic
  @Synchronized
  fun isFastClick(): Boolean {
    val surgeon = TradeShareUtils.`$surgeonFlag`

    if (InstrumentAPI.support(surgeon, "1")) {
      return (surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>()) as Boolean)
    }

    val time = System.currentTimeMillis()
    // Example: accepted at 10000, called at 10300 gives 300 < 500, so true and the stamp stays
    // 10000; a call at 10600 then passes and is stamped. The window runs from the last accepted
    // call, not the last attempt, and @Synchronized keeps the check and update together across
    // threads.
    if (time - TradeShareUtils.lastClickTime < 500) {
      return true
    } else {
      TradeShareUtils.lastClickTime = time
      return false
    }
  }

  @JvmStatic
  fun reportShareClick(bizScene: String) {
    val surgeon = TradeShareUtils.`$surgeonFlag`

    if (InstrumentAPI.support(surgeon, "5")) {
      surgeon!!.`surgeon$dispatch`("5", arrayOf<Any>(bizScene))
      return
    }

    // Sets scene, code 2100001 and message click before release(); reportShareShow does the same
    // with 2100002 and show.
    val tppGeneralMonitorPoint2 = TPPGeneralMonitorPoint()
    tppGeneralMonitorPoint2.bizScene = bizScene
    tppGeneralMonitorPoint2.bizCode = "2100001"
    tppGeneralMonitorPoint2.bizMsg = "click"
    tppGeneralMonitorPoint2.release()
  }

  @JvmStatic
  fun reportShareShow(bizScene: String) {
    val surgeon = TradeShareUtils.`$surgeonFlag`

    if (InstrumentAPI.support(surgeon, "4")) {
      surgeon!!.`surgeon$dispatch`("4", arrayOf<Any>(bizScene))
      return
    }

    val tppGeneralMonitorPoint = TPPGeneralMonitorPoint()
    tppGeneralMonitorPoint.bizScene = bizScene
    tppGeneralMonitorPoint.bizCode = "2100002"
    tppGeneralMonitorPoint.bizMsg = "show"
    tppGeneralMonitorPoint.release()
  }

  @JvmStatic
  fun showSeatShare(activity: FragmentActivity, bitmap: Bitmap, bundle: Bundle) {
    val surgeon = TradeShareUtils.`$surgeonFlag`

    if (InstrumentAPI.support(surgeon, "3")) {
      surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(activity, bitmap, bundle))
    } else {
      // A repeated call within the throttle window shows nothing and reports nothing.
      if (isFastClick()) {
        return
      } else {
        // If the share config is null, shareableChannels stays null and the dialog gets an empty
        // string. Each replace removes every occurrence of one channel's hexValueString from the
        // configured string.
        val iShareAndPayService = ShareManager.Companion.getInstance().getOrangeConfig()
        var shareableChannels = iShareAndPayService?.getShareChannelConfig()

        // Channels not offered for this share
        shareableChannels = shareableChannels?.replace(ShareChannel.WEIXIN_FRIEND.hexValueString, "")
        shareableChannels = shareableChannels?.replace(ShareChannel.WEIBO.hexValueString, "")
        shareableChannels = shareableChannels?.replace(ShareChannel.QZONE.hexValueString, "")
        shareableChannels = shareableChannels?.replace(ShareChannel.SAVELOCAL.hexValueString, "")
        shareableChannels = shareableChannels?.replace(ShareChannel.ALIPAY_TIMELINE.hexValueString, "")
        val params = Bundle()
        params.putString("params_shareChannels", shareableChannels.orEmpty())
        // getShareInfo runs on each request with a channel value, so the config values read inside
        // are current at that moment.
        val shareDialog = MovieShowShareDialog(activity, object : MovieShowShareDialog.IShareAction {
          @Transient
          private var `$surgeonFlag`: ISurgeon? = null

          override fun getShareInfo(channel: Int): ShareContent {
            val shareSurgeon = `$surgeonFlag`
            if (InstrumentAPI.support(shareSurgeon, "1")) {
              return (shareSurgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, channel)) as ShareContent)
            } else {
              val shareContent = ShareContent()
              val kind = ShareContent.ShareContentKind()
              kind.value = ShareKind.SEAT.kindValue
              kind.name = ShareKind.SEAT.kindName
              shareContent.setKind(kind)
              shareContent.setContent("来自@观影助手")
              val miniAppUser = ConfigUtil.getConfigCenterString("wxMiniId", "")
              val testMode = ConfigUtil.getConfigCenterString("wxTestShareMode", "1")
              // Only this branch builds a link; without a mini-program id, or outside the client
              // check, WeChat gets a plain image share like every other channel.
              if (channel == ShareChannel.WEIXIN.value && !TextUtils.isEmpty(miniAppUser) && OscarUtilV2.isTppClient) {

                // Schedule id comes from the serialized ScheduleMo; if that is missing, empty or
                // "-1", the "scheduleid" string is used. Example: a ScheduleMo with id "-1" falls
                // back to the string.
                val scheduleMo = bundle.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO") as ScheduleMo?
                var scheduledId: String? = if (scheduleMo != null) scheduleMo.id else ""
                if ("-1" == scheduledId || TextUtils.isEmpty(scheduledId)) {
                  scheduledId = bundle.getString("scheduleid")
                }
                // Callers put these under different key casings; cinema id tries "KEY_CINEMA_ID",
                // then "cinemaid", then "cinemaId".
                var cinemaName = bundle.getString("cinemaname")
                if (TextUtils.isEmpty(cinemaName)) {
                  cinemaName = bundle.getString("cinemaName")
                }
                var cinemaId = bundle.getString("KEY_CINEMA_ID")
                if (TextUtils.isEmpty(cinemaId)) {
                  cinemaId = bundle.getString("cinemaid")
                }
                if (TextUtils.isEmpty(cinemaId)) {
                  cinemaId = bundle.getString("cinemaId")
                }
                val showId = bundle.getString("showId")
                // Only the cinema name is URL-encoded, with a null name giving an empty value; the
                // other values are appended as they are.
                val url = StringConcatUtil.concat("https://m.cinema-share.example/main/moviemain/pages/seat/index.html?cinemaid=", cinemaId, "&cinemaname=")
                    .append(URLEncoder.encode(cinemaName ?: ""))
                    .append("&scheduleid=").append(scheduledId)
                    .append("&showid=")
                    .append(showId)
                    .append("&spm=a2115o.8783912&sqm=")
                    .append(bundle.getString("sqm", ""))
                    .append("&from=wechat")
                    .toString()
                shareContent.setUrl(url)
                shareContent.setMiniUrl(miniAppUser)
                shareContent.setShareType(4)
                shareContent.setTitle("一起去看《" + bundle.getString("showName") + "》吧")
                // The share mode comes from "wxTestShareMode", which defaults to "1" when unset.
                shareContent.setShareMode(testMode)
              } else {
                shareContent.setShareType(1)
              }
              // The bitmap is attached in both branches.
              shareContent.addImage(bitmap)
              return shareContent
            }
          }
        })
        // The dialog reads the filtered channel list from "params_shareChannels".
        shareDialog.setArguments(params)
        val supportFragmentManager = activity.getSupportFragmentManager()
        shareDialog.show(supportFragmentManager, "")

        reportShareShow(ShareKind.SEAT.kindName)
      }
    }
  }

  @JvmStatic
  fun showShotShare(activity: FragmentActivity, bundle: Bundle, shotType: String, imagePath: String) {
    val surgeon = TradeShareUtils.`$surgeonFlag`

    if (InstrumentAPI.support(surgeon, "2")) {
      surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(activity, bundle, shotType, imagePath))
    } else {
      if (isFastClick()) {
        return
      } else {
        val iShareAndPayService = ShareManager.Companion.getInstance().getOrangeConfig()
        var shareableChannels = iShareAndPayService?.getShareChannelConfig()

        // Channels not offered for this share
        shareableChannels = shareableChannels?.replace(ShareChannel.WEIXIN_FRIEND.hexValueString, "")
        shareableChannels = shareableChannels?.replace(ShareChannel.WEIBO.hexValueString, "")
        shareableChannels = shareableChannels?.replace(ShareChannel.QZONE.hexValueString, "")
        shareableChannels = shareableChannels?.replace(ShareChannel.SAVELOCAL.hexValueString, "")
        shareableChannels = shareableChannels?.replace(ShareChannel.ALIPAY_TIMELINE.hexValueString, "")
        // Written by the coroutine and read later by the callback; it stays null if loading gives
        // no bitmap.
        var shareImage: Bitmap? = null
        (activity as BaseActivity).showProgressDialog("")
        activity.lifecycleScope.launch(DispatcherHolder.getIoDispatcher()) {
          // runBlocking holds this coroutine until the bitmap load finishes, so the dialog below
          // is built only after loading ends.
          runBlocking {
            shareImage = ImageUtils.loadBitmap(activity, imagePath)
          }

          // The progress dialog is closed before the share dialog is created, so the two are never
          // on screen together.
          withContext(BackgroundDispatcher.dispatcher) {
            (activity as BaseActivity).dismissProgressDialog()
            val params = Bundle()
            params.putString("params_shareChannels", shareableChannels.orEmpty())
            val shareDialog = MovieShowShareDialog(activity, object : MovieShowShareDialog.IShareAction {
              @Transient
              private var `$surgeonFlag`: ISurgeon? = null

              override fun getShareInfo(channel: Int): ShareContent {
                val shareSurgeon = `$surgeonFlag`
                if (InstrumentAPI.support(shareSurgeon, "1")) {
                  return (shareSurgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, channel)) as ShareContent)
                }

                // Sends a tracking event with the channel on every content request.
                UtTracker.instance.newEvent().setEventName("ScreenCaptureShare").addArg("channel", channel.toString()).send()

                val sc = ShareContent()

                val kind = ShareContent.ShareContentKind()
                kind.value = ShareKind.SCREEN_SHOT.kindValue
                kind.name = ShareKind.SCREEN_SHOT.kindName
                sc.setKind(kind)

                // Tags the content with the screenshot type, e.g. "Share_Screenshot-Select_Seat".
                sc.setUrl4UT("Share_Screenshot-$shotType")

                val miniAppUser = ConfigUtil.getConfigCenterString("wxMiniId", "")
                val testMode = ConfigUtil.getConfigCenterString("wxTestShareMode", "1")
                // Unlike the seat share, this also needs a non-empty "source" in the bundle.
                if (channel == ShareChannel.WEIXIN.value && !TextUtils.isEmpty(miniAppUser) && !TextUtils.isEmpty(bundle.getString("source", "")) && OscarUtilV2.isTppClient) {
                  var url = ""
                  // Any other shotType leaves url empty and no title set, yet still produces a
                  // type 4 share.
                  when (shotType) {
                    "Select_Seat" -> {
                      val scheduleMo = bundle.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO") as ScheduleMo?
                      var scheduledId: String? = if (scheduleMo != null) scheduleMo.id else ""
                      if ("-1" == scheduledId || TextUtils.isEmpty(scheduledId)) {
                        scheduledId = bundle.getString("scheduleid")
                      }
                      var cinemaName = bundle.getString("cinemaname")
                      if (TextUtils.isEmpty(cinemaName)) {
                        cinemaName = bundle.getString("cinemaName")
                      }
                      var cinemaId = bundle.getString("KEY_CINEMA_ID")
                      if (TextUtils.isEmpty(cinemaId)) {
                        cinemaId = bundle.getString("cinemaid")
                      }
                      if (TextUtils.isEmpty(cinemaId)) {
                        cinemaId = bundle.getString("cinemaId")
                      }
                      val showId = bundle.getString("showId")
                      // Same lookups and fallbacks as showSeatShare, with a different page base.
                      url = StringConcatUtil.concat("https://h5.m.cinema-share.example/app/moviemain/pages/seat/index.html?cinemaid=", cinemaId, "&cinemaname=")
                          .append(URLEncoder.encode(cinemaName ?: ""))
                          .append("&scheduleid=").append(scheduledId)
                          .append("&showid=")
                          .append(showId)
                          .append("&spm=a2115o.8783912&sqm=")
                          .append(bundle.getString("sqm", ""))
                          .append("&from=wechat")
                          .toString()
                      sc.setTitle(StringBuilderUtil2.createBuilder("一起去看《").append(bundle.getString("showName")).append('》').toString())
                    }
                    "Schedule_List" -> {
                      // These reads default to empty strings, so missing keys give empty
                      // parameters; the title's cinema name has no default.
                      val tabTo = bundle.getString("tabTo", "")
                      val cinemaId = bundle.getString("cinemaId", "")
                      val showId = bundle.getString("showId", "")
                      sc.setTitle(StringBuilderUtil2.createBuilder("一起选场电影吧，就在《")
                          .append(bundle.getString("cinemaName"))
                          .append('》').toString())
                      val sb = StringBuilder()
                      // The URL is built in order: base and cinema id, tabTo, show id, the spm
                      // tag, then sqm and from=wechat.
                      StringBuilderUtils2.appendAll(sb, "https://h5.m.cinema-share.example/app/moviemain/pages/show-list/index.html?cinemaid=", cinemaId, "&tabTo=", tabTo)
                      BulletTextAppender.appendAll(sb, "&showid=", showId, "&spm=a2115o.Page_MVScheduleList&sqm=")
                      url = sb.append(bundle.getString("sqm", ""))
                          .append("&from=wechat")
                          .toString()
                    }
                  }
                  sc.url = url
                  sc.miniUrl = miniAppUser
                  sc.setShareType(4)
                  sc.setShareMode(testMode)
                  sc.setContent("来自@观影助手")
                  // The image path is attached with the bitmap, which may still be null on this
                  // branch.
                  sc.addImage(imagePath, shareImage)
                } else if (shareImage != null) {
                  sc.setContent("来自@观影助手")
                  sc.setShareType(1)
                  sc.addImage(imagePath, shareImage)
                } else {
                  // With neither case met, a toast is shown and the returned content has no share
                  // type, text or image.
                  ToastHelper2.showToast(0, "分享参数有误", false)
                }
                return sc
              }
            })
            shareDialog.setArguments(params)
            val supportFragmentManager = (activity as BaseActivity).getSupportFragmentManager()
            shareDialog.show(supportFragmentManager, "")

            // Reported after the dialog is shown, from inside the coroutine, so it fires only
            // after image loading has finished.
            reportShareShow(ShareKind.SCREEN_SHOT.kindName)
          }
        }
      }
    }
  }
}
