/*
 * Card-style cinema row that carries a film flag and a flash red packet. It binds like
 * CinemaInPageItem but always hides the offline view. It fills the fast-select schedule strip
 * using this item's data, the flag and its fast-select extras.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

public class CinemaWithFilmItem extends CinemaInPageItem {
    private static transient ISurgeon $surgeonFlag;
    protected boolean filmFlag;

    public CinemaWithFilmItem(PageCinameMo pageCinameMo, boolean z, FlashRedPacketMo flashRedPacketMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(pageCinameMo, onItemEventListener, CinemaInPageItem.CinemaInPageItemStyle.Card);
        this.filmFlag = z;
        this.flashRedPacket = flashRedPacketMo;
    }

    @Override
    public void onBindViewHolder(CinemaInPageItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        super.onBindViewHolder(viewHolder);
        // 8 is View.GONE; it is set after the superclass binds, so it overrides whatever
        // visibility that binding chose.
        viewHolder.offLineView.setVisibility(8);
    }

    @Override
    public void bindFastSelectSchedule(FastSelectScheduleView fastSelectScheduleView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, fastSelectScheduleView});
        } else if (fastSelectScheduleView == null) {
        } else {
            Object t = this.data;
            // The data is cast to PageCinameMo once and serves both as the schedule source and for
            // hasScheduleTag; getData() and fastSelectExtra are passed through unchanged.
            fastSelectScheduleView.addFastSelectSchedule((PageCinameMo) t, 7, ((PageCinameMo) t).hasScheduleTag(), this.filmFlag, getData(), this.fastSelectExtra);
        }
    }
}
