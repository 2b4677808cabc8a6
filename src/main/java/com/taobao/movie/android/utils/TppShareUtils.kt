package com.taobao.movie.android.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.DiscussionMo
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.commonui.widget.WidgetHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.AppEntry
import unnamed.ListUtil
import unnamed.ToastHelper
import unnamed.isTrue

/**
 * A collection of utility methods for handling sharing features.
 * This object provides a unified way to display share dialogs, generate share content,
 * record share analytics, and prevent rapid repeated clicks.
 */
object TppShareUtils {
    /**
     * Shared by every share entry point, so a tap in one of them also throttles the others for 500
     * ms. Starting at 0 lets the first call through.
     */
    private var lastActionTime = 0L

    /**
     * Checks if the current action is a rapid repeat (within 500 ms) to prevent double-clicking or spamming.
     * @return true if the action should be ignored, false otherwise.
     */
    @Synchronized
    fun isRapidRepeat(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Strictly less than 500 ms, and only accepted calls move the timestamp. Example: accepted
        // at 1000, a tap at 1400 is ignored, and a tap at 1500 is accepted.
        return if ((currentTime - lastActionTime) < 500) {
            true
        } else {
            lastActionTime = currentTime
            false
        }
    }

    /**
     * Logs a click event for a share action in the app monitor.
     * @param bizScene A string representing the business scene where the share occurs.
     */
    fun recordShareClick(bizScene: String) {
        TPPGeneralMonitorPoint().apply {
            this.bizScene = bizScene
            this.bizCode = "2100001"
            this.bizMsg = "click"
        }.release()
    }

    /**
     * Logs a show event when a share dialog is displayed.
     * @param bizScene A string representing the business scene.
     */
    fun recordShareShow(bizScene: String) {
        TPPGeneralMonitorPoint().apply {
            this.bizScene = bizScene
            this.bizCode = "2100002"
            this.bizMsg = "show"
        }.release()
    }

    /**
     * Shows a share dialog for a certificate image.
     * @param activity The FragmentActivity to host the dialog.
     * @param serviceName The share title.
     * @param certificate The share text.
     * @param bitmap The image of the certificate.
     */
    fun shareCertificate(activity: FragmentActivity, serviceName: String?, certificate: String?, bitmap: Bitmap?) {
        // Returns silently when throttled, with no dialog and no analytics event.
        if (isRapidRepeat()) return

        val shareContent = ShareContent().apply {
            this.shareType = 1
            val contentKind = ShareKind.COMMUNITY_MILLION_CERTIFICATE
            this.kind = ShareContent.ShareContentKind().apply {
                value = contentKind.kindValue
                name = contentKind.kindName
            }
            this.title = serviceName
            this.content = certificate
            this.addImage(bitmap)
        }

        // Get share channels from orange configuration
        val shareChannels = ShareManager.Companion.getInstance()
            .getMShareConfig()?.shareChannelConfig

        val args = Bundle().apply {
            // Content is passed up front, so every channel receives the same title, text and
            // bitmap.
            putSerializable("params_shareContent", shareContent)
            putString("params_shareChannels", shareChannels)
        }

        val shareDialog = MovieShowShareDialog(activity).apply {
            arguments = args
        }

        // The dialog is added with an empty tag.
        shareDialog.show(activity.supportFragmentManager, "")
        // Logged right after show is requested, not when the user picks a channel.
        recordShareShow(ShareKind.COMMUNITY_MILLION_CERTIFICATE.kindName)
    }


