/*
 * Wraps a calendar pop view as the date float layer. A date choice is copied into a FilterData
 * calendar bean and sent to the listener under Type.DATE. show() passes the current calendar bean
 * in and stamps the show time, and hide() reports exposure with that stamp.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.calendarcopy.CalendarPopView;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarBean;
import cn.ixtanix.projectfiltercopy.bean.CalendarInitBean;
import cn.ixtanix.projectfiltercopy.bean.FilterData;
import cn.ixtanix.projectfiltercopy.bean.Type;

import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;

public class CalendarFloatLayer extends AbsFloatLayer implements View.OnClickListener {

    private CalendarPopView calendarPopView;

    public CalendarFloatLayer(Context context, CalendarInitBean bean) {
        super(context);
        // The pop view is built on the application context rather than the given context, and the
        // init bean is passed straight through.
        calendarPopView = new CalendarPopView(AppInfoProviderProxy.getApplication(), true, true, 60,
                new CalendarPopView.OnDateClickListener() {
                    @Override
                    public void onDateClick(int type, String startDate, String endDate, int uiType, String name) {
                        FilterData data = new FilterData();
                        data.calendarBean = new CalendarBean();
                        // The numeric date type is stored as text; for example, type 3 becomes
                        // "3".
                        data.calendarBean.dateType = String.valueOf(type);
                        data.calendarBean.startDate = startDate;
                        data.calendarBean.endDate = endDate;
                        data.calendarBean.name = name;
                        getListener().onFloatCall(getType(), data);
                    }

                    @Override
                    public void onClose() {

                    }
                }, bean);
    }

    @Override
    public Type getType() {
        return Type.DATE;
    }

    @Override
    public View getView() {
        if (calendarPopView != null) {
            return calendarPopView.getView();
        }
        return null;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Stays zero until the first show, and hide reports whatever value it holds.
     */
    long showTimeMillis;
    @Override
    public void hide() {
        calendarPopView.hide();
        getFilterUt().reportCalendarExpose(showTimeMillis);
    }

    @Override
    public void show(@Nullable Object data) {
        // The argument is expected to be a CalendarBean; any other type throws ClassCastException.
        CalendarBean bean = (CalendarBean) data;
        // The tracking helper is handed over only once; a helper the pop view already holds is
        // kept.
        if (calendarPopView.getFilterUt() == null) {
            calendarPopView.setFilterUt(getFilterUt());
        }
        calendarPopView.setCalendarBean(bean);
        calendarPopView.show();
        showTimeMillis = System.currentTimeMillis();
    }

}
