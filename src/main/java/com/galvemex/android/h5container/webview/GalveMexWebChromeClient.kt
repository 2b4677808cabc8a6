/*
 * Adds file choosing and camera and microphone access for H5 pages on top of the WindVane chrome
 * client. handleOnShowFileChooser shows a PhotoPickerDialog. Its album branch launches the page's
 * own chooser intent, first asking for storage permission below Android 9. Its camera branch asks
 * for CAMERA and then runs openCamera, which records the capture target in the shared localPath.
 * Picked files and photos reach the hosting Activity under REQUEST_CODE_FILE_CHOOSER or
 * REQUEST_CODE_TAKE_PHOTO. onPermissionRequest turns a page's media request into runtime prompts
 * and grants or denies it through CameraPermissionListener or AudioPermissionListener.
 */
package com.galvemex.android.h5container.webview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.taobao.windvane.cache.WVCacheManager
import android.taobao.windvane.config.GlobalConfig
import android.taobao.windvane.file.WVFileUtils
import android.taobao.windvane.util.DigestUtils
import android.taobao.windvane.util.TaoLog
import android.taobao.windvane.util.WVContextUtil
import android.taobao.windvane.webview.WVWebChromeClient
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.galvemex.android.h5container.R
import com.galvemex.android.h5container.filechooser.PhotoPickerDialog
import com.galvemex.android.h5container.utils.SettingPageHelper

import java.io.File

import unnamed.PermissionBuilder
import unnamed.PermissionRequest2

/**
 * 定制版的chromeClient，用于给H5提供文件选择与权限申请等能力。对于能力的实现，可以参照基类，即windvane的库
 */
open class GalveMexWebChromeClient(context: Context?) : WVWebChromeClient(context) {

    companion object {
        private const val TAG = "GalveMexWebChromeClient"
        /**
         * Request codes passed to startActivityForResult, so the hosting Activity's
         * onActivityResult must tell the two flows apart by these values.
         */
        const val REQUEST_CODE_TAKE_PHOTO = 14
        const val REQUEST_CODE_FILE_CHOOSER = 15

        // 拍照输出文件的本地路径
        var localPath: String? = null
    }

