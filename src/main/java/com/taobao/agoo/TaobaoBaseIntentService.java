package com.taobao.agoo;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's push message service: the push channel hands it registration results, errors
 * and messages. The push channel is not in this build and no service of this kind is declared in
 * the manifest, so the SDK never calls these callbacks; an intent that does reach the service is
 * handed to onMessage (id, body and task_id are its extras).
 */
public abstract class TaobaoBaseIntentService extends IntentService {

    public TaobaoBaseIntentService() {
        super("TaobaoBaseIntentService");
    }

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registerId);

    protected abstract void onUnregistered(Context context, String registerId);

    protected abstract void onMessage(Context context, Intent intent);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }
}
