/*
 * Routes one request's success result to one of several owners, chosen by the constructor that
 * built the listener. Each constructor stores the owner and a kind number. onSuccess switches on
 * that kind, casts the owner back and hands it the result, cast to the type that owner takes.
 * target and kind are public and final, so the pairing is fixed once the listener is built.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.filmdetail.FilmDetailBasePresenter;
import com.taobao.movie.android.common.LongVideoBiz.LongVideoOrderBiz;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.skin.model.SeatSkinMtopModel;

import java.util.List;

/**
 * Shared success callback; the constructor picks the owner that receives the result: 0 the film
 * detail banners, 1 the seat skin, 2 the long-video order (payment), 3 the top films, 4 the order
 * deletion.
 */
public final class DeleteSuccessListener implements SuccessAction {
    public final Object target;
    public final int kind;

    public DeleteSuccessListener(FilmDetailBasePresenter target) {
        this.target = target;
        this.kind = 0;
    }

    public DeleteSuccessListener(SeatThemeMtopHelper target) {
        this.target = target;
        this.kind = 1;
    }

    public DeleteSuccessListener(LongVideoOrderBiz target) {
        this.target = target;
        this.kind = 2;
    }

    public DeleteSuccessListener(TopFilmPresenter target) {
        this.target = target;
        this.kind = 3;
    }

    public DeleteSuccessListener(TicketDetailPresenter.OrderDeleteCallback target) {
        this.target = target;
        this.kind = 4;
    }

    /**
     * The result must have the type its owner expects; another type throws ClassCastException.
     */
    @Override
    public void onSuccess(Object bizResponse) {
        // Only the constructors set kind, to a value from 0 to 4, so default handles 4, the order
        // deletion callback.
        switch (kind) {
            case 0:
                // The cast to a list type checks only that the result is a List, so a list of
                // another element type passes here and fails later, where its elements are read.
                FilmDetailBasePresenter.splitBanners((FilmDetailBasePresenter) target, (List<BannerMo>) bizResponse);
                break;
            case 1:
                SeatThemeMtopHelper.applySkinModel((SeatThemeMtopHelper) target, (SeatSkinMtopModel) bizResponse);
                break;
            case 2:
                LongVideoOrderBiz.launchPay((LongVideoOrderBiz) target, (VodOrderInfo) bizResponse);
                break;
            case 3:
                TopFilmPresenter.updateTopFilms((TopFilmPresenter) target, (List) bizResponse);
                break;
            default:
                ((TicketDetailPresenter.OrderDeleteCallback) target).onSuccess((Boolean) bizResponse);
                break;
        }
    }
}
