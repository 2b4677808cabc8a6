/*
 * Builds a horizontal countdown strip from child TextViews and redraws it once per second from a
 * WeakRefCountDownTimer tick. The children are an optional current-time label, a day count with
 * its unit, hours, minutes, seconds, two separators and a suffix. The remaining milliseconds live
 * in timeStamp: setCountTime seeds it, onTick overwrites it, and renderDisplayUI turns it into
 * text and picks which children are visible. Flags such as showDayTv, showCurrTime,
 * onlyDisplayDayOver24H, minDay and the suffix choose the layout, and many chainable setters
 * restyle single children; several of those setters touch the day and current-time views only if
 * their flag is already on. Each method except the constructors first asks InstrumentAPI.support
 * about its own key, and when that returns true it hands the call to $surgeonFlag.surgeon$dispatch
 * instead of running its body.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.component.project.WeakRefCountDownTimer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.FontHelper;
import unnamed.AppEntry;
import unnamed.TimeFormatter2;
import unnamed.DisplayHelper;
import unnamed.DensityUtil;

/**
 * Implements the timer's OnTickListener so that countDown can pass this view itself as the
 * callback target. onTick stores the remaining time and re-renders, and onFinish forwards to the
 * optional CountDownEndListener. The child views are created once in init and never replaced, so
 * every setter and every render works on the same instances for the life of the view.
 */
public class DMCountDownViewV2 extends LinearLayout implements WeakRefCountDownTimer.OnTickListener {

    /**
     * Static, so one value is shared by every instance of the view. Each method reads it through
     * InstrumentAPI.support before doing its own work, and when that check passes the method
     * returns whatever surgeon$dispatch returns for its key and arguments.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used only as the tag for the per-tick debug line in onTick. renderDisplayUI and
     * setShowCurrTime log their errors under the separate literal tag "DMCountDownView".
     */
    private static final String TAG = "DMCountDownViewV2";

    /**
     * Kept from the constructor because init passes it to every child TextView and to DensityUtil
     * for the dp conversion of the separator margins.
     */
    private Context context;

    /**
     * 显示当前时间TextView
     */
    private TextView currTv;
    /**
     * 显示天数TextView
     */
    private TextView dayTv;
    /**
     * 统一显示的天
     */
    private TextView dayDescTv;
    /**
     * 显示小时TextView
     */
    private TextView hourTv;
    /**
     * 显示 ： TextView
     */
    private FakeBoldTextView hourColonTv;
    /**
     * 显示分钟的TextView
     */
    private TextView minuteTv;
    /**
     * 显示 ： TextView
     */
    private FakeBoldTextView minuteColonTv;
    /**
     * 秒钟的TextView
     */
    private TextView secondTv;

    /**
     * 后缀描述TextView
     */
    private FakeBoldTextView suffixTv;

    /**
     * 计时器
     */
    private WeakRefCountDownTimer mCountDownTimer = null;

    /**
     * 运行时的时间戳
     */
    private volatile long timeStamp;
    /**
     * 初始化时的时间戳
     */
    private long originalTime;

    /**
     * Optional callback with a single listener slot. When it is null, onFinish does nothing at
     * all.
     */
    private CountDownEndListener countDownEndListener;

    // 分割字符串

    private String colon = ":";
    // 是否仅仅在超过24小时显示天数
    private boolean onlyDisplayDayOver24H = false;
    /**
     * Text put into suffixTv while the day-only layout is showing. In that layout it replaces
     * sufffixDes on screen, and handleSuffixTv puts sufffixDes back the next time a render takes
     * any other branch.
     */
    private String onlyDisplayDayOver24HSuffix = "天";

    // 显示后缀字符串
    private boolean showSuffix = false;
    /**
     * 后缀描述
     */
    private String sufffixDes = "";
    /**
     * 是否显示天数，默认不显示
     */
    private boolean showDayTv = false;
    /**
     * 是否超过指定天数显示当前时间
     */
    private boolean showCurrTime = false;
    /**
     * 显示当前时间文本
     */
    private String currTimeString = "";
    /**
     * 超过多少天显示当前时间
     */
    private int minDay = 7;


    /**
     * Delegates with null attributes, so all construction paths end in the three-argument
     * constructor and therefore in init.
     */
    public DMCountDownViewV2(Context context) {
        this(context, null);
    }

