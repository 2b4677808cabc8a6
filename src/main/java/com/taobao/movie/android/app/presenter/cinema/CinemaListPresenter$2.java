/*
 * Receives the result of the banner advertisement request for the cinema list and passes it to the
 * presenter's view. A success stores the new banner in the presenter's advertiseInfo and shows it.
 * A failure shows whatever advertiseInfo already holds. Nothing happens in either case once the
 * view is detached.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

class CinemaListPresenter$2 extends MtopResultSimpleListener<QueryAdvertiseInfo> {
    final CinemaListPresenter presenter;

    CinemaListPresenter$2(CinemaListPresenter cinemaListPresenter) {
        super();
        this.presenter = cinemaListPresenter;
    }

    @Override
    public void onSuccess(QueryAdvertiseInfo queryAdvertiseInfo) {
        onBannerLoaded(queryAdvertiseInfo);
    }

    @Override
    public void onFail(int errorType, int resultCode, String message) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // On failure the banner kept from an earlier successful load is shown again, so a failed
        // refresh does not replace it.
        if (this.presenter.isViewAttached()) {
            ((ICinemaListView) this.presenter.getView()).showBannerView(this.presenter.advertiseInfo);
        }
    }

    public void onBannerLoaded(QueryAdvertiseInfo queryAdvertiseInfo) {
        if (this.presenter.isViewAttached()) {
            // The banner is stored only inside the attached check, so a result that arrives after
            // the view detaches is neither shown nor cached.
            this.presenter.advertiseInfo = queryAdvertiseInfo;
            ((ICinemaListView) this.presenter.getView()).showBannerView(queryAdvertiseInfo);
        }
    }
}
