/*
 * Opens the system camera from an Activity or Fragment and returns the file Uri the photo should
 * be written to, or null when no capture was started. It resolves a Context from the caller and
 * checks for a camera. It then builds a timestamped file under a camera_upload folder in the album
 * directory and puts that file into a capture intent. It starts the intent for a result on
 * whichever caller it got. The Fragment extension returns the same Uri as a string.
 */
@file:JvmName("SelectPictureExt")

package com.taobao.movie.android.app.oscar.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.alibaba.pictures.cornerstone.Cornerstone
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.common.IntentConstants
import com.taobao.movie.android.utils.TempFileUtil
import com.taobao.movie.android.utils.authority60.PermissionUtil
import java.io.File
import java.util.Calendar

fun Fragment.takePhotoPath(requestCode: Int): String? {
  return startCameraCapture(this, requestCode)?.toString()
}

/**
 * 启动拍照
 * @param observe 发起者
 * @param requestCode 绑定回调id
 * @return 返回拍照图片Uri
 */
fun startCameraCapture(observe: Any, requestCode: Int): Uri? {
  // Any caller other than an Activity or Fragment returns null with no toast and no side effects.
  when (observe) {
    is Activity, is Fragment -> {
    }
    else -> {
      return null
    }
  }

  val context: Context
  val activity: Activity?
  val fragment: Fragment?
  if (observe is Activity) {
    activity = observe
    fragment = null
    context = observe
  } else {
    fragment = observe as Fragment
    // A detached fragment has a null context, so this throws.
    context = fragment.context!!
    activity = null
  }
  val packageManager = context.packageManager
  if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
    Toast.makeText(context, R.string.share_capture_not_support, Toast.LENGTH_SHORT)
      .show()
    return null
  }
  var photoUri: Uri? = null
  // When the album directory is null nothing is launched and photoUri stays null, so the method
  // returns null.
  TempFileUtil.getAlbumDir(context)?.let {
    val savePath = it.path + File.separator + "camera_upload"
    val savePathFile = File(savePath)
    if (!savePathFile.exists()) {
      savePathFile.mkdirs()
    }
    // The millisecond timestamp keeps each capture's file name distinct.
    val filename =
      savePathFile.path + File.separator + "camera_" + Calendar.getInstance().timeInMillis + ".jpg"
    val savePicturePath = File(filename)
    photoUri = Uri.fromFile(savePicturePath)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Android N 及以上需通过 FileProvider 共享文件
      val photoUri = FileProvider.getUriForFile(
        Cornerstone.instance.application,
        IntentConstants.FILE_PROVIDER_AUTHORITY, savePicturePath
      )
      // This content Uri shadows the outer photoUri only inside this block, so the file Uri is
      // still what the method returns.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
    } else {
      intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
    }
    if (PermissionUtil.canHandleIntent(context, intent)) {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode)
      } else if (activity != null) {
        activity.startActivityForResult(intent, requestCode)
      }
    } else {
      // Uri.EMPTY marks that no camera app can handle the intent; the check after this block turns
      // it into null.
      photoUri = Uri.EMPTY
      Toast.makeText(context, R.string.camera_app_not_found_prompt, Toast.LENGTH_SHORT)
        .show()
    }
  }
  if (photoUri == Uri.EMPTY) {
    return null
  }
  return photoUri
}
