/*
 * A named endpoint for passing objects between parts of the app that share a channel id. Creating
 * one registers it with the MessageChannelManager singleton. postMessage sends through the manager
 * to the other endpoints on that id, and the manager calls onMessage here, which hands the object
 * to the current callback. The manager keeps only weak references, so an endpoint lives only while
 * its owner holds it; close, or finalize after collection, unregisters it. Each method first lets
 * a static hook take over when it supports that method's key.
 */
package com.galvemex.android.h5container.broadcast;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MessageChannel {
    private static transient ISurgeon $surgeonFlag;
    private final String channel;
    private boolean openState;

    private MessageCallback callback;
    private final Context context;

    /**
     * channel must be assigned before register, because register looks the endpoint up by
     * getChannel. ctx is used only to reach the manager singleton.
     */
    public MessageChannel(Context ctx, String channelId, MessageCallback callback) {
        this.context = ctx;
        channel = channelId;
        this.callback = callback;
        openState = true;
        MessageChannelManager.getInstance(ctx).register(this);
    }

    public void close() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // openState makes close idempotent: a later call, such as the one from finalize after an
        // explicit close, does nothing.
        if (openState) {
            MessageChannelManager.getInstance(context).unregister(this);
            openState = false;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        close();
        super.finalize();
    }

    public String getChannel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return channel;
    }

    public final void onMessage(Object msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, msg});
            return;
        }
        // Reading the field once into a local keeps the null check and the call on the same value;
        // with no callback the message is dropped.
        MessageCallback callback = this.callback;
        if (callback != null)
            callback.onMessage(msg);
    }

    public void postMessage(Object msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, msg});
            return;
        }
        MessageChannelManager.getInstance(context).postMessage(this, msg);
    }

    public void setCallback(MessageCallback callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, callback});
            return;
        }
        this.callback = callback;
    }
}
