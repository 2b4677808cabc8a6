/*
 * Completes a region lookup for one location. When the response carries returnCode 0, it fills in
 * the city id and name and notifies the scheduler. Both success and failure clear the scheduler's
 * requesting flag so that a new lookup can start.
 */
package unnamed;

import com.taobao.movie.android.common.location.mtop.RegionResponse;

class RegionCallback extends LoggingResultListener<RegionResponse> {
    final CallbackScheduler owner;
    final LocationInfo location;


    RegionCallback(CallbackScheduler owner, LocationInfo location) {

        this.owner = owner;
        this.location = location;
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();
    }

    @Override
    public void onSuccess(ApiResponse2<RegionResponse> regionResponseApiResponse) {

        // Cleared before the checks, so even an empty response releases the flag.
        owner.requesting.set(false);
        if (regionResponseApiResponse == null || regionResponseApiResponse.data == null || regionResponseApiResponse.data.returnValue == null) {
            return;
        }
        if (CallbackScheduler.enabled) {
            String s = "fetch region:" + regionResponseApiResponse.data.returnValue;
        }
        // A non-zero returnCode leaves the location unchanged and notifies no one.
        if (regionResponseApiResponse.data.returnCode == 0) {
            // The location passed to the constructor is updated in place and then delivered.
            location.cityId = regionResponseApiResponse.data.returnValue.cityCode;
            location.cityName = regionResponseApiResponse.data.returnValue.regionName;

            owner.notifyLocation(location);
        }
    }

    @Override
    public void onFail(ApiResponse2<RegionResponse> regionResponseApiResponse) {

        owner.requesting.set(false);
        super.onFail(regionResponseApiResponse);
    }
}