    /**
     * Shows a share dialog for a discussion (post).
     * This dialog has a custom callback to generate dynamic share content.
     * @param activity The FragmentActivity to host the dialog.
     * @param data The DiscussionMo model containing the data to be shared.
     */
    fun shareDiscussion(activity: FragmentActivity, data: DiscussionMo) {
        if (isRapidRepeat()) return

        // Configured channels followed by the copy link channel.
        val shareChannels = ShareManager.Companion.getInstance().getMShareConfig()?.shareChannelConfig
        // The copy-link code is concatenated directly after the configured codes, with no
        // separator.
        val finalChannels = StringBuilder().append(shareChannels)
            .append(ShareChannel.COPYLINK.value).toString()

        val args = Bundle().apply {
            putString("params_shareChannels", finalChannels)
        }

        val shareDialog = MovieShowShareDialog(activity, object : MovieShowShareDialog.IShareAction {
            // Content is rebuilt on every call, so the channel argument decides which image and
            // text are used.
            override fun getShareInfo(channel: Int): ShareContent {
                return ShareContent().apply {
                    this.shareType = 2
                    this.url = data.shareUrl
                    this.title = data.content

                    // A post with images but no text gets a placeholder title instead of an empty
                    // one.
                    if (TextUtils.isEmpty(data.content) && !ListUtil.isEmpty(data.imageList)) {
                        this.title = "[图]…"
                    }
                    this.content = "星幕：觅出好时光"
                    this.kind = ShareContent.ShareContentKind().apply {
                        val contentKind = ShareKind.SNS_DISCUSS
                        value = contentKind.kindValue
                        name = contentKind.kindName
                    }

                    // Add image based on selected channel
                    if (channel == ShareChannel.WEIBO.value && !data.imageList.isNullOrEmpty()) {
                        // Only the first image of the post is shared.
                        val imageUrl = CDNHelper.getInstance().getDefaultImageUrl(activity, data.imageList[0].url)
                        this.addImage(imageUrl)
                    } else {
                        // The bundled icon is decoded again on every call, for every non-Weibo
                        // channel and for Weibo posts without images.
                        this.addImage(BitmapFactory.decodeResource(activity.resources, R.drawable.movie_icon_share))
                    }

                    // Weibo-specific text constraints
                    if (channel == ShareChannel.WEIBO.value) {
                        var textContent = data.content
                        // Example: 100 characters of content become the first 80 plus "...", 83 in
                        // total.
                        if (textContent.length > 80) {
                            textContent = textContent.substring(0, 80) + "..."
                        }
                        this.content = "推荐一个精彩的电影讨论:$textContent 来自 @星幕"

                        // Must come after the assignment above so that it replaces the text built
                        // from empty content.
                        if (TextUtils.isEmpty(data.content) && !ListUtil.isEmpty(data.imageList)) {
                            this.content = "推荐一个精彩的电影讨论:[图]…  来自 @星幕"
                        }
                    }
                }
            }
        })

        shareDialog.arguments = args
        shareDialog.show(activity.supportFragmentManager, "")
        recordShareShow(ShareKind.SNS_DISCUSS.kindName)
    }

    /**
     * Shows a share dialog for a discussion summary (area or topic).
     * This dialog also uses a custom callback for dynamic content generation.
     * @param activity The FragmentActivity to host the dialog.
     * @param data The DiscussionSummary model with data to be shared.
     */
    fun shareDiscussionSummary(activity: FragmentActivity, data: DiscussionSummary) {
        if (isRapidRepeat()) return

        // Configured channels followed by the copy link channel.
        val shareChannels = ShareManager.Companion.getInstance().getMShareConfig()?.shareChannelConfig
        val finalChannels = StringBuilder().append(shareChannels)
            .append(ShareChannel.COPYLINK.value).toString()

        val args = Bundle().apply {
            // The channel string is the only argument; unlike shareCertificate, no content is
            // serialized, because it comes from getShareInfo.
            putString("params_shareChannels", finalChannels.toString())
        }

        val shareDialog = MovieShowShareDialog(activity, object : MovieShowShareDialog.IShareAction {
            override fun getShareInfo(channel: Int): ShareContent {
                return ShareContent().apply {
                    this.shareType = 2
                    this.url = data.shareUrl
                    // Example: personCount 12 and title "X" give "12人正在讨论:X". %d needs an integer
                    // personCount.
                    this.title = String.format("%d人正在讨论:%s", data.personCount, data.title)
                    this.content = "星幕：觅出好时光"

                    this.kind = ShareContent.ShareContentKind().apply {
                        // Only type 1 is an area; every other value, including 0, is treated as a
                        // topic.
                        if (data.type == 1) { // Discussion Area
                            val contentKind = ShareKind.SNS_DISCUSS_AREA
                            value = contentKind.kindValue
                            name = contentKind.kindName
                        } else { // Topic
                            val contentKind = ShareKind.SNS_TOPIC
                            value = contentKind.kindValue
                            name = contentKind.kindName
                        }
                    }

                    // Add image based on selected channel
                    if (channel == ShareChannel.WEIBO.value && !TextUtils.isEmpty(data.image)) {
                        val imageUrl = CDNHelper.getInstance().getDefaultImageUrl(activity, data.image)
                        this.addImage(imageUrl)
                    } else {
                        this.addImage(BitmapFactory.decodeResource(activity.resources, R.drawable.movie_icon_share))
                    }

                    // Weibo-specific text constraints
                    if (channel == ShareChannel.WEIBO.value) {
                        var textContent: String = data.title
                        // Example: a 100-character title becomes the first 80 characters plus
                        // "...".
                        if (textContent.length > 80) {
                            textContent = textContent.substring(0, 80) + "..."
                        }
                        val typeString = if (data.type == 1) "电影讨论区" else "电影话题"
                        this.content = String.format("推荐一个精彩的%s:%s 来自 @星幕", typeString, textContent)
                    }
                }
            }
        })

        shareDialog.arguments = args
        shareDialog.show(activity.supportFragmentManager, "")
        recordShareShow(ShareKind.SNS_DISCUSS_AREA.kindName)
    }

