/*
 * Share-permission listener type that declares only a static surgeon hook field, and no methods.
 */
package unnamed;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.surgeon.bridge.ISurgeon;

public class SharePermissionListener implements ShareManager.IApplyPermission.IPermissionListener {
    private static transient ISurgeon $surgeonFlag;
}
