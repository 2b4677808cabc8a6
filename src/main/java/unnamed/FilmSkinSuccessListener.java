/*
 * Routes a successful ticket-page answer to TicketDetailPresenter's static handlers, picking the
 * handler by kind and casting the response to that request's model.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.integration.product.model.TicketDetailFilmSkinMo;
import com.taobao.movie.android.integration.product.model.TicketGBQrCodeInfo;

/**
 * Hands a ticket page answer to its presenter: kind 0 the group-buy code, 1 the film skin.
 */
public final class FilmSkinSuccessListener implements SuccessAction {
    public final TicketDetailPresenter<?> presenter;
    public final int kind;

    public FilmSkinSuccessListener(TicketDetailPresenter<?> presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object bizResponse) {
        // Every kind other than 0 takes the film-skin path; a response of another class fails its
        // cast with ClassCastException, while null passes through.
        if (kind == 0) {
            TicketDetailPresenter.handleGbCodeSuccess(presenter, (TicketGBQrCodeInfo) bizResponse);
        } else {
            TicketDetailPresenter.handleFilmSkinSuccess(presenter, (TicketDetailFilmSkinMo) bizResponse);
        }
    }
}
