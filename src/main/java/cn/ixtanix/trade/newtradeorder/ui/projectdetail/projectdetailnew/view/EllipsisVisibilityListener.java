/*
 * After the second title view is laid out, shows the title icon when that view's last line is
 * ellipsized and hides it otherwise.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view;

import android.view.ViewTreeObserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class EllipsisVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static transient ISurgeon $surgeonFlag;
    final ConcertInfoPanel panel;

    EllipsisVisibilityListener(ConcertInfoPanel this$0) {
        this.panel = this$0;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }

        // Removes itself so it acts on a single layout pass only.
        ConcertInfoPanel.getTitleText2(this.panel).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A detached view, a missing layout, zero lines or no ellipsis on the last line all lead
        // to GONE (8); only a truncated tail gives VISIBLE (0).
        if (!ConcertInfoPanel.getTitleText2(this.panel).isAttachedToWindow() || ConcertInfoPanel.getTitleText2(this.panel).getLayout() == null || ConcertInfoPanel.getTitleText2(this.panel).getLineCount() <= 0 || ConcertInfoPanel.getTitleText2(this.panel).getLayout().getEllipsisCount(ConcertInfoPanel.getTitleText2(this.panel).getLineCount() - 1) <= 0) {
            ConcertInfoPanel.getTitleIcon(this.panel).setVisibility(8);
        } else {
            ConcertInfoPanel.getTitleIcon(this.panel).setVisibility(0);
        }
    }
}
