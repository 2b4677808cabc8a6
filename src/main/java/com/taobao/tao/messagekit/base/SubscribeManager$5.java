/*
 * Builds the SubscribeItem that a delayed unsubscribe stores. It sets state 0, which
 * SubscribeManager reads as a pending unsubscribe, and copies the package and topic into the
 * inherited fields.
 */
package com.taobao.tao.messagekit.base;

import com.taobao.tao.messagekit.core.model.Package;

/**
 * 对SubscribeItem初始化
 * */
class SubscribeManager$5 extends SubscribeManager.SubscribeItem {
    final SubscribeManager manager;
    final Package packet3;
    final String topic3;

    SubscribeManager$5(SubscribeManager manager, Package packet, String topic) {
        this.manager = manager;
        this.packet3 = packet;
        this.topic3 = topic;
        this.state = 0;

        this.packet = packet3;
        this.topic = topic3;
    }
}
