/*
 * Handles broadcasts with the RECEIVE action: it reads an integer command and the serviceId,
 * userInfo, errorCode and dataId extras, then passes app-level commands to the registered
 * IAppReceiver. Each intent with a non-empty serviceId is then queued on a MessageThread for that
 * serviceId. The thread is created on demand, stored in messageThreads and started, drains its
 * queue in arrival order, and removes itself from the map once the queue is empty. initListener
 * runs on every broadcast before any dispatch. Changes to the shared maps and the thread's exit
 * check are made under the receiver's monitor.
 */
package com.taobao.accs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pnf.dex2jar0;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.Utility;

import java.util.HashMap;
import java.util.LinkedList;

public abstract class BaseMessageReceiver extends BroadcastReceiver {
    /**
     * Called on each broadcast before the action is checked, so listeners set here are the ones
     * used for that same intent.
     */
    public abstract void initListener(Context context);

    private static final String TAG = "BaseMessageReceiver";

    /**
     * 业务appkey通道回调接口
     */
    private IAppReceiver appReceiver = null;

    /**
     * 长连接各个ServiceId通道回调接口
     */
    private HashMap<String, IServiceReceiver> serviceReceivers = null;

    /**
     * 分发线程
     */
    private volatile HashMap<String, MessageThread> messageThreads = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        dex2jar0.setMode(dex2jar0.isEnabled() ? 1 : 0);
        ALog.verbose(TAG, "onReceive:" + intent);
        // A null intent is logged and ignored; nothing is dispatched.
        if (intent == null) {
            ALog.d(TAG, "onReceive intent null!!");
            return;
        }

