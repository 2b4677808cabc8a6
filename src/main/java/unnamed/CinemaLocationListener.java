/*
 * Writes the location result into CinemaListPresenter's list params and then requests the cinema
 * list, so in both callbacks the request follows the coordinate update.
 */
package unnamed;

import com.taobao.movie.android.app.model.cinema.CinemaListParams;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;

public class CinemaLocationListener implements LocationCallback {
   final CinemaListPresenter presenter;

   public CinemaLocationListener(CinemaListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onLocated(LocationInfo locationInfo) {
      // Both coordinates are written before requestCinemaList, so the request reads the new
      // position.
      CinemaListPresenter.getCinemaListParams(this.presenter).longitude = locationInfo.longitude;
      CinemaListPresenter.getCinemaListParams(this.presenter).latitude = locationInfo.latitude;
      CinemaListPresenter.requestCinemaList(this.presenter);
   }

   // Without a location the list is requested with zeroed coordinates
   @Override
   public void onFinished(boolean b) {
      CinemaListParams params = CinemaListPresenter.getCinemaListParams(this.presenter);
      CinemaListPresenter.getCinemaListParams(this.presenter).latitude = 0.0D;
      params.longitude = 0.0D;
      CinemaListPresenter.requestCinemaList(this.presenter);
   }
}
