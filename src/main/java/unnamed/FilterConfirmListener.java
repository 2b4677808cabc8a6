/*
 * Each instance sets only one of its two final fields, so only the method that matches its
 * constructor may be called: onClick for the popup form, onConfirm for the click listener form.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaListFragment;

import pnf.this_.object.does.not.Exist;

/**
 * Confirms the cinema filter: as the popup's button listener it hands the chosen keys to the
 * popup's callback; as that callback it applies the choice to the cinema list.
 */
class FilterConfirmListener implements View.OnClickListener, CinemaFilterPopup.FilterConfirmCallback {

    final CinemaFilterPopup popup;
    final CinemaFilterClickListener clickListener;

    FilterConfirmListener(CinemaFilterPopup cinemaFilterPopup) {
        this.popup = cinemaFilterPopup;
        this.clickListener = null;
    }

    FilterConfirmListener(CinemaFilterClickListener listener) {
        this.popup = null;
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        UtTracker2.trackClick(popup.cityName, "Filter_ConfirmButton_Click", new String[0]);
        if (popup.confirmCallback != null) {
            // Grid keys are read at click time into the popup's own selectedKeys object, which is
            // then passed on as is rather than copied.
            popup.selectedKeys.regionName = popup.areaGrid.getKey();
            popup.selectedKeys.supportDesc = popup.featureGrid.getKey();
            popup.selectedKeys.timeDesc = popup.timeGrid.getKey();
            popup.confirmCallback.onConfirm(popup.selectedKeys);
        }
        popup.dismiss();
    }

    @Override
    public void onConfirm(CinemaFilterParams mo) {
        Exist.b(Exist.a() ? 1 : 0);
        clickListener.fragment.showFilterView(mo);
        ((CinemaListPresenter) CinemaListFragment.access$100(clickListener.fragment)).
                applyFilter(clickListener.fragment.getFilterParams());
    }
}
