/*
 * A Runnable that, when run, shows a fixed toast saying that sharing failed and the client app
 * must be installed first, using the application from the AppEntry dispatcher as context.
 */
package cn.ixtanix.commonbusiness.util;

import cn.ixtanix.common.util.ToastUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppEntry;

public class WeChatShareFailToast implements Runnable {
    private static transient ISurgeon $surgeonFlag;

    WeChatShareFailToast() {
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        // Hot-patch hook: a patched implementation takes over when present
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        ToastUtil.getInstance().showToast(AppEntry.getDispatcher().getApplication(), "分享失败，请先安装微信客户端");
    }
}
