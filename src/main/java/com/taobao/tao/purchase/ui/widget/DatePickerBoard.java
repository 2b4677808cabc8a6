/*
 * Provides wheel pickers for year, month, day, hour and minute, plus an optional period wheel
 * built from a list of strings. currentCalendar holds the chosen moment. setCurrentDate clamps its
 * input to minDate and maxDate and redraws every wheel, and each wheel's change listener writes
 * its field back into currentCalendar and then notifies the OnDateChangedListener. When the month
 * or day wheel stops scrolling, clampMonth and clampDay move that wheel back to the bound's month
 * or day if currentCalendar has left the range. Call setMinDate and setMaxDate before
 * setCurrentDate, because the year wheel is built from minYear and maxYear.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.widget.wheel.ArrayWheelAdapter;
import com.taobao.tao.purchase.ui.widget.wheel.NumericWheelAdapter;
import com.taobao.tao.purchase.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.tao.purchase.ui.widget.wheel.OnWheelScrollListener;
import com.taobao.tao.purchase.ui.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.List;

/**
 * 在选择日期时，如果所选日期小于最小值或大于最大值，
 * 会自动滚动到最小值或最大值的位置。
 */
public class DatePickerBoard extends LinearLayout {
    /**
     * Labels 1 to 12 sit at indexes 0 to 11, so a wheel index equals the Calendar.MONTH value.
     */
    private final String[] months = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private WheelView periodWheel;
    private Calendar currentCalendar;
    private Calendar minDate;
    private Calendar maxDate;
    
    /**
     * Year wheel index 0 stands for minYear; setMinDate and setMaxDate replace these defaults with
     * the years of the bounds.
     */
    private int minYear = 1900;
    private int maxYear = 2030;
    private List<String> periods;
    /**
     * Scratch calendar that holds the clamped value used to redraw the wheels, leaving
     * currentCalendar to hold the result.
     */
    private Calendar tempCalendar;
    
    private OnDateChangedListener dateChangedListener;
    
    public DatePickerBoard(Context context) {
        super(context);
        initViews(context);
    }

    public DatePickerBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    /**
     * Only stores the bound and the year range; the wheels and the current date stay as they are
     * until setCurrentDate is called again.
     */
    public void setMinDate(long minDate) {
        this.minDate = Calendar.getInstance();
        this.minDate.setTimeInMillis(minDate);
        minYear = this.minDate.get(Calendar.YEAR);
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = Calendar.getInstance();
        this.maxDate.setTimeInMillis(maxDate);
        maxYear = this.maxDate.get(Calendar.YEAR);
    }

    public void setCurrentDate(long time) {
        tempCalendar.setTimeInMillis(time);
        // The comparison includes the time of day: with a minimum of 10:00 on some day, 09:00 on
        // that same day is raised to 10:00.
        if(minDate != null && tempCalendar.compareTo(minDate) < 0) {
            currentCalendar.setTimeInMillis(minDate.getTimeInMillis());
            tempCalendar.setTimeInMillis(minDate.getTimeInMillis());
        } else if(maxDate != null && tempCalendar.compareTo(maxDate) > 0) {
            currentCalendar.setTimeInMillis(maxDate.getTimeInMillis());
            tempCalendar.setTimeInMillis(maxDate.getTimeInMillis());
        } else {
            // tempCalendar already holds time here, so only currentCalendar needs updating.
            currentCalendar.setTimeInMillis(time);
        }
        refreshWheels(tempCalendar);
    }
    
