/*
 * Receives each message delivered to a MessageChannel, called synchronously from
 * MessageChannel.onMessage on the posting thread.
 */
package com.galvemex.android.h5container.broadcast;

public interface MessageCallback {
    public void onMessage(Object event);

}
