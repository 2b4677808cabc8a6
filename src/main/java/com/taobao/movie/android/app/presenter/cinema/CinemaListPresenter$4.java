/*
 * Receives the advertise tips response and updates the city pass item on the presenter's view. On
 * success it stores the response in the presenter's advertiseTips, then shows its cityPassTip only
 * if the response is non-null. On failure it shows the cityPassTip from any earlier stored
 * response. Both paths do nothing once the view is detached.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.citypass.AdvertiseTipsVo;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

class CinemaListPresenter$4 extends MtopResultSimpleListener<AdvertiseTipsVo> {
    final CinemaListPresenter presenter;

    CinemaListPresenter$4(CinemaListPresenter cinemaListPresenter) {
        super();
        this.presenter = cinemaListPresenter;
    }

    @Override
    public void onSuccess(AdvertiseTipsVo advertiseTipsVo) {
        onTipsLoaded(advertiseTipsVo);
    }

    @Override
    public void onFail(int errorType, int resultCode, String message) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // The null check covers the case where no earlier success has stored a response, or where
        // the last success delivered null.
        if (this.presenter.isViewAttached() && this.presenter.advertiseTips != null) {
            ((ICinemaListView) this.presenter.getView()).showCityPassItem(this.presenter.advertiseTips.cityPassTip);
        }
    }

    public void onTipsLoaded(AdvertiseTipsVo advertiseTipsVo) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (this.presenter.isViewAttached()) {
            // A null success still overwrites the stored tips, so a later failure will show
            // nothing rather than older tips.
            this.presenter.advertiseTips = advertiseTipsVo;
            if (advertiseTipsVo != null) {
                ((ICinemaListView) this.presenter.getView()).showCityPassItem(advertiseTipsVo.cityPassTip);
            }
        }
    }
}
