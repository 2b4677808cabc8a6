/*
 * Receives the UC kernel init result and stores the success flag in the static ucReady. It then
 * reports an event whose text turns codes 11 to 15 into fixed Chinese reasons.
 */
package com.taobao.movie.android.common.h5nebula.uc;

import com.alipay.mobile.nebulax.inside.extension.UcInitResultProxy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.monitor.EventMessage;

import unnamed.BridgeJsonHelper;

public class NebulaUcInitProxy implements UcInitResultProxy {
    private static transient IpChange $ipChange;
    /**
     * Overwritten on every callback, so it holds only the most recent result.
     */
    public static boolean ucReady;

    @Override // com.alipay.mobile.nebulax.inside.extension.UcInitResultProxy
    public void onInitResult(boolean z, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1166609761")) {
            ipChange.ipc$dispatch("1166609761", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i)});
            return;
        }
        ucReady = z;
        StringBuilder K = BridgeJsonHelper.newBuilder("Nebula UC init fail, reason: ");
        IpChange ipChange2 = $ipChange;
        // Unless the dispatcher takes the call, the code maps as follows: 11 is a failed download
        // (user cancel included), 12 a failed hashcode check of the downloaded so file, 13 a
        // failed decompression, 14 an exception while downloading or unpacking, and 15 a failed
        // kernel init. Any other code, e.g. 7, is joined to "errorCode=" by
        // BridgeJsonHelper.concat.
        K.append(AndroidInstantRuntime.support(ipChange2, "-2001755776") ? (String) ipChange2.ipc$dispatch("-2001755776", new Object[]{this, Integer.valueOf(i)}) : i != 11 ? i != 12 ? i != 13 ? i != 14 ? i != 15 ? BridgeJsonHelper.concat("errorCode=", i) : "内核初始化失败" : "so文件下载解压缩过程中发生异常" : "解压缩失败" : "下载的so文件hashcode校验失败" : "下载失败（包括用户主动取消下载）");
        EventMessage.report("1950001", z, K.toString());
    }
}
