/*
 * Answers the Flutter channel "cn.movieshow.app/Share", which supports only the share method. The
 * call's arguments are turned into a JSON object, and the imageUrl field is decoded as a data URL
 * bitmap. That image is packed into a ShareContent and passed to MovieShowShareActivity, along
 * with a string listing the offered share channels. A missing method name, a missing imageUrl or
 * any other method gets notImplemented.
 */
package unnamed

import android.content.Intent
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ShareMethodHandler : BaseMethodHandler() {

    override fun getChannelName(): String = "cn.movieshow.app/Share"

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (TextEmptyChecker.isNullOrEmpty(call.method)) {
            result.notImplemented()
            return
        }

        // The comparison ignores case, so "Share" also matches.
        if ("share".equals(call.method, true)) {
            val jsonObject = (call.arguments).toJsonStringSafe().parseJsonObject()
            val imgUrl = jsonObject.getString("imageUrl")
            if (imgUrl == null) {
                result.notImplemented()
                return
            }
            val weChat = ShareChannel.WEIXIN.value
            val weChatTimeline = ShareChannel.WEIXIN_FRIEND.value
            val aliPay = ShareChannel.ALIPAY.value
            val dTalk = ShareChannel.DD.value
            val weibo = ShareChannel.WEIBO.value
            val qq = ShareChannel.QQ.value
            val qZone = ShareChannel.QZONE.value
            // Unlike the other channels, the save-to-local entry uses hexValueString rather than
            // value.
            val save = ShareChannel.SAVELOCAL.hexValueString

            val shareContent = ShareContent()
            val shareContentKind = ShareContent.ShareContentKind()
            shareContentKind.name = "想看"
            shareContentKind.value = 25
            shareContent.kind = shareContentKind
            shareContent.shareType = 1
            shareContent.addImage(BitmapUtils.decodeDataUrlBitmap(imgUrl))

            val intent = Intent(getContext(), MovieShowShareActivity::class.java)
            intent.putExtra("params_shareContent", shareContent)
            // Starting from a String makes each + a concatenation, so the channel values are
            // joined with no separator instead of being added.
            intent.putExtra("params_shareChannels",
                    "" + weChat + weChatTimeline + aliPay + dTalk + weibo + qq + qZone + save
            )

            getContext().startActivity(intent)

            // Success is sent as soon as the activity is started, not when sharing finishes.
            result.success(null)
        } else {
            result.notImplemented()
        }

    }
}
