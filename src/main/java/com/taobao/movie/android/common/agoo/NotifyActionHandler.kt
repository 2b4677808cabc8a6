/*
 * Implements INotifyActionHandler for push notifications. It decides a Boolean for each incoming
 * alarm message from its tag and the login state, and tracks intercepts, clicks and deletes as
 * "eventPush" events sent through DogCat. The event type comes from the tag prefix, "comment" or
 * "ticket", checked in that order, with "normal" otherwise. Clicks that carry a URL are also
 * opened through MovieAgooUtil.handlePushUrl, and image decoding is passed to TaskExcutorHelper,
 * which calls the companion's decodeNotifyImages. Each method hands its arguments to the shared
 * $surgeonFlag's dispatch when InstrumentAPI supports its key.
 */
package com.taobao.movie.android.common.agoo

import android.graphics.Bitmap
import com.alibaba.pictures.accs.AgooMessage
import com.alibaba.pictures.accs.DecodeOverListener
import com.alibaba.pictures.accs.INotifyActionHandler
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.utils.ImageHelper
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo

/**
 * @description 接收推送通知的处理，用于统计
 */
class NotifyActionHandler : INotifyActionHandler {

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        @JvmStatic
        fun decodeNotifyImages(resRef: Array<String>?, listener: DecodeOverListener) {
            if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(resRef, listener))
            } else {
                // Null or empty input reports null to the listener rather than an array.
                if (resRef.isNullOrEmpty()) {
                    listener.onDecodeOver(null)
                } else {
                    var second: Bitmap? = null
                    // Only the first two references are decoded: ["a"] yields [bitmap of a, null],
                    // and ["a","b","c"] ignores "c".
                    if (resRef.size >= 2) {
                        second = ImageHelper.loadBitmap(MovieAppInfo.getInstance().application, resRef[1])
                    }
                    listener.onDecodeOver(
                        arrayOf(
                            ImageHelper.loadBitmap(MovieAppInfo.getInstance().application, resRef[0]),
                            second
                        )
                    )
                }

            }
        }
    }

    override fun onInterceptAlarmMsg(agooMsg: AgooMessage): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, agooMsg)) as Boolean
        } else {
            // Null tags and tags without a comment or ticket prefix return false.
            var noStrict = false
            var type = "normal"
            var tag: String? = agooMsg.tag
            if (tag != null) {
                // Comment and ticket tags start as true. They turn false only when the logged-in
                // userId, after a non-digit and followed by "_", appears in the tag. For example, userId
                // 123 matches "comment123_9" but not "comment9123_9".
                noStrict = tag.startsWith("comment")
                        || tag.startsWith("ticket")
                if (noStrict) {
                    //2个消息均是针对用户级别的
                    if (LoginHelper.isLogin()
                        && ".*\\D${LoginHelper.getUserInfo().userId}_.*".toRegex().matches(tag)
                    ) {
                        //userId被匹配到，需要展示通知
                        noStrict = false
                    }
                    //针对评论，需要处理评论通知展示逻辑
                    if (!noStrict && tag.startsWith("comment")) {
                        //规则如下：
                        //  1、带tag的消息，只有第一条消息直接展示，其他的消息只将列表展示，不需要系统通知栏展示
                        val movieCacheSet = MovieCacheSet.getInstance(MovieAppInfo.getInstance().application)
                        // noStrict is false at this point, so the result is exactly what
                        // checkAndSet returns for the whole tag.
                        noStrict = noStrict or movieCacheSet.checkAndSet(tag, false)
                    }
                }

                // The tracked type follows the prefix alone, whatever value is returned.
                if (tag.startsWith("comment")) {
                    type = "Popup_WriteReview"
                } else if (tag.startsWith("ticket")) {
                    type = "Popup_WatchMovie"
                }
            }
            // The event is sent on every call, before returning.
            DogCat.customEvent().setEventName("eventPush")
                .addProperty("action", "alarm")
                .addProperty("type", type)
                .send()
            return noStrict
        }
    }

    override fun onNotifyCLick(agooMsg: AgooMessage) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, agooMsg))
        } else {
            val url = agooMsg.url
            // A message without a URL is neither opened nor tracked.
            if (!url.isNullOrEmpty()) {
                val builderId = agooMsg.msgId
                // The Boolean result is not used; the click event below is sent whether or not a
                // page opened.
                MovieAgooUtil.handlePushUrl(url, builderId)

                var type = "normal"
                if (agooMsg.tag != null) {
                    if (agooMsg.tag.startsWith("comment")) {
                        type = "Click_WriteReview"
                    } else if (agooMsg.tag.startsWith("ticket")) {
                        type = "Click_WatchMovie"
                    }
                }
                // Only bigPicUrl decides the action: a non-empty value gives "bigPictureClick", a
                // null or empty one gives "normalClick".
                val action = if (agooMsg.bigPicUrl.isNullOrEmpty()) {
                    "normalClick"
                } else {
                    "bigPictureClick"
                }
                DogCat.customEvent().setEventName("eventPush")
                    .addProperty("eventPushID", agooMsg.title)
                    .addProperty("action", action)
                    .addProperty("type", type)
                    .addProperty("url", agooMsg.url)
                    .send()
            }
        }
    }

    override fun onNotifyDelete(agooMsg: AgooMessage) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, agooMsg))
        } else {
            var type = "normal"
            if (agooMsg.tag != null) {
                if (agooMsg.tag.startsWith("comment")) {
                    type = "Delete_WriteReview"
                } else if (agooMsg.tag.startsWith("ticket")) {
                    type = "Delete_WatchMovie"
                }
            }
            // Unlike clicks, deletes are tracked even when the message has no URL.
            DogCat.customEvent().setEventName("eventPush")
                .addProperty("eventPushID", agooMsg.title)
                .addProperty("action", "delete")
                .addProperty("type", type)
                .addProperty("url", agooMsg.url)
                .send()
        }
    }

    override fun onNotifyImgResDecode(resRef: Array<String>?, decodeOverListener: DecodeOverListener) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, resRef, decodeOverListener))
        } else {
            // Decoding is handed to TaskExcutorHelper's execute2 instead of running inline, and
            // the listener is called from that task.
            TaskExcutorHelper.getInstance().execute2 { decodeNotifyImages(resRef, decodeOverListener) }
        }
    }
}
