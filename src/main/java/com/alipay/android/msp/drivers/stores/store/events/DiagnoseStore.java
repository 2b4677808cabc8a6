/*
 * Passes the event's diagnose parameters to the window frame on top of the UI client's frame stack
 * and returns that frame's string form. When there is no UI client, frame stack or top frame, the
 * result is null.
 */
package com.alipay.android.msp.drivers.stores.store.events;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.core.frame.MspWindowFrame;
import com.alipay.android.msp.core.frame.MspWindowFrameStack;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.LocalEventStore;
import com.alipay.android.msp.utils.LogUtil;

public class DiagnoseStore extends LocalEventStore{
    public DiagnoseStore(int bizId) {
        super(bizId);
    }

    @Override
    @Nullable
    public String onMspAction(EventAction eventAction, EventAction.MspEvent mspEvent) {
        String result = null;

        if (mMspUIClient != null){
            MspWindowFrameStack frameStack = mMspUIClient.getFrameStack();

            if (frameStack != null){
                //拿到栈顶的frame
                MspWindowFrame topFrame = frameStack.peekFrame();

                if (topFrame != null){
                    try{
                        JSONObject params = mspEvent.getActionParamsJson();
                        LogUtil.record(1, "LocDiagnoseStore:onDialogAction", params.toString());
                        // A failure while reading or storing the parameters is logged here, and
                        // the frame's string is still returned.
                        topFrame.setDiagnoseParams(params);
                    } catch (Exception e) {
                        LogUtil.printExceptionStackTrace(e);
                    }

                    result = topFrame.toString();
                }
            }
        }

        return result;
    }
}
