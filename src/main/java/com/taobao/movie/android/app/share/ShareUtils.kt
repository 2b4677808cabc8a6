/*
 * Opens share dialogs for articles, films, report menus and tickets, and records monitor events
 * for them. Each entry point first asks InstrumentAPI whether the surgeon in surgeonFlag handles
 * its key. If it does, the call goes to surgeon$dispatch and the local body is skipped. The
 * article and film paths guard against double taps, download the share image on the IO dispatcher,
 * then show the dialog on the main dispatcher. Their content is built per channel inside an
 * IShareAction, so it reads the bitmap at the moment a channel is picked.
 */
package com.taobao.movie.android.app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.BaseShareDialogFragment
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.alibaba.pictures.share.common.ui.widget.IShareMenuCustomViewCreator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.widget.WidgetHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ArticleResult
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.utils.CDNHelper
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.ImageUtils2
import unnamed.ShareReportHelper
import unnamed.ToastHelper
import unnamed.TrackLogger

object ShareUtils : Any() {
    /**
     * The surgeon is checked at the start of every method and of every anonymous callback below,
     * each with its own key.
     */
    private var surgeonFlag: ISurgeon? = null
    /**
     * Holds the time in milliseconds of the last accepted click. It is 0 before any click, so the
     * first call passes.
     */
    private var lastClickTime: Long = 0

