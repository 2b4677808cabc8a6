/*
 * Updates a location view once a location request ends. A located address is shown and passed on
 * to the map page; otherwise a failure text is shown.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.ShowMyLocationView;

public class LocationResultListener implements LocationCallback {
    final ShowMyLocationView locationView;
    final boolean forceRefresh;

    public LocationResultListener(ShowMyLocationView locationView, boolean forceRefresh) {
        this.locationView = locationView;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onLocated(LocationInfo locationInfo) {
        if (locationInfo != null) {
            if (TextUtils.isEmpty(locationInfo.address)) {
                locationView.locationText.setText("定位失败，点击刷新");
            } else {
                locationView.locationText.setText(locationInfo.address);
                // forceRefresh, fixed at construction, is passed through unchanged.
                locationView.navigateToMapPage(locationInfo, forceRefresh);
            }
        } else {
            locationView.locationText.setText("定位失败，点击刷新");
        }
        // Both outcomes clear the refreshing flag and unregister the callback.
        locationView.isRefreshing = false;
        locationView.unregisterLocationCallback();
    }

    @Override
    public void onFinished(boolean success) {
        // The success flag is ignored; this path always shows the failure text.
        locationView.locationText.setText("定位失败，点击刷新");
        locationView.isRefreshing = false;
        locationView.unregisterLocationCallback();
    }
}