    /**
     * Passes default style 0 on to the full constructor, which is where the child views are built.
     */
    public DMCountDownViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMCountDownViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The superclass constructor has to run first. The context field is then assigned before
        // init, because init hands that field to each new TextView; reversing the two lines would
        // give the children a null context.
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Shared styling routine behind configCurTv and configSuffixTv. Each argument doubles as a
     * "leave unchanged" marker: textSize of 0 or less, a color of -1, a null typeface and padding
     * of 0 or less are all skipped. Only bold is applied on every call, so passing false clears
     * any fake bold that was set earlier on the same view.
     */
    private void configTvStyle(TextView tv, float textSize, int textColor, int backgroundColor,
        Typeface typeface, boolean bold, float padding) {
        if (InstrumentAPI.support($surgeonFlag, "108")) {
            $surgeonFlag.surgeon$dispatch("108", new Object[]{this, tv, textSize, textColor, backgroundColor, typeface, bold, padding});
            return;
        }
        // A null view is ignored quietly, so calling this with a missing child never throws.
        if (tv == null) {
            return;
        }

        if (textSize > 0) {
            // The size is taken in dp, the same unit init uses for the 12 dp defaults.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }

        if (textColor != -1) {
            tv.setTextColor(textColor);
        }

        if (backgroundColor != -1) {
            tv.setBackgroundColor(backgroundColor);
        }

        if (typeface != null) {
            tv.setTypeface(typeface);
        }

        if (padding > 0) {
            // Padding arrives in dp and is converted to whole pixels by DisplayHelper before use,
            // so a value of 4 is applied as dpToPxInt(4) pixels.
            int realPadding = DisplayHelper.instance.dpToPxInt(padding);
            // Sets only the left side and writes 0 to top, right and bottom. This discards
            // vertical padding that seCurTvPadding may have set earlier, so call that method after
            // this one if both are needed.
            tv.setPadding(realPadding, 0, 0, 0);
        }

        // The fake-bold flag lives on the view's Paint. Setting it here affects the glyphs drawn
        // for this one view only.
        if (tv.getPaint() != null) {
            tv.getPaint().setFakeBoldText(bold);
        }
    }

    /**
     * Restarts the countdown from the current timeStamp, not from originalTime. After
     * setCountTime(90000), ticks down to 60000 and then stopCountDown, a later startCountDown
     * resumes from 60000. It draws once right away so the correct value shows before the first
     * tick arrives, and it asks the new timer for a 1000 ms interval.
     */
    private void countDown() {
        if (InstrumentAPI.support($surgeonFlag, "116")) {
            $surgeonFlag.surgeon$dispatch("116", new Object[]{this});
            return;
        }
        if (mCountDownTimer != null) {
            // Cancels any earlier timer before the field is overwritten. Once the reference has
            // been replaced, stopCountDown could no longer reach the old timer to cancel it.
            mCountDownTimer.cancel();
        }

        // 先刷新UI
        renderDisplayUI(timeStamp);
        // 打开新的定时器
        mCountDownTimer = new WeakRefCountDownTimer(timeStamp, 1000, this);
        // The new timer is built from a copy of timeStamp taken at this moment. Later calls to
        // setCountTime change the field but not the value this running timer counts down from.
        mCountDownTimer.start();
    }

    /**
     * Shows the suffix only when suffix() accepted a non-empty text. It also rewrites that text
     * into suffixTv each time, which undoes the day-only suffix swap made by renderDisplayUI.
     * Every render branch calls it except the day-only one.
     */
    private void handleSuffixTv() {
        if (InstrumentAPI.support($surgeonFlag, "110")) {
            $surgeonFlag.surgeon$dispatch("110", new Object[]{this});
            return;
        }
        if ((showSuffix && !TextUtils.isEmpty(sufffixDes))) {
            suffixTv.setVisibility(VISIBLE);
            suffixTv.setText(sufffixDes);
        } else {
            suffixTv.setVisibility(GONE);
        }
    }

    /**
     * Builds the children in a fixed order: currTv, dayTv, dayDescTv, hourTv, hourColonTv,
     * minuteTv, minuteColonTv, secondTv and suffixTv. Because the layout is horizontal, this order
     * is their left-to-right order on screen. Every number view gets a gray background, black text
     * and a 12 dp size, while the separators get no background. Until the first render, every
     * child except suffixTv stays visible.
     */
    private void init() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Both defaults go through parseColor, so a failed parse would give 0 (transparent)
        // instead of throwing during construction.
        int tvBgColor = parseColor("#DEDEDE");
        int tvTxColor = parseColor("#000000");

        // 初始化本身View
        this.setOrientation(HORIZONTAL);
        // Centers the children vertically so views of different heights, such as the smaller
        // suffix, line up on their centers.
        this.setGravity(Gravity.CENTER_VERTICAL);

        // 初始化当前时间
        currTv = new TextView(context);
        currTv.setTextColor(tvTxColor);
        currTv.setBackgroundColor(tvBgColor);
        currTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        currTv.setGravity(Gravity.CENTER);
        // Added first so it sits at the far left. Whether it shows is decided later by
        // renderDisplayUI and by setShowCurrTime.
        addView(currTv);

        // 初始化天数
        dayTv = new TextView(context);
        dayTv.setTextColor(tvTxColor);
        dayTv.setBackgroundColor(tvBgColor);
        dayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        dayTv.setGravity(Gravity.CENTER);
        addView(dayTv);

        dayDescTv = new TextView(context);
        dayDescTv.setTextColor(tvTxColor);
        dayDescTv.setBackgroundColor(tvBgColor);
        dayDescTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        dayDescTv.setGravity(Gravity.CENTER);
        // The unit label is fixed text; only its style can be changed afterwards, through the
        // day-related setters.
        dayDescTv.setText("天");
        addView(dayDescTv);


        // 初始化小时
        hourTv = new TextView(context);
        hourTv.setTextColor(tvTxColor);
        hourTv.setBackgroundColor(tvBgColor);
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        hourTv.setGravity(Gravity.CENTER);
        addView(hourTv);

        // 添加分割符
        hourColonTv = new FakeBoldTextView(context);
        hourColonTv.setTextColor(tvTxColor);
        hourColonTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Starts with the value of the colon field. setHourColonTvText can later replace it for
        // this separator alone.
        hourColonTv.setText(colon);
        hourColonTv.setGravity(Gravity.CENTER);
        addView(hourColonTv);

        // 设置居中显示
        LinearLayout.LayoutParams hourLP = (LayoutParams) hourColonTv.getLayoutParams();
        // getLayoutParams is non-null only after addView, because the LinearLayout supplies
        // default LinearLayout.LayoutParams at that point. That makes the cast valid, so these
        // edits must come after the view is added. The center gravity and the 0.5 dp bottom margin
        // on the next line place the separator in the row.
        hourLP.gravity = Gravity.CENTER;
        ((LayoutParams) hourColonTv.getLayoutParams()).bottomMargin = DensityUtil.INSTANCE.dpToPx(context, 0.5f);

        // 初始化分钟
        minuteTv = new TextView(context);
        minuteTv.setTextColor(tvTxColor);
        minuteTv.setBackgroundColor(tvBgColor);
        minuteTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        minuteTv.setGravity(Gravity.CENTER);
        addView(minuteTv);

        // 添加分割符
        minuteColonTv = new FakeBoldTextView(context);
        minuteColonTv.setTextColor(tvTxColor);
        minuteColonTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Uses the same colon value as the hour separator; setMinuteColonTvText can change this
        // one on its own.
        minuteColonTv.setText(colon);
        minuteColonTv.setGravity(Gravity.CENTER);
        addView(minuteColonTv);

        // 设置分割符居中显示
        ((LayoutParams) minuteColonTv.getLayoutParams()).gravity = Gravity.CENTER;
        ((LayoutParams) minuteColonTv.getLayoutParams()).bottomMargin = DensityUtil.INSTANCE.dpToPx(context, 0.5f);

        // 初始化秒
        secondTv = new TextView(context);
        secondTv.setTextColor(tvTxColor);
        secondTv.setBackgroundColor(tvBgColor);
        // Same 12 dp as the other number views; the float literal makes no difference to the
        // result.
        secondTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        secondTv.setGravity(Gravity.CENTER);
        addView(secondTv);

        // 后缀
        suffixTv = new FakeBoldTextView(context);
        suffixTv.setTextColor(tvTxColor);
        suffixTv.setBackgroundColor(tvBgColor);
        // 10 dp, smaller than the 12 dp digits, so the suffix reads as a label beside them.
        suffixTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        suffixTv.setGravity(Gravity.CENTER);
        // Kept to one line so a long suffix cannot make the row taller.
        suffixTv.setSingleLine();
        addView(suffixTv);
        // Hidden until suffix() accepts a non-empty text or a render branch shows it.
        suffixTv.setVisibility(GONE);


    }

