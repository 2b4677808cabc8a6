/*
 * Handles a location result by offering to switch the current city. The shared RegionChangeHelper
 * state allows only one prompt. The confirm and cancel listeners report the outcome through
 * regionListener and reach the activity through the weak reference.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.movie.android.integration.common.service.RegionExtService;

import java.lang.ref.WeakReference;

class RegionChangeLocationCallback implements LocationObserver {

    final RegionChangeHelper state;
    final WeakReference activityRef;
    final RegionExtService.ChangeRegionListener regionListener;

    RegionChangeLocationCallback(RegionChangeHelper state, WeakReference activityRef, RegionExtService.ChangeRegionListener regionListener) {
        this.state = state;
        this.activityRef = activityRef;
        this.regionListener = regionListener;
    }

    @Override
    public void onLocated(LocationInfo locationInfo) {
        // 定位结果回调，在此方法中处理定位结果

        if (locationInfo == null
                || activityRef == null
                || activityRef.get() == null
                || ((Activity) activityRef.get()).isFinishing()
                || TextUtils.isEmpty(locationInfo.cityId)
                || TextUtils.isEmpty(locationInfo.cityName)
                || locationInfo.cityId.equals(RegionStore.currentRegion.cityCode)) {
            // The method exits when the location or its city fields are missing, when the activity
            // is gone or finishing, or when the located city already matches the current region's
            // cityCode.
            return;
        }
        if (state.promptShown) {
            return;
        }
        // The flag is set before the dialog is shown, so later location callbacks that share this
        // state never stack a second prompt.
        state.promptShown = true;
        DialogManager dialogManager = new DialogManager((Activity) activityRef.get());
        dialogManager.showAlertDialog("切换城市",
                String.format("光影票务定位到您在%s，是否切换？", locationInfo.cityName),
                "切换到" + locationInfo.cityName, new CityConfirmClickListener(this, locationInfo), "取消",
                new CityCancelClickListener(this));
    }

    @Override
    public void onFinished(boolean successful) {
        // Shows the failure toast only when locating did not succeed.
        if (!successful) {
            ToastUtils.showIfActive("定位失败");
        }
    }

}
