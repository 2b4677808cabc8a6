/*
 * Answers pushed packages that ask for an acknowledgement by sending an Ack back through
 * MsgRouter's send subscriber.
 */
package com.taobao.tao.messagekit.base;

import android.support.annotation.NonNull;

import com.taobao.tao.messagekit.core.model.Ack;
import com.taobao.tao.messagekit.core.model.Package;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import rx.Observable;

public class ReplyManager {

    /**
     * 根据业务请求回包
     *
     */
    public static boolean replyAckIfRequested(@NonNull Package pkg) {

        // 推送包如果需要ACK，则回包
        boolean isReplied = false;
        // Only type 5 messages with needACK set get a reply. The reply copies the package but
        // swaps its msg for an Ack built from the original message. The return value tells the
        // caller whether an ack went out.
        if (pkg.msg.type == 5 && pkg.msg.needACK) {

            Package ackPak = new Package(pkg);
            ackPak.msg = new Ack(pkg.msg);
            MsgLog.info("ReplyManager", "reply ack >", pkg.msg.routerId);
            MsgLog.debug("ReplyManager", ackPak);
            Observable.just(ackPak).subscribe(MsgRouter.getInstance().getSendSubscriber());
            isReplied = true;
        }
        return isReplied;
    }
}
