package unnamed

import com.alibaba.pictures.picpermission.custom.IPermissionListener

/**
 * Camera permission for the page's "take a photo" choice: once granted, the camera opens from the
 * page's fragment and the plugin keeps the photo's uri for its onActivityResult (request code 1).
 * A refusal sends nothing back.
 */
class CameraPermissionCallback(private val plugin: ChooseImagePlugin) : IPermissionListener {

    override fun onPermissionGranted() {
        plugin.fragment?.let { plugin.setPictureUri(createCaptureUri(it, 1)) }
    }

    override fun onPermissionDenied(deniedPermissions: Array<String>) {
    }

    override fun onShowRationale(deniedPermissions: Array<String>) {
    }
}
