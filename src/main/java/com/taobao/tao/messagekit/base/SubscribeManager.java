/*
 * Tracks pending subscribe and unsubscribe requests by business code and topic, and pushes each
 * request package into the router's observer. In delay mode (type 20001) a request is stored in
 * subscribeItems and sent after 30 seconds. If the opposite request for the same topic arrives
 * first, the two cancel out. Any other type sends the package without delay. The delayed chains
 * use the $2 and $6 filters to drop the map entry when the delay ends, and each chain registers
 * the caller's callback by message id when it subscribes.
 */
package com.taobao.tao.messagekit.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.tao.messagekit.core.model.IResultCallback;
import com.taobao.tao.messagekit.core.model.Package;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 订阅消息队列管理器
 * */
public class SubscribeManager {

    /**
     * Pending delayed requests keyed by bizCode followed by topic. Entries are added only in delay
     * mode. They are removed when their delay fires or when an opposite request cancels them.
     */
    ConcurrentHashMap<String, SubscribeItem> subscribeItems = new ConcurrentHashMap<>();

    /**
     * Callback codes from this method are 2000 for an empty topic and 1000 when it cancels a
     * pending unsubscribe. It gives -1001 when a non-unsubscribe entry for the topic already
     * exists and -1002 once a new delayed subscribe is scheduled. The immediate path passes no
     * code here.
     */
    public void subscribe2(@NonNull final Package pkg, IResultCallback callback, int type) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String topic = pkg.msg.header.topic;
        //业务topic为空
        if (TextUtils.isEmpty(topic)) {
            Utils.invokeCallback(2000, null, callback);
            return;
        }
        // For example, bizCode 3 and topic "live" give the key "3live". IMsgRouter$1 builds its
        // queue ids the same way.
        final String key = pkg.msg.bizCode + topic;

        // Built before the mode check, but stored in the map only in delay mode.
        SubscribeItem subscribeItem = new SubscribeManager$1(this, pkg, topic);
        MsgLog.log("SubscribeManager", "subscribe:", pkg.msg.header.topic, "key:", key, "mode:", type);

        if (20001 == type) {
            SubscribeItem subscribed = subscribeItems.get(key);
            if (subscribed != null) {   //已有相同订阅队列，判断topic是否一致
                if (topic.equals(subscribed.topic)) { //一致，直接回调结果
                    int code = 1000;
                    if (subscribed.state == 0) {    //有待生效的取消订阅，取消其定时器
                        subscribed.subscription.unsubscribe();
                        // Two-argument remove deletes only while the key still maps to this same
                        // item, so an entry replaced in the meantime is kept.
                        subscribeItems.remove(key, subscribed);
                    } else {  //已订阅过了
                        code = -1001;
                    }
                    Utils.invokeCallback(code, null, callback);
                    return;
                } else {    //topic不同，说明老的既不该生效了，取消定时器
                    // With a different topic, only an entry that is not a pending unsubscribe has
                    // its timer cancelled. The put below replaces the entry in both cases.
                    if (subscribed.state != 0) {
                        subscribed.subscription.unsubscribe();
                    }
                }
            }
            // Stored before the chain is built so that the $2 filter finds this entry under key
            // when the delay ends.
            subscribeItems.put(key, subscribeItem);
            // delaySubscription holds off subscribing to just(pkg) for 30 seconds. After that, the
            // $2 filter forwards the package only if it removed the entry.
            subscribeItem.subscription = rx.Observable.just(pkg)
                    .observeOn(Schedulers.computation())
                    .doOnSubscribe(new SubscribeManager$3(this, pkg, callback))  //doOnSubscribe ，数据发射前执行操作符specifiedAction
                    .delaySubscription(30L, TimeUnit.SECONDS)
                    .filter(new SubscribeManager$2(this, pkg, key))
                    .subscribe(MsgRouter.getInstance().getObserver());
            // -1002 is reported at once, before the 30-second delay has run.
            Utils.invokeCallback(-1002, null, callback);
        } else {    //无需定时器
            // Immediate path: there is no map entry and no delay, and no result code is given to
            // the callback here.
            subscribeItem.subscription = rx.Observable.just(pkg)
                    .observeOn(Schedulers.computation())
                    .doOnSubscribe(new SubscribeManager$4(this, pkg, callback))
                    .subscribe(MsgRouter.getInstance().getObserver());
        }
    }


    /**
     * Mirror of subscribe2 with the state roles swapped. It cancels a pending subscribe (state 2)
     * and answers 1000, or answers -1001 if the existing entry is not a pending subscribe.
     * Otherwise it schedules a delayed unsubscribe and answers -1002.
     */
    public void unsubscribe(@NonNull final Package pkg, IResultCallback callback, int type) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String topic = pkg.msg.header.topic;
        if (TextUtils.isEmpty(topic)) {    //参数有问题
            Utils.invokeCallback(2000, null, callback);
            return;
        }
        final String key = pkg.msg.bizCode + topic;
        SubscribeItem subscribeItem = new SubscribeManager$5(this, pkg, topic);
        MsgLog.log("SubscribeManager", "unSubscribe:", pkg.msg.header.topic, "key:", key, "mode:", type);

        if (20001 == type) {
            SubscribeItem subscribed = subscribeItems.get(key);
            if (subscribed != null) {   //之前已订阅过
                if (topic.equals(subscribed.topic)) {   //之前订阅的是同一个topic
                    int code = 1000;
                    if (2 == subscribed.state) {  //有待生效的订阅，取消其定时器
                        subscribed.subscription.unsubscribe();
                        subscribeItems.remove(key, subscribed);
                    } else {  //已取消订阅
                        code = -1001;
                    }
                    Utils.invokeCallback(code, null, callback);
                    return;
                } else {    //之前订阅的不是同一个topic
                    // With a different topic, only a pending subscribe has its timer cancelled
                    // before the put replaces the entry.
                    if (2 == subscribed.state) {  //有待生效的订阅就取消其定时器
                        subscribed.subscription.unsubscribe();
                    }
                }
            }
            subscribeItems.put(key, subscribeItem);
            // The $6 filter removes the entry after 30 seconds and forwards the package only if
            // the entry was still there.
            subscribeItem.subscription = rx.Observable.just(pkg)
                    .observeOn(Schedulers.computation())
                    .doOnSubscribe(new SubscribeManager$7(this, pkg, callback))  //数据发射前执行操作符specifiedAction
                    .delaySubscription(30L, TimeUnit.SECONDS)   //延时30秒
                    .filter(new SubscribeManager$6(this, pkg, key))
                    .subscribe(MsgRouter.getInstance().getObserver());
            Utils.invokeCallback(-1002, null, callback);
        } else {    //无需定时器
            subscribeItem.subscription = rx.Observable.just(pkg)
                    .observeOn(Schedulers.computation())
                    .doOnSubscribe(new SubscribeManager$8(this, pkg, callback))  //数据发射前执行操作符specifiedAction
                    .subscribe(MsgRouter.getInstance().getObserver());
        }
    }

    /**
     * 订阅事件
     * */
    static class SubscribeItem {

        /**
         * Handle of this item's chain. Calling unsubscribe on it cancels the pending delayed
         * request.
         */
        public Subscription subscription;
        public int state;   // 2:待生效的订阅，0:待生效的取消订阅
        public Package packet;
        public String topic;
    }
}
