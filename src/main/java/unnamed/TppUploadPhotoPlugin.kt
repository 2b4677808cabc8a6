/*
 * Handles the tppUploadPhoto bridge action: decodes the base64 dataURL from the params into a
 * bitmap, writes it to a temp file on an io thread, then uploads that file on the main thread
 * through FileUploader. Results reach the page through respond, which sends a JSON object with
 * error and data fields; errors use error 1 with empty data. The shared decodeOptions carries the
 * decoded MIME type from decoding to file naming. Each method defers to an installed hook
 * supporting its id.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.uploader.FileUploader
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class TppUploadPhotoPlugin : GalveMexApiPlugin() {
    /**
     * Reused across calls; writeBitmapFile reads outMimeType from it to choose the file extension.
     */
    private val decodeOptions: BitmapFactory.Options
    private var dataUrl: String?
    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, action, params, callback)) as Boolean
        }
        if (action == "tppUploadPhoto") {
            // A hook for id 2 can take over this action alone and supply the return value.
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, params, callback)) as Boolean
            }
            if (null != params) {
                val args = params.fastJSONfy()
                if (null != args) {
                    dataUrl = args.getString("dataURL")
                    if (dataUrl.isNullOrEmpty()) {
                        // A missing or empty dataURL is answered at once with error 1.
                        respond(1, "", callback)
                    } else {
                        // Decoding runs on the calling thread, before the Rx chain starts.
                        val bitmap = BitmapUtils.decodeBase64Bitmap(dataUrl, decodeOptions)
                        // RxJava 2 rejects nulls, so a null bitmap here or a null file name from
                        // saveBitmapToFile ends in onUploadFailure instead of uploadPhoto.
                        io.reactivex.Observable.fromCallable { bitmap }
                                .observeOn(Schedulers.io())
                                .map { emitted: Bitmap -> saveBitmapToFile(bitmap, emitted) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ fileName: String? -> uploadPhoto(callback, fileName) },
                                        { t: Throwable -> onUploadFailure(callback, t) })
                    }
                }
            }
            // The action counts as handled even when params is null or fastJSONfy returns null, in
            // which case no response is sent.
            return true
        }
        return false
    }

    private fun uploadPhoto(callback: WVCallBackContext?, fileName: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, callback, fileName))
            return
        }
        // UploadResultCallback receives this plugin and the page callback, so the upload outcome
        // is reported from there rather than here.
        val uploader = FileUploader.create("tppsns").prepare().setCallback(UploadResultCallback(this, callback))
        uploader.upload(fileName)
    }

    private fun saveBitmapToFile(bitmap: Bitmap?, emitted: Bitmap): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this, bitmap, emitted)) as String?
        }
        // mContext must be an Activity, since the file goes into its external cache directory.
        return writeBitmapFile(mContext as Activity, bitmap, decodeOptions)
    }

    private fun writeBitmapFile(activity: Activity, bitmap: Bitmap?, options: BitmapFactory.Options?): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, activity, bitmap, options)) as String?
        }
        val status = Environment.getExternalStorageState()
        var fileName: String? = null
        // Returns null without writing if external storage is not mounted or the bitmap is null or
        // recycled.
        if (status == Environment.MEDIA_MOUNTED && bitmap != null && !bitmap.isRecycled) {
            var filePostfix = "jpeg"
            if (null != options && !options.outMimeType.isNullOrEmpty()) {
                val mimeType = options.outMimeType
                if (mimeType.contains("/")) {
                    // Takes the text after the last slash, so image/png gives png; with no slash
                    // or no MIME type the extension stays jpeg.
                    filePostfix = mimeType.substring(mimeType.lastIndexOf("/") + 1)
                }
            }
            val path = activity.externalCacheDir.toString() + "/" + "tmp"
            val tmpDir = File(path)
            if (!tmpDir.exists()) {
                tmpDir.mkdirs()
            }
            // The name is fixed, so each upload overwrites the previous file with the same
            // extension.
            val filePath = "$tmpDir/tppUploadPhotoPlugin.$filePostfix"
            val file = File(filePath)
            if (BitmapUtils.saveBitmap(file, bitmap, filePostfix) != null) {
                fileName = file.absolutePath
            }
        }
        return fileName
    }

    private fun onUploadFailure(callback: WVCallBackContext?, t: Throwable) {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this, callback, t))
            return
        }
        respond(1, "", callback)
    }

    private fun respond(error: Int, data: String?, callback: WVCallBackContext?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, error, data, callback))
            return
        }
        // With a null callback the result is dropped.
        if (null != callback) {
            val result = JSONObject()
            result["error"] = error
            result["data"] = data
            callback.k(result.toJSONString())
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /** Lets the upload callback send its result through [respond]. */
        @JvmStatic
        fun deliverResult(plugin: TppUploadPhotoPlugin, error: Int, data: String?, callback: WVCallBackContext?) {
            plugin.respond(error, data, callback)
        }
    }

    init {
        decodeOptions = BitmapFactory.Options()
        dataUrl = null
    }
}
