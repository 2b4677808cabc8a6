/*
 * Handles the server reply to a coupon-code bind request for an activity. onSuccess and most
 * onFail calls funnel into handleResultMo, which first dismisses the progress dialog. It then
 * either shows a success toast with an optional price prefix, announces the change on the EventBus
 * and navigates to "myfcode", or shows an error toast. hitCache and onPreExecute do nothing beyond
 * the shared dispatch check.
 */
package com.taobao.movie.android.app.product.ui.listener;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.net.listener.MtopMultiResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

import unnamed.CouponChangedEvent;
import unnamed.ToastHelper2;

public class CouponBindResultListener implements MtopMultiResultListener<PresaleBindResultMo> {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "CouponBindResultListener";
    /**
     * Must be non-null: every result path dismisses its progress dialog and uses it for toasts or
     * navigation.
     */
    BaseActivity microContext;

    /**
     * Dismisses the dialog before any branch, so it closes on success, error and a null result
     * alike.
     */
    private void handleResultMo(PresaleBindResultMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, mo});
            return;
        }
        microContext.dismissProgressDialog();
        if (mo == null) {
            this.microContext.toast(MovieAppInfo.getInstance().getApplication().getString(R.string.coupon_bind_errer_retry), 1);
        } else if (mo.returnCode == 0) {
            Context appContext = MovieAppInfo.getInstance().getApplication();
            String tip = appContext.getString(R.string.coupon_success);
            // A missing returnValue or a price of zero or less shows the plain success text with
            // no price.
            if (mo.returnValue == null || mo.returnValue.fCodeCostPrice <= 0) {
                ToastHelper2.showToast(0, tip, true);
            } else {
                // The price is divided by 100 and formatted with at most two decimals, trailing
                // zeros dropped: 1250 gives "12.5元", 1000 gives "10元", 1234 gives "12.34元".
                String prefix = new DecimalFormat("0.##").format(mo.returnValue.fCodeCostPrice / 100.0f) + "元";
                ToastHelper2.showToast(0, prefix + tip, true);
            }
            // The event is posted before navigating, so listeners can refresh while the next
            // screen opens.
            EventBus.getDefault().post(new CouponChangedEvent());
            MovieNavigator.gotoActionAuto(this.microContext, "myfcode", null);
        } else {
            Context appContext2 = MovieAppInfo.getInstance().getApplication();
            String str = appContext2.getString(R.string.coupon_code_errer_invalid);
            // Only these three codes get the retry message; every other non-zero code shows the
            // invalid-code message.
            if (mo.returnCode == -1 || mo.returnCode == 40000 || mo.returnCode == 40027) {
                str = appContext2.getString(R.string.coupon_bind_errer_retry);
            }
            this.microContext.toast(str, 1);
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopMultiResultListener
    public void onFail(int actionType, int actionCode, String domain, PresaleBindResultMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, actionType, actionCode, domain, mo});
            return;
        }
        // For action type 2 it shows the retry toast without reading mo; other failures go through
        // handleResultMo, which may still report a success if mo carries return code 0.
        if (actionType == 2) {
            this.microContext.dismissProgressDialog();
            this.microContext.toast(MovieAppInfo.getInstance().getApplication().getString(R.string.coupon_bind_errer_retry), 1);
            return;
        }
        handleResultMo(mo);
    }

    @Override // com.taobao.movie.android.net.listener.MtopMultiResultListener
    public void onSuccess(PresaleBindResultMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mo});
            return;
        }
        handleResultMo(mo);
    }

    @Override // com.taobao.movie.android.net.listener.MtopMultiResultListener
    public void hitCache(boolean isExpired, PresaleBindResultMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, isExpired, mo});
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopMultiResultListener
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }

    /**
     * The activity is kept for the listener's whole life and used for dialogs, toasts and
     * navigation.
     */
    public CouponBindResultListener(BaseActivity context) {
        this.microContext = context;
    }
}
