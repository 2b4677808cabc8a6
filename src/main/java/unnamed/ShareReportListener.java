/*
 * Share report callbacks whose normal bodies are empty: success and failure only have an effect
 * when the instrumentation hook supports key "1" or "2", and then the call is forwarded to it.
 */
package unnamed;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ShareReportListener implements ShareManager.IReport.IReportListener {
    private static transient ISurgeon $surgeonFlag;

    ShareReportListener() {
    }

    public void onFailed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    public void onSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }
}
