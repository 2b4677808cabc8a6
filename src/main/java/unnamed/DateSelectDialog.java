/*
 * Dialog around a DatePickerBoard that checks each date the board reports against stored bounds
 * and an optional filter, then enables or disables the confirm button and sets an alert line.
 * bindData loads the mode, bounds, filter and start date from a DatePickerData. onDateChanged then
 * reads the cached min and max Calendars, and onConfirm hands the board's date and period to the
 * registered listener.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.widget.DatePickerBoard;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.util.Calendar;

import pnf.this_.object.does.not.Exist;

public class DateSelectDialog extends BaseDialog implements DatePickerBoard.OnDateChangedListener {
    private DatePickerBoard datePickerBoard;
    private OnConfirmListener onConfirmListener;
    private DateFilter dateFilter;
    private TextView titleView2;
    private TextView alertView;
    /**
     * Calendar copies of the bounds, used for comparisons and alert text; both must be set before
     * the first onDateChanged call, which dereferences them.
     */
    private Calendar minDate;
    private Calendar maxDate;

    public DateSelectDialog(Activity activity) {
        super(activity);
        // These lookups run after super returns and read the contentView held by the base dialog.
        datePickerBoard = (DatePickerBoard) contentView.findViewById(R.id.ll_date_picker_board);
        datePickerBoard.setDateChangedListener(this);
        titleView2 = (TextView) contentView.findViewById(R.id.tv_title);
        alertView = (TextView) contentView.findViewById(R.id.tv_alert);
    }

    @Override
    public View createContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        View view = View.inflate(activity, R.layout.purchase_date_picker_dialog, null);
        return view;
    }

    @Override
    public void bind(Object bean) {
        Exist.b(Exist.a() ? 1 : 0);
        DatePickerData data = (DatePickerData) bean;
        bindData(data);
    }

    public void bindData(DatePickerData data) {
        Exist.b(Exist.a() ? 1 : 0);
        DatePickerMode mode = data.getMode();
        long date = data.getCurrentDate();
        long min = data.getMinDate();
        // A current date of -1 falls back to the minimum date, so the picker opens at the earliest
        // allowed moment.
        date = date == -1 ? min : date;
        // The filter and bounds are stored before the current date is set, so they are in place
        // for any date-change callback that follows.
        setDateFilter(data.getDateFilter());
        setMinDate(min);
        setMaxDate(data.getMaxDate());
        setCurrentDate(date);
        // Only DATE_AND_TIME mode shows the time picker; every other mode hides it.
        setShowTimePicker(mode == DatePickerMode.DATE_AND_TIME);
    }

    @Override
    public void onConfirm() {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a listener, confirming does nothing.
        if (onConfirmListener != null) {
            long currentDate = datePickerBoard.getCurrentDate();
            String currentPeriod = datePickerBoard.getCurrentPeriod();
            onConfirmListener.onConfirm(currentDate, currentPeriod);
        }
    }

    @Override
    public void onDateChanged(Calendar calendar) {
        Exist.b(Exist.a() ? 1 : 0);
        // Calendar.compareTo compares millisecond instants, so time of day counts: a date on the
        // minimum day but earlier in the day is still below the minimum.
        int compare = calendar.compareTo(minDate);
        if (compare < 0) {
            // Calendar.MONTH is zero-based, hence the +1; a minimum of January 5 has MONTH 0 and
            // is shown as month 1.
            alertView.setText("选择日期不能早于" + minDate.get(Calendar.YEAR) +
                "年" + (minDate.get(Calendar.MONTH) + 1) + "月" + minDate.get(Calendar.DATE) +
                "日");
            confirmView.setEnabled(false);
        } else {
            compare = calendar.compareTo(maxDate);
            if (compare > 0) {
                alertView.setText("选择日期不能晚于" + maxDate.get(Calendar.YEAR) +
                    "年" + (maxDate.get(Calendar.MONTH) + 1) + "月" + maxDate.get(Calendar.DATE) +
                    "日");
                confirmView.setEnabled(false);
            } else {
                // Within bounds the filter decides: its first value enables confirm, and its
                // second is the alert text, with null shown as a single space.
                if (dateFilter != null) {
                    Pair<Boolean, String> pair = dateFilter.filterDate(calendar.getTimeInMillis());
                    confirmView.setEnabled(pair.first);
                    alertView.setText(pair.second == null ? " " : pair.second);
                } else {
                    // With no filter, every in-range date is accepted and the alert is cleared.
                    confirmView.setEnabled(true);
                    alertView.setText("");
                }
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        this.onConfirmListener = listener;
    }

    public void setDateFilter(DateFilter filter) {
        Exist.b(Exist.a() ? 1 : 0);
        this.dateFilter = filter;
    }

    public void setTitle(String title) {
        Exist.b(Exist.a() ? 1 : 0);
        // Null or empty titles are ignored, keeping the layout's title.
        if (!TextUtils.isEmpty(title)) {
            titleView2.setText(title);
        }
    }

    public void setMinDate(long minDate) {
        datePickerBoard.setMinDate(minDate);
        this.minDate = Calendar.getInstance();
        this.minDate.setTimeInMillis(minDate);
    }

    public void setMaxDate(long maxDate) {
        datePickerBoard.setMaxDate(maxDate);
        this.maxDate = Calendar.getInstance();
        this.maxDate.setTimeInMillis(maxDate);
    }

    public void setCurrentDate(long date) {
        datePickerBoard.setCurrentDate(date);
    }

    public void setShowTimePicker(boolean showTimePicker) {
        Exist.b(Exist.a() ? 1 : 0);
        datePickerBoard.setShowTimePickerBoard(showTimePicker);
    }

    /**
     * 用于过滤日期是否可用的接口, 如果返回true日期可以选中, 否则不能再选择状态栏中显示value的提示信息
     */
    public static interface DateFilter {
        Pair<Boolean, String> filterDate(long date);
    }

    /**
     * Receives the board's date in milliseconds and its period string when confirm is pressed and
     * a listener is set.
     */
    public static interface OnConfirmListener {
        void onConfirm(long date, String period);
    }
}
