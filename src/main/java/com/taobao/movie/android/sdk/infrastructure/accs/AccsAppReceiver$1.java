/*
 * Maps message service identifiers to the class names of the services that handle them; the three
 * agoo identifiers all map to the same service class.
 */
package com.taobao.movie.android.sdk.infrastructure.accs;

import java.util.HashMap;

import org.android.agoo.accs.AgooService;

public final class AccsAppReceiver$1 extends HashMap<String, String> {
    public AccsAppReceiver$1() {
        put("motu-remote", AccsTLogService.class.getName());
        put("agooSend", AgooService.class.getName());
        put("agooAck", AgooService.class.getName());
        put("agooTokenReport", AgooService.class.getName());
        put("powermsg", "com.taobao.tao.messagekit.base.AccsReceiverService");
    }
}
