/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.internal;

/** A plugin that the SDK sends messages of the kinds it asks for. */
public abstract class UTPlugin {
    public abstract int[] returnRequiredMsgIds();

    public abstract void onPluginMsgArrivedFromSDK(int msgType, Object msgObject);
}
