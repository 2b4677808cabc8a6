/*
 * Starts the system camera so that it saves a photo to a new timestamped JPEG in the album
 * directory's camera_upload folder, and returns that file's Uri for the caller to read after the
 * activity result. The host must be an Activity or a Fragment. Null is returned when the host is
 * neither, the device lacks a camera, no album directory exists, or no app can handle the capture
 * intent; the last two camera cases also show a toast.
 */
@file:JvmName("CameraCaptureUtils")

package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.common.IntentConstants
import java.io.File
import java.util.Calendar

/**
 * 获取Fragment使用相机的Uri
 */
fun Fragment.getCaptureUriForFragment(requestCode: Int) = createCaptureUri(this, requestCode)?.toString()

/**
 * 启动相机拍照，返回照片输出文件的Uri；observe 须为 Activity 或 Fragment
 */
fun createCaptureUri(observe: Any, requestCode: Int): Uri? {
    val activity = if (observe is Activity) observe else null
    val fragment = if (observe is Fragment) observe else null
    if (activity == null && fragment == null) {
        return null
    }
    // A Fragment host must be attached, because a null context throws here.
    val context = activity ?: fragment!!.context!!

    if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
        Toast.makeText(context, R.string.share_capture_not_support, Toast.LENGTH_SHORT).show()
        return null
    }
    val path = AlbumDirectory.getAlbumDir(context) ?: return null
    val pathFile = File("$path${File.separator}camera_upload")
    if (!pathFile.exists()) {
        pathFile.mkdirs()
    }
    val filePath = ("${pathFile.path}${File.separator}camera_${Calendar.getInstance().timeInMillis}.jpg")

    val file = File(filePath)
    val ret = Uri.fromFile(file)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // From Android N the camera gets a FileProvider content Uri for the same file, but the value
    // returned is always the file Uri.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(
                AppEntry.application,
                IntentConstants.fileProviderAuthority,
                file
            )
        )
    } else {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ret)
    }

    // Only one of fragment and activity is non-null, so exactly one startActivityForResult call
    // runs.
    return if (PermissionUtil.isIntentResolvable(context, intent)) {
        fragment?.startActivityForResult(intent, requestCode)
        activity?.startActivityForResult(intent, requestCode)
        ret
    } else {
        Toast.makeText(context, R.string.camera_app_not_found_prompt, Toast.LENGTH_SHORT).show()
        null
    }
}
