package unnamed;

import android.view.View;

class FilterConfirmListener implements View.OnClickListener {

    final CinemaFilterPopup popup;

    FilterConfirmListener(CinemaFilterPopup cinemaFilterPopup) {
        this.popup = cinemaFilterPopup;
    }

    @Override
    public void onClick(View v) {
        TbsStats.trackClick(popup.cityName, "Filter_ConfirmButton_Click", new String[0]);
        // Grid keys are read into the working params only when a callback is set. The popup is
        // dismissed either way.
        if (popup.confirmCallback != null) {
            popup.selectedKeys.regionName = popup.areaGrid.getKey();
            popup.selectedKeys.supportDesc = popup.featureGrid.getKey();
            popup.selectedKeys.timeDesc = popup.timeGrid.getKey();
            popup.confirmCallback.onConfirm(popup.selectedKeys);
        }
        popup.dismiss();
    }
}
