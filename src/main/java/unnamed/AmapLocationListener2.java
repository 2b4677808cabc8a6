/*
 * Receives AMap location results for AmapLocateService and forwards them to its scheduler. A
 * result with non-zero latitude and longitude is delivered as a location with its address.
 * Otherwise a non-zero error code may cancel all waiting callbacks and then triggers a region
 * request with -1,-1 coordinates.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class AmapLocationListener2 implements AMapLocationListener {
    final AmapLocateService owner;


    AmapLocationListener2(AmapLocateService owner) {

        this.owner = owner;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Logging only; it does not affect what is delivered.
        if (AmapLocateService.debugEnabled && aMapLocation != null) {
            if (aMapLocation.getErrorCode() != 0) {
                LogUtils.logDebug("Locate_AmapImpl", "onLocationChanged:" + aMapLocation.getErrorCode() + "," + aMapLocation.getErrorInfo());
            } else {
                LogUtils.logDebug("Locate_AmapImpl", "onLocationChanged:" + aMapLocation);
            }
        }

        // A null result is ignored. A result with a zero coordinate and error code 0 also produces
        // no callback.
        if (aMapLocation != null) {
            //location request succ
            if (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                // Success is judged only by the coordinates, not by the error code.
                LocationInfo location = new LocationInfo(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                location.address = aMapLocation.getAddress();
                AmapLocateService.access$4100(owner).onLocation(location);

                return;
            }

            //location request failed
            if (aMapLocation.getErrorCode() != 0) {
                int errorCode = aMapLocation.getErrorCode();
                // Only codes 7, 11, 1 and 8 cancel the pending callbacks; other non-zero codes
                // skip the cancel and go straight to the region request.
                boolean wifiOffFlag = errorCode == 7 || errorCode == 11;
                boolean otherFlag = errorCode == 1 || errorCode == 8;
                if (wifiOffFlag || otherFlag) {
                    LogUtils.logErrorAndRecord("Locate_AmapImpl", "errCode=" + errorCode);
                    AmapLocateService.access$4100(owner).cancelAll();
                }

                // Reached for every non-zero code, including those that were just cancelled.
                if (errorCode != 0) {
                    LocationInfo location = new LocationInfo(-1, -1);
                    AmapLocateService.access$4100(owner).requestRegionIfNeeded(location);
                }
            }
        }
    }
}
