/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.crashhandler;

/** Hands a caught crash to the app's listener. */
public class UTCrashHandlerWapper {
    private final IUTCrashCaughtListner listener;

    public UTCrashHandlerWapper(IUTCrashCaughtListner listener) {
        this.listener = listener;
    }

    public IUTCrashCaughtListner getListener() {
        return listener;
    }
}
