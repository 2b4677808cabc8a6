/*
 * Handles the cinema list's filter button. It records a UT action, and on the first click it also
 * clears the red-point flag and both badges. It then builds a CinemaFilterPopup anchored to the
 * title bar and shows it depending on the presenter's date, brand and type lists. Confirmed
 * choices come back through FilterConfirmListener, which is given this listener.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaListFragment;

import pnf.this_.object.does.not.Exist;

public class CinemaFilterClickListener implements View.OnClickListener {
    final CinemaListFragment fragment;

    public CinemaFilterClickListener(CinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // NEED_SHOW_CINEMA_FILTER defaults to true, so the first click takes this branch; storing
        // false sends every later click to the plain Filter_Click action.
        if (CacheStore.getInstance().getBoolean("NEED_SHOW_CINEMA_FILTER", true)) {
            fragment.onUTAction("Filter_Click_With_RedPoint");
            CacheStore.getInstance().putBoolean3("NEED_SHOW_CINEMA_FILTER", false);
            BadgeManager.getInstance(fragment.getBaseActivity()).ackAll("BADGE_ID_TAB_CINEMA");
            BadgeManager.getInstance(fragment.getBaseActivity()).ackAll("BADGE_ID_CINEMA_FILTER");
        } else {
            fragment.onUTAction("Filter_Click");
        }
        CinemaFilterPopup filterPop = new CinemaFilterPopup(fragment.getBaseActivity(), fragment.getUTPageName());
        filterPop.setArrowAndTexts(fragment.titleBar.getRight2ButtonView(), fragment.getString(R.string.iconf_filter), fragment.getString(R.string.iconf_filter_selected));
        filterPop.setBackgroundDrawable(new BitmapDrawable());
        filterPop.setAnimationStyle(R.style.cinema_pop_window_show_style);
        filterPop.setOutsideTouchable(true);
        filterPop.setConfirmCallback(new FilterConfirmListener(this));
        // access$300 is applied to the date, brand and type lists; the popup is shown if any of
        // the three calls returns false, and not at all when all three return true.
        if (!CinemaListFragment.access$300(fragment, ((CinemaListPresenter)
                CinemaListFragment.access$200(fragment)).getDateList()) ||
                !CinemaListFragment.access$300(fragment, ((CinemaListPresenter)
                        CinemaListFragment.access$400(fragment)).getBrandNames()) ||
                !CinemaListFragment.access$300(fragment, ((CinemaListPresenter)
                        CinemaListFragment.access$500(fragment)).getTypeNames())) {
            // Passes the fragment's current filter params together with the same three lists, read
            // again through the presenter.
            filterPop.setSelectedParams(fragment.getFilterParams(),
                    ((CinemaListPresenter) CinemaListFragment.access$600(fragment)).getDateList(),
                    ((CinemaListPresenter) CinemaListFragment.access$700(fragment)).getBrandNames(),
                    ((CinemaListPresenter) CinemaListFragment.access$800(fragment)).getTypeNames());
            filterPop.showAsDropDown(fragment.titleBar);
        }
    }
}
