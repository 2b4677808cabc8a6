/*
 * Task that hands a fetch callback the message model the ACCS service last stored.
 */
package com.taobao.movie.android.common.im.accs;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ImAccsGetMsgRunnable extends ImAccsMsgRunnable {
    private static transient ISurgeon $surgeonFlag;

    public ImAccsGetMsgRunnable(ImAccsMsgService.AccsMsgCallback callback) {
        this.callback = callback;
    }

    ImAccsMsgService.AccsMsgCallback callback;
    public void doAccsAction() {
        ISurgeon surgeon = $surgeonFlag;
        // When a surgeon hook is installed for id "1", the call goes to it and the callback is not
        // invoked here.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The model may be null if no push has arrived yet. fetchMsg posts this task to the same
        // im-accs thread that writes the field, so it sees the latest stored model.
        if(null != callback) {
            callback.onMsgResult(ImAccsMsgService.getInstance().accsMsgsModel);
        }
    }
}
