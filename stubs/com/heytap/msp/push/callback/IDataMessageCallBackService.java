// Stand-in for a phone maker's push SDK (no package registry serves it): push is reported as unsupported; nothing registers and no message arrives.
package com.heytap.msp.push.callback;

import android.content.Context;
import com.heytap.msp.push.mode.DataMessage;

public interface IDataMessageCallBackService {
    void processMessage(Context context, DataMessage message);
}
