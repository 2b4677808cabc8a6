/*
 * Handles the message that carries a payment result. It unbinds the service connection, then
 * parses the message object's text as a PayResult with Gson. If parsing throws or yields null, it
 * uses a result with status "5000", and either way it hands the result to the SDK callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;

public final class PayResultHandler implements Handler.Callback {
    public final Activity activity;
    public final MacauPayConnection serviceConnection;
    public final OpenSdkInterfaces sdkInterfaces;

    public PayResultHandler(Activity activity, MacauPayConnection serviceConnection, OpenSdkInterfaces sdkInterfaces) {
        this.activity = activity;
        this.serviceConnection = serviceConnection;
        this.sdkInterfaces = sdkInterfaces;
    }

    @Override
    public boolean handleMessage(Message message) {
        activity.unbindService(serviceConnection);

        // message.obj is dereferenced outside the try, so a message without an object throws
        // before any fallback applies.
        LogUtil2.log("jsonData====" + message.obj.toString());

        PayResult payResult = null;
        try {
            payResult = new Gson().fromJson(message.obj.toString(), PayResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Covers both a parse exception and a null result from Gson, so the callback always
        // receives a non-null PayResult.
        if (payResult == null) {
            payResult = new PayResult();
            payResult.setResultStatus("5000");
        }

        sdkInterfaces.MPayInterfaces(payResult);

        // Returning false tells Handler that the message is not fully handled, so the Handler's
        // own handleMessage still runs.
        return false;
    }
}
