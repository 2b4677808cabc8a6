// Stand-in for the wallet app's cashier call over its bound pay service (the cashier's service interface is not here): answers "cancelled".
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

/**
 * Pays through the wallet app's cashier service once it is bound (MacauPayConnection) and hands
 * the answer, a PayResult JSON, to the handler (PayResultHandler). The cashier is an outside app
 * whose service interface this build does not carry, so no payment is made: the answer is
 * resultStatus 6001 ("cancelled").
 */
public class PayTask extends Thread {

    private final IBinder binder;

    private final Handler handler;

    public PayTask(IBinder binder, Handler handler) {
        this.binder = binder;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.obj = "{\"resultStatus\":\"6001\",\"memo\":\"cancelled\",\"result\":\"\"}";
        handler.sendMessage(message);
    }
}
