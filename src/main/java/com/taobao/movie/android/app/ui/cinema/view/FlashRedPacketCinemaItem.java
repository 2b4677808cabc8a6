/*
 * A card cinema row used with a flash red packet. The constructor stores the red packet in the
 * inherited redPacket field and keeps a schedule flag. Schedule rendering is overridden to pass
 * that flag to the fast-select schedule view, and binding hides the offline view after the parent
 * bind.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

public class FlashRedPacketCinemaItem extends CinemaInPageItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set once in the constructor and passed to addFastSelectSchedule on each call.
     */
    protected boolean scheduleFlag;

    public FlashRedPacketCinemaItem(PageCinameMo pageCinameMo, boolean scheduleFlag, FlashRedPacketMo flashRedPacketMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(pageCinameMo, onItemEventListener, CinemaInPageItem.CinemaInPageItemStyle.Card);
        this.scheduleFlag = scheduleFlag;
        this.redPacket = flashRedPacketMo;
    }

    @Override
    public void addSchedules(FastSelectScheduleView fastSelectScheduleView) {
        ISurgeon surgeon = $surgeonFlag;
        // This override checks key "2" on $surgeonFlag, while onBindViewHolder checks key "1".
        if (!InstrumentAPI.support(surgeon, "2")) {
            // A null schedule view makes the call a no-op.
            if (fastSelectScheduleView == null) {
                return;
            }
            // Passes the cinema data, a fixed 7, whether the cinema has a schedule tag,
            // scheduleFlag, the adapter position and the item's listener.
            fastSelectScheduleView.addFastSelectSchedule((PageCinameMo) this.data, 7, ((PageCinameMo) this.data).hasScheduleTag(), this.scheduleFlag, getPosition(), this.listener);
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, fastSelectScheduleView});
    }

    @Override
    public void onBindViewHolder(CinemaInPageItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onBindViewHolder(viewHolder);
            // Set after the parent bind, so the offline view is hidden whatever visibility the
            // parent chose.
            viewHolder.offLineView.setVisibility(View.GONE);
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
    }
}
