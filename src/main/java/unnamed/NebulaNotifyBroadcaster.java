/*
 * Sends an in-process broadcast saying that a user subscribed to or unsubscribed from a topic. The
 * action string depends on isSubscribeAction. The topic id, follow count and success values travel
 * as string extras, together with a fixed true flag for updating the native subscribe
 * notification. LocalBroadcastManager delivers only to receivers registered in the same process.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NebulaNotifyBroadcaster {
    private static transient ISurgeon $surgeonFlag;

    public NebulaNotifyBroadcaster() {
    }

    public static void sendSubscribeBroadcast(Context context, String topicId, boolean isSubscribeAction, String followCount, String success) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context, topicId, Boolean.valueOf(isSubscribeAction), followCount, success});
        } else {
            LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
            Intent mIntent = new Intent();
            // Receivers filter on these exact action strings, one for subscribing and one for
            // unsubscribing.
            if (isSubscribeAction) {
                mIntent.setAction("NEBULANOTIFY_USER_SUBSCRIBE_TOPIC");
            } else {
                mIntent.setAction("NEBULANOTIFY_USER_UNSUBSCRIBE_TOPIC");
            }

            mIntent.putExtra("topicId", topicId);
            mIntent.putExtra("followCount", followCount);
            mIntent.putExtra("success", success);
            mIntent.putExtra("KEY_UPDATE_SUBSCRIBE_NATIVE_NOTIFICATION", true);
            mLocalBroadcastManager.sendBroadcast(mIntent);
        }
    }
}