    /**
     * Only delegates to the base class; the custom photo/album dialog is reached through
     * handleOnShowFileChooser instead.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    /**
     * Returns true once the dialog is shown; returns false when either argument is null or
     * building or showing the dialog throws, and in that case the callback is not answered here.
     */
    fun handleOnShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        /**
         * 打开文件选择器，弹出自定义的拍照/相册选择弹窗
         */
        var bRet = false
        if (fileChooserParams != null && filePathCallback != null) {
            try {
                val photoPickerDialog = PhotoPickerDialog(mContext)
                photoPickerDialog.setSecondVisible(true)
                photoPickerDialog
                    .setOnDialogClickListener(object : PhotoPickerDialog.OnDialogClickListener {
                        override fun onAlbum() {
                            // On Android 9 and above the chooser intent is launched with no
                            // storage permission prompt; the chosen files arrive under
                            // REQUEST_CODE_FILE_CHOOSER.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9 及以上直接打开系统选择器
                                val intent = fileChooserParams.createIntent()
                                val context = WVContextUtil.a(webView!!.context)
                                // The launch happens only if WVContextUtil.a yields an Activity,
                                // since startActivityForResult needs one.
                                if (context is Activity) {
                                    context.startActivityForResult(
                                        Intent.createChooser(
                                            intent, "choose"
                                        ), REQUEST_CODE_FILE_CHOOSER
                                    )
                                }
                            } else { // 低版本系统，先申请读取存储权限
                                // Below Android 9 READ_EXTERNAL_STORAGE is requested first; only a
                                // grant leads to the same chooser launch as the branch above.
                                val permissionRequest = PermissionRequest2(
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    null, null,
                                    "当前页面需要访问您的相册，用于拍摄照片或视频进行分享或反馈等场景"
                                )
                                val activity: Activity? = mContext as? Activity
                                // Without a live Activity no permission prompt can be shown, so
                                // the callback gets null and the page's file input is released
                                // instead of waiting.
                                if (activity == null || activity.isFinishing) {
                                    filePathCallback.onReceiveValue(null)
                                    return
                                }
                                PermissionBuilder(activity, permissionRequest)
                                    .addPermissionListener(object : IPermissionListener {
                                        override fun onPermissionDenied(permission: Array<String>) {
                                            TaoLog.a(TAG, " onShowFileChooser permission denied")
                                            filePathCallback.onReceiveValue(null)
                                        }

                                        override fun onPermissionGranted() {
                                            TaoLog.a(TAG, " onShowFileChooser permission granted")

                                            val intent = fileChooserParams.createIntent()
                                            val context = WVContextUtil.a(webView!!.context)
                                            if (context is Activity) {
                                                context.startActivityForResult(
                                                    Intent.createChooser(
                                                        intent, "choose"
                                                    ), REQUEST_CODE_FILE_CHOOSER
                                                )
                                            }
                                        }

                                        // A rationale case is handled like a denial: the page gets
                                        // null and no chooser opens.
                                        override fun onShowRationale(deniedPermissions: Array<String>) {
                                            TaoLog.a(
                                                TAG, " onShowFileChooser " +
                                                        "permission show rationale"
                                            )
                                            filePathCallback.onReceiveValue(null)
                                        }

                                    })
                                    .request()
                            }
                        }

                        override fun onCamera() {
                            // The camera path always asks for CAMERA, whatever the Android
                            // version.
                            val permissionRequest = PermissionRequest2(
                                arrayOf(Manifest.permission.CAMERA),
                                null, null,
                                "当前页面需要使用您的相机，用于拍摄照片或视频进行分享或反馈等场景"
                            )
                            val activity: Activity? = mContext as? Activity
                            if (activity == null || activity.isFinishing) {
                                filePathCallback
                                    .onReceiveValue(null)
                                return
                            }
                            PermissionBuilder(activity, permissionRequest)
                                .addPermissionListener(object : IPermissionListener {
                                    override fun onPermissionDenied(permission: Array<String>) {
                                        TaoLog.a(TAG, " onShowFileChooser permission denied")
                                        filePathCallback.onReceiveValue(null)
                                    }

                                    // The callback is not answered here; openCamera starts the
                                    // capture, and the result comes back through the host under
                                    // REQUEST_CODE_TAKE_PHOTO.
                                    override fun onPermissionGranted() {
                                        openCamera()
                                    }

                                    override fun onShowRationale(deniedPermissions: Array<String>) {
                                        TaoLog.a(
                                            TAG, " onShowFileChooser permission show rationale"
                                        )
                                        filePathCallback.onReceiveValue(null)
                                    }
                                })
                                .request()
                        }

                        // Closing the dialog without a choice answers null, so the page is not
                        // left waiting.
                        override fun onDismiss() {
                            filePathCallback.onReceiveValue(null)
                        }
                    })
                photoPickerDialog.show()
                // The cancel listener also answers null, covering a dialog cancelled by back press
                // or an outside tap.
                photoPickerDialog
                    .setOnCancelListener { filePathCallback.onReceiveValue(null) }
                // Set only after show() returns; any throw before this point leaves bRet false.
                bRet = true
            } catch (e: Throwable) {
                TaoLog.c(TAG, e.message)
                e.printStackTrace()
            }
        }
        return bRet
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // A null request or null resource list ends the call with no grant or deny.
        val resources = request?.resources ?: return
        for (resource in resources) {
            when (resource) {
                // When the page asks for video and audio together, both permissions go into one
                // prompt, and the break after it stops the loop so audio is not prompted again;
                // for example [VIDEO, AUDIO] yields one request for CAMERA and RECORD_AUDIO.
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> { // 相机，同时申请麦克风时一并申请
                    val permissionRequest = PermissionRequest2(
                        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE in resources) arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        else arrayOf(Manifest.permission.CAMERA),
                        null, null,
                        "当前页面申请使用你的摄像头，用于提供扫码、AR等场景使用"
                    )
                    val activity: Activity? = mContext as? Activity
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    PermissionBuilder(activity, permissionRequest)
                        .addPermissionListener(CameraPermissionListener(activity, request))
                        .request()
                    break
                }
                // Reached for audio only when no video entry came earlier in the list, because the
                // video branch breaks out of the loop.
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> { // 麦克风
                    val permissionRequest = PermissionRequest2(
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        null, null,
                        "当前页面申请使用麦克风权限"
                    )
                    val activity: Activity? = mContext as? Activity
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    PermissionBuilder(activity, permissionRequest)
                        .addPermissionListener(AudioPermissionListener(request, activity))
                        .request()
                }
                else -> request.deny()
            }
        }
    }

    /**
     * 拍照上传
     */
    private fun openCamera() {
        // Cleared first, so an early return below leaves no path from an earlier capture.
        localPath = null
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Only feeds DigestUtils.b below to build the file name; the current time in milliseconds
        // is appended on each call.
        val s: String = "//127.0.0.1/wvcache/photo.jpg?_wvcrc=1&t=" + System
            .currentTimeMillis()
        val s1 = WVCacheManager.c().b(true)
        // With no path the method returns before any intent is sent.
        if (s1 == null) {
            return
        }
        // The returned path is treated as a directory and created if missing, so the photo file
        // can be placed inside it.
        var file: File? = File(s1)
        if (!file!!.exists()) {
            file.mkdirs()
        }
        val str = s1 + File.separator + DigestUtils.b(s)
        localPath = str
        file = if (str != null) {
            File(str)
        } else {
            null
        }
        // The file is turned into a Uri for EXTRA_OUTPUT; if that fails, no camera is started, but
        // localPath already holds the new path.
        val uri = WVFileUtils.a(mContext, file)
        if (uri == null) {
            return
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The "from" extra and the "WVCameraFilter" broadcast below carry the same
        // mWebView.hashCode(), which lets receivers tie the capture to this WebView.
        intent.putExtra("from", this.mWebView.hashCode())
        val al = mContext
        if (al is Activity) {
            al.startActivityForResult(
                intent,
                REQUEST_CODE_TAKE_PHOTO
            )
        }
        // Sent after the camera launch attempt, even when mContext is not an Activity and nothing
        // was started.
        val it = Intent("WVCameraFilter")
        it.putExtra("from-webview-id", this.mWebView.hashCode())
        LocalBroadcastManager.getInstance(GlobalConfig.C).sendBroadcast(it)
    }

    /**
     * Answers a WebView media request after the CAMERA prompt (with RECORD_AUDIO added when audio
     * was also asked for).
     */
    private class CameraPermissionListener(
        private val activity: Activity,
        private val request: PermissionRequest
    ) : IPermissionListener {
        /**
         * A refusal shows a dialog that can open the app's permission settings, then denies the
         * page's request at once without waiting for the dialog.
         */
        override fun onPermissionDenied(permission: Array<String>) {
            AlertDialog.Builder(activity).setTitle("请开启相机权限")
                .setPositiveButton("去开启") { dialog, _ ->
                    SettingPageHelper.toPermissionPage(activity)
                    dialog.dismiss()
                }
                .setNegativeButton("下次再说") { dialog, _ -> dialog.dismiss() }.show()
            request.deny()
        }

        override fun onPermissionGranted() {
            // Grants only the video and audio entries the page asked for; for example [VIDEO,
            // AUDIO] grants both, while [VIDEO] grants just video.
            request.grant(request.resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE }.toTypedArray()) // 给H5使用
        }

        override fun onShowRationale(deniedPermissions: Array<String>) {
            AlertDialog.Builder(activity).setTitle("请开启相机权限")
                .setPositiveButton("去开启") { dialog, _ ->
                    SettingPageHelper.toPermissionPage(activity)
                    dialog.dismiss()
                }
                .setNegativeButton("下次再说") { dialog, _ -> dialog.dismiss() }.show()
            request.deny()
        }
    }

    /**
     * Answers an audio-only media request after the RECORD_AUDIO prompt.
     */
    private class AudioPermissionListener(
        private val request: PermissionRequest,
        private val activity: Activity
    ) : IPermissionListener {
        /**
         * Unlike the camera listener, a plain denial shows no settings dialog.
         */
        override fun onPermissionDenied(permission: Array<String>) {
            request.deny()
        }

        override fun onPermissionGranted() {
            request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) // 给H5使用
        }

        override fun onShowRationale(deniedPermissions: Array<String>) {
            // The settings dialog appears only in the rationale case, and the request is denied
            // right after it is shown.
            AlertDialog.Builder(activity).setTitle("请开启麦克风权限")
                .setPositiveButton("去开启") { dialog, _ ->
                    SettingPageHelper.toPermissionPage(activity)
                    dialog.dismiss()
                }
                .setNegativeButton("下次再说") { dialog, _ -> dialog.dismiss() }.show()
            request.deny()
        }
    }
}
