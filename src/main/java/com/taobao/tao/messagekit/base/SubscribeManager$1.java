/*
 * Builds the SubscribeItem that a delayed subscribe stores: it keeps the manager, package and
 * topic, sets state 2, and copies the package and topic into the inherited fields that
 * SubscribeManager reads.
 */
package com.taobao.tao.messagekit.base;

import com.taobao.tao.messagekit.core.model.Package;

/**
 * 对SubscribeItem初始化
 * */
class SubscribeManager$1 extends SubscribeManager.SubscribeItem {
    final SubscribeManager manager;
    final Package packet2;
    final String topic2;

    SubscribeManager$1(SubscribeManager manager, Package packet, String topic) {
        super();
        this.manager = manager;
        this.packet2 = packet;
        this.topic2 = topic;
        // SubscribeManager takes state 2 to mean a subscribe that has not taken effect yet. A
        // later unsubscribe for the same topic cancels this item's timer.
        this.state = 2;

        this.packet = packet2;
        this.topic = topic2;
    }
}
