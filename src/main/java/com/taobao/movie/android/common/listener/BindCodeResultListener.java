/*
 * Turns the result of a bind request (PresaleBindResultMo) into dialogs, EventBus posts and
 * navigation on the BaseActivity given at construction. onPreExecute and hitCache do nothing
 * beyond the forwarding check. A returnCode of 0 either closes the page at once (autoFinish) or
 * first shows a confirmation whose button closes it. Any other code, and onFail, show an error
 * alert instead. Each callback first asks InstrumentAPI whether its id is handled and, if so,
 * hands its arguments to $surgeonFlag and skips its own body.
 */
package com.taobao.movie.android.common.listener;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.coupon.RefreshOrderEvent;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import de.greenrobot.event.EventBus;

public class BindCodeResultListener implements MtopMultiResultListener<PresaleBindResultMo> {
    private static transient ISurgeon $surgeonFlag;
    BaseActivity activity;
    boolean autoFinish = false;

    public BindCodeResultListener(BaseActivity baseActivity, boolean auto) {
        activity = baseActivity;
        autoFinish = auto;
    }

    @Override
    public void onPreExecute() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
    }

    @Override
    public void hitCache(boolean succ, PresaleBindResultMo request) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(succ), request});
        }
    }

    @Override
    public void onSuccess(PresaleBindResultMo result) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, result});
            return;
        }
        // Checked after id 3, so this id can only take the call when id 3 is not handled.
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, result});
            return;
        }
        // Runs before the null check, so even a null result closes the progress dialog; a null
        // result then shows nothing else.
        activity.dismissProgressDialog();
        if (null != result) {
            if (result.returnCode == 0) {//成功
                // With autoFinish the page closes without any dialog; otherwise it stays open
                // until the user taps the confirmation button.
                if (autoFinish) {
                    // The tracking event needs a non-empty productId; without one the page still
                    // posts its refresh and closes.
                    if (null != result.returnValue && !TextUtils.isEmpty(result.returnValue.productId)) {
                        UTFacade.trackControlOnPage("Page_MVLegacyFcodeView", "CouponAdded", "productId", result.returnValue.productId);
                    }
                    // Posted before finish() so subscribers hear of the added coupon even though
                    // this page goes away; the dialog path posts RefreshEvent instead.
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    activity.finish();

                } else {
                    activity.alert(null, "优惠券添加成功", activity.getString(R.string.known), new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (InstrumentAPI.support($surgeonFlag, "1")) {
                                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                return;
                            }
                            // Dismiss, then post RefreshEvent, then navigate to the myfcode
                            // target, and only then finish, so MovieNavigator.o still gets the
                            // activity before it is finished.
                            dialog.dismiss();
                            EventBus.getDefault().post(new RefreshEvent());
                            MovieNavigator.o(activity, "myfcode", null);
                            activity.finish();
                        }
                    }, null, null);
                }
            } else {
                // Example: returnCode 1 with an empty returnMessage shows the
                // coupon_bind_errer_retry string; a non-empty message is shown as received.
                String msg = !TextUtils.isEmpty(result.returnMessage) ? result.returnMessage : activity.getString(R
                        .string.coupon_bind_errer_retry);
                // No click listener is passed, so the button only closes the alert and the page
                // stays open for another try.
                activity.alert(null, msg, activity.getString(R.string.known), null, null, null);
            }
        }
    }

    @Override
    public void onFail(int code, int e, String msg, PresaleBindResultMo o) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(code), Integer.valueOf(e), msg, o});
            return;
        }
        activity.dismissProgressDialog();
        // Same fallback as a non-zero returnCode in onSuccess; code and e are never shown to the
        // user.
        if (TextUtils.isEmpty(msg)) {
            msg = activity.getString(R.string.coupon_bind_errer_retry);
        }
        activity.alert(null, msg, activity.getString(R.string.known), null, null, null);
    }
}
