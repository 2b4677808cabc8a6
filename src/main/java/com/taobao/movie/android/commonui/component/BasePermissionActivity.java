/*
 * Activity base for runtime permissions. requestPermission stores the full set, checks each entry
 * and either reports success at once or asks the system for only the missing ones under code 110.
 * onRequestPermissionsResult sends the denied names to permissionDenied, or the requested names to
 * permissionGranted when none were denied. jumpToPermissionSetting opens the app's settings page
 * under code 120; on return, onActivityResult calls checkPermissions, which calls
 * permissionGranted only if the stored set is now fully granted. Both callbacks do nothing here
 * unless a subclass overrides them.
 */
package com.taobao.movie.android.commonui.component;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

public class BasePermissionActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    private static final int PERMISSION_REQUEST_CODE = 110;
    private static final int SETTING_REQUEST_CODE = 120;
    /**
     * Last set passed to requestPermission; null until then, which makes checkPermissions do
     * nothing.
     */
    private String[] permissions;

    protected void checkPermissions() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            String[] strArr = this.permissions;
            if (strArr != null && strArr.length != 0) {
                int i = 0;
                while (true) {
                    String[] strArr2 = this.permissions;
                    if (i >= strArr2.length) {
                        permissionGranted(strArr2);
                        return;
                    } else if (ContextCompat.checkSelfPermission(this, strArr2[i]) != 0) {
                        return;
                    } else {
                        i++;
                    }
                }
            }
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }

    protected void jumpToPermissionSetting() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            try {
                // Opens the system details page for this package; the result comes back to
                // onActivityResult under code 120.
                startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + getPackageName())), SETTING_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                // Without a settings activity to open, only the stack trace is printed and no
                // callback runs.
                e.printStackTrace();
            }
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            int i3 = SETTING_REQUEST_CODE;
            // Other request codes go to super; for code 120 the result code and data are ignored
            // because the permissions are checked again directly.
            if (i != i3) {
                super.onActivityResult(i, i2, intent);
                return;
            }
            checkPermissions();
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), intent});
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            super.onRequestPermissionsResult(i, strArr, iArr);
            // Empty result arrays, as from an interrupted request, trigger neither callback.
            if (i == PERMISSION_REQUEST_CODE && iArr.length > 0) {
                ArrayList arrayList = new ArrayList(2);
                for (int i2 = 0; i2 < strArr.length; i2++) {
                    String str = strArr[i2];
                    // -1 is PERMISSION_DENIED: for {CAMERA, LOCATION} with results {0, -1},
                    // permissionDenied gets {LOCATION}.
                    if (iArr[i2] == -1) {
                        arrayList.add(str);
                    }
                }
                if (!arrayList.isEmpty()) {
                    permissionDenied((String[]) arrayList.toArray(new String[arrayList.size()]));
                } else {
                    // strArr holds only the names sent to the system, so if A of a stored {A, B}
                    // was already granted, this call receives {B}.
                    permissionGranted(strArr);
                }
            }
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i), strArr, iArr});
        }
    }

    public boolean requestPermission(String str) {
        ISurgeon surgeon = $surgeonFlag;
        // A null or empty name returns false and leaves the stored set unchanged.
        return !InstrumentAPI.support(surgeon, "1") ? !TextUtils.isEmpty(str) && requestPermission(new String[]{str}) : ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, str})).booleanValue();
    }

    protected void permissionDenied(String[] strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, strArr});
        }
    }

    protected void permissionGranted(String[] strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, strArr});
        }
    }

    public boolean requestPermission(String... strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Returns false only for null or empty input; otherwise true, whether granted at once
            // or pending.
            if (strArr == null || strArr.length == 0) {
                return false;
            }
            // Stored before the check so that a later checkPermissions, after the settings page,
            // sees the full set.
            this.permissions = strArr;
            ArrayList arrayList = new ArrayList(2);
            for (int i = 0; i < strArr.length; i++) {
                if (ContextCompat.checkSelfPermission(this, strArr[i]) != 0) {
                    arrayList.add(strArr[i]);
                }
            }
            if (arrayList.size() == 0) {
                permissionGranted(strArr);
                return true;
            }
            // Only the missing permissions are asked for.
            ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[arrayList.size()]), PERMISSION_REQUEST_CODE);
            return true;
        }
        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, strArr})).booleanValue();
    }
}
