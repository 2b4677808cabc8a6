/*
 * Location helpers: a permission check delegated to LocationPermission, and a call that opens the
 * system app-details settings screen for this package from a fragment, with the result going back
 * to that fragment under reqCode.
 */
package com.taobao.movie.android.commonui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.authority60.LocationPermission;


/**
 * 定位工具类
 */
public class LocateUtil {
    private static transient ISurgeon $surgeonFlag;

    public static boolean hasLocationPermission(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean)surgeon.surgeon$dispatch("2", new Object[]{context})).booleanValue();
        }
        return LocationPermission.hasLocationPermission(context);
    }

    public static void openAppDetailSettings(Fragment fragment, int reqCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{fragment, Integer.valueOf(reqCode)});
        } else if (UiUtils.isFragmentAlive(fragment)) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: URI with this app's package name picks which app's details screen the
            // settings action opens.
            intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
            // The outcome arrives in the fragment's onActivityResult with the same reqCode.
            fragment.startActivityForResult(intent, reqCode);
        }
    }
}
