// Stand-in for a phone maker's push SDK (no package registry serves it): push is reported as unsupported; nothing registers and no message arrives.
package com.heytap.msp.push.callback;

public interface IGetAppNotificationCallBackService {
    void onGetAppNotificationSwitch(int code, int appSwitch);
}