    /**
     * Synchronized so that concurrent callers share one lastClickTime. The 500 ms window counts
     * from the last accepted click, and rejected taps do not move it. Taps at 1000, 1300 and 1600
     * ms return false, true and false: 1300 is 300 ms after 1000, but 1600 is 600 ms after it.
     */
    @JvmStatic
    @Synchronized
    fun isRepeatClick(): Boolean {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(
                surgeon,
                "1"
            )
        ) return (surgeon?.`surgeon$dispatch`("1", arrayOf<Any>()) as Boolean)
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 500) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    /**
     * Fills a TPPGeneralMonitorPoint with the scene, a fixed code and the message "click", then
     * calls release on it. recordShowMonitor does the same with its own code and the message
     * "show".
     */
    @JvmStatic
    fun recordClickMonitor(bizScene: String) {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(
                surgeon,
                "10"
            )
        ) {
            surgeon?.`surgeon$dispatch`("10", arrayOf<Any>(bizScene))
            return
        }
        val monitorPoint: BaseTppAppMonitorPoint = TPPGeneralMonitorPoint()
        monitorPoint.bizScene = bizScene
        monitorPoint.bizCode = "2100001"
        monitorPoint.bizMsg = "click"
        monitorPoint.release()
    }

    /**
     * Each dialog in this object calls this after show, passing its ShareKind name as the scene.
     */
    @JvmStatic
    fun recordShowMonitor(bizScene: String) {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(
                surgeon,
                "9"
            )
        ) {
            surgeon?.`surgeon$dispatch`("9", arrayOf<Any>(bizScene))
            return
        }
        val monitorPoint: BaseTppAppMonitorPoint = TPPGeneralMonitorPoint()
        monitorPoint.bizScene = bizScene
        monitorPoint.bizCode = "2100002"
        monitorPoint.bizMsg = "show"
        monitorPoint.release()
    }

    /**
     * Opens the share dialog for an article. The channel string and the image download are set up
     * here. The content is built in getShareInfo once a channel is picked.
     */
    @JvmStatic
    fun showArticleShare(activity: FragmentActivity, articleResult: ArticleResult) {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(
                surgeon,
                "5"
            )
        ) {
            surgeon?.`surgeon$dispatch`("5", arrayOf<Any>(activity, articleResult))
            return
        }
        // A tap within 500 ms of the last accepted one does nothing, not even showing the progress
        // dialog.
        if (isRepeatClick()) {
            return
        }
        // The Ref holders let values assigned inside lambdas be read later by the coroutine and
        // the dialog callback.
        val shareImage = Ref.ObjectRef<Bitmap?>()
        val shareChannels = Ref.ObjectRef<String?>()
        val shareConfig = ShareManager.getInstance().getOrangeConfig()
        // The channel list is one string of channel codes joined together, read from the share
        // config. It is empty when there is no config.
        shareChannels.element = if (shareConfig != null) shareConfig.shareChannelConfig else ""
        // This method works with hexValueString codes. For PICTURE articles, replace removes every
        // occurrence of the Alipay timeline code from the configured string before the
        // save-to-local code is appended.
        if (TextUtils.equals(articleResult.type, "PICTURE")) {
            // 图片类文章：去掉支付宝生活圈渠道，追加保存本地渠道
            shareChannels.element =
                shareChannels.element?.replace(ShareChannel.ALIPAY_TIMELINE.hexValueString, "")
            shareChannels.element = shareChannels.element + ShareChannel.SAVELOCAL.hexValueString
        } else {
            shareChannels.element = shareChannels.element + ShareChannel.COPYLINK.hexValueString
        }
        (activity as BaseActivity).showProgressDialog("")
        // The coroutine runs in the activity's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // 后台同步下载分享图，完成后回到主线程弹出分享框
            runBlocking {
                WidgetHelper.download(articleResult.specialImage, 480, 800) { shareImage.element = it }
            }
            withContext(Dispatchers.Main) {
                (activity as BaseActivity).dismissProgressDialog()
                val bundle = Bundle()
                // The value is never null here, because both branches above assign a concatenated
                // string.
                bundle.putString("params_shareChannels", shareChannels.element.toString())
                val shareDialog = MovieShowShareDialog(
                    activity,
                    (object : MovieShowShareDialog.IShareAction {
                        // Runs each time a channel is chosen. The surgeon may supply the whole
                        // ShareContent instead.
                        override fun getShareInfo(channel: Int): ShareContent {
                            val surgeon: ISurgeon? = surgeonFlag
                            if (InstrumentAPI.support(
                                    surgeon,
                                    "1"
                                )
                            ) return (surgeon?.`surgeon$dispatch`(
                                "1",
                                arrayOf<Any>(
                                    this,
                                    channel
                                )
                            ) as ShareContent)
                            val content = ShareContent()
                            // Only TOPIC articles log a topic share, and only a save-to-local pick
                            // logs a picture restore. Both are logged before the content is built.
                            if (TextUtils.equals(articleResult.type, "TOPIC")) {
                                TrackLogger.trackTopicShare(
                                    ShareChannel.fromValue(
                                        channel
                                    ).channelName, articleResult.id
                                )
                            }
                            if (channel == ShareChannel.SAVELOCAL.value) {
                                TrackLogger.trackPictureRestore(3, articleResult.id, -1)
                            }
                            val kind = ShareContent.ShareContentKind()
                            kind.value = ShareKind.ARTICLE_ITEM.kindValue
                            kind.name = ShareKind.ARTICLE_ITEM.kindName
                            content.setKind(kind)
                            if (TextUtils.equals(articleResult.type, "PICTURE")) {
                                // A PICTURE article needs a bitmap with positive width and height.
                                // A null or 0×0 bitmap shows a toast, and the content is returned
                                // with only its kind set.
                                val element = shareImage.element
                                // 只使用宽高有效的分享图
                                val image: Bitmap? = if (element != null) {
                                    if (element.width > 0 && element.height > 0) {
                                        element
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (image != null) {
                                    content.setContent("来自@观影助手")
                                    content.setShareType(1)
                                    val targetImage = BitmapFactory.decodeResource(
                                        activity.getResources(),
                                        R.drawable.article_water_mark
                                    )
                                    // The third argument is 5% of the image width, and the fourth
                                    // is 22% of the image width divided by the watermark width.
                                    // For a 1000 px image and a 200 px watermark this gives 50 and
                                    // 1.1, and 200 × 1.1 = 220 px, which is 22% of the image
                                    // width.
                                    val markedImage = ImageUtils2.overlayBitmap(
                                        shareImage.element,
                                        targetImage, (
                                                image.width * 0.05f).toInt(),
                                        image.width * 0.22f / targetImage.width
                                    )
                                    content.addImage(
                                        CDNHelper.getInstance().getImageUrl(
                                            activity,
                                            480,
                                            800,
                                            articleResult.specialImage
                                        ), markedImage
                                    )
                                } else {
                                    ToastHelper.showToast(0, "分享参数有误", false)
                                }
                            } else {
                                // Non-picture articles go out with a title, body, poster and the
                                // article URL. The bitmap is passed as it is, even if it is null.
                                content.setShareType(2)
                                content.setTitle(articleResult.title)
                                content.setContent(articleResult.body)
                                content.addImage(
                                    CDNHelper.getInstance().getImageUrl(
                                        activity,
                                        480,
                                        800,
                                        articleResult.specialImage
                                    ), shareImage.element
                                )
                                content.setUrl(articleResult.url)
                            }
                            return content
                        }
                    })
                )
                // The arguments carry only the channel string. The content comes from the action
                // above.
                shareDialog.setArguments(bundle)
                val manager = (activity as BaseActivity).getSupportFragmentManager()
                val hostKey = ""
                shareDialog.show(manager, hostKey)
                recordShowMonitor(ShareKind.ARTICLE_ITEM.kindName)
            }
        }
    }

    /**
     * Unlike the other entry points, this one has no repeat-click guard, no download and no
     * progress dialog.
     */
    @JvmStatic
    fun showMovieShowShareDialog(activity: FragmentActivity, bundle: Bundle) {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(
                surgeon,
                "11"
            )
        ) {
            surgeon?.`surgeon$dispatch`("11", arrayOf<Any>(activity, bundle))
            return
        }
        // Missing values become "0", "" and "". The same bundle is later handed to
        // ShareReportHelper.buildShareContent for each channel.
        val type = bundle.getString("type") ?: "0"
        val targetId = bundle.getString("targetId") ?: ""
        val targetType = bundle.getString("targetType") ?: ""
        val map = HashMap<String, String>()
        map.put("type", type)
        map.put("targetId", targetId)
        map.put("targetType", targetType)
        val view = ShareReportHelper.createReportView(activity, map)
        val bundle1 = Bundle()
        val shareDialog = MovieShowShareDialog(
            activity,
            (object : MovieShowShareDialog.IShareAction {
                override fun getShareInfo(channel: Int): ShareContent {
                    val surgeon: ISurgeon? = surgeonFlag
                    if (InstrumentAPI.support(
                            surgeon,
                            "1"
                        )
                    ) return (surgeon?.`surgeon$dispatch`("1", arrayOf<Any>(this, channel)) as ShareContent)
                    return ShareReportHelper.buildShareContent(bundle, channel)
                }
            })
        )
        val obj: IShareMenuCustomViewCreator = object : IShareMenuCustomViewCreator {
            override fun onCreateViews(context: Context): MutableList<View> {
                val surgeon: ISurgeon? = surgeonFlag
                if (InstrumentAPI.support(
                        surgeon,
                        "1"
                    )
                ) return (surgeon?.`surgeon$dispatch`("1", arrayOf<Any>(this, context)) as MutableList<View>)
                val viewList = ArrayList<View>()
                viewList.add(view)
                return viewList
            }
        }
        // The creator is assigned through the BaseShareDialogFragment class, not through this
        // dialog instance, and it supplies the one report view built above.
        BaseShareDialogFragment.customViewCreator = obj
        val bundle2 = Bundle()
        // Only ShareChannel.NONE's code is passed as the channel list. The bundle received by this
        // method is not used as the dialog's arguments.
        bundle2.putString("params_shareChannels", ShareChannel.NONE.value.toString())
        shareDialog.setArguments(bundle2)
        val manager = activity.getSupportFragmentManager()
        val hostKey = ""
        shareDialog.show(manager, hostKey)
        // The dialog is stored as the report view's tag only after show has been called.
        view.setTag(shareDialog)
        recordShowMonitor(ShareKind.FILM_DETAIL.kindName)
    }

    /**
     * Opens the film detail share from a FilmDetailTopModel, whose shareContentVO already holds
     * the text for each channel.
     */
    @JvmStatic
    fun showFilmDetailShareV2(activity: FragmentActivity, filmDetailTopModel: FilmDetailTopModel) {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(
                surgeon,
                "3"
            )
        ) {
            surgeon?.`surgeon$dispatch`("3", arrayOf<Any>(activity, filmDetailTopModel))
            return
        }
        if (isRepeatClick()) {
            return
        }
        val shareImage = Ref.ObjectRef<Bitmap?>()
        (activity as BaseActivity).showProgressDialog("")
        // The poster URL is resolved once and used for the download. CDNHelper resolves it again
        // for each share's image URL.
        val posterUrl = CDNHelper.getInstance()
            .getImageUrl(activity, 480, 800, filmDetailTopModel.poster)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // 后台同步下载海报，完成后回到主线程弹出分享框
            runBlocking {
                WidgetHelper.download(posterUrl, 480, 800) { shareImage.element = it }
            }
            withContext(Dispatchers.Main) {
                (activity as BaseActivity).dismissProgressDialog()
                val item = ShareManager.getInstance().getOrangeConfig()
                // The configured channel string, or empty without a config, plus the copy-link
                // code, the same as in FilmDetailShareDialogTask.
                val shareChannels =
                    "${if (item != null) item.shareChannelConfig else ""}${ShareChannel.COPYLINK.value}"
                val bundle = Bundle()
                bundle.putString("params_shareChannels", shareChannels)
                val shareDialog = MovieShowShareDialog(
                    activity,
                    (object : MovieShowShareDialog.IShareAction {
                        override fun getShareInfo(channel: Int): ShareContent {
                            val surgeon: ISurgeon? = surgeonFlag
                            if (InstrumentAPI.support(
                                    surgeon,
                                    "1"
                                )
                            ) return (surgeon?.`surgeon$dispatch`(
                                "1",
                                arrayOf<Any>(
                                    this,
                                    channel
                                )
                            ) as ShareContent)
                            val content = ShareContent()
                            val kind = ShareContent.ShareContentKind()
                            kind.value = ShareKind.FILM_DETAIL.kindValue
                            kind.name = ShareKind.FILM_DETAIL.kindName
                            content.setKind(kind)
                            // Weibo gets weiboNameTitle and weiboContent. WeChat gets only
                            // weChatContent as its content. WeChat friends and the Alipay timeline
                            // get their own titles with the common content. Any other channel gets
                            // the generic title and content.
                            if (channel == ShareChannel.WEIBO.value) {
                                content.setTitle(filmDetailTopModel.shareContentVO.weiboNameTitle)
                                content.setContent(filmDetailTopModel.shareContentVO.weiboContent)
                            } else if (channel == ShareChannel.WEIXIN.value) {
                                content.setContent(filmDetailTopModel.shareContentVO.weChatContent)
                            } else if (channel == ShareChannel.WEIXIN_FRIEND.value) {
                                content.setTitle(filmDetailTopModel.shareContentVO.weChatFriendContent)
                                content.setContent(filmDetailTopModel.shareContentVO.content)
                            } else if (channel == ShareChannel.ALIPAY_TIMELINE.value) {
                                content.setTitle(filmDetailTopModel.shareContentVO.alipayContent)
                                content.setContent(filmDetailTopModel.shareContentVO.content)
                            } else {
                                content.setTitle(filmDetailTopModel.shareContentVO.title)
                                content.setContent(filmDetailTopModel.shareContentVO.content)
                            }
                            val miniId =
                                ConfigUtil.getConfigCenterString("wxMiniId", "")
                            val shareMode =
                                ConfigUtil.getConfigCenterString("wxTestShareMode", "1")
                            // The mini-program mode on WeChat sets the title to weChatContent and
                            // links to weChatUrl. Without a mini id, WeChat shares get no title
                            // here.
                            if (channel == ShareChannel.WEIXIN.value && !miniId.isNullOrEmpty()) {
                                content.setShareType(4)
                                content.setTitle(filmDetailTopModel.shareContentVO.weChatContent)
                                content.setMiniUrl(miniId)
                                content.setUrl(filmDetailTopModel.shareContentVO.weChatUrl)
                                content.setShareMode(shareMode)
                            } else {
                                content.setUrl(filmDetailTopModel.shareContentVO.url)
                            }
                            // The bitmap is read from shareImage when a channel is picked, not
                            // when the dialog opens.
                            content.addImage(
                                CDNHelper.getInstance().getImageUrl(
                                    activity,
                                    480,
                                    800,
                                    filmDetailTopModel.poster
                                ), shareImage.element
                            )
                            return content
                        }
                    })
                )
                shareDialog.setArguments(bundle)
                val manager = (activity as BaseActivity).getSupportFragmentManager()
                val hostKey = ""
                shareDialog.show(manager, hostKey)
                recordShowMonitor(ShareKind.FILM_DETAIL.kindName)
            }
        }
    }

    /**
     * Shares a ticket image on four fixed channels. The content is built up front and passed
     * serialized under params_shareContent. So the dialog gets no IShareAction, and nothing is
     * downloaded.
     */
    @JvmStatic
    fun showTicketShare(activity: FragmentActivity, bitmap: Bitmap) {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(
                surgeon,
                "4"
            )
        ) {
            surgeon?.`surgeon$dispatch`("4", arrayOf<Any>(activity, bitmap))
            return
        }
        if (isRepeatClick()) {
            return
        }
        val alipay = ShareChannel.ALIPAY
        val weixin = ShareChannel.WEIXIN
        val qq = ShareChannel.QQ
        val dd = ShareChannel.DD
        val content = ShareContent()
        val kind = ShareContent.ShareContentKind()
        kind.value = ShareKind.TICKET.kindValue
        kind.name = ShareKind.TICKET.kindName
        content.setKind(kind)
        content.setShareType(1)
        content.addImage(bitmap)
        val bundle = Bundle()
        // The codes are joined with no separator. Starting from "" makes each + a string
        // concatenation rather than a numeric sum.
        val param = "" + alipay.value + weixin.value + qq.value + dd.value
        bundle.putString("params_shareChannels", param)
        bundle.putSerializable("params_shareContent", content)
        val shareDialog = MovieShowShareDialog(activity)
        shareDialog.setArguments(bundle)
        val manager = activity.getSupportFragmentManager()
        val hostKey = ""
        shareDialog.show(manager, hostKey)
        recordShowMonitor(ShareKind.TICKET.kindName)
    }
}
