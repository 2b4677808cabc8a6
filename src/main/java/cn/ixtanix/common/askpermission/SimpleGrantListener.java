/*
 * Gives no-op bodies for the rationale and permission-denied callbacks, so a subclass only needs
 * to supply the other IPermissionListener methods. Each callback does nothing unless the
 * instrumentation hook accepts it.
 */
package cn.ixtanix.common.askpermission;

import androidx.annotation.NonNull;

import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 描述: 空实现
 */
public abstract class SimpleGrantListener implements IPermissionListener {

    private static transient ISurgeon $surgeonFlag;

    @Override // com.alibaba.pictures.picpermission.custom.IPermissionListener
    public void onShowRationale(@NonNull String[] deniedPermissions) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, deniedPermissions});
        }
    }

    @Override // com.alibaba.pictures.picpermission.custom.IPermissionListener
    public void onPermissionDenied(@NonNull String[] deniedPermissions) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, deniedPermissions});
        }
    }
}
