/*
 * Action that unsubscribe passes to doOnSubscribe on its delayed chain. When the chain subscribes
 * to the source, it registers the caller's callback under the package's message id.
 */
package com.taobao.tao.messagekit.base;

import com.pnf.dex2jar0;
import com.taobao.tao.messagekit.core.model.IResultCallback;
import com.taobao.tao.messagekit.core.model.Package;

import rx.functions.Action0;

class SubscribeManager$7 implements Action0 {
    final SubscribeManager manager;
    final Package packet;
    final IResultCallback callback;

    SubscribeManager$7(SubscribeManager manager, Package packet, IResultCallback callback) {
        this.manager = manager;
        this.packet = packet;
        this.callback = callback;
    }

    public void call() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MsgRouter.getInstance().getCallbackManager().register(this.packet.msg.header.messageId, this.callback);
    }
}