    /**
     * Shows a general-purpose dialog for sharing an image.
     * This method downloads the image before showing the dialog.
     * @param activity The activity hosting the dialog; it must be a BaseActivity.
     * @param imageUrl The URL of the image to share.
     * @param showId Put into the share extra info as share_show_id.
     * @param from Put into the share extra info as share_from.
     */
    fun showImageShare(activity: FragmentActivity, imageUrl: String, showId: String?, from: String?) {
        if (isRapidRepeat()) return

        // Mutable holder so the download callback can hand the bitmap to the later getShareInfo
        // callback. The element stays null if the callback never fires.
        val shareImage = Ref.ObjectRef<Bitmap>()

        (activity as BaseActivity).showProgressDialog("")
        // Tied to the activity lifecycle, so if the activity is destroyed mid-download the dialog
        // is never shown.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            var url: String? = CDNHelper.getInstance().getImageUrl(activity, 2200, 2200, imageUrl)

            // GIF images are requested as a static webp
            if (url?.endsWith(".gif").isTrue()) {
                // Example: "a.gif" becomes "a.gif_2200x2200q60s100.jpg_.webp".
                url = "${url}_2200x2200q60s100.jpg_.webp"
            }

            // Download the image; the callback stores the bitmap in shareImage
            runBlocking {
                // shareImage is read only after this block returns. If the callback has not stored
                // a bitmap by then, the dialog still opens and getShareInfo takes the error
                // branch.
                WidgetHelper.download(url, 2200, 2200) { bitmap -> shareImage.element = bitmap }
            }

            // Switch back to main thread to update UI
            withContext(Dispatchers.Main) {
                (activity as BaseActivity).dismissProgressDialog()

                // Configured channels without Alipay timeline, followed by the save-local channel.
                val shareChannels = ShareManager.Companion.getInstance().getMShareConfig()?.shareChannelConfig
                // Removes the Alipay timeline code from the configured channel string, then
                // appends the save-local code. Both use hexValueString, unlike COPYLINK.value in
                // the discussion dialogs.
                val finalChannels = StringBuilder().append(shareChannels?.replace(ShareChannel.ALIPAY_TIMELINE.hexValueString, ""))
                    .append(ShareChannel.SAVELOCAL.hexValueString).toString()

                val args = Bundle().apply {
                    putString("params_shareChannels", finalChannels.toString())
                }

                val shareDialog = MovieShowShareDialog(activity, object : MovieShowShareDialog.IShareAction {
                    override fun getShareInfo(channel: Int): ShareContent {
                        return ShareContent().apply {
                            this.kind = ShareContent.ShareContentKind().apply {
                                val contentKind = ShareKind.IMAGE
                                value = contentKind.kindValue
                                name = contentKind.kindName
                            }
                            // Same CDN arguments as the download URL, but without the GIF suffix.
                            this.setUrl4UT(CDNHelper.getInstance().getImageUrl(activity, 2200, 2200, imageUrl))

                            val extraInfo = LinkedHashMap<String, String>()
                            // A string template turns a null showId into "null", while a null from
                            // becomes "".
                            extraInfo["share_show_id"] = "$showId"
                            extraInfo["share_from"] = from ?: ""
                            this.extraInfo = extraInfo

                            // A null bitmap counts as size 0. The content is then returned with no
                            // image and no content text, and a toast is shown.
                            if (shareImage.element?.height ?: 0 > 0 && shareImage.element?.width ?: 0 > 0) {
                                // The app name comes from AppEntry.dispatcher at the time the
                                // channel is chosen.
                                this.content = "来自@" + AppEntry.dispatcher.getAppName()
                                this.addImage(CDNHelper.getInstance().getImageUrl(activity, 2200, 2200, imageUrl), shareImage.element)
                                this.shareType = 1
                                this.addImage(CDNHelper.getInstance().getImageUrl(activity, 2200, 2200, imageUrl))
                            } else {
                                // Shown on each channel tap while the bitmap is missing or empty.
                                ToastHelper.showToast(0, "分享参数有误", false)
                            }
                        }
                    }
                })

                shareDialog.arguments = args
                shareDialog.show(activity.supportFragmentManager, "")
                recordShareShow(ShareKind.IMAGE.kindName)
            }
        }
    }
}
