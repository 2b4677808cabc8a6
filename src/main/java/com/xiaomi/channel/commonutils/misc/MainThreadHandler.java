/*
 * Delivers JobProcessor task callbacks on the looper it is given, which is the main looper in
 * JobProcessor: message what 0 calls onStart and 1 calls onFinish.
 */
package com.xiaomi.channel.commonutils.misc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadHandler extends Handler {
    final JobProcessor owner;

    MainThreadHandler(JobProcessor jobProcessor, Looper looper) {
        super(looper);
        this.owner = jobProcessor;
    }

    @Override
    public void handleMessage(Message message) {
        // Both codes carry the task as message.obj.
        JobProcessor.Task2 task = (JobProcessor.Task2) message.obj;
        if (message.what == 0) {
            task.onStart();
        } else if (message.what == 1) {
            task.onFinish();
        }
        super.handleMessage(message);
    }
}
