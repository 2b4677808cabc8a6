/*
 * Serves one Flutter method channel call, pickMostColor. It loads a 270 by 480 CDN version of the
 * given image and lets ImageColorCallback send the result. When no URL is given, it answers at
 * once with an empty object. Any other method gets notImplemented.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.android.utils.ImageHelper
import com.taobao.movie.appinfo.MovieAppInfo
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ColorChannelHandler : BaseMethodHandler() {

    //背景色 #RRGGBB
    var backgroundColor: String = "#F5F6F8"

    /**
     * Must equal the channel name that the Dart side opens.
     */
    override fun getChannelName(): String {
        return "cn.movieshow.app/Color"
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // The method name is matched ignoring case.
        if("pickMostColor".equals(methodCall.method, true)) {
            //取色
            val imgUrl: String? = methodCall.argument("imageUrl")

            if(imgUrl != null) {
                val s = CDNHelper.getInstance().getImageUrl(getContext(), 270, 480, methodCall.argument("imageUrl"))
                ImageHelper.loadBitmap(MovieAppInfo.getInstance().application, s, ImageColorCallback(this, result))
            } else {
                // Answers as a failed download does: an object without hexStringColor.
                result.success(JSON.toJSON(HashMap<String, Any>()) as JSONObject)
            }
        } else {
            result.notImplemented()
        }
    }

}
