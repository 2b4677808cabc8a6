/*
 * Handles push notification callbacks: it decides whether an incoming alarm is intercepted, opens
 * a clicked message's URL, records deletions and fetches notification images. Each callback sorts
 * the message by tag prefix, "comment" or "ticket", into a review or watch-movie type, and sends
 * an "eventPush" tracking event with that type. A missing tag or any other prefix counts as
 * "normal".
 */
package unnamed

import android.graphics.Bitmap

import com.alibaba.pictures.accs.AgooMessage
import com.alibaba.pictures.accs.DecodeOverListener
import com.alibaba.pictures.accs.INotifyActionHandler
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.utils.ImageHelper
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo

class AgooNotifyHandler : INotifyActionHandler {

    override fun onInterceptAlarmMsg(agooMsg: AgooMessage): Boolean {
        // Starts as false, so tags without the comment or ticket prefix are never intercepted.
        var result = false
        var type = "normal"
        val tag = agooMsg.tag
        if (tag != null) {
            // The regex needs a non-digit just before the user id and an underscore just after it.
            // For user id 123, "comment_123_x" matches and is kept, while "comment_9123_x" does
            // not match and is intercepted. When nobody is logged in, every such tag is
            // intercepted.
            if (tag.startsWith("comment") || tag.startsWith("ticket")) {
                // intercept unless the tag belongs to the logged-in user
                result = !(LoginHelper.isLoggedIn() && Regex(".*\\D${LoginHelper.getLoginInfo().userId}_.*").matches(tag))
                if (!result && tag.startsWith("comment")) {
                    // A kept comment tag is still intercepted if the cache holds true under that
                    // exact tag; a missing entry reads as false.
                    result = MovieCacheSet.getInstance(MovieAppInfo.getInstance().application).getBoolean(tag, false)
                }
            }
            if (tag.startsWith("comment")) {
                type = "Popup_WriteReview"
            } else if (tag.startsWith("ticket")) {
                type = "Popup_WatchMovie"
            }
        }
        // Sent for every alarm, whether it is intercepted or not.
        UtTracker.instance.builder().setEventName("eventPush").addParam("action", "alarm").addParam("type", type).send()

        return result
    }

    override fun onNotifyCLick(agooMsg: AgooMessage) {
        // A message without a URL is dropped here, so it gets no URL handling and no click
        // tracking.
        if (agooMsg.url.isNullOrEmpty()) {
            return
        }

        val msgId = agooMsg.msgId
        val realUrl = agooMsg.url!!
        MovieAgooUtil.handlePushUrl(realUrl, msgId)

        var type = "normal"
        val tag = agooMsg.tag
        if (tag != null) {
            if (tag.startsWith("comment")) {
                type = "Click_WriteReview"
            } else if (tag.startsWith("ticket")) {
                type = "Click_WatchMovie"
            }
        }

        var action = "normalClick"
        val bigPicUrl = agooMsg.bigPicUrl
        // Only whether a big-picture URL is present changes the action; its value is not used.
        if (!bigPicUrl.isNullOrEmpty()) {
            //大图
            action = "bigPictureClick"
        }

        UtTracker.instance.builder().setEventName("eventPush")
                .addParam("eventPushID", agooMsg.title)
                .addParam("action", action)
                .addParam("type", type)
                .addParam("url", agooMsg.url)
                .send()
    }

    override fun onNotifyDelete(agooMsg: AgooMessage) {
        var type = "normal"
        val tag = agooMsg.tag
        if (tag != null) {
            if (tag.startsWith("comment")) {
                type = "Delete_WriteReview"
            } else if (tag.startsWith("ticket")) {
                type = "Delete_WatchMovie"
            }
        }
        UtTracker.instance.builder().setEventName("eventPush")
                .addParam("eventPushID", agooMsg.title)
                .addParam("action", "delete")
                .addParam("type", type)
                .addParam("url", agooMsg.url)
                .send()
    }

    override fun onNotifyImgResDecode(urls: Array<String>?, decodeOverListener: DecodeOverListener) {
        TaskExecutor.submit2 {
            if (urls == null || urls.isEmpty()) {
                decodeOverListener.onDecodeOver(null)
            } else {
                // The array always has two slots. With one URL the second slot stays null, and any
                // URL after the second is ignored.
                val images = arrayOfNulls<Bitmap>(2)
                images[0] = ImageHelper.fetchBitmap(MovieAppInfo.getInstance().application, urls[0])

                if (urls.size >= 2) {
                    images[1] = ImageHelper.fetchBitmap(MovieAppInfo.getInstance().application, urls[1])
                }
                decodeOverListener.onDecodeOver(images)
            }
        }
    }

}