    private void refreshWheels(Calendar calendar) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Context context = getContext();
        // year
        int curYear = calendar.get(Calendar.YEAR);
        yearWheel.setViewAdapter(new NumericWheelAdapter(context, minYear, maxYear));
        // The index is the offset from minYear; for example, with minYear 2020 the year 2024
        // selects index 4.
        yearWheel.setCurrentItem(curYear - minYear);
        // month
        int curMonth = calendar.get(Calendar.MONTH);
        monthWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, months));
        monthWheel.setCurrentItem(curMonth); // month从0开始
        // day
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The day range follows the month, e.g. February 2024 gives 29, so the wheel lists 1 to 29
        // and day d sits at index d - 1.
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, maxDays));
        dayWheel.setCurrentItem(curDay - 1);
        // hour
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        hourWheel.setViewAdapter(new NumericWheelAdapter(context, 0, 23)); // hour从0开始
        hourWheel.setCurrentItem(curHour); 
        // minute
        int curMinute = calendar.get(Calendar.MINUTE);
        // The format pads minutes to two digits, so 5 is shown as 05.
        minuteWheel.setViewAdapter(new NumericWheelAdapter(context, 0, 59, "%02d")); // minute从0开始
        minuteWheel.setCurrentItem(curMinute);
    }

    public long getCurrentDate() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return currentCalendar.getTimeInMillis();
    }

    private void initViews(final Context context) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // The layout is attached to this view, so the findViewById calls below search its
        // children.
        inflate(context, R.layout.purchase_date_picker_board, this);
        
        currentCalendar = Calendar.getInstance();
        tempCalendar = Calendar.getInstance();
        monthWheel = (WheelView) findViewById(R.id.wv_month);
        yearWheel = (WheelView) findViewById(R.id.wv_year);
        dayWheel = (WheelView) findViewById(R.id.wv_day);
        hourWheel = (WheelView) findViewById(R.id.wv_hour);
        minuteWheel = (WheelView) findViewById(R.id.wv_minute);
        periodWheel = (WheelView) findViewById(R.id.wv_period);

        yearWheel.setVisibleItems(3);
        monthWheel.setVisibleItems(3);
        dayWheel.setVisibleItems(3);
        hourWheel.setVisibleItems(3);
        minuteWheel.setVisibleItems(3);
        periodWheel.setVisibleItems(3);
        
        monthWheel.setCyclic(true);
        dayWheel.setCyclic(true);
        hourWheel.setCyclic(true);
        minuteWheel.setCyclic(true);
        
        // Hour and minute adapters start at 0, so the wheel index is stored directly as the hour
        // or minute.
        hourWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setHour(newValue);
                notifyDateChanged(); 
            }
        });
        
        minuteWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setMinute(newValue);
                notifyDateChanged();
            }
        });
        
        // year and month share one listener
        OnWheelChangedListener yearMonthListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                onYearChanged();
                notifyDateChanged();
            }
        };
        yearWheel.addChangingListener(yearMonthListener);
        monthWheel.addChangingListener(yearMonthListener);
        
        // day
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setDay(newValue);
                notifyDateChanged();
            }
        });

        // Month and day are checked against the bounds only when scrolling ends, not on every
        // intermediate change.
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                clampMonth();
            }
        });

        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                clampDay();
            }
        });
    }
    
    /**
     * Brings back only the month, not the year, and then always checks the day as well.
     */
    final void clampMonth() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if(minDate != null && currentCalendar.compareTo(minDate) < 0) {
            int curMonth = minDate.get(Calendar.MONTH);
            monthWheel.setCurrentItem(curMonth, true);
            currentCalendar.set(Calendar.MONTH, curMonth);
        } else if(maxDate != null && currentCalendar.compareTo(maxDate) > 0) {
            int curMonth = maxDate.get(Calendar.MONTH);
            monthWheel.setCurrentItem(curMonth, true);
            currentCalendar.set(Calendar.MONTH, curMonth);
        }
        clampDay();
    }

    final void clampDay() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Moves only the day wheel; currentCalendar is not written here.
        if(minDate != null && currentCalendar.compareTo(minDate) < 0) {
            int curDay = minDate.get(Calendar.DATE);
            dayWheel.setCurrentItem(curDay - 1, true);    
        } else if(maxDate != null && currentCalendar.compareTo(maxDate) > 0) {
            int curDay = maxDate.get(Calendar.DATE);
            dayWheel.setCurrentItem(curDay - 1, true);
        }
    }
    
    private void setMinute(int minute) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        currentCalendar.set(Calendar.MINUTE, minute);
    }
    
    final void setHour(int hour) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        currentCalendar.set(Calendar.HOUR_OF_DAY, hour);
    }
    
    final void setDay(int day) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Turns the zero-based wheel index into a day of the month, e.g. index 0 becomes day 1.
        currentCalendar.set(Calendar.DAY_OF_MONTH, day + 1);
    }

    final void onYearChanged() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        currentCalendar.set(Calendar.YEAR, minYear + yearWheel.getCurrentItem());
        // The day is reset to 1 before the month is applied and getActualMaximum runs, so a
        // current day such as 31 cannot carry a move to February over into March.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        currentCalendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        int maxDay = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, maxDay));
        // Keeps the selected day unless the new month is shorter, e.g. the 31st moving to February
        // 2023 gives min(28, 31) = 28, index 27.
        int minDay = Math.min(maxDay, dayWheel.getCurrentItem() + 1);
        dayWheel.setCurrentItem(minDay - 1);
        currentCalendar.set(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem() + 1);
    }

    public void setPeriods(List<String> periods) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // The list is kept by reference, and getCurrentPeriod and setCurrentPeriod read from it
        // later.
        this.periods = periods;
        // A null or empty list hides both the period wheel and its divider line.
        if(periods == null || periods.size() == 0) {
            periodWheel.setVisibility(View.GONE);
            findViewById(R.id.v_line).setVisibility(View.GONE);
            return;
        }
        periodWheel.setVisibility(View.VISIBLE);
        findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        String[] periodArray = periods.toArray(new String[periods.size()]);
        periodWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), periodArray));
    }
    
    public void setCurrentPeriod(String period) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if(periods == null || periods.size() <= 0 ){
            return;
        }
        
        // A period not in the list is ignored, and the wheel keeps its current selection.
        if(periods.contains(period)) {
            int idx = periods.indexOf(period);
            periodWheel.setCurrentItem(idx);
        }
    }
    
    public String getCurrentPeriod() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Returns null when there are no periods; otherwise the wheel index picks the matching
        // list entry.
        return periods != null && !periods.isEmpty() ? periods.get(periodWheel.getCurrentItem()) : null;
    }
    
    /**
     * 设置是否显示时间选择器
     * @param isShow true显示时间选择器，否则不显示
     */
    public void setShowTimePickerBoard(boolean isShow) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if(isShow) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
            this.findViewById(R.id.tv_time_split).setVisibility(View.VISIBLE);
        } else {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            this.findViewById(R.id.tv_time_split).setVisibility(View.GONE);
        }
    }
    
    public void setDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }
    
    public void removeDateChangedListener() {
        this.dateChangedListener = null;
    }
    
    /**
     * The listener receives the picker's own calendar object, so changing it changes the picker's
     * state.
     */
    final void notifyDateChanged() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if(dateChangedListener != null) {
            dateChangedListener.onDateChanged(currentCalendar);
        }
    }
    
    public static interface OnDateChangedListener {
        void onDateChanged(Calendar calendar);
    }
}
