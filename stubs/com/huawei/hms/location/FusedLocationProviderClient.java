// Stand-in for the Huawei location kit (no package registry serves it): no location service by default; settings checks and update requests fail at once, so callers get no fix. Only a fix that a test sets (FusedLocationProviderClient.setLocationForTest) is delivered.
package com.huawei.hms.location;

import android.os.Handler;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;
import java.util.Collections;

/**
 * No location service is present: requests fail at once and no callback is called. A test may set
 * a fix; then a request succeeds and the callback gets that fix once, on the given looper.
 */
public class FusedLocationProviderClient {
    private static volatile HWLocation locationForTest;

    /** For tests only: the fix to deliver; null (the default) means no location service. */
    public static void setLocationForTest(HWLocation location) {
        locationForTest = location;
    }

    static HWLocation getLocationForTest() {
        return locationForTest;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        final HWLocation location = locationForTest;
        if (location == null) {
            return Task.forException(new IllegalStateException("location service unavailable"));
        }
        if (callback != null) {
            Runnable deliver = new Runnable() {
                @Override
                public void run() {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                }
            };
            if (looper != null) {
                new Handler(looper).post(deliver);
            } else {
                deliver.run();
            }
        }
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Task.forResult(null);
    }
}
