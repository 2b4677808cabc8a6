/*
 * Serves the Flutter "share" call. It reads the "imageUrl" argument, uses it as a local file path
 * and decodes that file into a bitmap. It then wraps the bitmap in share content and starts the
 * share activity with that content and a string of allowed channels. A missing method name, a
 * missing path or any other method gets notImplemented, and a missing activity gets an error.
 * success(null) is sent right after the activity starts, not when sharing finishes.
 */
package com.taobao.movie.flutter.plugin.flutter

import android.content.Intent
import android.graphics.BitmapFactory

import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareActivity
import com.taobao.movie.android.common.sync.util.StringUtils
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.flutter.plugin.MovieBasePlugin

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 分享相关的Channel
 */
class ShareFlutterPlugin : MovieBasePlugin() {

    companion object {
    }

    override fun channelName() = "cn.movieshow.app/Share"

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // This check runs first, so the case-insensitive compare below never sees a null method
        // name.
        if (StringUtils.isNullOrEmpty(call.method)) {
            result.notImplemented()
            return
        }
        if ("share".equals(call.method, true)) {
            val values = FastJsonTools.toJsonObject(FastJsonTools.toJsonSafe(call.arguments))
            val imagePath = values.getString("imageUrl")
            if (imagePath == null) {
                result.notImplemented()
            } else {
                //微信
                val WEIXIN = ShareChannel.WEIXIN.value
                //微信好友
                val WEIXIN_FRIEND = ShareChannel.WEIXIN_FRIEND.value
                //支付宝
                val ALIPAY = ShareChannel.ALIPAY.value
                val DD = ShareChannel.DD.value
                //微博
                val WEIBO = ShareChannel.WEIBO.value
                //QQ
                val QQ = ShareChannel.QQ.value
                //QQ空间
                val QQZONE = ShareChannel.QZONE.value
                //保存本地
                val SAVELOCAL = ShareChannel.SAVELOCAL.hexValueString
                val content = ShareContent()
                val kind = ShareContent.ShareContentKind()
                kind.name = "想看"
                kind.value = 25
                content.kind = kind
                content.shareType = 1
                content.addImage(BitmapFactory.decodeFile(imagePath))
                // The activity both builds the intent and starts it; without one the call ends
                // with a NO_ACTIVITY error.
                val host = activity
                if (host == null) {
                    result.error("NO_ACTIVITY", "share needs an attached activity", null)
                    return
                }
                val intent = Intent(host, MovieShowShareActivity::class.java)
                intent.putExtra("params_shareContent", content)
                // The channel values are joined in this order with no separator; save-local uses
                // its hex string form, unlike the others.
                val rule = "$WEIXIN$WEIXIN_FRIEND$ALIPAY$DD$WEIBO$QQ$QQZONE$SAVELOCAL"
                intent.putExtra("params_shareChannels", rule)
                host.startActivity(intent)
                result.success(null)
            }
        } else {
            result.notImplemented()
        }
    }
}
