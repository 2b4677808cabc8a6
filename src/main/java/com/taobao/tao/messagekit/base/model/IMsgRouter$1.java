/*
 * Filter placed between the shared source stream and one router's observer. It logs each package
 * and rejects any whose type differs from the router's getType or that isBlocked flags. It then
 * asks ConfigManager for the mode of the package's bizCode and topic. Packages in mode 10001 are
 * added to a queue in the router's queues map and kept from the observer, while any other mode
 * lets them pass.
 */
package com.taobao.tao.messagekit.base.model;

import com.pnf.dex2jar0;
import com.taobao.tao.messagekit.base.ConfigManager;
import com.taobao.tao.messagekit.core.model.Package;
import com.taobao.tao.messagekit.core.utils.LRUQueue;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import rx.functions.Func1;

/**
 * filter，源消息流量分发
 * */
class IMsgRouter$1 implements Func1 {
    final IMsgRouter router;

    IMsgRouter$1(IMsgRouter router) {
        this.router = router;
    }

    public Boolean call(java.lang.Object packet) {
        return this.distribute((Package) packet)
                ? Boolean.valueOf(true)
                : Boolean.valueOf(false);
    }

    public Boolean distribute(Package pkg) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MsgLog.log("IMsgRouter", new Object[]{"distribute to:", pkg.type, "biz:", pkg.msg.bizCode, "topic:", pkg.msg.header.topic});
        if (this.router.getType() != pkg.type || this.router.isBlocked(pkg)) {
            return false;   //源消息队列流量分发，topic类型不符或被拦截
        }
        String topic = pkg.msg.header.topic;
        // bizCode + "" turns the code into a string. With bizCode 5 and topic "news", queueId
        // below becomes "5news".
        String key = pkg.msg.bizCode + "";
        int mode = ConfigManager.getMode(key, topic);
        if (mode == 10001) {
            String queueId = key + topic;
            LRUQueue queue = this.router.queues.get(queueId);
            // The queue for a queueId is created on first use with 100 passed to LRUQueue, and
            // reused after that.
            if (queue == null) {
                queue = new LRUQueue<>(100);
                this.router.queues.put(queueId, queue);
            }
            queue.add(pkg);
            // Returning false keeps a queued package from reaching this router's observer.
            return false;
        }
        //如果不是mode 10001，直接发射出去
        return true;
    }
}
