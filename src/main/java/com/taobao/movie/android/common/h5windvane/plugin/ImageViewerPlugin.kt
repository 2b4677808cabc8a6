/*
 * Opens a native viewer for an H5 page's imageViewer action. previewImages reads the image URLs,
 * optional per-image flags and a start index from the params JSON and packs them into a Bundle. It
 * navigates to previewer when any URL ends in gif, and to imageViewer otherwise.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONArray
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.utils.DataUtil
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import java.util.ArrayList

class ImageViewerPlugin : GalveMexApiPlugin() {
    /**
     * Exceptions from previewImages, such as a missing images array or a non-Activity context, are
     * printed, and the action still returns true.
     */
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        if (ACTION_IMAGEVIEWER == action) {
            try {
                previewImages(params, callbackContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }

    /**
     * Returns true when params are null or don't parse, false when no entry has a u field, and
     * true after navigating.
     */
    fun previewImages(paramStr: String?, ctx: WVCallBackContext?): Boolean {
        if (paramStr == null) {
            return true
        }
        val options = paramStr.fastJSONfy() ?: return true
        // 解析imageViewer支持的配置数据
        val jsImageArray = options.getJSONArray("images")
        val imageUrls = ArrayList<String>()

        // 是否gif
        var isGif = false
        for (i in 0 until jsImageArray.size) {
            val js = jsImageArray.getJSONObject(i)
            val url = js.getString("u")
            if (url != null) {
                // The check is case-insensitive and looks only at the URL's end, so a.GIF counts
                // but a.gif?x=1 does not; one gif anywhere sends the whole list to previewer.
                if (url.lowercase().endsWith("gif")) {
                    isGif = true
                }
                // Entries without u are skipped, so positions in imageUrls can differ from
                // positions in the page's images array.
                imageUrls.add(url)
            }
        }

        // 没有图片不打开
        if (imageUrls.size == 0) {
            return false
        }
        // 可选的图片属性开关，缺省项为false
        var imageAttrs: ArrayList<Boolean>? = null
        val jsAttrArray = options.getJSONArray("imageAttrs")
        if (jsAttrArray != null && jsAttrArray.size > 0) {
            imageAttrs = buildInitArray(jsAttrArray, jsAttrArray.size)
        }
        // A missing init gives 0, the first image; the value is not checked against the list size.
        val init = options.getIntValue("init")
        val args = Bundle()
        args.putStringArrayList("imgUrls", imageUrls)
        args.putInt("position", init)
        if (!DataUtil.isEmpty(imageAttrs)) {
            args.putSerializable("imageAttrs", imageAttrs)
            // The same flags go under both the imageAttrs and longpic_attrs keys.
            args.putSerializable("longpic_attrs", imageAttrs)
        }
        if (isGif) {
            args.putSerializable("needselect", false)
            // A lone gif also hides the title; with several images only selection is turned off.
            if (!imageUrls.isEmpty() && imageUrls.size == 1) {
                args.putBoolean("notitle", true)
            }
        }
        // mContext is cast to Activity without a check, so any other context throws here and
        // execute catches it.
        MovieNavigator.startActivity(mContext as Activity, if (isGif) "previewer" else "imageViewer", args)
        // Reached only after navigation; the early returns above leave the callback uncalled.
        if (ctx != null) {
            ctx.j(WVResult.c)
        }
        return true
    }

    companion object {
        private const val ACTION_IMAGEVIEWER = "imageViewer"

        private fun buildInitArray(js: JSONArray, length: Int): ArrayList<Boolean> {
            val tmp = ArrayList<Boolean>(length)
            for (i in 0 until length) {
                val v = js.getBoolean(i)
                // Null or missing values become false, e.g. [true, null] gives [true, false].
                tmp.add(v ?: false)
            }
            return tmp
        }
    }
}
