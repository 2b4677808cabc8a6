/*
 * Opens the area filter popup from the cinema list title bar. The popup is built once and kept on
 * the fragment, with a FilterAreaSelectListener as its callback. Each later click rebuilds its
 * items from the fragment's filter list and shows it below the title bar.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

import java.util.List;

public class SuitableCinemaFilterClickListener implements View.OnClickListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaFilterClickListener(SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onUTButtonClick("Filter_Click");
        // The click is always logged, but outside the core state nothing else happens, not even
        // clearing the badge.
        if ("CoreState".equals(fragment.getState())) {
            // Saves that the filter hint was seen and clears the badge dot.
            CacheStore.getInstance().putBoolean3("showFilterPoint", false);
            fragment.getMTitleBar().getRight2BadgeView().setStyleAndMsgCount(BadgeView.STYLE_POINT, 0);
            if (fragment.filterPopup == null) {
                fragment.filterPopup = new CinemaListFilterPopup(fragment.getBaseActivity());
                fragment.filterPopup.setArrowAndTexts(fragment.titleBar.getRight2ButtonView(), fragment.getString(R.string.iconf_filter), fragment.getString(R.string.iconf_filter_selected));
                // A non-null background is set together with outside-touchable so that taps
                // outside the popup close it.
                fragment.filterPopup.setBackgroundDrawable(new BitmapDrawable());
                fragment.filterPopup.setAnimationStyle(R.style.cinema_pop_window_show_style);
                fragment.filterPopup.setOutsideTouchable(true);
                fragment.filterPopup.setSelectCallback(new FilterAreaSelectListener(this));
            }
            // Items are rebuilt on every click so the popup reflects the current filter list.
            List<CinemaListFilterPopup.FilterItem> items = fragment.cinemaListFilter.buildFilterItems(fragment.filterList);
            fragment.filterPopup.setItems(items);
            fragment.filterPopup.showAsDropDown(fragment.titleBar);
        }
    }

}
