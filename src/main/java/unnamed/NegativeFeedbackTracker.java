/*
 * Reports three negative-feedback click events. Each method passes one fixed event name to the
 * fragment's onUTButtonClick. A null fragment is ignored. Each method can be taken over by the
 * instrumentation hook under its own id, "1" to "3".
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseFragment;

public class NegativeFeedbackTracker {
    private static transient ISurgeon $surgeonFlag;

    public static void trackNegativeFeedbackClick(BaseFragment fragment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{fragment});
            return;
        }
        if (fragment == null) {
            return;
        }
        fragment.onUTButtonClick("NegativeFeedbackBtnClicked");
    }

    public static void trackNegativeFeedbackNoInterestClick(BaseFragment fragment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{fragment});
            return;
        }
        if (fragment == null) {
            return;
        }
        fragment.onUTButtonClick("NegativeFeedbackDialogNoInterestBtnClicked");
    }

    public static void trackNegativeFeedbackConfirmClick(BaseFragment fragment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{fragment});
            return;
        }
        if (fragment == null) {
            return;
        }
        fragment.onUTButtonClick("NegativeFeedbackDialogConfirmBtnClicked");
    }
}
