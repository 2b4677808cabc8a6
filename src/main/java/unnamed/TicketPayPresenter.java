/*
 * Supports a ticket detail screen: builds tracking properties from the current order and starts
 * payment, reporting the outcome back to the view. Both public methods and both payment callbacks
 * first offer the call to instrumentation under their own keys and skip the body when that is
 * supported. Without order detail, tracking returns null and payment is not started.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.product.ITicketDetailView;

import java.util.Properties;

public class TicketPayPresenter extends PresentListener<ITicketDetailView> {

    private static transient ISurgeon $surgeonFlag;

    public Properties buildTrackProperties() {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = {this};
        String str = "3";
        if (InstrumentAPI.support(surgeon, str)) {
            return (Properties) surgeon.surgeon$dispatch(str, objArr);
        } else if (this.orderDetail == null) {
            // Without order detail there is nothing to track, so callers get null rather than an
            // empty set.
            return null;
        } else {
            Properties properties = new Properties();
            // Each of the three ids goes through putPropertyIfNotEmpty under its own key.
            TrackLogger.putPropertyIfNotEmpty(properties, "tbOrderId", this.orderDetail.tbOrderId);
            TrackLogger.putPropertyIfNotEmpty(properties, "showId", this.orderDetail.showId);
            TrackLogger.putPropertyIfNotEmpty(properties, "cinemaId", this.orderDetail.cinemaId);
            return properties;
        }
    }

    public void startPay(String str) {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = {this, str};
        String str2 = "1";
        if (InstrumentAPI.support(surgeon, str2)) {
            surgeon.surgeon$dispatch(str2, objArr);
        } else if (isViewAttached() && this.orderDetail != null) {
            // The return link is joined from the orderdetail prefix, tbOrderId and &biztype=SEAT;
            // the payment call also gets str as passed in.
            PageRouter2.gotoPay(((ITicketDetailView) getView()).getActivity(), str, StringConcatHelper.concat(StringBuilderFactory.create("tbmovie://taobao.com/orderdetail?orderId="), this.orderDetail.tbOrderId, "&biztype=SEAT"), new IPayResultCallback() {
                // The callback has its own instrumentation flag, separate from the presenter's.
                private static transient ISurgeon $surgeonFlag;

                @Override // com.alibaba.pictures.cornerstone.common.IPayResultCallback
                public void onSuccess(@Nullable Context context, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Bundle bundle) {
                    ISurgeon surgeon = $surgeonFlag;
                    Object[] objArr = {this, context, str, str2, str3, str4, bundle};
                    String str5 = "1";
                    // Success and failure both forward only str2 to onPayResult, and only if the
                    // view is still attached when the callback fires.
                    if (InstrumentAPI.support(surgeon, str5)) {
                        surgeon.surgeon$dispatch(str5, objArr);
                    } else if (TicketPayPresenter.this.isViewAttached()) {
                        ((ITicketDetailView) TicketPayPresenter.this.getView()).onPayResult(str2);
                    }
                }

                @Override // com.alibaba.pictures.cornerstone.common.IPayResultCallback
                public void onFail(@Nullable Context context, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Bundle bundle) {
                    ISurgeon surgeon = $surgeonFlag;
                    Object[] objArr = {this, context, str, str2, str3, str4, bundle};
                    String str5 = "2";
                    // Same as onSuccess, under key 2.
                    if (InstrumentAPI.support(surgeon, str5)) {
                        surgeon.surgeon$dispatch(str5, objArr);
                    } else if (TicketPayPresenter.this.isViewAttached()) {
                        ((ITicketDetailView) TicketPayPresenter.this.getView()).onPayResult(str2);
                    }
                }
            });
        }
    }
}
