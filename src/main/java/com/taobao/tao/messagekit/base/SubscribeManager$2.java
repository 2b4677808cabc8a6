/*
 * Filter on the delayed subscribe chain, which runs once the 30-second delay in
 * SubscribeManager.subscribe2 ends. It logs the topic and removes the map entry under its key. The
 * package goes on to the router's observer only if that removal found an entry.
 */
package com.taobao.tao.messagekit.base;

import com.pnf.dex2jar0;
import com.taobao.tao.messagekit.core.model.Package;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import rx.functions.Func1;

/**
 * filter，Private subscribe
 * */
class SubscribeManager$2 implements Func1 {
    final SubscribeManager manager;
    final Package packet;
    final String key;

    SubscribeManager$2(SubscribeManager manager, Package Package, String key) {
        this.manager = manager;
        this.packet = Package;
        this.key = key;
    }

    public Boolean call(java.lang.Object packet) {
        return this.onDelayFired((Package) packet)
                ? Boolean.valueOf(true)
                : Boolean.valueOf(false);
    }

    public Boolean onDelayFired(Package pkg) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MsgLog.log("SubscribeManager", new Object[]{"delay Subscription fire:", this.packet.msg.header.topic});
        // remove(key) returns null when nothing is stored under the key any more. The filter then
        // answers false and the package is dropped.
        return this.manager.subscribeItems.remove(this.key) != null;    //删除成功才是true
    }
}
