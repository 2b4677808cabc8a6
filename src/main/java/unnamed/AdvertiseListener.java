/*
 * Receives the banner request result for CinemaListPresenter. A successful result is stored on the
 * presenter and then shown, so a later failed request can show that stored banner again. Both
 * paths do nothing once the view has detached.
 */
package unnamed;

import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

public class AdvertiseListener extends MtopResultSimpleListener {

   final CinemaListPresenter presenter;

   public AdvertiseListener(CinemaListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(Object o) {
      QueryAdvertiseInfo info = (QueryAdvertiseInfo)o;
      this.onAdvertiseLoaded(info);
   }

   // On failure the previously stored banner is shown again
   @Override
   public void onFail(int i, int i1, String s) {
      if(CinemaListPresenter.isViewAttachedOnBannerFail(this.presenter)) {
         ((ICinemaListView) CinemaListPresenter.getViewOnBannerFail(this.presenter)).showBannerView(CinemaListPresenter.getBannerInfo(this.presenter));
      }
   }

   public void onAdvertiseLoaded(QueryAdvertiseInfo info) {
      if(CinemaListPresenter.isViewAttachedForBanner(this.presenter)) {
         // Storing the banner first means getBannerInfo in onFail returns this banner on the next
         // failure.
         CinemaListPresenter.setBannerInfo(this.presenter, info);
         ((ICinemaListView) CinemaListPresenter.getBannerView(this.presenter)).showBannerView(info);
      }
   }
}
