/*
 * Reports three negative-feedback click events by passing a fixed event name to the given
 * fragment's onUTButtonClick: the feedback button, the dialog's no-interest button and the
 * dialog's confirm button. Each method first checks the static ISurgeon field. When
 * InstrumentAPI.support accepts that method's key, the call goes to surgeon$dispatch and nothing
 * else runs.
 */
package com.taobao.movie.android.app.ui.fadeback;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseFragment;

public class FeedbackUTUtils {
    private static transient ISurgeon $surgeonFlag;

    public static void trackNegativeFeedbackBtn(BaseFragment fragment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{fragment});
            return;
        }
        // A null fragment is skipped quietly rather than throwing, so no event is sent.
        if (fragment == null) {
            return;
        }
        fragment.onUTButtonClick("NegativeFeedbackBtnClicked");
    }

    public static void trackNegativeFeedbackDialogNoInterest(BaseFragment fragment) {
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

    public static void trackNegativeFeedbackDialogConfirm(BaseFragment fragment) {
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
