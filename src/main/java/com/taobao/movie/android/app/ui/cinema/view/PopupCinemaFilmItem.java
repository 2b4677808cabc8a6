/*
 * Adapts CinemaWithFilmItem for a popup list. The constructor passes null as the third base
 * argument, and isShowSchedule answers false. bindFastSelectSchedule fills a
 * FastSelectScheduleView from the cinema's schedules, together with the inherited fast-select
 * listener, date and extra.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

public class PopupCinemaFilmItem extends CinemaWithFilmItem {
    private static transient ISurgeon $surgeonFlag;

    public PopupCinemaFilmItem(PageCinameMo item, boolean hasDateSelected, RecyclerExtDataItem.OnItemEventListener listener) {
        super(item, hasDateSelected, null, listener);
    }


    @Override
    public void bindFastSelectSchedule(FastSelectScheduleView viewSchedule) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewSchedule});
            return;
        }
        // A null view makes the call a no-op.
        if (viewSchedule == null) {
            return;
        }
        PageCinameMo cinema = (PageCinameMo) data;
        // The count is the size of the schedules list, falling back to 0 when the list is null;
        // for example, three schedules pass 3.
        viewSchedule.addFastSelectSchedule(cinema, cinema.schedules != null && !cinema.schedules.isEmpty() ? cinema.schedules.size() : 0,
                cinema.hasScheduleTag(), fastSelectListener, getFastSelectDate(), fastSelectExtra);
    }

    @Override
    protected boolean isShowSchedule() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Returns false unless the call is dispatched through $surgeonFlag.
        return false;
    }
}
