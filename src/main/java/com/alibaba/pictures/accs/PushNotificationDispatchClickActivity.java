/*
 * Handles a tap on a push notification. It reads the serialized message from the launching intent
 * and reports a click event through NotificationHelper, or reports the exception that stopped it.
 * It then broadcasts a click intent built from the message and closes itself half a second later.
 * Before each step the code checks the static $surgeonFlag handler; when InstrumentAPI.support
 * accepts that step's key, the handler gets the step's arguments and the local code for the step
 * is skipped.
 */
package com.alibaba.pictures.accs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.accs.utl.ALog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import unnamed.NotificationHelper;
import unnamed.StringBuilderUtil;
import unnamed.ThrowableFormatter;

public class PushNotificationDispatchClickActivity extends Activity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" takes over the whole of onCreate, so neither the super call nor the delayed
        // finish runs locally.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ALog.d("Push", "PushNotificationDispatchClickActivity intent: " + intent);
        ISurgeon intentSurgeon = $surgeonFlag;
        // Key "2" takes over all intent handling, but the delayed finish below still runs.
        if (InstrumentAPI.support(intentSurgeon, "2")) {
            intentSurgeon.surgeon$dispatch("2", new Object[]{this, intent});
        } else if (intent != null) {
            try {
                // If the extra holds some other Serializable type, the cast throws; the catch
                // block below reports that as an exception event.
                AgooMessage afcMessage = (AgooMessage) intent.getSerializableExtra("agoo_msg");
                HashMap<String, String> args = new HashMap<>();
                // A missing message is still tracked, with a marker entry in place of the message
                // fields, so taps without a payload show up in the same event.
                if (afcMessage == null) {
                    args.put("agooMessage", "agooMessage是null");
                } else {
                    args.put("title", afcMessage.getTitle());
                    args.put("msgId", afcMessage.getMsgId());
                    args.put("text", afcMessage.getText());
                    args.put("action", afcMessage.getUrl());
                    args.put("fromPush", "activity_click");
                }
                NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                notificationHelper.trackEvent("PushNotificationDispatchClickActivity", "Notification_Click_Activity", args);

                // The click broadcast needs message data, so nothing is sent when the extra was
                // absent.
                if (afcMessage != null) {
                    ISurgeon clickSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(clickSurgeon, "3")) {
                        clickSurgeon.surgeon$dispatch("3", new Object[]{this, this, afcMessage});
                    } else {
                        sendBroadcast(notificationHelper.createClickIntent(this, afcMessage));
                    }
                }

            } catch (final Exception ex) {
                ALog.d("Push", ThrowableFormatter.format(ex, StringBuilderUtil.createBuilder("PushNotificationDispatchClickActivity exception: ")));
                HashMap<String, String> args = new HashMap<>();
                ISurgeon errorSurgeon = $surgeonFlag;
                String errMessage;
                if (InstrumentAPI.support(errorSurgeon, "4")) {
                    // Key "4" produces the error text in place of the local stack-trace dump.
                    errMessage = (String) errorSurgeon.surgeon$dispatch("4", new Object[]{this, ex});
                } else {
                    // The full stack trace is turned into a string so it can go out as the
                    // "Exception" value under the same event name used on success.
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter writer = new PrintWriter(stringWriter);
                    try {
                        ex.printStackTrace(writer);
                        errMessage = stringWriter.toString();
                    } finally {
                        writer.close();
                    }
                }

                args.put("Exception", errMessage);
                NotificationHelper.INSTANCE.trackEvent("PushNotificationDispatchClickActivity", "Notification_Click_Activity", args);
            }
        }

        //delay 500ms finish activity
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                ALog.d("PushNotification", "PushNotificationDispatchClickActivity Finish");
                // This runs whatever happened above, including a null intent or a caught
                // exception, so the activity does not stay open after dispatching.
                finish();
            }
        }, 500L);
    }
}
