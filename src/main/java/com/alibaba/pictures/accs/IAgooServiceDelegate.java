package com.alibaba.pictures.accs;

import android.content.Context;
import android.content.Intent;

/** The app's handler of push messages: registration results and received messages. */
public interface IAgooServiceDelegate {
    void onError(Context context, String msg);

    void onRegistered(Context context, String token);

    void onUnregistered(Context context, String token);

    void onDataReceiver(Context context, String msgId, String taskId, String msgBody);

    void onOriDataReceiver(Context context, Intent intent);
}
