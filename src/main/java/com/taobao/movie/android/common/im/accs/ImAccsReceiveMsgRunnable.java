/*
 * Task that records a pushed ACCS model on the service, then signals ImMsgServiceImpl to process
 * it.
 */
package com.taobao.movie.android.common.im.accs;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.service.ImMsgServiceImpl;
import com.taobao.movie.android.integration.oscar.model.ImAccsMsgsModel;

public class ImAccsReceiveMsgRunnable extends ImAccsMsgRunnable {
    private static transient ISurgeon $surgeonFlag;

    public ImAccsReceiveMsgRunnable(ImAccsMsgsModel imAccsMsgsModel) {
        this.imAccsMsgsModel = imAccsMsgsModel;
    }

    ImAccsMsgsModel imAccsMsgsModel;
    public void doAccsAction() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Stored so that a later ImAccsGetMsgRunnable, which runs on the same thread, can hand it
        // out.
        ImAccsMsgService.getInstance().accsMsgsModel = imAccsMsgsModel;
        // Clears any message 0 still queued on that handler before posting a new one, so a burst
        // of pushes does not leave several queued there.
        ImMsgServiceImpl.getInstance().getHandler().removeMessages(0);
        ImMsgServiceImpl.getInstance().postEmptyMessage(0);
    }
}
