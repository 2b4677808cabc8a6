/*
 * Reacts to the result of a login prompt that was raised before opening seat selection. It holds
 * the cinema and schedule the user picked when login was requested. Once a qualifying status
 * arrives, it resumes the flow with exactly that pair.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.pnf.dex2jar3;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

class CinemaListPresenter$5 implements LoginExtService.OnLoginResultInterface {
    final CinemaListPresenter presenter;
    final CinemaMo cinemaMo;
    final ScheduleMo scheduleMo;

    CinemaListPresenter$5(CinemaListPresenter cinemaListPresenter, CinemaMo cinemaMo, ScheduleMo scheduleMo) {
        this.presenter = cinemaListPresenter;
        this.cinemaMo = cinemaMo;
        this.scheduleMo = scheduleMo;
    }

    @Override
    public void OnResultStatus(int status) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Only status 0 proceeds to gotoSelectSeat with the saved cinema and schedule. Every other
        // status is ignored, so the user stays where they were.
        switch (status) {
            case 0:
                this.presenter.gotoSelectSeat(this.cinemaMo, this.scheduleMo);
                break;
            default:
                break;
        }
    }
}