        try {

            for (String key : intent.getExtras().keySet()) {
                ALog.verbose(TAG, "key:" + key + " value:" + intent.getExtras().get(key));
            }

            // Runs before appReceiver is read below, so a listener registered here already
            // receives this intent.
            initListener(context);

            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                // Only the RECEIVE action is handled; any other action ends the method without
                // effect.
                if (TextUtils.equals(action, "com.taobao.accs.intent.action.RECEIVE")) {
                    // 1.get command
                    int command = intent.getIntExtra("command", -1);
                    ALog.verbose(TAG, "command:" + command);
                    // A missing command extra defaults to -1, so such an intent is dropped before
                    // both app and per-service dispatch.
                    if (command < 0) {
                        return;
                    }

                    // 2.get other params
                    String serviceId = intent.getStringExtra("serviceId");
                    String userInfo = intent.getStringExtra("userInfo");
                    int errorCode = intent.getIntExtra("errorCode", 0);

                    // 3.onMessage
                    if (appReceiver != null) {
                        // Each case calls the matching IAppReceiver method; unknown commands skip
                        // the app listener but still reach per-service dispatch below.
                        switch (command) {
                            case 1:
                                appReceiver.onBindApp(errorCode);
                                break;
                            case 2:
                                // Only errorCode 200 runs Utility.onUnbindAppSuccess, and it runs
                                // before the listener is told; any other code only reaches
                                // onUnbindApp.
                                if (errorCode == 200) {
                                    Utility.onUnbindAppSuccess(context);
                                }
                                appReceiver.onUnbindApp(errorCode);
                                break;
                            case 3:
                                appReceiver.onBindUser(userInfo, errorCode);
                                break;
                            case 4:
                                appReceiver.onUnbindUser(errorCode);
                                break;
                            case 101:
                                // Data carrying a serviceId is left to that service's thread; only
                                // data without one reaches onData, and only when the payload is
                                // non-null.
                                if (TextUtils.isEmpty(serviceId)) {
                                    ALog.verbose(TAG, "serviceId isEmpty");
                                    byte[] msg = intent.getByteArrayExtra("data");
                                    String dataId = intent.getStringExtra("dataId");
                                    if (msg != null) {
                                        appReceiver.onData(userInfo, dataId, msg);
                                    }
                                }
                                break;
                            case 100:
                                // As with data, a send result reaches the app listener only when
                                // no serviceId is set.
                                if (TextUtils.isEmpty(serviceId)) {
                                    String dataId = intent.getStringExtra("dataId");
                                    appReceiver.onSendData(dataId, errorCode);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    // 4.Dispatch
                    if (!TextUtils.isEmpty(serviceId)) {
                        // run checks for an empty queue and removes its map entry while holding
                        // this same lock, so an intent cannot be queued on a thread that has
                        // already decided to exit.
                        synchronized (this) {
                            if (messageThreads != null && messageThreads.containsKey(serviceId)) {
                                MessageThread thread = messageThreads.get(serviceId);
                                // For example, two broadcasts for the same serviceId that arrive
                                // while the first is still queued share one thread and are handled
                                // in arrival order.
                                thread.enqueue(intent);
                            } else {
                                // Needs serviceReceivers to be non-null, because the constructor
                                // reads it; setServiceListener must have registered at least one
                                // service first.
                                MessageThread thread = new MessageThread(serviceId);
                                thread.enqueue(intent);
                                if (messageThreads == null) {
                                    messageThreads = new HashMap<String, MessageThread>();
                                }
                                messageThreads.put(serviceId, thread);
                                // Started after the thread is queued and stored; run needs this
                                // lock, so it starts taking intents only after onReceive leaves
                                // the block.
                                thread.start();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown by a listener, is logged and not rethrown, so
            // one failing intent does not break later broadcasts.
            Log.e(TAG, "onReceive exception, intent:" + intent, e);
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && TextUtils.equals(action, "com.taobao.accs.intent.action.RECEIVE")) {
                    int command = intent.getIntExtra("command", -1);
                    String serviceId = intent.getStringExtra("serviceId");
                    int errorCode = intent.getIntExtra("errorCode", 0);
                    String dataId = intent.getStringExtra("dataId");
                }
            }
        }
    }

    /**
     * A null listener turns off app-level callbacks; per-service dispatch keeps working.
     */
    public final void setAppListener(IAppReceiver appReceiver) {
        this.appReceiver = appReceiver;
    }

    /**
     * Empty ids and null receivers are ignored. A later call for the same id replaces the entry,
     * but a thread that is already running keeps the receiver it captured.
     */
    public final synchronized void setServiceListener(String serviceId, IServiceReceiver serviceReceiver) {
        if (TextUtils.isEmpty(serviceId) || serviceReceiver == null) {
            return;
        }

        if (serviceReceivers == null) {
            serviceReceivers = new HashMap<String, IServiceReceiver>();
        }
        serviceReceivers.put(serviceId, serviceReceiver);
    }

    /**
     * One thread per serviceId, alive only while its queue has intents; a later broadcast after it
     * exits creates a new one.
     */
    class MessageThread extends Thread {

        /**
         * Guarded by its own monitor, because enqueue takes only this lock.
         */
        private LinkedList<Intent> pendingIntents = new LinkedList<Intent>();
        private IServiceReceiver serviceReceiver;
        private String serviceId;

        public MessageThread(String serviceId) {
            this.serviceId = serviceId;
            // The receiver is looked up once here; registrations made after the thread starts are
            // not seen by it.
            this.serviceReceiver = serviceReceivers.get(serviceId);
        }

        public void enqueue(Intent intent) {
            dex2jar0.setMode(dex2jar0.isEnabled() ? 1 : 0);
            synchronized (pendingIntents) {
                pendingIntents.addLast(intent);
            }
        }

        public void run() {
            dex2jar0.setMode(dex2jar0.isEnabled() ? 1 : 0);
            Intent intent;

            do {
                try {
                    intent = null;
                    // Locks are taken outer first and then the queue, the same order as onReceive
                    // followed by enqueue, which keeps the two from deadlocking.
                    synchronized (BaseMessageReceiver.this) {
                        synchronized (pendingIntents) {
                            if (pendingIntents.size() != 0) {
                                intent = (Intent) pendingIntents.removeFirst();
                                if (intent == null) {
                                    continue;
                                }
                            }

                            // queue drained or no receiver: this thread ends
                            if (intent == null || serviceReceiver == null) {
                                messageThreads.remove(serviceId);
                                break;
                            }
                        }
                    }

                    // 1.get command
                    int command = intent.getIntExtra("command", -1);
                    // In this do-while(true), continue moves straight on to the next queued
                    // intent.
                    if (command < 0) {
                        continue;
                    }

                    // 2.get other params
                    int errorCode = intent.getIntExtra("errorCode", 0);
                    String userInfo = intent.getStringExtra("userInfo");

                    switch (command) {
                        case 100:

                            String dataId = intent.getStringExtra("dataId");
                            String sendType = intent.getStringExtra("send_type");
                            // The payload is read only when send_type equals "res".
                            if (TextUtils.equals("res", sendType)) {
                                byte[] res = intent.getByteArrayExtra("data");
                            }
                            break;
                        case 101:
                            byte[] msg = intent.getByteArrayExtra("data");
                            String id = intent.getStringExtra("dataId");
                            // Logs whether the received data had a payload, together with its
                            // dataId.
                            if (msg != null) {
                                ALog.verbose(TAG, "COMMAND_RECEIVE_DATA onData dataId:" + id);
                            } else {
                                ALog.verbose(TAG, "COMMAND_RECEIVE_DATA msg null");
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // An exception while handling one intent is logged, and the loop continues
                    // with the next one.
                    Log.e(TAG, "MessageThread handle intent exception, serviceId:" + serviceId, e);
                }
            } while (true);
        }
    }

}
