/*
 * Implements the share manager's permission listener interface and adds nothing beyond a static
 * dispatch hook field.
 */
package com.alibaba.pictures.share.common.share;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.surgeon.bridge.ISurgeon;

public class SharePermissionListener implements ShareManager.IApplyPermission.IPermissionListener {
    private static transient ISurgeon $surgeonFlag;
}
