/*
 * Handles a tap on a performance item in the selection panel, where the view's tag carries the
 * performance summary. A new selection is stored in the panel, starts a SKU data fetch for its id
 * and notifies the panel. On page type 1 it also records the performance start time as a tracking
 * property. A view without a tag, or a tap on the performance already selected, does nothing. The
 * instrumentation hook takes the call first when it supports id "1".
 */
package unnamed;

import android.view.View;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PerformSummaryBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PerformClickListener extends SafeTouchListener {
    private static transient ISurgeon $surgeonFlag;

    final PerformSelectPanel owner;

    PerformClickListener(PerformSelectPanel performSelectPanel) {
        this.owner = performSelectPanel;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        PerformSummaryBean performSummaryBean = (PerformSummaryBean) view.getTag();
        if (performSummaryBean == null) {
            return;
        }
        // Sameness is decided by performId, so a different bean with the same id counts as already
        // selected.
        if (this.owner.selectedPerform != null && performSummaryBean.performId == this.owner.selectedPerform.performId) {
            return;
        }
        // The selection is stored before the fetch, because the fetch reads its id back from
        // selectedPerform.
        this.owner.selectedPerform = performSummaryBean;
        PerformSelectPanel performSelectPanel = this.owner;
        performSelectPanel.fetchSkuData(performSelectPanel.selectedPerform.performId);
        this.owner.onPerformClick(performSummaryBean);
        if (this.owner.fetchParams != null && this.owner.fetchParams.pageType == 1) {
            // The property is keyed by the panel's program id, turned into a string.
            UtManagerHolder.getInstance().putProperty(StringAppender3.appendPair(new StringBuilder(), this.owner.skuProgramId, ""), "perform", performSummaryBean.performBeginDTStr);
        }
    }
}
