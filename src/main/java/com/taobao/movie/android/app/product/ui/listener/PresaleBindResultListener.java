/*
 * Handles the server reply to a presale bind request for an activity. onFail passes every result
 * to handleResultMo, while onSuccess does so only for a non-null one. handleResultMo always
 * dismisses the progress dialog first. On return code 0 it shows a toast, posts a change event and
 * opens "myticket". On other codes it builds an alert from a title, a message and one or two
 * buttons, picked per return code. hitCache and onPreExecute do nothing beyond the shared dispatch
 * check.
 */
package com.taobao.movie.android.app.product.ui.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.net.listener.MtopMultiResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import unnamed.CouponChangedEvent;
import unnamed.ToastHelper2;

public class PresaleBindResultListener implements MtopMultiResultListener<PresaleBindResultMo> {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "PresaleBindResultListener";
    /**
     * Must be non-null: handleResultMo calls it on every path.
     */
    BaseActivity microContext;

    private void handleResultMo(PresaleBindResultMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, mo});
            return;
        }
        microContext.dismissProgressDialog();
        // A null result shows an alert with an empty title, the common error text and a single
        // button with no listener.
        if (mo == null) {
            this.microContext.alert("", MovieAppInfo.getInstance().getApplication().getString(R.string.presale_bind_errer_common), MovieAppInfo.getInstance().getApplication().getString(R.string.known), null);
        } else if (mo.returnCode == 0) {
            Context appContext = MovieAppInfo.getInstance().getApplication();
            String tip = appContext.getString(R.string.presale_success);
            ToastHelper2.showToast(0, tip, true);
            EventBus.getDefault().post(new CouponChangedEvent());
            MovieNavigator.gotoActionAuto(this.microContext, "myticket", null);
        } else {
            // Defaults used unless a case overrides them: an empty title, the server's own
            // returnMessage, one button labelled with the known text, and no second button or
            // listener.
            Context appContext2 = MovieAppInfo.getInstance().getApplication();
            String bt1 = appContext2.getString(R.string.known);
            String msg = mo.returnMessage;
            DialogInterface.OnClickListener negativeListener = null;
            String str = "";
            String bt2 = null;
            // Each case either sets a title and keeps the server message, or replaces the message.
            // Codes not listed keep the defaults, so the server message shows under an empty
            // title.
            switch (mo.returnCode) {
                // Both the message and the single button's label are replaced.
                case 40021:
                    msg = appContext2.getString(R.string.presale_bind_errer_large_number);
                    bt1 = appContext2.getString(R.string.let_her_go);
                    break;
                case 40024:
                    str = appContext2.getString(R.string.presale_bind_title_approved);
                    break;
                case 40025:
                    str = appContext2.getString(R.string.presale_bind_title_invalid);
                    break;
                case 40026:
                    str = appContext2.getString(R.string.presale_bind_title_expire);
                    break;
                case 40027:
                    // the locked notice is the message; the dialog has no title here
                    msg = appContext2.getString(R.string.presale_bind_title_locked);
                    str = null;
                    bt2 = appContext2.getString(R.string.check_orders);
                    // Only this case adds a second button; tapping it navigates to "unpayticket".
                    negativeListener = new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            MovieNavigator.gotoActionAuto(PresaleBindResultListener.this.microContext, "unpayticket", null);
                        }
                    };
                    break;
                case 40028:
                    str = appContext2.getString(R.string.presale_bind_title_double);
                    break;
                case 41001:
                    msg = appContext2.getString(R.string.presale_bind_errer_not_exist);
                    break;
            }
            // Runs after the switch, so cases that kept the server text still get a fallback. For
            // example, code 40025 with a null returnMessage shows the invalid title above the
            // common error text. The one fixed server message compared here is replaced as well.
            if (TextUtils.isEmpty(msg) || "小二很忙，系统很累，稍后再试吧".equals(msg)) {
                msg = appContext2.getString(R.string.presale_bind_errer_common);
            }
            // The second button uses bt2 and negativeListener, both null unless code 40027 set
            // them. The main button uses bt1, and its listener only cancels the dialog.
            this.microContext.alert(str, msg, bt2, negativeListener, bt1, new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    dialog.cancel();
                }
            });
        }
    }

    @Override // com.taobao.movie.android.net.listener.MtopMultiResultListener
    public void onFail(int actionType, int actionCode, String domain, PresaleBindResultMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, actionType, actionCode, domain, mo});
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
        if (mo == null) {
            microContext.dismissProgressDialog();
        } else {
            handleResultMo(mo);
        }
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
     * The activity is kept for the listener's whole life and used for dialogs, alerts and
     * navigation.
     */
    public PresaleBindResultListener(BaseActivity context) {
        this.microContext = context;
    }
}
