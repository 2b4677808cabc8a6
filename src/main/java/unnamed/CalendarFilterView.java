/*
 * Wraps a CalendarPopView as a float filter panel of type DATE. The constructor gives the pop view
 * a listener that packs a picked date range into a FilterData and passes it to the float-view
 * listener under this view's type. show gives the pop view the filter tracker, applies the
 * incoming CalendarBean and records the show time, which hide reports when it dismisses the panel.
 * Each method first asks the $surgeonFlag hook and, when the hook supports that method's id,
 * dispatches to it instead of running its own body.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.calendarcopy.CalendarPopView;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarBean;
import cn.ixtanix.projectfiltercopy.bean.CalendarInitBean;
import cn.ixtanix.projectfiltercopy.bean.FilterData;
import cn.ixtanix.projectfiltercopy.bean.Type;
import cn.ixtanix.projectfiltercopy.floatview.BaseFloatView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CalendarFilterView extends BaseFloatView implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Built once in the constructor and never replaced, so show and hide use it without a null
     * check.
     */
    private CalendarPopView calendarView;
    /**
     * Milliseconds at the latest show; stays 0 if hide runs before any show.
     */
    long lastShowTime;

    public CalendarFilterView(Context context, CalendarInitBean calendarInitBean) {
        super(context);
        // The pop view is built on the application context from AppContext2, not on the context
        // passed in.
        this.calendarView = new CalendarPopView(AppContext2.getContext(), true, true, 60, new CalendarPopView.OnDateClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onDateClick(int dateType, String startDate, String endDate, int index, String name) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(dateType), startDate, endDate, Integer.valueOf(index), name});
                    return;
                }
                FilterData filterData = new FilterData();
                filterData.calendarBean = new CalendarBean();
                filterData.calendarBean.dateType = String.valueOf(dateType);
                filterData.calendarBean.startDate = startDate;
                filterData.calendarBean.endDate = endDate;
                filterData.calendarBean.name = name;
                // getListener() is used without a null check, so a listener must be set before a
                // date can be clicked; the dateType int travels as a string.
                CalendarFilterView.this.getListener().onFloatCall(CalendarFilterView.this.getType(), filterData);
            }

            @Override
            public void onClose() {
                // Closing has no local handling; only the hook can react to it.
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this});
                }
            }
        }, calendarInitBean);
    }

    @Override
    public Type getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Type) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return Type.DATE;
    }

    @Override
    public View getView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Returns null only when no pop view exists.
        CalendarPopView calendarPopView = this.calendarView;
        if (calendarPopView != null) {
            return calendarPopView.getView();
        }
        return null;
    }

    @Override
    public void hide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The panel is dismissed first, then its open span is reported through lastShowTime.
        this.calendarView.dismiss();
        getFilterUt().onDatePanelHide(this.lastShowTime);
    }

    @Override
    public void show(@Nullable Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, obj});
            return;
        }
        // The tracker is handed over only on the first show that finds none set.
        if (this.calendarView.getFilterUt() == null) {
            this.calendarView.setFilterUt(getFilterUt());
        }
        // obj is cast to CalendarBean, so any other non-null type throws ClassCastException.
        this.calendarView.setCalendarBean((CalendarBean) obj);
        this.calendarView.show();
        // Stamped after the pop view is shown, so hide measures from the moment it became visible.
        this.lastShowTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // Clicks have no local handling; only the hook can act on them.
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    }
}
