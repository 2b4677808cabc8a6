/*
 * Runs when a remote SO request ends. It builds a WVResult holding the SDK names and versions, the
 * stored remote SO result and message, and whether the host context is an RPWebViewActivity. The
 * result goes to the callback context if one exists, then always to the host.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.security.realidentity.ui.activity.RPWebViewActivity;

import rpsdk.realid.core.internal.info.SdkInfo;
import rpsdk.realid.core.internal.load.remote.RemoteSoRequest;

public class RpSdkEndListener implements RemoteSoRequest.OnRequestEndListener {

    public final RpSdkHost host;
    public final String remoteSoResult;
    public final String remoteSoMessage;
    public final CallbackWrapper callback;

    public RpSdkEndListener(RpSdkHost host, String remoteSoResult, String remoteSoMessage, CallbackWrapper callback) {
        this.host = host;
        this.remoteSoResult = remoteSoResult;
        this.remoteSoMessage = remoteSoMessage;
        this.callback = callback;
    }

    @Override
    public void onRequestEnd(boolean h5Success) {
        WVResult result = ResultFactory.createResult("rpSdkName", "tbrpsdk");
        result.b("rpSdkVersion", SdkInfo.VERSION);
        result.b("livenessSdkName", "Alibaba");
        result.b("livenessSdkVersion", "3.3.0");
        result.b("remoteSoResult", this.remoteSoResult);
        result.b("remoteSoMsg", this.remoteSoMessage);
        Context ctx = this.host.context;
        // A null context or any non-RPWebViewActivity context reports sdkNoUI as "true".
        if (ctx == null || !(ctx instanceof RPWebViewActivity)) {
            result.b("sdkNoUI", "true");
        } else {
            result.b("sdkNoUI", "false");
        }
        result.h();
        // The callback must actually be a CallbackHolder, or this cast throws ClassCastException.
        WVCallBackContext cb = ((CallbackHolder) this.callback).callbackContext;
        if (cb != null) {
            cb.j(result);
        }
        // The host is notified even when there is no callback context.
        this.host.notifyResult(result, true);
    }
}
