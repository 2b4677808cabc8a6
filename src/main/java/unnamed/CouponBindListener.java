/*
 * Handles the result of a presale coupon bind request for a BaseActivity. The progress dialog is
 * closed on success and on failure, and errors are shown in an alert. On success the listener
 * either posts a RefreshOrderEvent and finishes the activity, or shows a confirmation alert. Each
 * callback first offers its call to the static $surgeonFlag under a string id, and runs its own
 * body only when InstrumentAPI.support reports that id is not handled.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.coupon.RefreshOrderEvent;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import de.greenrobot.event.EventBus;

public class CouponBindListener implements MtopMultiResultListener<PresaleBindResultMo> {
    private static transient ISurgeon $surgeonFlag;
    BaseActivity activity;
    /**
     * When true, a successful bind closes the activity instead of showing the confirmation alert.
     */
    boolean finishOnSuccess = false;

    public CouponBindListener(BaseActivity baseActivity, boolean z) {
        this.activity = baseActivity;
        this.finishOnSuccess = z;
    }

    @Override // com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener
    public void hitCache(boolean z, PresaleBindResultMo presaleBindResultMo) {
        // hitCache and onPreExecute have no body of their own beyond the $surgeonFlag dispatch.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), presaleBindResultMo});
        }
    }

    @Override // com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener
    public void onFail(int i, int i2, String str, PresaleBindResultMo presaleBindResultMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str, presaleBindResultMo});
            return;
        }
        // A null or empty server message falls back to the retry string resource; any non-empty
        // text is shown as given.
        String string = TextUtils.isEmpty(str) ? this.activity.getString(R.string.coupon_bind_errer_retry) : str;
        this.activity.dismissProgressDialog();
        BaseActivity baseActivity = this.activity;
        baseActivity.alert(null, string, baseActivity.getString(R.string.known), null, null, null);
    }

    @Override // com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener
    public void onPreExecute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }

    @Override // com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener
    public void onSuccess(PresaleBindResultMo presaleBindResultMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Two hook ids are checked in order, "3" then "5"; if either one is supported, it replaces
        // the rest of the method.
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, presaleBindResultMo});
            return;
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "5")) {
            iSurgeon2.surgeon$dispatch("5", new Object[]{this, presaleBindResultMo});
            return;
        }
        // The dialog is dismissed before the null check, so a null result closes it without
        // showing any alert.
        this.activity.dismissProgressDialog();
        if (presaleBindResultMo != null) {
            // A returnCode of 0 counts as success; any other code shows returnMessage, or the
            // retry string when returnMessage is empty.
            if (presaleBindResultMo.returnCode == 0) {
                if (this.finishOnSuccess) {
                    FCodeDetailMo fCodeDetailMo = presaleBindResultMo.returnValue;
                    // The tracking event is sent only when the result carries a non-empty
                    // productId; the refresh event and finish still happen without it.
                    if (fCodeDetailMo != null && !TextUtils.isEmpty(fCodeDetailMo.productId)) {
                        UTFacade.trackControlOnPage("Page_MVLegacyFcodeView", "CouponAdded", "productId", presaleBindResultMo.returnValue.productId);
                    }
                    // Posted on the default EventBus, so every registered RefreshOrderEvent
                    // subscriber is notified before the activity finishes.
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    this.activity.finish();
                    return;
                }
                BaseActivity baseActivity = this.activity;
                // With finishOnSuccess false, the activity stays open and the alert's button
                // handler is an ExitDialogClickListener built from this listener.
                baseActivity.alert(null, "优惠券添加成功", baseActivity.getString(R.string.known), new ExitDialogClickListener(this), null, null);
                return;
            }
            String string = !TextUtils.isEmpty(presaleBindResultMo.returnMessage) ? presaleBindResultMo.returnMessage : this.activity.getString(R.string.coupon_bind_errer_retry);
            BaseActivity baseActivity2 = this.activity;
            baseActivity2.alert(null, string, baseActivity2.getString(R.string.known), null, null, null);
        }
    }
}
