/*
 * Filter on the delayed unsubscribe chain, which runs once the 30-second delay in
 * SubscribeManager.unsubscribe ends. It logs the topic and removes the entry under its key. The
 * package is forwarded to the router's observer only when an entry was actually removed.
 */
package com.taobao.tao.messagekit.base;

import com.pnf.dex2jar0;
import com.taobao.tao.messagekit.core.model.Package;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import rx.functions.Func1;

/**
 * filter，Private unSubscribe
 * */
class SubscribeManager$6 implements Func1 {
    final SubscribeManager manager;
    final Package packet;
    final String key;

    SubscribeManager$6(SubscribeManager manager, Package packet, String key) {
        this.manager = manager;
        this.packet = packet;
        this.key = key;
    }

    public Boolean call(java.lang.Object packet) {
        return this.onDelayFired((Package) packet)
                ? Boolean.valueOf(true)
                : Boolean.valueOf(false);
    }

    public Boolean onDelayFired(Package pkg) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MsgLog.log("SubscribeManager", new Object[]{"delay unSubscribe fire:", this.packet.msg.header.topic});
        // A null result means the key no longer maps to any entry, so the unsubscribe package is
        // dropped.
        return this.manager.subscribeItems.remove(this.key) != null;
    }
}
