/*
 * Concrete ticket detail presenter for seat orders: it adds tracking properties taken from the
 * loaded detail and a payment hand-off whose result goes back to the view. Both features read the
 * ticketDetail stored by the base class's load, so they do nothing, or return null, until a detail
 * has arrived.
 */
package com.taobao.movie.android.app.presenter.product;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.app.vinterface.product.ITicketDetailView;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;

import java.util.Properties;

import unnamed.CacheKeyBuilder;
import unnamed.StringBuilderFactory;

public class TicketDetailPresent extends TicketDetailBasePresent<ITicketDetailView> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns null until a detail has loaded; each of the three ids goes through
     * UTUtil.putIfNotEmpty.
     */
    public Properties buildTrackProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Properties) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        TicketDetailMo ticketDetailMo = this.ticketDetail;
        if (ticketDetailMo != null) {
            Properties properties = new Properties();
            UTUtil.putIfNotEmpty(properties, "tbOrderId", ticketDetailMo.tbOrderId);
            UTUtil.putIfNotEmpty(properties, "showId", ticketDetailMo.showId);
            UTUtil.putIfNotEmpty(properties, "cinemaId", ticketDetailMo.cinemaId);
            return properties;
        }
        return null;
    }

    public void pay(String payInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, payInfo});
            return;
        }
        // A silent no-op while detached or before the first detail load.
        if (!isViewAttached() || this.ticketDetail == null) {
            return;
        }
        // The return address is assembled from a fixed order-detail prefix, the detail's tbOrderId
        // and a SEAT biz-type suffix, so after payment it leads back to this order.
        MoviePageRouter.gotoAliPay(((ITicketDetailView) getView()).getActivity(), payInfo, CacheKeyBuilder.build(StringBuilderFactory.create("tbmovie://taobao.com/orderdetail?orderId="), this.ticketDetail.tbOrderId, "&biztype=SEAT"), new IPayResultCallback() {
            private static transient ISurgeon $surgeonFlag;

            // Failure and success both forward resultStatus to the same onPayResult, so the view
            // tells the outcomes apart from that status value alone.
            @Override
            public void onFail(@Nullable Context context, @Nullable String orderInfo, @Nullable String resultStatus, @Nullable String memo, @Nullable String result, @Nullable Bundle bundle) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "2")) {
                    surgeon2.surgeon$dispatch("2", new Object[]{this, context, orderInfo, resultStatus, memo, result, bundle});
                    return;
                }
                if (TicketDetailPresent.this.isViewAttached()) {
                    ((ITicketDetailView) TicketDetailPresent.this.getView()).onPayResult(resultStatus);
                }
            }

            @Override
            public void onSuccess(@Nullable Context context, @Nullable String orderInfo, @Nullable String resultStatus, @Nullable String memo, @Nullable String result, @Nullable Bundle bundle) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, context, orderInfo, resultStatus, memo, result, bundle});
                    return;
                }
                if (TicketDetailPresent.this.isViewAttached()) {
                    ((ITicketDetailView) TicketDetailPresent.this.getView()).onPayResult(resultStatus);
                }
            }
        });
    }
}
