/*
 * Implements the permission tracking handler with empty callbacks, so grants, denials and
 * rationale prompts are received and ignored.
 */
package unnamed

import com.alibaba.pictures.picpermission.custom.IUtHandler

class PermissionCallbackHandler : IUtHandler {

    override fun onPermissionGranted(permissions: String) {
    }

    override fun onPermissionDenied(permissions: String) {
    }

    override fun onShowRationale(permissions: String) {
    }
}
