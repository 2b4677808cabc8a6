/*
 * Presents the result screen of a film festival order. The constructor copies the ticket count and
 * title from the order result into the festival item. Each override first checks the $surgeonFlag
 * hook and, if it supports that method's key, hands the call over and returns. Otherwise the three
 * trade callbacks send tracking events built from cinema, show and schedule fields, and view
 * teardown queries upcoming tickets. Once content is shown, the festival card is displayed and,
 * after a successful trade, a calendar hint may be shown.
 */
package unnamed;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingResultView;
import com.taobao.movie.android.common.constants.AdvertiseCode;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.FilmFestivalItem;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.utils.MovieCacheSet;

public class FestivalOrderingResultPresenter extends OrderingResultBasePresenter {
    /**
     * When InstrumentAPI.support accepts this hook for a method's key, that method's own body is
     * skipped and the call is dispatched instead.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the same object as orderingResultMo.filmFestivalItem, so the two assignments below
     * change the order result's item too; null when the order or its festival item was null.
     */
    FilmFestivalItem festivalItem;

    public FestivalOrderingResultPresenter(Bundle bundle) {
        super(bundle);
        if (this.orderingResultMo != null && this.orderingResultMo.filmFestivalItem != null) {
            this.festivalItem = this.orderingResultMo.filmFestivalItem;
            this.festivalItem.ticketCount = this.orderingResultMo.ticketNumber;
            this.festivalItem.movieName = this.orderingResultMo.title;
        }
    }

    @Override
    public void onTradeSuccess() {
        final ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // A missing field, such as a null orderingResultMo or scheduleMo, raises an exception that
        // is logged here instead of escaping the callback.
        try {
            TrackLogger.trackOrderResultMtop(this.orderingResultMo.cinemaId + "_" + this.orderingResultMo.cinemaName, this.orderingResultMo.showId + "_" + this.orderingResultMo.showName, this.orderingResultMo.scheduleMo.id + "_" + this.orderingResultMo.scheduleMo.hallName + "_" + this.orderingResultMo.scheduleMo.showTime);
        } catch (Exception e) {
            LogUtil.logError("handleOrderResultSyncSubTh", e);
        }
    }

    @Override
    public void onOrderSynced() {
        final ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        try {
            // Sends the same three underscore-joined ids as onTradeSuccess, for example cinema id
            // 12 and name X give 12_X.
            TrackLogger.trackOrderResultSync(this.orderingResultMo.cinemaId + "_" + this.orderingResultMo.cinemaName, this.orderingResultMo.showId + "_" + this.orderingResultMo.showName, this.orderingResultMo.scheduleMo.id + "_" + this.orderingResultMo.scheduleMo.hallName + "_" + this.orderingResultMo.scheduleMo.showTime);
        } catch (Exception e) {
            LogUtil.logError("handleOrderResultSyncSubTh", e);
        }
    }

    @Override
    public void onPaySuccessLeave() {
        final ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        try {
            TrackLogger.trackOrderStatusCheck(this.orderingResultMo.cinemaId + "_" + this.orderingResultMo.cinemaName, this.orderingResultMo.showId + "_" + this.orderingResultMo.showName, this.orderingResultMo.scheduleMo.id + "_" + this.orderingResultMo.scheduleMo.hallName + "_" + this.orderingResultMo.scheduleMo.showTime);
        } catch (Exception e) {
            LogUtil.logError("handleOrderResultSyncSubTh", e);
        }
    }

    @Override
    public void onViewDestroyed() {
        final ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Passes this presenter's hashCode as the first argument, together with a new simple
        // listener.
        this.productExtService.querySoonTickets(hashCode(), new MtopResultSimpleListener<>());
    }

    @Override
    public void refreshBottomBar() {
        // A missing order or festival item still opens the calendar, with a null biz code.
        final ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            ((IOrderingResultView) getView()).gotoMyCalendar((this.orderingResultMo == null || this.orderingResultMo.filmFestivalItem == null) ? null : this.orderingResultMo.filmFestivalItem.bizCode);
        }
    }

    @Override
    public void bindRecommendView() {
        final ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            loadBanners(AdvertiseCode.ORDER_PAY_SUCCESS_BANNER);
        }
    }

    @Override
    public void onContentShown() {
        // Does nothing when there is no festival item or the view is detached, so getView is only
        // cast while attached.
        final ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (this.festivalItem == null || !isViewAttached()) {
        } else {
            // An empty agenda button text hides the festival card and returns, so no calendar hint
            // can follow.
            if (TextUtils.isEmpty(this.festivalItem.agendaBtnText)) {
                ((IOrderingResultView) getView()).showFilmFestivalItem(false, null);
                return;
            }
            ((IOrderingResultView) getView()).showFilmFestivalItem(true, this.festivalItem);
            // The hint applies only when the order status equals the trade-success status string.
            if (this.orderingResultMo != null && ProductFullStatus.TRADE_SUCCESS.status.equals(this.orderingResultMo.status)) {
                // The key is the fixed prefix plus the biz code, then the user id; a null biz code
                // becomes the text null inside the key.
                String sb = "NEED_SHOW_MY_CALENDAR_HINT" + this.festivalItem.bizCode;
                LogUtil.log("Festival Cache Key", sb);
                sb = StringConcatUtils.concat(sb, LoginManagerProxy.instance.getUserId());
                // the calendar hint is shown only once per user and festival
                if (MovieCacheSet.getDefault().getBoolean(sb, true)) {
                    ((IOrderingResultView) getView()).showMyCalendarHint(this.festivalItem);
                    // The stored value defaults to true for an unseen key, so the first call shows
                    // the hint, and writing false makes later calls with that key skip it.
                    MovieCacheSet.getDefault().putBoolean(sb, false);
                }
            }
        }
    }
}
