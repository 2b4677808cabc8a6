/*
 * Handler callback that consumes no message: returning false lets the Handler's own handleMessage
 * run.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pelsaro.pay.sdk.interfaces.MacauPaySdkInterfaces;

public final class MacauPayHandler implements Handler.Callback {

    public MacauPaySdkInterfaces payInterfaces;

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
