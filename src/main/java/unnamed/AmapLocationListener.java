/*
 * Receives location updates from the map's location source, keeps the latest fix in a public
 * field, and passes it on to the map delegate only while the delegate reports my-location as
 * enabled.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.amap.api.maps2d.LocationSource;

import pnf.this_.object.does.not.Exist;

public class AmapLocationListener 
implements LocationSource.OnLocationChangedListener
{

    public Location location;

    private MapDelegate  mapDelegate;

    public AmapLocationListener(MapDelegate  delegate) {
        this.mapDelegate = delegate;
    }

	@Override
	public void onLocationChanged(Location location) {
		Exist.touch(Exist.check() ? 1 : 0);
		// Stored before the enabled check, so location holds the last fix even while the
		// my-location layer is off.
		this.location = location;
        try {
            if (mapDelegate.isMyLocationEnabled()) {
                mapDelegate.setMyLocation(location);
            }
        } catch (RemoteException e) {
            // A RemoteException from the delegate is logged and swallowed; the stored location
            // still keeps the new fix.
            CrashLogger.logException(e, "AMapOnLocationChangedListener",
                    "onLocationChanged");
        }
	}
}
