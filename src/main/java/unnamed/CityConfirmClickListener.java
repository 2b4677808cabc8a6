/*
 * Confirm button of the city-switch prompt: switches the current region to the located city and
 * announces the change.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.movie.android.integration.model.RegionMo;

class CityConfirmClickListener implements DialogInterface.OnClickListener {
    final RegionChangeLocationCallback owner;
    final LocationInfo location;

    CityConfirmClickListener(RegionChangeLocationCallback owner, LocationInfo location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The region is stored first, so the listener and any broadcast receivers already see the
        // new city.
        BaseRegionService.setCurrentRegion(new RegionMo(location.cityName, location.cityId));
        owner.regionListener.onRegionChange(true);
        // The broadcast goes out through LocalBroadcastManager, so only receivers inside this app
        // get it. It uses the activity held by the owner's weak reference.
        LocalBroadcastManager.getInstance((Context) owner.activityRef.get()).sendBroadcast(new Intent("ACTION_CITY_CHANGED"));
    }
}
