/*
 * Answers a Flutter method call with an image's dominant color. After a successful download, the
 * bitmap's dominant color is stored on the handler as a "#RRGGBB" string and sent back under
 * hexStringColor. On failure, an empty JSON object is sent instead, so both outcomes reply through
 * success.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.commonui.utils.BackgroundManager
import com.taobao.movie.android.utils.ImageHelper
import io.flutter.plugin.common.MethodChannel

class ImageColorCallback internal constructor(
    internal val colorTarget: ColorChannelHandler,
    internal val result: MethodChannel.Result
) : ImageHelper.DownloadImgListener {
    override fun onDownloaded(url: String, image: Any) {
        val bitmap: android.graphics.Bitmap = image as android.graphics.Bitmap
        val color : Int = BackgroundManager.getInstance().getDominantColor(bitmap)
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 becomes "#336699".
        colorTarget.backgroundColor = String.format("#%06X", 0xFFFFFF and color)
        val response = HashMap<String, Any?>()
        response["hexStringColor"] = colorTarget.backgroundColor
        result.success(JSON.toJSON(response) as JSONObject)
    }

    override fun onFail(code: Int, errorDes: String) {
        val response = HashMap<String, Any>()
        result.success(JSON.toJSON(response) as JSONObject)
    }
}
