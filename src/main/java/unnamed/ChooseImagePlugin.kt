/*
 * Lets a web page pick images, either from the album or from the camera, and returns their paths
 * as JSON. execute sends the chooseImage action to chooseImage, which stores the callback and the
 * maximum count in fields and shows a dialog with two choices. The album choice starts the picker
 * with request code 2, and the camera choice starts the camera permission flow. onActivityResult
 * later builds the reply from pictureUri or from the picker's extra and sends it through the
 * stored callback. A new call replaces the stored callback, so only the latest request can be
 * answered.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.MovieDialog
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

class ChooseImagePlugin : GalveMexApiPlugin() {
    /**
     * Held from chooseImage until onActivityResult replies, and set to null in onDestroy, after
     * which any result has nowhere to go.
     */
    private var callbackContext: WVCallBackContext? = null
    private var pictureUri: Uri? = null
    private var maxCount = 1

    fun chooseImage(json: String?, callback: WVCallBackContext?): Boolean {
        val context = mContext as? Activity
        val data = json.fastJSONfy()
        if (data == null || context == null) {
            callback?.d("{}")
            return true
        }
        callbackContext = callback
        // 获取最大选择图片数量参数
        maxCount = data.getIntValue("count")
        // fastjson's getIntValue gives 0 when count is absent, so a missing, zero or negative
        // count becomes 9, while count=3 stays 3.
        if (maxCount <= 0) maxCount = 9

        // 展示选择图片方式 Dialog
        val mBuilder = MovieDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.choose_image_dialog, null)
        // The dialog is cancelable and has no buttons, so dismissing it calls neither click
        // handler and the stored callback gets no reply.
        var dialog = mBuilder.setCustomView(view).setShowButtons(false).setCancelable(true).show()
        view.findViewById<View>(com.taobao.movie.android.business.R.id.choose_from_album)
            .setOnClickListener { v ->
                onAlbumClick(
                    dialog,
                    v
                )
            }
        view.findViewById<View>(com.taobao.movie.android.business.R.id.choose_from_camera)
            .setOnClickListener { v ->
                onCameraClick(
                    dialog,
                    v
                )
            }
        return true
    }

    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        if ("chooseImage" == action) {
            // Any exception from chooseImage is swallowed and the action still counts as handled;
            // any other action returns false.
            try {
                chooseImage(params, callbackContext)
            } catch (e: Exception) {
                // ignore
            }
            return true
        }
        return false
    }

    fun onAlbumClick(dialog: MovieDialog?, v: View?) {
        val maxCount_ = maxCount
        // 相册选择
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putBoolean("isSingleChoose", false)
            bundle.putInt("selectedNum", 0)
            bundle.putInt("maxNum", maxCount_)
            // Request code 2 is the one onActivityResult reads as an album result; the picker gets
            // multi-choice, nothing preselected, and the maxCount read when the button was tapped.
            MovieNavigator.gotoActionForResultFromFragment(fragment, "pictureselector", bundle, 2)
        }
        // The dialog closes even when there is no fragment to launch from.
        dialog?.dismiss()
    }

    fun onCameraClick(dialog: MovieDialog?, v: View?) {
        // 拍照
        if (fragment != null) {
            // Cleared so that a Uri from an earlier capture is not reported again if this capture
            // never sets a new one.
            pictureUri = null
            PermissionUtil.requestCameraPermission(
                fragment?.activity,
                CameraPermissionCallback(this),
                ResourceUtils.getString(com.taobao.movie.android.business.R.string.permission_request_des_camera_default)
            )
        }
        dialog?.dismiss()
    }

    /**
     * Supplies the Uri read by the request code 1 branch of onActivityResult; while it is null,
     * that branch returns without replying.
     */
    fun setPictureUri(uri: Uri?) {
        pictureUri = uri
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return without touching the stored callback.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 1) {
            try {
                if (pictureUri == null) {
                    return
                }
                val tempFilePath = "file://" + pictureUri!!.getPath()
                val apFilePath = "https://resource/" + PrefixedKeyCache.toPrefixedKey(tempFilePath) + ".image"
                val json = JSONObject()
                json.put("tempFilePaths", JSONArray().apply {
                    this.add(tempFilePath)
                }.toString())
                json.put("apFilePaths", JSONArray().apply {
                    this.add(apFilePath)
                }.toString())
                json.put("apFilePathsV2", JSONArray().apply {
                    this.add(apFilePath)
                })
                json.put("success", true)
                json.put("scene", "camera")
                callbackContext?.k(json.toJSONString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 2) {
            if (data == null) return
            try {
                val key: String = "choosedPicture"
                val output = data.getSerializableExtra (key)
                // A mistyped extra or a null entry makes the cast or p!! throw, and the catch only
                // prints it, so no reply is sent; an empty selection also returns without one.
                val selectedArray = output as ArrayList<PictureAlbum?>
                if (selectedArray.isEmpty()) return
                val json = JSONObject()
                val tempFilePaths = JSONArray()
                val apFilePaths = JSONArray()
                // Each picked image adds one entry to both arrays, in the order the picker
                // returned them.
                for (p in selectedArray) {
                    val tempFilePath = "file://${p!!._data}"
                    tempFilePaths.add(tempFilePath)
                    apFilePaths.add(
                        "https://resource/${PrefixedKeyCache.toPrefixedKey(tempFilePath)}.image"
                    )
                }
                json.put("tempFilePaths", tempFilePaths.toString())
                json.put("apFilePaths", apFilePaths.toString())
                json.put("apFilePathsV2", apFilePaths)
                json.put("success", true)
                json.put("scene", "assets")
                callbackContext?.k(json.toJSONString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackContext = null
    }
}
