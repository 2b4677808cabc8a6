/*
 * Reacts to the outcome of a location-permission request made for a city floating layer, using the
 * layer, a refresh flag and a target city captured at construction. On a grant it may first mark
 * the layer's location state for the target, then starts location through the layer's static
 * startLocation helper; on a denial or a rationale it only logs the first permission named. Every
 * callback first checks the class-wide dispatcher, and when that supports the method's key it
 * forwards the call and skips the local body.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import android.util.Log;

import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

import unnamed.CityInfo;
import unnamed.StringBuilderUtil2;

public class CityFloatPermissionListener implements IPermissionListener {
    private static transient ISurgeon $surgeonFlag;
    final CityFloatLayer layer;
    final boolean forceRefresh;
    final CityInfo target;

    CityFloatPermissionListener(CityFloatLayer cityFloatLayer, boolean forceRefresh, CityInfo cityInfo) {
        this.layer = cityFloatLayer;
        this.forceRefresh = forceRefresh;
        this.target = cityInfo;
    }

    @Override // com.alibaba.pictures.picpermission.custom.IPermissionListener
    public void onPermissionGranted() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        Log.e("loccallback", "onPermissionGranted");
        // With forceRefresh false the layer is told the target is being located (true) before
        // location starts; with forceRefresh true that update is skipped and location starts
        // directly.
        if (!this.forceRefresh) {
            this.layer.updateLocationState(this.target, true);
        }
        CityFloatLayer.startLocation(this.layer, this.target);
    }

    @Override // com.alibaba.pictures.picpermission.custom.IPermissionListener
    public void onPermissionDenied(@NotNull String[] permissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, permissions});
        } else {
            // Only the first entry is read, so the permissions array must hold at least one
            // element.
            Log.e("loccallback", StringBuilderUtil2.create("onPermissionDenied").append(permissions[0]).toString());
        }
    }

    @Override // com.alibaba.pictures.picpermission.custom.IPermissionListener
    public void onShowRationale(@NotNull String[] permissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, permissions});
        } else {
            // Same rule as the denial log: only permissions[0] is logged.
            Log.e("loccallback", StringBuilderUtil2.create("onShowRationale").append(permissions[0]).toString());
        }
    }
}
