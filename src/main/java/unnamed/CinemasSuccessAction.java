/*
 * Receives a successful business result and hands it to one of two CinemasBasePresenter handlers,
 * casting the untyped result to the model that handler expects.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.oscar.biz.mtop.RecentBestSchedulesResponse;
import com.taobao.movie.android.app.presenter.cinema.CinemasBasePresenter;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;

public final class CinemasSuccessAction implements SuccessAction {
    public final int type;
    public final CinemasBasePresenter presenter;

    public CinemasSuccessAction(CinemasBasePresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        // Type 0 treats the result as a FlashRedPacketMo and every other type as a
        // RecentBestSchedulesResponse; a non-null result of the other class makes the cast throw
        // ClassCastException.
        switch (type) {
            case 0:
                CinemasBasePresenter.showFlashRedPacket2(presenter, (FlashRedPacketMo) result);
                return;
            default:
                CinemasBasePresenter.handleBestSchedules(presenter, (RecentBestSchedulesResponse) result);
                return;
        }
    }
}
