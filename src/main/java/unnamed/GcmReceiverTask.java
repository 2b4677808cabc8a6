package unnamed;

import android.content.Context;
import android.content.Intent;

import com.taobao.gcm.GCMBroadcastReceiver;
import com.taobao.gcm.GCMIntentService;

/**
 * The work of a GCM broadcast, run off the receiver call: hands the intent on to the intent service
 * that the receiver names.
 */
public final class GcmReceiverTask implements Runnable {

    private final GCMBroadcastReceiver receiver;
    private final Context context;
    private final Intent intent;

    public GcmReceiverTask(GCMBroadcastReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        GCMIntentService.runIntentInService(context, intent, receiver.getGCMIntentServiceClassName(context));
    }
}
