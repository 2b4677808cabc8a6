/*
 * Hides a ProjectWantSeeHelper's unwanted-tips layout on a close click. The layout is looked up
 * again on each click.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom;

import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CloseTipsListener implements ProjectBlockUnwantedTipsView.OnCloseClickListener {
    private static transient ISurgeon $surgeonFlag;
    final ProjectWantSeeHelper helper;

    CloseTipsListener(ProjectWantSeeHelper projectWantSeeHelper) {
        this.helper = projectWantSeeHelper;
    }

    @Override
    public void onCloseClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        // When InstrumentAPI supports key "1", surgeon$dispatch handles the click instead, and the
        // layout is left as it is.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        FrameLayout layout = ProjectWantSeeHelper.getUnwantedTipsLayout(this.helper);
        if (layout != null) {
            // 8 is View.GONE, so the tips stop taking space.
            layout.setVisibility(8);
        }
    }
}
