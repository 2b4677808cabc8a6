/*
 * Serves the addLogo bridge action. It downloads the image at the given url with MoImageDownloader
 * and draws a watermark logo resource near the bottom-right corner of a copy. It then either
 * caches the result under a fixed file URL in BitmapTransformManager or saves it to the gallery
 * with PluginSaveImageTask. The saveToGallery parameter picks the path, and the callback context
 * is answered through k with a JSON holding fileURL and success, or through d when something
 * fails.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.business.R
import com.taobao.movie.android.commonutil.BitmapTransformManager
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

import unnamed.AppContextHolder

class MovieAddLogoPlugin : GalveMexApiPlugin() {

    companion object {
        /**
         * 添加 logo 水印
         *
         * @param baseBitmap 图片bitmap
         * @return 加入 logo 水印的图片bitmap
         */
        @SuppressLint("ResourceType")
        private fun addLogoToBitmap(pluginContext: MovieAddLogoPlugin, baseBitmap: Bitmap): Bitmap? {

            val logoBitmap: Bitmap

            // inScaled false keeps the logo at its resource pixel size instead of scaling it for
            // screen density; it is then stretched into the fixed rect.
            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inScaled = false
            // copy gives a mutable ARGB_8888 bitmap, so the Canvas can draw on it without touching
            // the downloaded bitmap.
            logoBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true)
            val addLogoBitmp = BitmapFactory.decodeResource(
                AppContextHolder.getResources(),
                R.drawable.tpp_water_mark_logo,
                options
            )
            val canvas = Canvas(logoBitmap)
            val logoWidth = 100
            val logoHeight = 28
            val paddingRight = 50
            val paddingBottom = 50
            // Sizes are raw pixels, not dp. For a 1080x1920 image, x = 1080-100-50 = 930 and y =
            // 1920-28-50 = 1842, so the logo fills (930,1842)-(1030,1870). Images narrower than
            // 150 or shorter than 78 pixels give negative coordinates, and the logo is partly
            // clipped.
            val x: Int = logoBitmap.width - logoWidth - paddingRight
            val y: Int = logoBitmap.height - logoHeight - paddingBottom
            val dst = Rect(x, y, x + logoWidth, y + logoHeight)
            // A null source rect draws the whole logo bitmap scaled into dst.
            canvas.drawBitmap(addLogoBitmp, null, dst, null)
            return logoBitmap
        }

        /**
         * Gives the companion code the plugin's mContext, which the gallery save task needs.
         */
        private fun getPluginContext(pluginContext: MovieAddLogoPlugin): Context {
            return pluginContext.mContext
        }
    }

    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        var handled = false
        if ("addLogo" == action) {
            handled = true

            val jsonObject = params.fastJSONfy()
            // A null parse result answers d with "{}", and the run block below is skipped.
            if (jsonObject == null) callbackContext?.d("{}")
            jsonObject?.run {
                val url = getString("url")

                val range = getString("range")

                val saveToGallery = getString("saveToGallery")

                val dataType = getString("dataType") //目前没用到,默认返回文件存储路径

                try {
                    // A null loader result makes !! throw; the outer catch then answers d with
                    // "exception".
                    MoImageDownloader.getInstance().load(
                        url
                    )!!
                        .download(object : DownloadImgListener<Bitmap> {
                            override fun onDownloaded(url: String?, bitmap: Bitmap) {
                                try {
                                    val newPic = addLogoToBitmap(this@MovieAddLogoPlugin, bitmap)

                                    val json = JSONObject()
                                    if (newPic != null) {
                                        // Only the exact, case-sensitive string "true" selects the
                                        // gallery; null, "false" or any other value goes to the
                                        // cache.
                                        if (!TextUtils.equals(
                                                "true",
                                                saveToGallery
                                            )
                                        ) { //保存在缓存中，返回缓存路径
                                            // 返回的key的文件存储路径
                                            try {
                                                // The cache key is fixed, so each call replaces the
                                                // bitmap stored there before. If putBitmap throws,
                                                // json stays empty and k still receives "{}".
                                                BitmapTransformManager.getInstance().putBitmap("file:///bitmapTransform/pluginCache", newPic);
                                                json["fileURL"] = "file:///bitmapTransform/pluginCache"
                                                json["success"] = true
                                            } catch (e: Exception) {
                                            }
                                            callbackContext?.k(json.toJSONString())
                                        } else {
                                            // 保存图片到相册
                                            val moImgSaveTask = PluginSaveImageTask(getPluginContext(this@MovieAddLogoPlugin), newPic)
                                            // The listener fills the same json object: success
                                            // sends the saved path as fileURL, and failure sends d
                                            // with "{}".
                                            moImgSaveTask.setSaveListener { success, path ->
                                                if (success) {
                                                    json["fileURL"] = path
                                                    json["success"] = true
                                                    callbackContext?.k(json.toJSONString())
                                                } else {
                                                    callbackContext?.d("{}")
                                                }
                                            }
                                            moImgSaveTask.execute()
                                        }
                                    } else {
                                        callbackContext?.d("{}")
                                    }

                                } catch (e: Exception) {
                                    // Any exception while drawing the logo or storing the result
                                    // ends in d with "{}".
                                    callbackContext?.d("{}")
                                }
                            }

                            override fun onFail(exception: MoImageLoadException, s: String?) {
                                callbackContext?.d("{}")
                            }
                        })
                } catch (e: Exception) {
                    callbackContext?.d("exception")
                }
            }
        }

        return handled
    }
}
