/*
 * Shows the schedule page's empty state: an icon, a hint line and an optional phone zone for
 * calling the cinema. Construction inflates the layout, caches the child views, picks the icon by
 * dark-mode status and registers a one-shot layout listener that stretches the view down to the
 * bottom of the screen. Callers then pass a cinema model to setViewInfo. It chooses the hint text,
 * decides whether the phone zone shows, and wires the call button to dial the first listed number.
 */
package com.taobao.movie.android.app.ui.schedule.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.trade.R;

import unnamed.CollectionUtils6;
import unnamed.DarkModeChecker;
import unnamed.DensityUtil4;
import unnamed.PageRouter2;
import unnamed.UiUtils;

public class ScheduleEmptyView extends LinearLayout {

    // 布局完成后将高度撑满到屏幕底部，只执行一次
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int[] location = new int[2];
            // getLocationInWindow fills the array as [x, y]; only the y offset is used below.
            ScheduleEmptyView.this.getLocationInWindow(location);
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                // The height is the space left below the view's top. For a 2000 px screen, a 60 px
                // status bar and a top at y 500, it is 2000 - 60 - 500 = 1440 px. If the view has
                // no layout params yet, nothing changes.
                params.height = DensityUtil4.getScreenHeight() - DensityUtil4.getStatusBarHeight() - location[1];
                ScheduleEmptyView.this.setLayoutParams(params);
            }
            // setLayoutParams requests a new layout, so without this removal every later layout
            // pass would run the listener again.
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    };

    protected Context mContext;
    public ImageView ivIcon;
    public TextView tvHint;
    public View llPhoneZone;
    public View llCallPhone;
    public TextView tvPhoneNumber;



    public ScheduleEmptyView(Context context) {
        super(context);
        initd(context);
    }

    public ScheduleEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public ScheduleEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    /**
     * All three constructors share this setup. Inflating with attachToRoot true makes this
     * LinearLayout the parent, so the findViewById calls below search its own children.
     */
    private void initd(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.statemanager_session_empty, this, true);
        ivIcon = findViewById(R.id.statemanager_img);
        tvHint = findViewById(R.id.statemanager_hint);

        llPhoneZone = findViewById(R.id.ll_phone_zone);
        llCallPhone = findViewById(R.id.ll_call_phone);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);

        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // The error icon is used only when dark mode is on and not exempted; every other case gets
        // the no-session icon.
        if (DarkModeChecker.isEnabled() && !DarkModeChecker.isExempt()) {
            ivIcon.setImageResource(R.drawable.uni_icon_common_error);
        } else {
            ivIcon.setImageResource(R.drawable.no_session_tip_icon);
        }
    }

    /**
     * Only the first phone number is dialled; an empty or null list makes the tap do nothing.
     */
    private void onCallPhoneClick(SchedulePageCinemaViewMo cinemaMo, View view) {
        if (!CollectionUtils6.isEmpty(cinemaMo.phoneList)) {
            PageRouter2.dialPhone(mContext, cinemaMo.phoneList.get(0));
        }
    }

    /**
     * Status 4 or 5 shows the paused-business hint and status 6 the closed hint, both with the
     * phone zone visible. Otherwise a schedule count of exactly 0 hides the phone zone and shows
     * the no-schedule hint. Any other input, null included, leaves the views as they were.
     */
    public void setViewInfo(SchedulePageCinemaViewMo cinemaMo) {
        if (cinemaMo != null && cinemaMo.bizStatus != null &&
                (cinemaMo.bizStatus == 4 || cinemaMo.bizStatus == 5 || cinemaMo.bizStatus == 6)) {
            UiUtils.setVisibility2(llPhoneZone, View.VISIBLE);
            if (cinemaMo.bizStatus == 5 || cinemaMo.bizStatus == 4) {
                tvHint.setText("该影院已暂停营业，后续将继续提供服务～");
            } else if (cinemaMo.bizStatus == 6) {
                tvHint.setText("抱歉，该影院已停止营业～");
            }
            // With no phones the number text keeps its earlier value, yet the click listener is
            // still attached and then does nothing on tap.
            if (!CollectionUtils6.isEmpty(cinemaMo.phoneList)) {
                tvPhoneNumber.setText(cinemaMo.phoneList.get(0));
            }
            llCallPhone.setOnClickListener(view -> onCallPhoneClick(cinemaMo, view));
        } else if (cinemaMo != null && cinemaMo.scheduleCount != null && cinemaMo.scheduleCount == 0) {
            UiUtils.setVisibility2(llPhoneZone, GONE);
            tvHint.setText("目前暂无场次安排哟~");
        }
    }
}
