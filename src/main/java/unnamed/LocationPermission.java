/*
 * Static location helpers: checking the runtime permission, testing whether GPS or network
 * location is on, and opening the app-details or location settings screen from a Fragment. Both
 * openers do nothing for a detached fragment and log, rather than throw, any exception from
 * starting the activity; the result returns to the fragment under requestCode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LocationPermission {
    private static transient ISurgeon $surgeonFlag;

    public static boolean hasLocationPermission(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{context});
        }
        // The permission check itself lives in PermissionChecker.
        return PermissionChecker.isLocationGranted(context);
    }

    public static void openAppSettings(Fragment fragment, int requestCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{fragment, requestCode});
            return;
        }
        // A detached fragment has no context to read the package name from, so the call returns
        // without doing anything.
        if (!UiUtils.isFragmentAttached(fragment)) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Points the app-details screen at this app's own package.
            Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
            intent.setData(uri);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any failure, such as no activity able to handle the intent, is logged under the tag
            // LocateUtil and not rethrown.
            AppEntry.getDeviceInfo().e("LocateUtil", e.toString());
        }
    }

    /** Whether the system location service (GPS or network) is on. */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either provider is on; a null manager counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the system location settings; the fragment gets requestCode back. */
    public static void openLocationSettings(Fragment fragment, int requestCode) {
        if (!UiUtils.isFragmentAttached(fragment)) {
            return;
        }
        try {
            fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        } catch (Exception e) {
            AppEntry.getDeviceInfo().e("LocateUtil", e.toString());
        }
    }
}
