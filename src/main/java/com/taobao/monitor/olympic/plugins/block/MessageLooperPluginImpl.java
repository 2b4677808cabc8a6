/*
 * When the plugin executes, posts a MessageLooper task to the main thread's message queue.
 */
package com.taobao.monitor.olympic.plugins.block;

import android.os.Handler;
import android.os.Looper;

import com.taobao.monitor.olympic.plugins.BasePlugin;

public class MessageLooperPluginImpl extends BasePlugin {
    @Override
    protected void onExecute() {
        new Handler(Looper.getMainLooper()).post(new MessageLooper());
    }
}
