/*
 * Handles a finished image download for a WindVane plugin call. The parent AddLogoPlugin adds a
 * logo to the bitmap. The result is then saved to the album through PluginSaveImageTask or put
 * into ImageBitmapCache under a fixed file URL. Results go back through k on the WVCallBackContext
 * as JSON. d("{}") is sent instead when addLogo returns null or a step throws. respondWithFileUrl
 * builds the same JSON shape for callers that already hold a file URL.
 */
package unnamed

import android.graphics.Bitmap
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.app.order.ui.widget.CallbackDispatcher
import com.taobao.movie.android.common.h5windvane.plugin.PluginSaveImageTask

class ImageDownloadListener(
    private val mParent: AddLogoPlugin, private val mSaveToAlbum: String,
    private val mCallbackContext: WVCallBackContext?
) : DownloadImgListener {
    // 下载成功，返回bitmap
    override fun onDownloaded(url: String?, bitmap: Any) {
        val result = bitmap as Bitmap
        try {
            //加水印
            val bitmapTmp = mParent.addLogo(result)
            val ret: JSONObject = JSONObject()
            if (bitmapTmp != null) {
                // Only the exact string "true" picks the album, and any other value uses the
                // cache.
                if (TextUtils.equals("true", mSaveToAlbum)) {
                    //保存到相册
                    val task = PluginSaveImageTask(
                        mParent.mContext,
                        bitmapTmp
                    )
                    // This branch sends no reply itself and leaves it to the dispatcher, which
                    // holds ret and the callback, once the save task finishes.
                    task.setSaveListener(CallbackDispatcher(ret, mCallbackContext))
                    task.execute()
                } else {
                    //保存到临时cache里面
                    try {
                        ImageBitmapCache.getInstance()
                            .put("file:///bitmapTransform/pluginCache", bitmapTmp)
                        ret["fileURL"] = "file:///bitmapTransform/pluginCache"
                        ret["success"] = true
                    } catch (e: Exception) {
                    }
                    // If the cache put threw, ret is still empty, so "{}" is sent through k rather
                    // than d.
                    mCallbackContext?.k(ret.toJSONString())
                }
            } else {
                if (null != mCallbackContext) {
                    mCallbackContext.d("{}")
                }
            }
        } catch (e: Exception) {
            if (null != mCallbackContext) {
                mCallbackContext.d("{}")
            }
        }
    }

    // 图片加载失败
    override fun onFail(exception: MoImageLoadException, message: String?) {}

    companion object {
        @JvmStatic
        fun respondWithFileUrl(
            ret: JSONObject,
            callbackContext: WVCallBackContext?,
            isSuccess: Boolean,
            fileUrl: String?
        ) {
            // When isSuccess is false, nothing is sent and the callback gets no answer from here.
            if (isSuccess) {
                ret["fileURL"] = fileUrl
                ret["success"] = true
                callbackContext?.k(ret.toJSONString())
            }
        }
    }

}
