// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.message;

import android.content.Context;

/** Holds no messages: every notify call reports that nothing was found. */
public class MessageService {
    private static MessageService instance;

    public static synchronized MessageService getInstance(Context context) {
        if (instance == null) {
            instance = new MessageService();
        }
        return instance;
    }

    public boolean notifyMessage(String messageId, String appInfo, String code) {
        return false;
    }
}
