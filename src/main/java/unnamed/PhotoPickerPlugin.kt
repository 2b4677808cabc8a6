/*
 * Lets a web page pick one photo and receive it as base64 text. "tppPhoto" stores the call context
 * together with quality, size limits and format, then opens "pictureselector" from the fragment
 * with request code 1. onActivityResult takes a path either from the picked-picture list or from
 * the camera extra. That path is decoded, rotated and scaled on an io thread, then compressed and
 * answered on the main thread. Every answer goes through respond as {"error":n,"dataURL":s}. The
 * fields are shared between execute and these later steps, so a new call before the result
 * overwrites them.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.community.model.AlbumPic
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import io.reactivex.android.schedulers.AndroidSchedulers

class PhotoPickerPlugin : GalveMexApiPlugin() {
    companion object
    {
        /** 这个token用来判断是否需要走Surgeon */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
    private var callback: WVCallBackContext? = null
    /**
     * A value of 0 means unset, and compressAndSend then uses 75.
     */
    private var quality = 0
    private var imageFormat: String? = null

    /**
     * Both limits stay -1 until a call. After that, fastjson getIntValue gives 0 for a missing
     * key, and either way no scaling happens unless a limit is positive.
     */
    private var maxWidth: Int = -1
    private var maxHeight: Int = -1

    override fun execute(action: String?, params: String?, callContext: WVCallBackContext?): Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`, "1"))
        {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, action, params, callContext)) as Boolean
        }
        var handled = false
        if("tppPhoto" == action) {
            if(InstrumentAPI.support(`$surgeonFlag`, "2")) {
                handled = `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, params, callContext)) as Boolean
            }
            else
            {
                handled = true
                // Null or unparsable params leave the stored context untouched and open nothing,
                // while the call still counts as handled.
                params?.let {
                    (it.fastJSONfy())?.let {
                        callback = callContext
                        quality = it.getIntValue("quality")
                        maxWidth = it.getIntValue("maxWidth")
                        maxHeight = it.getIntValue("maxHeight")
                        imageFormat = it.getString("imageFormat")
                        val bundle = Bundle()
                        // Asks the selector for at most one picture, with none preselected.
                        bundle.putBoolean("isSingleChoose", false)
                        bundle.putInt("selectedNum", 0)
                        bundle.putInt("maxNum", 1)
                        // Request code 1 is the value onActivityResult checks before reading the
                        // picked path.
                        MovieNavigator.gotoActionForResultFromFragment(fragment, "pictureselector", bundle, 1)
                    }
                }
            }
        }
        return handled
    }

    /**
     * Runs on the io scheduler. It reads the rotation first, then decodes, rotates and fits the
     * bitmap to the limits.
     */
    private fun loadBitmap(path: String): Bitmap? {
        if(InstrumentAPI.support(`$surgeonFlag`, "5")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this, path)) as Bitmap?
        }
        var bitmap: Bitmap? = null
        val degree = ImageUtil.getImageDegree(mContext, path)
        bitmap = ImageUtil.getBitmap(context, path, null)
        if(degree != 1) { bitmap = ImageUtil.rotateBitmap(bitmap, degree) }
        // Fitting runs when either limit is positive. For example, maxWidth 800 with maxHeight 0
        // still calls fitBitmap with both values.
        if(maxWidth > 0 || maxHeight > 0) {
            bitmap = BitmapUtils.fitBitmap(bitmap!!, maxWidth, maxHeight)
        }
        return bitmap
    }

    fun compressAndSend(bitmap: Bitmap?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, bitmap))
        }
        else
        {
            if (bitmap == null) {
                respond(1, "")
                return
            }
            // For example, quality 0 compresses at 75 and quality 90 at 90. An empty encoding is
            // answered as error 1.
            val base64 = BitmapUtils.bitmapToBase64(bitmap, if (quality == 0) 75 else quality, imageFormat)
            if (!TextUtils.isEmpty(base64)) respond(0, base64) else respond(1, "")
        }
    }

    /**
     * Any exception thrown while decoding ends here and is answered as error 1 with empty data.
     */
    fun onLoadError(throwable: Throwable?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this, throwable))
        }
        else
        {
            respond(1, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, requestCode, resultCode, data))
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1) {
                    // Without result data the page receives no answer at all.
                    if (null == data) {
                        return
                    }
                    var localPath: String? = null
                    if (data.hasExtra("choosedPicture")) {
                        // Only the first picture is used. An empty list leads to "" and an error 1
                        // answer.
                        val picList = data.getSerializableExtra("choosedPicture") as ArrayList<AlbumPic?>
                        localPath = if (CollectionUtils.isEmpty(picList)) {
                            ""
                        } else {
                            picList[0]!!.getFile(mContext)
                        }
                    } else {
                        // Used when the result has no picked-picture list, which covers a photo
                        // taken with the camera.
                        localPath = data.getStringExtra("takepicture")
                        if (TextUtils.isEmpty(localPath)) {
                            localPath = ""
                        }
                    }
                    if (TextUtils.isEmpty(localPath)) {
                        respond(1, "")
                    } else {
                        // decode off the main thread, deliver the result on the main thread
                        io.reactivex.Observable.just(localPath!!)
                                .observeOn(io.reactivex.schedulers.Schedulers.io())
                                .map { localPath1 -> loadBitmap(localPath1) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ bitmap -> compressAndSend(bitmap) }, { throwable -> onLoadError(throwable) })
                    }
                }
            } else {
                // A result other than RESULT_OK, such as a cancel, is answered as error 0 with an
                // empty dataURL.
                respond(0, "")
            }
        }
    }

    /**
     * Nothing is sent when no context was stored by "tppPhoto".
     */
    private fun respond(err: Int, data: String) {
        if(InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, err, data))
        }
        else
        {
            if (callback != null) {
                val obj = JSONObject()
                obj["error"] = err
                obj["dataURL"] = data
                callback!!.k(obj.toJSONString())
            }
        }
    }
}
