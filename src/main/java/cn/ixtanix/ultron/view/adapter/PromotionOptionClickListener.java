/*
 * Handles a tap on a promotion row of DmUltronPromotionAdapterOld. It switches the adapter from
 * id-based to flag-based checking, checks only the tapped option, refreshes every row and then
 * tells the adapter's switch listener which option was chosen.
 */
package cn.ixtanix.ultron.view.adapter;

import android.view.View;

import cn.ixtanix.ultron.view.bean.DmPromotionOptionsBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PromotionOptionClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final DmUltronPromotionAdapterOld adapter;
    final DmPromotionOptionsBean option;
    final int position;

    PromotionOptionClickListener(DmUltronPromotionAdapterOld adapter2, int position2, DmPromotionOptionsBean option2) {
        this.adapter = adapter2;
        this.position = position2;
        this.option = option2;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // This must be cleared before the refresh; otherwise binding would recompute every flag
        // from selectedId and undo the selection made below.
        this.adapter.useSelectedId = false;
        DmUltronPromotionAdapterOld.selectItem(this.adapter, this.position);
        // A full refresh is used because the row that was checked before, wherever it is, also has
        // to redraw as unchecked.
        this.adapter.notifyDataSetChanged();
        this.adapter.switchListener.chooseItemListener(this.option, this.position);
    }
}
