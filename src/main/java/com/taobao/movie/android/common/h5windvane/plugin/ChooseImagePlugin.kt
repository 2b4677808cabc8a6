package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.view.LayoutInflater
import android.view.View
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.albumselector.activity.PictureSelectActivity
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum
import com.taobao.movie.android.common.h5windvane.resourcehandler.NebulaBiz
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.MovieDialog
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.authority60.PermissionUtil
import com.taobao.movie.android.utils.authority60.SimplePermissionListener
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

/**
 * 获取用户照片
 */
class ChooseImagePlugin : GalveMexApiPlugin() {
    // 相机照片Uri
    private var pictureUri: Uri? = null

    /**
     * Upper limit for album picks, handed to the selector as maxNum; it is overwritten by the
     * page's count option on each showChooseDialog call.
     */
    private var maxCount = 1
    /**
     * Kept from the latest showChooseDialog call so that onActivityResult, which runs later, can
     * answer the page; cleared in onDestroy.
     */
    private var callbackContext: WVCallBackContext? = null

    /**
     * Returns true on every path. When params don't parse or mContext isn't an Activity, ctx.d is
     * called with {} and no dialog is shown.
     */
    fun showChooseDialog(paramStr: String?, ctx: WVCallBackContext?): Boolean {
        val activity = if (mContext is Activity) mContext as Activity else null
        val options = paramStr.fastJSONfy()
        if (options == null || activity == null) {
            ctx?.d("{}")
            return true
        }
        callbackContext = ctx
        //从options中读取maxCount，如果不存在，默认最大支持9个
        maxCount = options.getIntValue("count")
        // getIntValue gives 0 for a missing count, so an absent count, 0 or -3 all become 9, while
        // a count of 4 stays 4.
        if (maxCount <= 0) {
            maxCount = 9
        }
        val builder = MovieDialog.Builder(activity)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.choose_image_dialog, null)
        val dialog = builder.setCustomView(contentView).setCancelable(false).show()
        dialog.setCanceledOnTouchOutside(true)
        contentView.findViewById<View>(R.id.choose_from_album)
                .setOnClickListener(DialogOptionClickListener(this, dialog, 0))
        contentView.findViewById<View>(R.id.choose_from_camera)
                .setOnClickListener(DialogOptionClickListener(this, dialog, 1))
        return true
    }

    /**
     * Any other action returns false. For chooseImage, true is returned even when showChooseDialog
     * throws, and the exception is discarded without a reply.
     */
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        if (ACTION_CHOOSEIMAGE == action) {
            try {
                showChooseDialog(params, callbackContext)
            } catch (e: Exception) {
            }
            return true
        }
        return false
    }

    /**
     * A cancelled camera or selector gives a non-OK result and returns here with no reply to the
     * page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        try {
            when (requestCode) {
                REQUEST_CODE_FROM_CAMERA -> {
                    // pictureUri is only set after camera permission is granted and the photo
                    // activity started; while it is null no reply is sent.
                    val uri = pictureUri?: return
                    val path = "file://" + uri.path
                    val fileName = "https://resource/" + NebulaBiz.getApmlKey(path) + ".image"
                    val data = JSONObject()
                    val tempFilePaths = JSONArray()
                    tempFilePaths.add(path)
                    val apFilePaths = JSONArray()
                    apFilePaths.add(fileName)
                    // apFilePathsV2 holds the JSON array itself, while apFilePaths and
                    // tempFilePaths hold the arrays serialized as strings; scene tells camera
                    // results from album results.
                    data.put("apFilePathsV2", apFilePaths)
                    data.put("apFilePaths", apFilePaths.toString())
                    data.put("tempFilePaths", tempFilePaths.toString())
                    data.put("success", true)
                    data.put("scene", "camera")
                    callbackContext?.k(data.toJSONString())
                }
                REQUEST_CODE_FROM_ALBUM -> {
                    if (data == null) {
                        return
                    }
                    // A missing extra or another type fails this cast, and the throw is caught and
                    // printed below.
                    val selectedData = data.getSerializableExtra("choosedPicture") as ArrayList<PictureAlbum>
                    // An empty selection sends no reply.
                    if (DataUtil.isEmpty(selectedData)) {
                        return
                    }
                    val rlt = JSONObject()
                    val tempFilePaths = JSONArray()
                    val apFilePaths = JSONArray()
                    // Both arrays follow the selector's order, one entry per picked image, so
                    // index i names the same picture in each.
                    for (item in selectedData) {
                        val path = "file://" + item._data
                        val fileName = "https://resource/" + NebulaBiz.getApmlKey(path) + ".image"
                        apFilePaths.add(fileName)
                        tempFilePaths.add(path)
                    }
                    rlt.put("apFilePathsV2", apFilePaths)
                    rlt.put("apFilePaths", apFilePaths.toString())
                    rlt.put("tempFilePaths", tempFilePaths.toString())
                    rlt.put("success", true)
                    rlt.put("scene", "assets")
                    callbackContext?.k(rlt.toJSONString())
                }
            }
        } catch (e: Exception) {
            // Failures are only printed; the page gets no reply.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A result that arrives after destruction then reaches no page.
        callbackContext = null
    }

    companion object {
        private const val ACTION_CHOOSEIMAGE = "chooseImage"
        /**
         * These two codes tell camera results from album results in onActivityResult.
         */
        private const val REQUEST_CODE_FROM_CAMERA = 1
        private const val REQUEST_CODE_FROM_ALBUM = 2

        // index 0：相册，1：拍照
        class DialogOptionClickListener(var plugin: ChooseImagePlugin?, var dialog: MovieDialog?, var index: Int) : View.OnClickListener {
            /**
             * A null plugin makes the click do nothing, and any index other than 0 or 1 is ignored
             * without closing the dialog.
             */
            override fun onClick(v: View?) {
                when (index) {
                    0 -> {
                        plugin?.let {
                            onAlbumClicked(it, dialog, v)
                        }
                    }
                    1 -> {
                        plugin?.let {
                            onTakePhotoClicked(it, dialog, v)
                        }
                    }
                }
            }
        }

        /**
         * The fragment is the result target; without one no selector opens but the dialog still
         * closes. The selector opens in multi-choice mode with nothing preselected and at most
         * maxCount picks.
         */
        private fun onAlbumClicked(plugin: ChooseImagePlugin, dialog: MovieDialog?, v: View?) {
            val maxSelectedCount = plugin.maxCount
            if (plugin.fragment != null) {
                val arg = Bundle()
                arg.putBoolean("isSingleChoose", false)
                arg.putInt("selectedNum", 0)
                arg.putInt("maxNum", maxSelectedCount)
                MovieNavigator.startActivityForResult(plugin.fragment, "pictureselector", arg, REQUEST_CODE_FROM_ALBUM)
            }
            dialog?.dismiss()
        }

        private fun onTakePhotoClicked(plugin: ChooseImagePlugin, dialog: MovieDialog?, v: View?) {
            if (plugin.fragment != null) {
                // Cleared before asking for permission so that a photo Uri from an earlier run is
                // never reported if this one is denied or cancelled.
                plugin.pictureUri = null
                val listener = createCameraPermissionListener(plugin)
                PermissionUtil.requestCameraPermission(plugin.fragment?.activity, listener, ResHelper.getString3(R.string.permission_request_des_camera_default))
            }
            dialog?.dismiss()
        }

        /**
         * Only the granted case is handled; on denial nothing starts and the page gets no reply.
         */
        private fun createCameraPermissionListener(plugin: ChooseImagePlugin): SimplePermissionListener {
            return object : SimplePermissionListener() {
                override fun onPermissionGranted() {
                    // The returned Uri is kept so that onActivityResult can read the photo's path
                    // when the camera activity finishes.
                    plugin.pictureUri = PictureSelectActivity.startTakePhotoActivity(plugin.fragment, REQUEST_CODE_FROM_CAMERA)
                }
            }
        }
    }
}
