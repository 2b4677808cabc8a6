/*
 * Routes objects between MessageChannel endpoints grouped by channel id. One process-wide instance
 * maps each id to a list of weak references. register adds one entry per endpoint, and unregister
 * prunes the list and drops ids whose list becomes empty. postMessage delivers to every other live
 * endpoint on the sender's id, and postMessageAll to every live endpoint on a given id, both
 * calling onMessage synchronously. All reads and writes of the map happen under the map's own
 * monitor, and each method first lets a static hook take over when it supports that method's key.
 */
package com.galvemex.android.h5container.broadcast;

import android.content.Context;
import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * post message
 */
public class MessageChannelManager {
    private static transient ISurgeon $surgeonFlag;

    private static final String TAG = "MessageChannelManager";
    // MessageChannel list
    private final HashMap<String, ArrayList<WeakReference<MessageChannel>>> mReceivers = new HashMap<String, ArrayList<WeakReference<MessageChannel>>>();

    private static MessageChannelManager mInstance = null;
    private static final Object mLock = new Object();

    private Context context;

    private MessageChannelManager(Context context) {
        this.context = context;
    }

    /**
     * Only the context from the first call is used, and it is converted to its application context
     * so no Activity is retained; later calls ignore their argument. context must be non-null on
     * that first call.
     */
    public static MessageChannelManager getInstance(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MessageChannelManager) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new MessageChannelManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    @SuppressWarnings("unchecked")
    public List<String> getAllChannel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (List<String>) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        synchronized (mReceivers) {
            ArrayList<String> channels = new ArrayList<>(mReceivers.size());
            for (Map.Entry<String, ArrayList<WeakReference<MessageChannel>>> set : mReceivers.entrySet()) {
                channels.add(set.getKey());
            }
            return channels;
        }
    }

    // post message
    void postMessage(MessageChannel source, Object actualEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, source, actualEvent});
            return;
        }
        // Callbacks run synchronously on the posting thread while the lock is held. If a callback
        // registers or closes an endpoint on the same channel, delivery still goes to the
        // receivers that were on the list when the post began.
        synchronized (mReceivers) {
            // A null source is ignored and nothing is delivered.
            if(source != null) {
                String channel = source.getChannel();
                ArrayList<WeakReference<MessageChannel>> receivers = mReceivers.get(channel);
                if (receivers != null) {
                    // The try wraps the whole loop, so an exception from one callback is logged
                    // and ends this post: receivers after it in the list are not called.
                    try {
                        for (WeakReference<MessageChannel> wfwb : new ArrayList<>(receivers)) {
                            MessageChannel wfw = wfwb.get();
                            // Example: if id "a" holds [A, cleared, C] and A posts, the cleared
                            // reference yields null and A is the source, so only C is called.
                            if (wfw != null && wfw != source) {
                                wfw.onMessage(actualEvent);
                            }
                        }
                    }catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getMessage()), e);
                    }
                }

            }
        }
    }

    /**
     * Takes the id directly and includes every live endpoint, so an endpoint on that id receives
     * the message too. An unknown id does nothing, and an exception ends the loop just as in
     * postMessage.
     */
    public void postMessageAll(String channel, Object actualEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, channel, actualEvent});
            return;
        }
        synchronized (mReceivers) {
            ArrayList<WeakReference<MessageChannel>> receivers = mReceivers.get(channel);
            if (receivers != null) {
                try {
                    for (WeakReference<MessageChannel> wfwb : new ArrayList<>(receivers)) {
                        MessageChannel wfw = wfwb.get();
                        if (wfw != null) {
                            wfw.onMessage(actualEvent);
                        }
                    }
                }catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()), e);
                }
            }
        }
    }

    void register(MessageChannel h5MessageChannel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, h5MessageChannel});
            return;
        }
        synchronized (mReceivers) {
            // A null endpoint is ignored.
            if(h5MessageChannel != null) {
                ArrayList<WeakReference<MessageChannel>> receivers = mReceivers.get(h5MessageChannel.getChannel());
                if (receivers == null) {
                    // create receivers when needed
                    receivers = new ArrayList<WeakReference<MessageChannel>>();
                    mReceivers.put(h5MessageChannel.getChannel(), receivers);
                }
                // There is no duplicate check: an endpoint registered twice receives each message
                // twice until unregister, which removes every reference to it.
                receivers.add(new WeakReference<MessageChannel>(h5MessageChannel));
            }
        }
    }

    void unregister(MessageChannel h5MessageChannel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, h5MessageChannel});
            return;
        }
        synchronized (mReceivers) {
            if(h5MessageChannel != null) {
                ArrayList<WeakReference<MessageChannel>> receivers = mReceivers.get(h5MessageChannel.getChannel());
                if (receivers != null) {
                    // remove cleared references and this channel
                    for (Iterator<WeakReference<MessageChannel>> it = receivers.iterator(); it.hasNext(); ) {
                        MessageChannel registeredListener = it.next().get();
                        if (registeredListener == null || registeredListener == h5MessageChannel) {
                            it.remove();
                        }
                    }

                    // clear empty channel
                    if (receivers.size() == 0) {
                        mReceivers.remove(h5MessageChannel.getChannel());
                    }
                }
            }
        }
    }

}
