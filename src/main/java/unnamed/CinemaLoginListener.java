/*
 * Resumes a schedule action after a login prompt. It keeps the cinema and schedule passed in and
 * hands them back to CinemaListPresenter.continueSchedule.
 */
package unnamed;

import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

public class CinemaLoginListener implements LoginExtService.OnLoginResultInterface {
   final CinemaListPresenter presenter;
   final CinemaMo cinema;
   final ScheduleMo schedule;

   public CinemaLoginListener(CinemaListPresenter presenter, CinemaMo cinema, ScheduleMo schedule) {
      this.presenter = presenter;
      this.cinema = cinema;
      this.schedule = schedule;
   }

   @Override
   public void OnResultStatus(int status) {
      // Only status 0 continues the schedule; every other status does nothing.
      switch(status) {
      case 0:
         CinemaListPresenter.continueSchedule(this.presenter, this.cinema, this.schedule);
      default:
      }
   }
}