    /**
     * Returns 0 if Color.parseColor throws for any reason. Android treats 0 as fully transparent,
     * so a malformed hex string makes a background or text invisible instead of crashing. For
     * example, "#000000" parses to opaque black, while an unparseable string yields 0.
     */
    private int parseColor(String colorStr) {
        if (InstrumentAPI.support($surgeonFlag, "101")) {
            return (int) $surgeonFlag.surgeon$dispatch("101", new Object[]{this, colorStr});
        }
        int color = 0;
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            color = 0;
            e.getMessage();
        }
        return color;
    }

    /**
     * A null view is skipped quietly. This keeps renderDisplayUI's loop free of per-view null
     * checks.
     */
    private void updateTvText(String time, TextView tv) {
        if (InstrumentAPI.support($surgeonFlag, "120")) {
            $surgeonFlag.surgeon$dispatch("120", new Object[]{this, time, tv});
            return;
        }
        if (tv == null) {
            return;
        }
        tv.setText(time);
    }

    /**
     * Chainable wrapper that styles currTv through configTvStyle, so the same "leave unchanged"
     * markers apply.
     */
    public DMCountDownViewV2 configCurTv(float textSize, int textColor, int textBgColor, Typeface typeface,
        boolean bold, float padding) {
        if (InstrumentAPI.support($surgeonFlag, "106")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("106", new Object[]{this, textSize, textColor, textBgColor, typeface, bold, padding});
        }
        configTvStyle(currTv, textSize, textColor, textBgColor, typeface, bold, padding);
        return this;
    }

    /**
     * Changes only the suffix's look. Its text and visibility are still controlled by suffix(),
     * handleSuffixTv and the day-only branch of renderDisplayUI.
     */
    public DMCountDownViewV2 configSuffixTv(float textSize, int textColor, int textBgColor, Typeface typeface,
        boolean bold, float padding) {
        if (InstrumentAPI.support($surgeonFlag, "107")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("107", new Object[]{this, textSize, textColor, textBgColor, typeface, bold, padding});
        }
        configTvStyle(suffixTv, textSize, textColor, textBgColor, typeface, bold, padding);
        return this;
    }

    /**
     * Returns the value last passed to setCountTime. Ticks never change it, so it stays the
     * starting amount while timeStamp counts down.
     */
    public long getCountTime() {
        if (InstrumentAPI.support($surgeonFlag, "112")) {
            return (long) $surgeonFlag.surgeon$dispatch("112", new Object[]{this});
        }
        return originalTime;
    }

    /**
     * 获取剩余时间，毫秒
     */
    public long getTimeStamp() {
        // Live remaining milliseconds, updated by each onTick. Before the first tick it equals the
        // value passed to setCountTime.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (long) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return timeStamp;
    }

    /**
     * 倒计时结束
     */
    @Override
    public void onFinish() {
        // Only notifies the listener and does not redraw, so the strip keeps whatever the last
        // onTick rendered.
        if (InstrumentAPI.support($surgeonFlag, "118")) {
            $surgeonFlag.surgeon$dispatch("118", new Object[]{this});
            return;
        }
        if (countDownEndListener != null) {
            countDownEndListener.onCountDownEnd();
        }
    }

    /**
     * 需要渲染的时间毫秒
     *
     * @param millisUntilFinished 剩余时间
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Stores the value before rendering, so getTimeStamp, refreshDisplayUINow and a restart
        // through startCountDown all see the latest remaining time.
        if (InstrumentAPI.support($surgeonFlag, "117")) {
            $surgeonFlag.surgeon$dispatch("117", new Object[]{this, millisUntilFinished});
            return;
        }
        // Whole seconds by integer division: 65400 ms is logged as 65.
        AppEntry.getDeviceInfo().d(TAG, this + ":剩余时间-单位s=" + (millisUntilFinished / 1000));
        timeStamp = millisUntilFinished;
        renderDisplayUI(millisUntilFinished);
    }

    /**
     * 设置超过24小时时仅显示天数及后缀
     *
     * @param suffix 后缀
     */
    public DMCountDownViewV2 onlyDisplayDayWhenOver24H(String suffix) {
        // Also sets showCurrTime to true. That makes the setters guarded by showCurrTime style
        // currTv, which this mode uses to show the day count. In renderDisplayUI this check comes
        // before the minDay check, so while the day part is above 0 the current-time text is never
        // reached.
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, suffix});
        }
        showCurrTime = true;
        onlyDisplayDayOver24H = true;
        onlyDisplayDayOver24HSuffix = suffix;
        return this;
    }

    /**
     * 刷新UI
     */
    public DMCountDownViewV2 refreshDisplayUINow() {
        // Redraws from the stored timeStamp without touching the timer. This is useful after
        // changing flags such as showDayTv or the suffix while a countdown is running or paused.
        if (InstrumentAPI.support($surgeonFlag, "115")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("115", new Object[]{this});
        }
        renderDisplayUI(timeStamp);
        return this;
    }

    /**
     * 按照给定的时间戳，渲染出所需的UI
     *
     * @param timeStamp 设置的时间戳
     */
    public void renderDisplayUI(long timeStamp) {
        // Converts milliseconds to whole seconds by truncation and then lays out by the number of
        // parts returned. Three parts fill hours, minutes and seconds; four parts put the day
        // count first. Any other length leaves every view exactly as it was. With showDayTv on,
        // the day-aware splitter is used; otherwise the minutes-seconds splitter is used.
        if (InstrumentAPI.support($surgeonFlag, "119")) {
            $surgeonFlag.surgeon$dispatch("119", new Object[]{this, timeStamp});
            return;
        }
        // 将秒数拆分为各时间段的文本
        String[] spliteDate;
        if (showDayTv) {
            // Truncating division: 3723999 ms becomes 3723 seconds, so the shown seconds change
            // only when a full second has passed.
            spliteDate = TimeFormatter2.splitClockZeroPadded(timeStamp / 1000);
        } else {
            spliteDate = TimeFormatter2.splitMinutesSeconds(timeStamp / 1000);
        }
        // No day part is present here, so the day pair and currTv are hidden no matter which flags
        // are set.
        if (spliteDate.length == 3) {
            if (dayTv != null) {
                dayTv.setVisibility(GONE);
                dayDescTv.setVisibility(GONE);
            }
            currTv.setVisibility(GONE);
            hourTv.setVisibility(VISIBLE);
            hourColonTv.setVisibility(VISIBLE);
            minuteTv.setVisibility(VISIBLE);
            minuteColonTv.setVisibility(VISIBLE);
            secondTv.setVisibility(VISIBLE);
            // Runs after the visibility changes so the suffix keeps its own rule, visible only
            // when suffix() gave non-empty text.
            handleSuffixTv();
            // 只有时:分:秒
            for (int j = 0; j < spliteDate.length; j++) {
                switch (j) {
                    // 小时
                    case 0:
                        updateTvText(spliteDate[j], hourTv);
                        break;
                    // 分钟
                    case 1:
                        updateTvText(spliteDate[j], minuteTv);
                        break;
                    // 秒
                    case 2:
                        updateTvText(spliteDate[j], secondTv);
                        break;
                    default:
                        break;
                }
            }
        } else if (spliteDate.length == 4) { // 有天，小时，分钟，秒
            try {
                // A non-numeric day part throws here, before any view in this branch is changed,
                // and is handled by the catch below.
                int currDay = Integer.parseInt(spliteDate[0]);
                // Day-only layout. For parts ["2","03","04","05"], currTv shows "2" and suffixTv
                // shows onlyDisplayDayOver24HSuffix, while every other view is hidden. A day part
                // of 0 fails the check and falls through to the clock layouts.
                if (onlyDisplayDayOver24H && currDay > 0) {
                    currTv.setVisibility(VISIBLE);
                    currTv.setText(spliteDate[0]);
                    suffixTv.setVisibility(VISIBLE);
                    suffixTv.setText(onlyDisplayDayOver24HSuffix);

                    dayTv.setVisibility(GONE);
                    dayDescTv.setVisibility(GONE);
                    hourTv.setVisibility(GONE);
                    hourColonTv.setVisibility(GONE);
                    minuteTv.setVisibility(GONE);
                    minuteColonTv.setVisibility(GONE);
                    secondTv.setVisibility(GONE);
                    // Returns early so handleSuffixTv is not called, because it would put
                    // sufffixDes back over the day-only suffix.
                    return;
                }

                // The check uses >=, so with the default minDay of 7 a day part of 7 or 8 shows
                // currTimeString in place of the countdown, provided showCurrTime is on. A day
                // part of 6 shows the full clock.
                if (currDay >= minDay && showCurrTime) {
                    // 超过指定天数-显示当前时间
                    currTv.setVisibility(VISIBLE);
                    currTv.setText(currTimeString);

                    dayTv.setVisibility(GONE);
                    dayDescTv.setVisibility(GONE);
                    hourTv.setVisibility(GONE);
                    hourColonTv.setVisibility(GONE);
                    minuteTv.setVisibility(GONE);
                    minuteColonTv.setVisibility(GONE);
                    secondTv.setVisibility(GONE);
                    // The regular suffix may still appear beside the current-time text.
                    handleSuffixTv();

                } else {
                    // 未超过天数
                    currTv.setVisibility(GONE);
                    // 天数
                    dayTv.setVisibility(VISIBLE);
                    dayDescTv.setVisibility(VISIBLE);
                    hourTv.setVisibility(VISIBLE);
                    hourColonTv.setVisibility(VISIBLE);
                    minuteTv.setVisibility(VISIBLE);
                    minuteColonTv.setVisibility(VISIBLE);
                    secondTv.setVisibility(VISIBLE);
                    handleSuffixTv();

                    // In the loop, a day part of "0" or an empty day part hides the day pair
                    // again, so parts ["0","05","06","07"] show only 05:06:07. Any other day part
                    // makes the pair visible with its number.
                    for (int i = 0; i < spliteDate.length; i++) {
                        switch (i) {
                            case 0:
                                if ("0".equals(spliteDate[i]) || TextUtils.isEmpty(spliteDate[i])) {
                                    dayTv.setVisibility(GONE);
                                    dayDescTv.setVisibility(GONE);
                                } else {
                                    dayTv.setVisibility(VISIBLE);
                                    dayDescTv.setVisibility(VISIBLE);
                                    updateTvText(spliteDate[i], dayTv);
                                }
                                break;
                            case 1:
                                updateTvText(spliteDate[i], hourTv);
                                break;
                            case 2:
                                updateTvText(spliteDate[i], minuteTv);
                                break;
                            case 3:
                                updateTvText(spliteDate[i], secondTv);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                // Only the parse at the top of the try can fail before views change, so on a bad
                // day part the strip keeps what the previous render showed.
                Log.e("DMCountDownView", "currDay is not a number");
            }
        }

    }

    /**
     * Sets top and bottom and writes 0 to left and right. A later configCurTv with positive
     * padding would zero these again, so order the two calls with that in mind.
     */
    public DMCountDownViewV2 seCurTvPadding(int top, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "42")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("42", new Object[]{this, top, bottom});
        }
        if (currTv != null) {
            currTv.setPadding(0, top, 0, bottom);
        }
        return this;
    }

    /**
     * A null drawable is ignored. Otherwise the same drawable instance is set on both separators.
     */
    public DMCountDownViewV2 setColonTvBackground(Drawable background) {
        if (InstrumentAPI.support($surgeonFlag, "26")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("26", new Object[]{this, background});
        }
        if (background != null) {
            hourColonTv.setBackground(background);
            minuteColonTv.setBackground(background);
        }

        return this;
    }

    /**
     * An unparseable string becomes 0, which gives both separators a transparent background.
     */
    public DMCountDownViewV2 setColonTvBackgroundColorHex(String bgColorHex) {
        if (InstrumentAPI.support($surgeonFlag, "24")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("24", new Object[]{this, bgColorHex});
        }
        int bgColor = parseColor(bgColorHex);
        hourColonTv.setBackgroundColor(bgColor);
        minuteColonTv.setBackgroundColor(bgColor);
        return this;
    }

    /**
     * Applies one resource to both separators. No check is made on the id here.
     */
    public DMCountDownViewV2 setColonTvBackgroundRes(int resId) {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("25", new Object[]{this, resId});
        }
        hourColonTv.setBackgroundResource(resId);
        minuteColonTv.setBackgroundResource(resId);
        return this;
    }

    /**
     * Maps the enum onto Gravity constants; a null or unmatched value keeps CENTER. LEFT and RIGHT
     * become START and END, which follow the layout direction. This sets where the text sits
     * inside each separator, not the layout gravity that init set.
     */
    public DMCountDownViewV2 setColonTvGravity(CountDownViewGravity gravity) {
        if (InstrumentAPI.support($surgeonFlag, "27")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("27", new Object[]{this, gravity});
        }
        int mGravity = Gravity.CENTER;
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            mGravity = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            mGravity = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            mGravity = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            mGravity = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            mGravity = Gravity.TOP;
        }
        hourColonTv.setGravity(mGravity);
        minuteColonTv.setGravity(mGravity);
        return this;
    }

    /**
     * The size is in dp and is applied to both separators alike.
     */
    public DMCountDownViewV2 setColonTvSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("22", new Object[]{this, textSize});
        }
        hourColonTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        minuteColonTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return this;
    }

    public DMCountDownViewV2 setColonTvTextColorHex(String textColorHex) {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("23", new Object[]{this, textColorHex});
        }
        // A bad hex string makes both separators' text transparent.
        int textColor = parseColor(textColorHex);
        hourColonTv.setTextColor(textColor);
        minuteColonTv.setTextColor(textColor);
        return this;
    }

    /**
     * Replaces the layout params created by init with one new object shared by both separators.
     * The centered layout gravity and the 0.5 dp bottom margin from init are dropped, and so are
     * any margins set earlier.
     */
    public DMCountDownViewV2 setColonTvWH(int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("21", new Object[]{this, width, height});
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, height);
        hourColonTv.setLayoutParams(ll);
        minuteColonTv.setLayoutParams(ll);
        return this;
    }

    /**
     * Holds one listener; a later call replaces it, and null turns off the end notification.
     */
    public void setCountDownEndListener(CountDownEndListener countDownEndListener) {
        if (InstrumentAPI.support($surgeonFlag, "121")) {
            $surgeonFlag.surgeon$dispatch("121", new Object[]{this, countDownEndListener});
            return;
        }
        this.countDownEndListener = countDownEndListener;
    }

    /**
     * Sets both the live and the starting value but neither renders nor starts anything. Follow it
     * with startCountDown or refreshDisplayUINow. A timer that is already running is not affected,
     * and its next onTick overwrites timeStamp again.
     */
    public DMCountDownViewV2 setCountTime(long timeStamp) {
        if (InstrumentAPI.support($surgeonFlag, "111")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("111", new Object[]{this, timeStamp});
        }
        this.timeStamp = timeStamp;
        originalTime = timeStamp;
        return this;
    }

    /**
     * Has no effect unless showCurrTime is already on, so call setShowCurrTime or
     * onlyDisplayDayWhenOver24H first.
     */
    public DMCountDownViewV2 setCurrTvTextSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "36")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("36", new Object[]{this, textSize});
        }
        if (showCurrTime) {
            currTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        return this;
    }

    /**
     * Has no effect unless showDayTv(true) ran before it, and it touches only the unit label, not
     * the number.
     */
    public DMCountDownViewV2 setDayDescFakeBold() {
        if (InstrumentAPI.support($surgeonFlag, "40")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("40", new Object[]{this});
        }
        if (showDayTv) {
            dayDescTv.getPaint().setFakeBoldText(true);
        }
        return this;
    }

    /**
     * Gives the same size to both the unit label and the number. A non-positive width or height
     * leaves that dimension as it is. The params are edited in place, so margins survive.
     */
    public DMCountDownViewV2 setDayDescTvSize(int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "39")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("39", new Object[]{this, width, height});
        }
        if (showDayTv) {
            ViewGroup.LayoutParams layoutParams = dayDescTv.getLayoutParams();
            if (layoutParams != null) {
                if (width > 0) {
                    layoutParams.width = width;
                }
                if (height > 0) {
                    layoutParams.height = height;
                }
                dayDescTv.setLayoutParams(layoutParams);
            }

            ViewGroup.LayoutParams dayLayoutParams = dayTv.getLayoutParams();
            if (dayLayoutParams != null) {
                if (width > 0) {
                    dayLayoutParams.width = width;
                }
                if (height > 0) {
                    dayLayoutParams.height = height;
                }
                dayTv.setLayoutParams(dayLayoutParams);
            }
        }
        return this;
    }

    /**
     * Touches only the unit label; its left and right padding are set to 0.
     */
    public DMCountDownViewV2 setDayTvDescVerPadding(int top, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "41")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("41", new Object[]{this, top, bottom});
        }
        if (showDayTv) {
            dayDescTv.setPadding(0, top, 0, bottom);
        }
        return this;
    }

    /**
     * Builds fresh WRAP_CONTENT params and splits the margins so the pair reads as one block:
     * dayTv gets left, top and bottom, and dayDescTv gets top, right and bottom. Sizes set earlier
     * by setDayDescTvSize are replaced by WRAP_CONTENT.
     */
    public DMCountDownViewV2 setDayTvMargins(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "47")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("47", new Object[]{this, left, top, right, bottom});
        }
        if (showDayTv) {
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
            ll.setMargins(left, top, 0, bottom);
            dayTv.setLayoutParams(ll);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, top, right, bottom);
            dayDescTv.setLayoutParams(layoutParams);
        }
        return this;
    }

    /**
     * Splits the padding the same way as the margins: no right padding on the number and no left
     * padding on the unit, so the two sit flush.
     */
    public DMCountDownViewV2 setDayTvPadding(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "46")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("46", new Object[]{this, left, top, right, bottom});
        }
        if (showDayTv) {
            dayTv.setPadding(left, top, 0, bottom);
            dayDescTv.setPadding(0, top, right, bottom);
        }
        return this;
    }

    /**
     * Uses the same mapping as setColonTvGravity but applies it only to dayDescTv, and only when
     * showDayTv is on.
     */
    public DMCountDownViewV2 setDaysTvTextGravity(CountDownViewGravity gravity) {
        if (InstrumentAPI.support($surgeonFlag, "38")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("38", new Object[]{this, gravity});
        }
        int mGravity = Gravity.CENTER;
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            mGravity = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            mGravity = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            mGravity = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            mGravity = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            mGravity = Gravity.TOP;
        }
        if (showDayTv) {
            dayDescTv.setGravity(mGravity);
        }
        return this;
    }

    /**
     * Only dayDescTv gets the new size. setHourTvTextSize and setTimeTvSize are the methods that
     * also resize dayTv.
     */
    public DMCountDownViewV2 setDaysTvTextSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "37")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("37", new Object[]{this, textSize});
        }
        if (showDayTv) {
            dayDescTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        return this;
    }

    /**
     * Applies to the hour separator only; the setHourColonTv* family below affects just that view,
     * and the setMinuteColonTv* family mirrors it for the other separator.
     */
    public DMCountDownViewV2 setHourColonTvBackground(Drawable background) {
        if (InstrumentAPI.support($surgeonFlag, "81")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("81", new Object[]{this, background});
        }
        if (background != null) {
            hourColonTv.setBackground(background);
        }

        return this;
    }

    public DMCountDownViewV2 setHourColonTvBackgroundColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "83")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("83", new Object[]{this, color});
        }
        hourColonTv.setBackgroundColor(color);
        return this;
    }

    /**
     * Parses and then delegates to the int overload; a bad string gives a transparent background.
     */
    public DMCountDownViewV2 setHourColonTvBackgroundColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "82")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("82", new Object[]{this, color});
        }
        return setHourColonTvBackgroundColor(parseColor(color));
    }

    public DMCountDownViewV2 setHourColonTvBackgroundRes(int resId) {
        if (InstrumentAPI.support($surgeonFlag, "80")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("80", new Object[]{this, resId});
        }
        hourColonTv.setBackgroundResource(resId);
        return this;
    }

    /**
     * Fake bold is drawn through the Paint, so it works even when the typeface has no bold style.
     */
    public DMCountDownViewV2 setHourColonTvBold(boolean bold) {
        if (InstrumentAPI.support($surgeonFlag, "91")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("91", new Object[]{this, bold});
        }
        hourColonTv.getPaint().setFakeBoldText(bold);
        return this;
    }

    public DMCountDownViewV2 setHourColonTvGravity(CountDownViewGravity gravity) {
        if (InstrumentAPI.support($surgeonFlag, "88")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("88", new Object[]{this, gravity});
        }
        int mGravity = Gravity.CENTER;
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            mGravity = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            mGravity = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            mGravity = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            mGravity = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            mGravity = Gravity.TOP;
        }
        hourColonTv.setGravity(mGravity);
        return this;
    }

    /**
     * Builds new WRAP_CONTENT params, so the centered layout gravity and bottom margin from init,
     * and any size from setHourColonTvSize, are replaced.
     */
    public DMCountDownViewV2 setHourColonTvMargins(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "90")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("90", new Object[]{this, left, top, right, bottom});
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        ll.setMargins(left, top, right, bottom);
        hourColonTv.setLayoutParams(ll);
        return this;
    }

    public DMCountDownViewV2 setHourColonTvPadding(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "89")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("89", new Object[]{this, left, top, right, bottom});
        }
        hourColonTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Edits the existing params in place, so margins and layout gravity are kept.
     * setHourColonTvSize(0, 40) changes only the height.
     */
    public DMCountDownViewV2 setHourColonTvSize(int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "79")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("79", new Object[]{this, width, height});
        }
        ViewGroup.LayoutParams layoutParams = hourColonTv.getLayoutParams();
        if (layoutParams != null) {
            if (width > 0) {
                layoutParams.width = width;
            }
            if (height > 0) {
                layoutParams.height = height;
            }
            hourColonTv.setLayoutParams(layoutParams);
        }
        return this;
    }

    /**
     * Replaces the colon text for the hour separator only.
     */
    public DMCountDownViewV2 setHourColonTvText(String text) {
        if (InstrumentAPI.support($surgeonFlag, "84")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("84", new Object[]{this, text});
        }
        hourColonTv.setText(text);
        return this;
    }

    public DMCountDownViewV2 setHourColonTvTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "87")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("87", new Object[]{this, color});
        }
        hourColonTv.setTextColor(color);
        return this;
    }

    /**
     * Parses and delegates; a bad string makes the separator's text transparent.
     */
    public DMCountDownViewV2 setHourColonTvTextColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "86")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("86", new Object[]{this, color});
        }
        return setHourColonTvTextColor(parseColor(color));
    }

    public DMCountDownViewV2 setHourColonTvTextSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "85")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("85", new Object[]{this, textSize});
        }
        hourColonTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return this;
    }

    /**
     * Sets the drawable on hourTv alone, unlike the color overloads below, which also reach the
     * day and current-time views.
     */
    public DMCountDownViewV2 setHourTvBackground(Drawable background) {
        if (InstrumentAPI.support($surgeonFlag, "30")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("30", new Object[]{this, background});
        }
        if (background != null) {
            hourTv.setBackground(background);
        }
        return this;
    }

    /**
     * Also colors the day pair when showDayTv is on and currTv when showCurrTime is on, so those
     * flags must be set first.
     */
    public DMCountDownViewV2 setHourTvBackgroundColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "32")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("32", new Object[]{this, color});
        }
        hourTv.setBackgroundColor(color);
        if (showDayTv) {
            dayTv.setBackgroundColor(color);
            dayDescTv.setBackgroundColor(color);
        }
        if (showCurrTime) {
            currTv.setBackgroundColor(color);
        }
        return this;
    }

    public DMCountDownViewV2 setHourTvBackgroundColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "31")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("31", new Object[]{this, color});
        }
        return setHourTvBackgroundColor(parseColor(color));
    }

    /**
     * A radius of 0 falls back to a flat color through the overload above. Otherwise one
     * GradientDrawable with that corner radius, in pixels, is shared by hourTv and, depending on
     * the flags, by the day pair and currTv.
     */
    public DMCountDownViewV2 setHourTvBackgroundColorWithRadius(int bgColor, int radius) {
        if (InstrumentAPI.support($surgeonFlag, "34")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("34", new Object[]{this, bgColor, radius});
        }
        if (radius == 0) {
            return setHourTvBackgroundColor(bgColor);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(bgColor);
        hourTv.setBackground(gradientDrawable);
        if (showDayTv) {
            dayTv.setBackground(gradientDrawable);
            dayDescTv.setBackground(gradientDrawable);
        }
        if (showCurrTime) {
            currTv.setBackground(gradientDrawable);
        }

        return this;
    }

    /**
     * Parses first, so a bad string produces a transparent rounded background.
     */
    public DMCountDownViewV2 setHourTvBackgroundColorWithRadius(String bgColor, int radius) {
        if (InstrumentAPI.support($surgeonFlag, "33")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("33", new Object[]{this, bgColor, radius});
        }
        return setHourTvBackgroundColorWithRadius(parseColor(bgColor), radius);
    }

    /**
     * Sets the resource on hourTv alone.
     */
    public DMCountDownViewV2 setHourTvBackgroundRes(int resId) {
        if (InstrumentAPI.support($surgeonFlag, "29")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("29", new Object[]{this, resId});
        }
        hourTv.setBackgroundResource(resId);
        return this;
    }

    public DMCountDownViewV2 setHourTvBold(boolean bold) {
        if (InstrumentAPI.support($surgeonFlag, "50")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("50", new Object[]{this, bold});
        }
        hourTv.getPaint().setFakeBoldText(bold);
        return this;
    }

    /**
     * Same mapping as the other gravity setters, also applied to the day pair and currTv when
     * their flags are on.
     */
    public DMCountDownViewV2 setHourTvGravity(CountDownViewGravity gravity) {
        if (InstrumentAPI.support($surgeonFlag, "45")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("45", new Object[]{this, gravity});
        }
        int mGravity = Gravity.CENTER;
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            mGravity = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            mGravity = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            mGravity = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            mGravity = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            mGravity = Gravity.TOP;
        }
        hourTv.setGravity(mGravity);
        if (showDayTv) {
            dayTv.setGravity(mGravity);
            dayDescTv.setGravity(mGravity);
        }
        if (showCurrTime) {
            currTv.setGravity(mGravity);
        }
        return this;
    }

    /**
     * Fresh WRAP_CONTENT params replace any size set by setHourTvSize or setTimeTvWH.
     */
    public DMCountDownViewV2 setHourTvMargins(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "49")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("49", new Object[]{this, left, top, right, bottom});
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        ll.setMargins(left, top, right, bottom);
        hourTv.setLayoutParams(ll);
        return this;
    }

    public DMCountDownViewV2 setHourTvPadding(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "48")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("48", new Object[]{this, left, top, right, bottom});
        }
        hourTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Changes only positive dimensions and keeps the existing margins.
     */
    public DMCountDownViewV2 setHourTvSize(int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "28")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("28", new Object[]{this, width, height});
        }
        ViewGroup.LayoutParams layoutParams = hourTv.getLayoutParams();
        if (layoutParams != null) {
            if (width > 0) {
                layoutParams.width = width;
            }
            if (height > 0) {
                layoutParams.height = height;
            }
            hourTv.setLayoutParams(layoutParams);
        }
        return this;
    }

    /**
     * Also recolors the day pair and currTv when their flags are already on.
     */
    public DMCountDownViewV2 setHourTvTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "44")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("44", new Object[]{this, color});
        }
        hourTv.setTextColor(color);
        if (showDayTv) {
            dayTv.setTextColor(color);
            dayDescTv.setTextColor(color);
        }
        if (showCurrTime) {
            currTv.setTextColor(color);
        }
        return this;
    }

    public DMCountDownViewV2 setHourTvTextColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "43")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("43", new Object[]{this, color});
        }
        return setHourTvTextColor(parseColor(color));
    }

    /**
     * Resizes hourTv and, depending on the flags, the day pair and currTv. minuteTv and secondTv
     * keep their sizes; setTimeTvSize covers all of them.
     */
    public DMCountDownViewV2 setHourTvTextSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "35")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("35", new Object[]{this, textSize});
        }
        if (showDayTv) {
            dayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            dayDescTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        if (showCurrTime) {
            currTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return this;
    }

    /**
     * The setMinuteColonTv* methods from here on mirror the hour-separator ones but affect only
     * minuteColonTv.
     */
    public DMCountDownViewV2 setMinuteColonTvBackground(Drawable background) {
        if (InstrumentAPI.support($surgeonFlag, "94")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("94", new Object[]{this, background});
        }
        if (background != null) {
            minuteColonTv.setBackground(background);
        }

        return this;
    }

    public DMCountDownViewV2 setMinuteColonTvBackgroundColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "96")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("96", new Object[]{this, color});
        }
        minuteColonTv.setBackgroundColor(color);
        return this;
    }

    public DMCountDownViewV2 setMinuteColonTvBackgroundColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "95")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("95", new Object[]{this, color});
        }
        return setMinuteColonTvBackgroundColor(parseColor(color));
    }

    public DMCountDownViewV2 setMinuteColonTvBackgroundRes(int resId) {
        if (InstrumentAPI.support($surgeonFlag, "93")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("93", new Object[]{this, resId});
        }
        minuteColonTv.setBackgroundResource(resId);
        return this;
    }

    public DMCountDownViewV2 setMinuteColonTvBold(boolean bold) {
        if (InstrumentAPI.support($surgeonFlag, "105")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("105", new Object[]{this, bold});
        }
        minuteColonTv.getPaint().setFakeBoldText(bold);
        return this;
    }

    public DMCountDownViewV2 setMinuteColonTvGravity(CountDownViewGravity gravity) {
        if (InstrumentAPI.support($surgeonFlag, "102")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("102", new Object[]{this, gravity});
        }
        int mGravity = Gravity.CENTER;
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            mGravity = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            mGravity = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            mGravity = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            mGravity = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            mGravity = Gravity.TOP;
        }
        minuteColonTv.setGravity(mGravity);
        return this;
    }

    /**
     * Replaces init's centered layout gravity and bottom margin for the minute separator, just as
     * setHourColonTvMargins does for the hour one.
     */
    public DMCountDownViewV2 setMinuteColonTvMargins(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "104")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("104", new Object[]{this, left, top, right, bottom});
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        ll.setMargins(left, top, right, bottom);
        minuteColonTv.setLayoutParams(ll);
        return this;
    }

    public DMCountDownViewV2 setMinuteColonTvPadding(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "103")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("103", new Object[]{this, left, top, right, bottom});
        }
        minuteColonTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Edits the existing params, so margins and layout gravity survive; non-positive values are
     * skipped.
     */
    public DMCountDownViewV2 setMinuteColonTvSize(int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "92")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("92", new Object[]{this, width, height});
        }
        ViewGroup.LayoutParams layoutParams = minuteColonTv.getLayoutParams();
        if (layoutParams != null) {
            if (width > 0) {
                layoutParams.width = width;
            }
            if (height > 0) {
                layoutParams.height = height;
            }
            minuteColonTv.setLayoutParams(layoutParams);
        }
        return this;
    }

    public DMCountDownViewV2 setMinuteColonTvText(String text) {
        if (InstrumentAPI.support($surgeonFlag, "97")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("97", new Object[]{this, text});
        }
        minuteColonTv.setText(text);
        return this;
    }

    public DMCountDownViewV2 setMinuteColonTvTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "100")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("100", new Object[]{this, color});
        }
        minuteColonTv.setTextColor(color);
        return this;
    }

    public DMCountDownViewV2 setMinuteColonTvTextColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "99")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("99", new Object[]{this, color});
        }
        return setMinuteColonTvTextColor(parseColor(color));
    }

    public DMCountDownViewV2 setMinuteColonTvTextSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "98")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("98", new Object[]{this, textSize});
        }
        minuteColonTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return this;
    }

    /**
     * The setMinuteTv* methods affect minuteTv alone and never the day or current-time views.
     */
    public DMCountDownViewV2 setMinuteTvBackground(Drawable background) {
        if (InstrumentAPI.support($surgeonFlag, "53")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("53", new Object[]{this, background});
        }
        if (background != null) {
            minuteTv.setBackground(background);
        }
        return this;
    }

    public DMCountDownViewV2 setMinuteTvBackgroundColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "55")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("55", new Object[]{this, color});
        }
        minuteTv.setBackgroundColor(color);
        return this;
    }

    public DMCountDownViewV2 setMinuteTvBackgroundColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "54")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("54", new Object[]{this, color});
        }
        return setMinuteTvBackgroundColor(parseColor(color));
    }

    /**
     * A corner of 0 gives a flat color; otherwise a new GradientDrawable with that pixel radius is
     * set on minuteTv alone.
     */
    public DMCountDownViewV2 setMinuteTvBackgroundColorWidthRadius(int bgColor, int corner) {
        if (InstrumentAPI.support($surgeonFlag, "57")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("57", new Object[]{this, bgColor, corner});
        }
        if (corner == 0) {
            return setMinuteTvBackgroundColor(bgColor);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(corner);
        gradientDrawable.setColor(bgColor);
        minuteTv.setBackground(gradientDrawable);
        return this;
    }

    public DMCountDownViewV2 setMinuteTvBackgroundColorWidthRadius(String bgColor, int corner) {
        if (InstrumentAPI.support($surgeonFlag, "56")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("56", new Object[]{this, bgColor, corner});
        }
        // A corner of 0 goes to the string color setter, and any other value goes to the int
        // overload; either way the string is parsed exactly once.
        if (corner == 0) {
            return setMinuteTvBackgroundColor(bgColor);
        }
        return setMinuteTvBackgroundColorWidthRadius(parseColor(bgColor), corner);
    }

    public DMCountDownViewV2 setMinuteTvBackgroundRes(int resId) {
        if (InstrumentAPI.support($surgeonFlag, "52")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("52", new Object[]{this, resId});
        }
        minuteTv.setBackgroundResource(resId);
        return this;
    }

    public DMCountDownViewV2 setMinuteTvBold(boolean bold) {
        if (InstrumentAPI.support($surgeonFlag, "64")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("64", new Object[]{this, bold});
        }
        minuteTv.getPaint().setFakeBoldText(bold);
        return this;
    }

    public DMCountDownViewV2 setMinuteTvGravity(CountDownViewGravity gravity) {
        if (InstrumentAPI.support($surgeonFlag, "61")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("61", new Object[]{this, gravity});
        }
        int mGravity = Gravity.CENTER;
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            mGravity = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            mGravity = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            mGravity = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            mGravity = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            mGravity = Gravity.TOP;
        }
        minuteTv.setGravity(mGravity);
        return this;
    }

    /**
     * New WRAP_CONTENT params drop any width or height set earlier for minuteTv.
     */
    public DMCountDownViewV2 setMinuteTvMargins(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "63")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("63", new Object[]{this, left, top, right, bottom});
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        ll.setMargins(left, top, right, bottom);
        minuteTv.setLayoutParams(ll);
        return this;
    }

    public DMCountDownViewV2 setMinuteTvPadding(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "62")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("62", new Object[]{this, left, top, right, bottom});
        }
        minuteTv.setPadding(left, top, right, bottom);
        return this;
    }

    public DMCountDownViewV2 setMinuteTvSize(int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "51")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("51", new Object[]{this, width, height});
        }
        ViewGroup.LayoutParams layoutParams = minuteTv.getLayoutParams();
        if (layoutParams != null) {
            if (width > 0) {
                layoutParams.width = width;
            }
            if (height > 0) {
                layoutParams.height = height;
            }
            minuteTv.setLayoutParams(layoutParams);
        }
        return this;
    }

    public DMCountDownViewV2 setMinuteTvTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "60")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("60", new Object[]{this, color});
        }
        minuteTv.setTextColor(color);
        return this;
    }

    public DMCountDownViewV2 setMinuteTvTextColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "59")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("59", new Object[]{this, color});
        }
        return setMinuteTvTextColor(parseColor(color));
    }

    public DMCountDownViewV2 setMinuteTvTextSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "58")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("58", new Object[]{this, textSize});
        }
        minuteTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return this;
    }

    /**
     * The setSecondTv* methods follow the same pattern as the minute ones and affect secondTv
     * alone.
     */
    public DMCountDownViewV2 setSecondTvBackground(Drawable background) {
        if (InstrumentAPI.support($surgeonFlag, "67")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("67", new Object[]{this, background});
        }
        if (background != null) {
            secondTv.setBackground(background);
        }
        return this;
    }

    public DMCountDownViewV2 setSecondTvBackgroundColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "69")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("69", new Object[]{this, color});
        }
        secondTv.setBackgroundColor(color);
        return this;
    }

    public DMCountDownViewV2 setSecondTvBackgroundColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "68")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("68", new Object[]{this, color});
        }
        return setSecondTvBackgroundColor(parseColor(color));
    }

    /**
     * A corner of 0 uses the flat-color setter; otherwise the rounded drawable is set only on
     * secondTv.
     */
    public DMCountDownViewV2 setSecondTvBackgroundColorWidthRadius(int bgColor, int corner) {
        if (InstrumentAPI.support($surgeonFlag, "71")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("71", new Object[]{this, bgColor, corner});
        }
        if (corner == 0) {
            return setSecondTvBackgroundColor(bgColor);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(corner);
        gradientDrawable.setColor(bgColor);
        secondTv.setBackground(gradientDrawable);
        return this;
    }

    public DMCountDownViewV2 setSecondTvBackgroundColorWidthRadius(String bgColor, int corner) {
        if (InstrumentAPI.support($surgeonFlag, "70")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("70", new Object[]{this, bgColor, corner});
        }
        return setSecondTvBackgroundColorWidthRadius(parseColor(bgColor), corner);
    }

    public DMCountDownViewV2 setSecondTvBackgroundRes(int resId) {
        if (InstrumentAPI.support($surgeonFlag, "66")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("66", new Object[]{this, resId});
        }
        secondTv.setBackgroundResource(resId);
        return this;
    }

    public DMCountDownViewV2 setSecondTvBold(boolean bold) {
        if (InstrumentAPI.support($surgeonFlag, "78")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("78", new Object[]{this, bold});
        }
        secondTv.getPaint().setFakeBoldText(bold);
        return this;
    }

    public DMCountDownViewV2 setSecondTvGravity(CountDownViewGravity gravity) {
        if (InstrumentAPI.support($surgeonFlag, "75")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("75", new Object[]{this, gravity});
        }
        int mGravity = Gravity.CENTER;
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            mGravity = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            mGravity = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            mGravity = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            mGravity = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            mGravity = Gravity.TOP;
        }
        secondTv.setGravity(mGravity);
        return this;
    }

    /**
     * New WRAP_CONTENT params replace any size set by setSecondTvSize or setTimeTvWH.
     */
    public DMCountDownViewV2 setSecondTvMargins(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "77")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("77", new Object[]{this, left, top, right, bottom});
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        ll.setMargins(left, top, right, bottom);
        secondTv.setLayoutParams(ll);
        return this;
    }

    public DMCountDownViewV2 setSecondTvPadding(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "76")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("76", new Object[]{this, left, top, right, bottom});
        }
        secondTv.setPadding(left, top, right, bottom);
        return this;
    }

    public DMCountDownViewV2 setSecondTvSize(int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "65")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("65", new Object[]{this, width, height});
        }
        ViewGroup.LayoutParams layoutParams = secondTv.getLayoutParams();
        if (layoutParams != null) {
            if (width > 0) {
                layoutParams.width = width;
            }
            if (height > 0) {
                layoutParams.height = height;
            }
            secondTv.setLayoutParams(layoutParams);
        }
        return this;
    }

    public DMCountDownViewV2 setSecondTvTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "74")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("74", new Object[]{this, color});
        }
        secondTv.setTextColor(color);
        return this;
    }

    public DMCountDownViewV2 setSecondTvTextColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "73")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("73", new Object[]{this, color});
        }
        return setSecondTvTextColor(parseColor(color));
    }

    public DMCountDownViewV2 setSecondTvTextSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "72")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("72", new Object[]{this, textSize});
        }
        secondTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return this;
    }

    /**
     * Stores the flag and, when it is on, formats currTime once into currTimeString. Later renders
     * only read that stored text, so it does not advance with the clock. Turning the flag on does
     * not show currTv; renderDisplayUI decides that from minDay.
     */
    public DMCountDownViewV2 setShowCurrTime(boolean showCurrTime, long currTime) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, showCurrTime, currTime});
        }
        this.showCurrTime = showCurrTime;
        if (showCurrTime) {
            try {
                Date date = new Date(currTime);
                // Uses the default locale and time zone of the device.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                currTimeString = sdf.format(date);
                // The two replaceFirst calls turn, for example, "03-05 14:30" into "03月05 14:30"
                // and then into "03月05日14:30".
                currTimeString = currTimeString.replaceFirst("-", "月");
                currTimeString = currTimeString.replaceFirst(" ", "日");
            } catch (Exception e) {
                Log.e("DMCountDownView", "currTimeString exception");
            }
        } else {
            // Turning the flag off hides currTv right away, but a later render can still show it
            // in the day-only layout.
            currTv.setVisibility(GONE);
        }
        return this;
    }

    /**
     * The threshold is compared with >= against the day part. A value of 3 switches to the
     * current-time text from 3 remaining days on, provided showCurrTime is on.
     */
    public DMCountDownViewV2 setShowMinDay(int minDay) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, minDay});
        }
        this.minDay = minDay;
        return this;
    }

    /**
     * 设置三个TextView整体背景
     */
    public DMCountDownViewV2 setTimeTvBackground(Drawable background) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("19", new Object[]{this, background});
        }
        if (background != null) {
            hourTv.setBackground(background);
            minuteTv.setBackground(background);
            secondTv.setBackground(background);
        }
        return this;
    }

    /**
     * 设置三个TextView整体背景
     *
     * @param color 背景色
     */
    public DMCountDownViewV2 setTimeTvBackgroundColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("16", new Object[]{this, color});
        }
        if (showDayTv) {
            dayTv.setBackgroundColor(color);
            dayDescTv.setBackgroundColor(color);
        }
        if (showCurrTime) {
            currTv.setBackgroundColor(color);
        }
        hourTv.setBackgroundColor(color);
        minuteTv.setBackgroundColor(color);
        secondTv.setBackgroundColor(color);
        if (suffixTv != null) {
            suffixTv.setBackgroundColor(color);
        }
        return this;
    }

    public DMCountDownViewV2 setTimeTvBackgroundColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("14", new Object[]{this, color});
        }
        return setTimeTvBackgroundColor(parseColor(color));
    }

    /**
     * The two paths reach different views. A corner of 0 goes through setTimeTvBackgroundColor and
     * also colors the day, current-time and suffix views, while a rounded drawable reaches only
     * hours, minutes and seconds.
     */
    public DMCountDownViewV2 setTimeTvBackgroundColorWidthRadius(int bgColor, int corner) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("17", new Object[]{this, bgColor, corner});
        }
        // 需要动态创建背景对象
        if (corner == 0) {
            return setTimeTvBackgroundColor(bgColor);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(corner);
        gradientDrawable.setColor(bgColor);
        return setTimeTvBackground(gradientDrawable);
    }

    public DMCountDownViewV2 setTimeTvBackgroundColorWidthRadius(String bgColor, int corner) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("15", new Object[]{this, bgColor, corner});
        }
        return setTimeTvBackgroundColorWidthRadius(parseColor(bgColor), corner);
    }

    /**
     * 设置三个TextView背景相同资源ID
     *
     * @param resId 资源Id
     */
    public DMCountDownViewV2 setTimeTvBackgroundRes(int resId) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("18", new Object[]{this, resId});
        }
        hourTv.setBackgroundResource(resId);
        minuteTv.setBackgroundResource(resId);
        secondTv.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置字体名称
     */
    public DMCountDownViewV2 setTimeTvFontName(String fontName) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("7", new Object[]{this, fontName});
        }
        if (!TextUtils.isEmpty(fontName)) {
            if (showDayTv) {
                FontHelper.applyFont(dayTv, fontName);
            }
            if (showCurrTime) {
                FontHelper.applyFont(currTv, fontName);
            }
            FontHelper.applyFont(hourTv, fontName);
            FontHelper.applyFont(minuteTv, fontName);
            FontHelper.applyFont(secondTv, fontName);
        }
        return this;
    }

    /**
     * 设置时间字体的位置，默认是居中居中
     */
    public DMCountDownViewV2 setTimeTvGravity(CountDownViewGravity gravity) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("20", new Object[]{this, gravity});
        }
        int mGravity = Gravity.CENTER;
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            mGravity = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            mGravity = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            mGravity = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            mGravity = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            mGravity = Gravity.TOP;
        }
        if (showDayTv) {
            dayTv.setGravity(mGravity);
            dayDescTv.setGravity(mGravity);
        }
        if (showCurrTime) {
            currTv.setGravity(mGravity);
        }
        hourTv.setGravity(mGravity);
        minuteTv.setGravity(mGravity);
        secondTv.setGravity(mGravity);
        return this;
    }

    /**
     * 设置时间的padding
     */
    public DMCountDownViewV2 setTimeTvPadding(int left, int top, int right, int bottom) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("9", new Object[]{this, left, top, right, bottom});
        }
        if (showDayTv && dayTv != null) {
            dayTv.setPadding(left, top, right, bottom);
        }
        if (hourTv != null) {
            hourTv.setPadding(left, top, right, bottom);
        }
        if (minuteTv != null) {
            minuteTv.setPadding(left, top, right, bottom);
        }
        if (secondTv != null) {
            secondTv.setPadding(left, top, right, bottom);
        }

        return this;
    }

    /**
     * 设置时间三个TextView大小
     *
     * @param textSize 文字大小
     */
    public DMCountDownViewV2 setTimeTvSize(float textSize) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("11", new Object[]{this, textSize});
        }
        if (showDayTv) {
            dayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            dayDescTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        if (showCurrTime) {
            currTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        minuteTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        secondTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return this;
    }

    /**
     * Parses and delegates; an unparseable string makes all affected text transparent.
     */
    public DMCountDownViewV2 setTimeTvTextColor(String color) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("12", new Object[]{this, color});
        }
        return setTimeTvTextColor(parseColor(color));
    }

    /**
     * 设置时间三个TextView字体颜色
     *
     * @param color 字体颜色
     */
    public DMCountDownViewV2 setTimeTvTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("13", new Object[]{this, color});
        }
        if (showDayTv) {
            dayTv.setTextColor(color);
            dayDescTv.setTextColor(color);
        }
        if (showCurrTime) {
            currTv.setTextColor(color);
        }
        hourTv.setTextColor(color);
        minuteTv.setTextColor(color);
        secondTv.setTextColor(color);
        return this;
    }

    /**
     * 设置字体，外部已创建
     */
    public DMCountDownViewV2 setTimeTvTypeFace(Typeface typeface) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("8", new Object[]{this, typeface});
        }
        if (typeface != null) {
            if (showDayTv) {
                dayTv.setTypeface(typeface);
                dayDescTv.setTypeface(typeface);
            }
            if (showCurrTime) {
                currTv.setTypeface(typeface);
            }
            hourTv.setTypeface(typeface);
            minuteTv.setTypeface(typeface);
            secondTv.setTypeface(typeface);
        }
        return this;
    }

    /**
     * 统一设置时间的宽高
     */
    public DMCountDownViewV2 setTimeTvWH(int width, int height) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("10", new Object[]{this, width, height});
        }
        if (width <= 0 || height <= 0) {
            return this;
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, height);
        hourTv.setLayoutParams(ll);
        minuteTv.setLayoutParams(ll);
        secondTv.setLayoutParams(ll);
        return this;
    }

    /**
     * 是否显示天数
     */
    public DMCountDownViewV2 showDayTv(boolean show) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, show});
        }
        showDayTv = show;
        if (showDayTv) {
            dayTv.setVisibility(VISIBLE);
            dayDescTv.setVisibility(VISIBLE);
        } else {
            dayTv.setVisibility(GONE);
            dayDescTv.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 启动计时器
     */
    public DMCountDownViewV2 startCountDown() {
        if (InstrumentAPI.support($surgeonFlag, "113")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("113", new Object[]{this});
        }
        countDown();
        return this;
    }

    /**
     * 停止计时器
     */
    public DMCountDownViewV2 stopCountDown() {
        if (InstrumentAPI.support($surgeonFlag, "114")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("114", new Object[]{this});
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        return this;
    }

    /**
     * A null or empty suffix hides suffixTv and clears the stored text; any other value shows it
     * at once. Later renders keep this choice through handleSuffixTv, except while the day-only
     * layout is showing.
     */
    public DMCountDownViewV2 suffix(String suffix) {
        if (InstrumentAPI.support($surgeonFlag, "109")) {
            return (DMCountDownViewV2) $surgeonFlag.surgeon$dispatch("109", new Object[]{this, suffix});
        }

        // A missing suffixTv is treated like an empty suffix, so showSuffix can never be true
        // without a view to show it in.
        if (suffixTv == null || TextUtils.isEmpty(suffix)) {
            showSuffix = false;
            sufffixDes = "";
        } else {
            showSuffix = true;
            sufffixDes = suffix;
        }

        if (suffixTv != null) {
            suffixTv.setText(sufffixDes);
            suffixTv.setVisibility(showSuffix ? VISIBLE : GONE);
        }

        return this;
    }

    /**
     * Called from onFinish once the timer reports the end.
     */
    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    /**
     * Each setter maps these values to Gravity constants: LEFT becomes START, RIGHT becomes END,
     * and a null or unmatched value falls back to CENTER.
     */
    public enum CountDownViewGravity {
        GRAVITY_CENTER,
        GRAVITY_LEFT,
        GRAVITY_RIGHT,
        GRAVITY_TOP,
        GRAVITY_BOTTOM
    }
}
