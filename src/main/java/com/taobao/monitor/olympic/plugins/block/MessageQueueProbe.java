/*
 * Reads, through Reflector, the head of the main looper's message queue and turns it into a key
 * built from its hash code and due time, so callers can tell whether the same overdue message is
 * still waiting.
 */
package com.taobao.monitor.olympic.plugins.block;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import unnamed.Reflector;

class MessageQueueProbe {

    private static Reflector queue;

    private static boolean queueAvailable = false;

    public static final String NULL_MESSAGE_HASH_CODE = "NULL_MESSAGE_HASH_CODE";

    static {
        // From API 23 the queue comes from Looper.getQueue; earlier versions read the mQueue
        // field, and a failure there turns probing off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            queue = Reflector.of(Looper.getMainLooper().getQueue());
            queueAvailable = true;
        } else {
            try {
                queue = Reflector.of(Looper.getMainLooper()).getField("mQueue");
                // Old SDK
                queueAvailable = true;
            } catch (Exception e) {
                // Hide Api
                queueAvailable = false;
            }
        }

    }

    static String currentMessageHash() {
        Message message = null;

        if (queueAvailable) {
            Object tmp = null;
            try {
                tmp = queue.getField("mMessages").get();
                message = (Message) tmp;
            } catch (Exception e) {
                // Once a read fails, probing stays off and every later call returns
                // NULL_MESSAGE_HASH_CODE.
                queueAvailable = false;
            }
        }

        long currentTime = SystemClock.uptimeMillis();

        // Only a message whose due time has passed counts; a future delayed message or an empty
        // queue yields the constant.
        if (message != null && currentTime > message.getWhen()) {
            return new StringBuilder("").append(message.hashCode()).append(message.getWhen()).toString();
        }

        return NULL_MESSAGE_HASH_CODE;
    }

}
