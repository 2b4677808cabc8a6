/*
 * Handles the "imageViewer" action of a web bridge call. execute routes the call to
 * openImageViewer, which parses the JSON parameters into a list of image URLs, an optional list of
 * per-image boolean flags and a start index. It packs these into a Bundle and navigates to a
 * viewer screen. Each method first hands the call to surgeonFlag when it supports that method's
 * id, and then skips the rest of its body.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import kotlin.text.endsWith

class ImageViewerPlugin : GalveMexApiPlugin() {

    companion object {
        // When set and supporting a method id, the call is dispatched to it instead of the body below.
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * Returns false for any action other than "imageViewer", so the bridge knows it is not handled
     * here. For "imageViewer" it returns true even when openImageViewer returns false or throws,
     * because the exception is only printed.
     */
    override fun execute(act: String?, params: String?, callback: WVCallBackContext?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf(this, act, params, callback)
            ) as Boolean
        }
        when (act) {
            "imageViewer" -> try {
                openImageViewer(params, callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> return false
        }
        return true
    }

    fun openImageViewer(params: String?, callback: WVCallBackContext?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, params, callback)) as Boolean
        }
        // Missing or unparsable parameters end the call with true and without navigating.
        if (params == null) {
            return true
        }
        val json = params.fastJSONfy() ?: return true
        val jsonObject = json as JSONObject
        val images = jsonObject.getJSONArray("images")
        val list = ArrayList<String>()
        var isHasGif = false
        // Entries whose "u" field is null are skipped. The GIF check looks only at the end of the
        // lowercased URL, so "A.GIF" and "b.jpg" give isHasGif true and a list holding both.
        for (i in images.indices) {
            val url = images.getJSONObject(i).getString("u")
            if (url != null) {
                if (url.lowercase().endsWith("gif")) {
                    isHasGif = true
                }
                list.add(url)
            }
        }
        if (list.size == 0) {
            return false
        }

        val imageAttrs: JSONArray? = jsonObject.getJSONArray("imageAttrs")
        var attributes: java.util.ArrayList<Boolean>? = null

        if (imageAttrs != null && imageAttrs.size > 0) {
            attributes = java.util.ArrayList(imageAttrs.size)
            for (i in 0 until imageAttrs.size) {
                // A null entry becomes false, so the flag list keeps one entry per imageAttrs
                // item; for example, [true, null] gives [true, false].
                attributes.add(imageAttrs.getBoolean(i) ?: false)
            }
        }

        // fastjson's getIntValue yields 0 when "init" is absent, so the viewer then starts at the
        // first image.
        val init = jsonObject.getIntValue("init")
        val argument = Bundle()
        argument.putStringArrayList("imgUrls", list)
        argument.putInt("position", init)
        if(!CollectionUtils6.isEmpty(attributes)){
            argument.putSerializable("imageAttrs", attributes)
            argument.putSerializable("longpic_attrs", attributes)
        }

        // GIFs are shown in the previewer instead of the image viewer.
        if (isHasGif) {
            argument.putSerializable("needselect", false)
            if (!list.isEmpty() && list.size == 1) {
                argument.putBoolean("notitle", true)
            }
        }
        val action = if (isHasGif) "previewer" else "imageViewer"
        MovieNavigator.gotoActionAuto(mContext as Activity, action, argument)
        callback?.j(WVResult.c)
        return true
    }

}
