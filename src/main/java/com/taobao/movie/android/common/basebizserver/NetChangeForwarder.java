/*
 * Adapts NetWorkReceiver's change callback to the NetWorkHelper it was built with, handing each
 * connectivity flag to NetWorkHelper.dispatchNetChange.
 */
package com.taobao.movie.android.common.basebizserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.NetWorkReceiver;

public class NetChangeForwarder implements NetWorkReceiver.OnNetWorkChangeListener {
    private static transient ISurgeon $surgeonFlag;
    final NetWorkHelper helper;

    NetChangeForwarder(NetWorkHelper helper){
        this.helper = helper;
    }

    @Override
    public void OnNetWorkChange(boolean isConnect) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, isConnect});
            return;
        }
        // The static dispatch method takes the helper explicitly, so the listeners registered on
        // that instance are the ones notified.
        NetWorkHelper.dispatchNetChange(this.helper, isConnect);
    }
}
