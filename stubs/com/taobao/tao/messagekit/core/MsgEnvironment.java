package com.taobao.tao.messagekit.core;

import android.app.Application;

import java.util.Map;

/**
 * Stand-in for the message kit's set-up (the push/messaging SDK behind the live room's chat, not
 * shipped here): it connects nowhere and keeps nothing, so no message ever arrives.
 */
public class MsgEnvironment {

    /** Tells the kit who the user is; read by the kit when it signs its requests. */
    public interface IInfo {
        String a();

        String b();
    }

    public static void a(Application application, String utdid, String appKey, Map<Integer, String> envs,
            IInfo info) {
    }
}
