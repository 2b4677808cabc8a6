/*
 * Huawei entry in a chain of handlers. isAvailable always reports false, canHandleDirect logs and
 * returns whether the device is a Huawei device, and buildResult pairs the "huawei" name and
 * "HW_TOKEN" key with a new PushTokenProvider.
 */
package unnamed;

import com.taobao.accs.utl.ALog;

public class HuaweiPushChecker extends ChainedHandler {




    @Override
    protected ChainResult buildResult() {
        return new ChainResult("huawei","HW_TOKEN",new PushTokenProvider());
    }

    @Override
    protected boolean isAvailable() {
        return false;
    }

    @Override
    protected boolean canHandleDirect() {
        if(HandlerTags.isHuaweiDevice()){
            ALog.w("HuaweiDeviceChecker","HuaweiDeviceChecker  isSupport = true");
        }else {
            ALog.w("HuaweiDeviceChecker","HuaweiDeviceChecker  isSupport = false");
        }
        // The device check runs again here, so the returned value comes from this call and not
        // from the one that was logged.
        return HandlerTags.isHuaweiDevice();
    }


}
