package unnamed;

import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaListFragment;

import pnf.this_.object.does.not.Exist;

/**
 * Applies the choice confirmed in the cinema filter popup.
 */
class FilterConfirmListener implements CinemaFilterPopup.FilterConfirmCallback {
    final CinemaFilterClickListener clickListener;

    FilterConfirmListener(CinemaFilterClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onConfirm(CinemaFilterParams mo) {
        Exist.b(Exist.a() ? 1 : 0);
        // The view is updated first. The presenter then filters with the fragment's filter params,
        // not with the object passed in.
        clickListener.fragment.showFilterView(mo);
        ((CinemaListPresenter) CinemaListFragment.access$100(clickListener.fragment)).
                applyFilter(clickListener.fragment.getFilterParams());
    }
}
