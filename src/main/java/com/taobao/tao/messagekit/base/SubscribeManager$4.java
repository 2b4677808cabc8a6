/*
 * Action that subscribe2 passes to doOnSubscribe on its immediate path. That path subscribes at
 * once, so the caller's callback is registered under the package's message id right away.
 */
package com.taobao.tao.messagekit.base;

import com.pnf.dex2jar0;
import com.taobao.tao.messagekit.core.model.IResultCallback;
import com.taobao.tao.messagekit.core.model.Package;

import rx.functions.Action0;

class SubscribeManager$4 implements Action0 {
    final SubscribeManager manager;
    final Package packet;
    final IResultCallback callback;

    SubscribeManager$4(SubscribeManager manager, Package Package, IResultCallback callback) {
        this.manager = manager;
        this.packet = Package;
        this.callback = callback;
    }

    public void call() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        MsgRouter.getInstance().getCallbackManager().register(this.packet.msg.header.messageId, this.callback);
    }
}
