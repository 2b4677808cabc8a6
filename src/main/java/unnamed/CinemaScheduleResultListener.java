/*
 * Relays the callbacks of one schedule request to every observer registered on the manager it was
 * built with. prePosterLoad runs before the request. On success, observers get
 * notifyCinemaScheduleDataChanged with code 0 and the CinemaMo. On failure, they get the error
 * code, the message and a null cinema. The list is read when each callback fires, so observers
 * added after the query was sent are notified too.
 */
package unnamed;

import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import pnf.this_.object.does.not.Exist;

class CinemaScheduleResultListener implements MtopResultListener {
    final CinemaScheduleManager manager;

    CinemaScheduleResultListener(CinemaScheduleManager manager) {
        this.manager = manager;
    }

    @Override
    public void hitCache(boolean isCache, Object data) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        for (CinemaScheduleDataObserver observer : this.manager.observers) {
            observer.prePosterLoad();
        }
    }

    public void notifyScheduleResult(CinemaMo cinemaMo) {
        Exist.b(Exist.a() ? 1 : 0);
        for (CinemaScheduleDataObserver observer : this.manager.observers) {
            observer.notifyCinemaScheduleDataChanged(0, null, cinemaMo);
        }
    }

    @Override
    public void onSuccess(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        notifyScheduleResult((CinemaMo) data);
    }

    @Override
    public void onFail(int what, int errorCode, String errorInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        // When what is 2, observers receive code 2 whatever errorCode was; for example, what 2
        // with errorCode 500 reaches them as 2.
        if (what == 2) {
            errorCode = 2;
        }
        for (CinemaScheduleDataObserver observer : this.manager.observers) {
            observer.notifyCinemaScheduleDataChanged(errorCode, errorInfo, null);
        }
    }
}
