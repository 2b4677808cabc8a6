/*
 * Lets the user pick a date, optionally with a time, within bounds taken from a DatePickerBase,
 * and reports the confirmed choice. bindData pushes the title, bounds, starting time and mode into
 * the DatePickerBoard. The board calls validateDate on changes, and validateDate disables OK and
 * writes an alert when the date is outside minDate/maxDate or when the optional
 * OnDateChangedListener rejects it. confirm reads the board's current time and period text and
 * hands them to the OnDateSelectedListener.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.widget.DatePickerBoard;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerBase;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.util.Calendar;

public class DatePickerDialog extends BaseDialog<DatePickerBase>
        implements DatePickerBoard.OnDateChangedListener {

    /**
     * Tells whether the given date may be confirmed and which alert text to show for it.
     */
    public interface OnDateChangedListener {
        Pair<Boolean, String> resolveDate(long time);
    }

    /**
     * Receives the confirmed time in milliseconds together with the board's current period text.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(long time, String customText);
    }

    private OnDateChangedListener dateChangedListener;
    private OnDateSelectedListener dateSelectedListener;
    private DatePickerBoard datePickerBoard;
    /**
     * titleView2 looks up tv_title again, the same id the base class already stored in titleView.
     */
    private TextView titleView2, alertView;
    /**
     * These are Calendar copies of the bounds, used by validateDate to compare and to format
     * alerts. Both stay null until setMinDate and setMaxDate have run.
     */
    private Calendar minDate, maxDate;

    public DatePickerDialog(Activity activity) {
        super(activity);
        datePickerBoard = (DatePickerBoard) contentView
                .findViewById(R.id.ll_date_picker_board);
        titleView2 = (TextView) contentView.findViewById(R.id.tv_title);
        alertView = (TextView) contentView.findViewById(R.id.tv_alert);
        datePickerBoard.setDateChangedListener(this);
    }

    @Override
    public View createContentView() {
        return View.inflate(activity, R.layout.purchase_date_picker_dialog,
                null);
    }

    @Override
    public void bindData(DatePickerBase datePickerBase) {
        DatePickerMode mode = datePickerBase.getMode();
        // -1 means no time has been picked yet, so start at the earliest date
        long time = datePickerBase.getSelectedTime() == -1 ? datePickerBase.getMinDate() : datePickerBase.getSelectedTime();
        setTitle(datePickerBase.getTitle());
        setMinDate(datePickerBase.getMinDate());
        setMaxDate(datePickerBase.getMaxDate());
        // The current date is set after both bounds, so if the board calls validateDate during
        // this call, minDate and maxDate are already set.
        setCurrentDate(time);
        // Only DATE_AND_TIME shows the time picker. Every other mode hides it.
        setShowTimePicker(mode == DatePickerMode.DATE_AND_TIME);
    }

    @Override
    public void confirm() {
        if (dateSelectedListener != null) {
            long time = datePickerBoard.getCurrentDate();
            String customText = datePickerBoard.getCurrentPeriod();
            dateSelectedListener.onDateSelected(time, customText);
        }
    }

    @Override
    public void validateDate(Calendar calendar) {
        // compareTo works on full milliseconds, so a time earlier on the same day as minDate
        // already counts as too early. Calendar.MONTH is zero-based, which is why 1 is added: a
        // bound in March (MONTH 2) prints as 3.
        if (calendar.compareTo(minDate) < 0) {
            alertView.setText("选择日期不能早于" + minDate.get(Calendar.YEAR) + "年"
                    + (minDate.get(Calendar.MONTH) + 1) + "月"
                    + minDate.get(Calendar.DAY_OF_MONTH) + "日");
            okView.setEnabled(false);
        } else if (calendar.compareTo(maxDate) > 0) {
            alertView.setText("选择日期不能晚于" + maxDate.get(Calendar.YEAR) + "年"
                    + (maxDate.get(Calendar.MONTH) + 1) + "月"
                    + maxDate.get(Calendar.DAY_OF_MONTH) + "日");
            okView.setEnabled(false);
        } else if (dateChangedListener != null) {
            Pair<Boolean, String> validatePair = dateChangedListener
                    .resolveDate(calendar.getTimeInMillis());
            okView.setEnabled(validatePair.first);
            alertView.setText(validatePair.second == null ? " "
                    : validatePair.second);
        } else {
            // When the date is inside the bounds and no listener is set, OK is enabled and the
            // alert is cleared.
            okView.setEnabled(true);
            alertView.setText("");
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView2.setText(title);
        }
    }

    /**
     * Updates both the board and the local Calendar, so the board's range and validateDate's
     * checks agree. Setting the board's minimum directly would leave them out of step.
     */
    public void setMinDate(long time) {
        datePickerBoard.setMinDate(time);
        minDate = Calendar.getInstance();
        minDate.setTimeInMillis(time);
    }

    public void setMaxDate(long time) {
        datePickerBoard.setMaxDate(time);
        maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(time);
    }

    public void setCurrentDate(long time) {
        datePickerBoard.setCurrentDate(time);
    }

    public void setShowTimePicker(boolean showTimePicker) {
        datePickerBoard.setShowTimePickerBoard(showTimePicker);
    }

}
