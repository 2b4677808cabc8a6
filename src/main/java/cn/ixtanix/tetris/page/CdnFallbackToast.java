/*
 * Runnable that, when run, shows a toast on the application context whose text is a fixed prefix
 * followed by the stored cityUrl.
 */
package cn.ixtanix.tetris.page;

import cn.ixtanix.common.util.ToastUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppEntry;
import unnamed.StringBuilderUtil2;

public class CdnFallbackToast implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final CdnTextFetcher fetcher;
    final String cityUrl;

    CdnFallbackToast(CdnTextFetcher cdnTextFetcher, String str) {
        this.fetcher = cdnTextFetcher;
        this.cityUrl = str;
    }

    @Override
    public void run() {
        // When the instrumentation hook supports key "1", run is routed to the hook and the local
        // toast is skipped.
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else {
            ToastUtil.getInstance().showToast(AppEntry.getDispatcher().getApplication(), StringBuilderUtil2.createBuilder("cdn降级:").append(this.cityUrl).toString());
        }
    }
}
