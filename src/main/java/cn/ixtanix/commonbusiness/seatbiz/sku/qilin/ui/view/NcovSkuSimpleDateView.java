/*
 * Renders a horizontal strip of day items, built from a list of DateBean into DayEntity values,
 * inside a scroll view with an open-date button. The constructor looks up the views, reads the
 * pioneer flag that picks the colour scheme, and attaches DateScrollListener; its writes to
 * scrollX let each bindDates call restore the scroll position. bindDates rebuilds every item:
 * spacer widths by position, week and date text, tag lines, and styling for the selected,
 * available or greyed state. It then attaches each item's DayEntity and a DayItemClickListener.
 * Finally it scrolls to the saved offset and, when a day is selected, smooth-scrolls again 100 ms
 * later.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.DateBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.widget.DayEntity;
import cn.ixtanix.uikit.view.DefHorScrollView;

import com.alibaba.pictures.picturesbiz.R;

import java.util.List;

import unnamed.AppEnvironment;
import unnamed.CodeTextFormatter;
import unnamed.DayListBuilder;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.TextColorHelper;

/**
 * 日历
 */
public class NcovSkuSimpleDateView {
    private View rootView;
    private View dayLayout;
    private DefHorScrollView scrollView;
    private LinearLayout dayContainer;
    private View openDateButton;
    /**
     * Item view of the selected day from the latest non-empty bind, or null when that bind had no
     * selected day.
     */
    private View selectedView;

    private Context context;
    /**
     * Read once at construction. When true, selected days and positive tags use the alternate
     * colours and drawables.
     */
    private boolean isPioneer;
    /**
     * 日历滑动控制-定位锚点
     */
    private int anchorIndex = 0;

    /**
     * 日期选中更新时，未滑动，保持到原位置后的偏移量
     */
    int scrollX = 0;
    /**
     * Days from the last bindDates call; it is replaced even when the new list is empty.
     */
    private List<DayEntity> dayList;

    /**
     * The scroll view and the open-date button are used right away, so if contentRoot lacks either
     * one, construction fails with a NullPointerException.
     */
    public NcovSkuSimpleDateView(View contentRoot) {
        // Without a config provider the default scheme is used, with isPioneer set to false.
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
            this.isPioneer = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        } else {
            this.isPioneer = false;
        }
        rootView = contentRoot;
        context = contentRoot.getContext();
        dayLayout = contentRoot.findViewById(R.id.layout_simple_day);
        scrollView = (DefHorScrollView) contentRoot.findViewById(R.id.scroll_simple_date);
        // Each scroll stores its offset in scrollX so the next bind can return to it.
        scrollView.setOnScrollListener(new DateScrollListener(this));
        dayContainer = (LinearLayout) contentRoot.findViewById(R.id.lin_simple_date);
        openDateButton = contentRoot.findViewById(R.id.btn_open_date);
        openDateButton.setOnClickListener(new OpenDateClickListener(this));
    }

    public void setDayLayoutVisibility(int visibility) {
        // Skips setVisibility when the value already matches.
        if (dayLayout.getVisibility() != visibility) dayLayout.setVisibility(visibility);
    }

    public void setRootVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }


    /**
     * Only an ncovPerformLinkType of 2 passes true to DayListBuilder; any other value passes
     * false.
     */
    public void bindDates(List<DateBean> dateList, boolean hasPerm, String showPanel, int ncovPerformLinkType) {
        dayList = DayListBuilder.buildDays(dateList, hasPerm, showPanel, ncovPerformLinkType == 2);
        // On an empty list nothing is cleared, so the previous items, selectedView and scroll
        // position stay as they were.
        if (ListUtils.isEmpty(dayList)) {
            return;
        }
        // Clearing first means old items never remain beside the new ones, and a list with no
        // selected day leaves selectedView null.
        selectedView = null;
        dayContainer.removeAllViews();
        for (int i = 0; i < dayList.size(); i++) {
            DayEntity dayEntity = dayList.get(i);
            if (dayEntity != null) {
                // Position is the list index, so skipped null entries leave gaps in the positions.
                dayEntity.position = i;
                // Inflated without a parent, so the item root's own XML layout attributes are
                // dropped and addView later gives it the container's default params.
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_sku_ncov_simple_date_item, null);
                View leftView = view.findViewById(R.id.left_view);
                View rightView = view.findViewById(R.id.right_view);
                View viewBg = view.findViewById(R.id.view_bg);
                TextView tvWeek = (TextView) view.findViewById(R.id.tv_week);
                TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
                TextView tvPositiveTag = (TextView) view.findViewById(R.id.tv_positive_tag);
                TextView tvDate = (TextView) view.findViewById(R.id.tv_date);

                // Spacers give the strip 21 dp outer margins and 9 dp (4.5 + 4.5) between
                // neighbouring items. A single-item list takes this first branch, so it gets 21 dp
                // on the left and 4.5 dp on the right.
                if (i == 0) {
                    // 第一个元素，左边21  右边4.5
                    ViewGroup.LayoutParams leftLayoutParams = leftView.getLayoutParams();
                    leftLayoutParams.width = DensityUtils.dpToPx(context, 21);

                    ViewGroup.LayoutParams rightLayoutParams = rightView.getLayoutParams();
                    rightLayoutParams.width = DensityUtils.dpToPx(context, 4.5f);
                } else if (i == dayList.size() - 1) {
                    // 最后一个元素，左边4.5 右边21
                    ViewGroup.LayoutParams leftLayoutParams = leftView.getLayoutParams();
                    leftLayoutParams.width = DensityUtils.dpToPx(context, 4.5f);

                    ViewGroup.LayoutParams rightLayoutParams = rightView.getLayoutParams();
                    rightLayoutParams.width = DensityUtils.dpToPx(context, 21);
                } else {
                    // 中间元素 左边4.5 右边4.5
                    ViewGroup.LayoutParams leftLayoutParams = leftView.getLayoutParams();
                    leftLayoutParams.width = DensityUtils.dpToPx(context, 4.5f);

                    ViewGroup.LayoutParams rightLayoutParams = rightView.getLayoutParams();
                    rightLayoutParams.width = DensityUtils.dpToPx(context, 4.5f);
                }

                // The week line is shown by default; the non-positive tag branch hides it so the
                // tag takes its place.
                tvWeek.setVisibility(View.VISIBLE);
                // 添加周
                CodeTextFormatter.format(new StringBuilder().append("周"), dayEntity.week, tvWeek);
                // 添加 月 日
                tvDate.setText(dayEntity.monthAndDay);

                // Both tag lines start hidden, and only the branches below show them.
                tvPositiveTag.setVisibility(View.GONE);
                tvTag.setVisibility(View.GONE);

                // 添加标签
                if (dayEntity.validTag()) {
                    // Non-positive tag: the grey tvTag carries the tag text, and tvPositiveTag
                    // appears only to show a waiting-ticket description.
                    if (!dayEntity.isPositive()) {
                        // 普通日期，不添加日期下方标签
                        if (dayEntity.promotionTag != null && dayEntity.promotionTag.isWaitingTicket()) {
                            // 待开票
                            tvPositiveTag.setVisibility(View.VISIBLE);
                            tvPositiveTag.setText(dayEntity.promotionTag.tagDesc);
                            tvPositiveTag.setBackgroundResource(R.drawable.sku_perform_toptab_bg_blue_datetag);
                            tvPositiveTag.setTextColor(Color.parseColor("#148AFF"));
                        } else {
                            tvPositiveTag.setVisibility(View.GONE);
                        }

                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_6A7A99));
                        tvTag.setText(dayEntity.getValidTag());

                        tvWeek.setVisibility(View.GONE);
                    } else {
                        // Positive tag: tvPositiveTag carries the tag text in the scheme chosen by
                        // isPioneer, and the week stays visible.
                        tvPositiveTag.setVisibility(View.VISIBLE);
                        tvTag.setVisibility(View.GONE);
                        tvPositiveTag.setText(dayEntity.getValidTag());
                        tvPositiveTag.setBackgroundResource(isPioneer ? R.drawable.sku_ncov_simple_data_pioneer_tag : R.drawable.sku_ncov_simple_data_tag);
                        tvPositiveTag.setTextColor(Color.parseColor(isPioneer ? "#FFA608" : "#FF2869"));
                        tvWeek.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvPositiveTag.setVisibility(View.GONE);
                }

                // 选择状态
                if (dayEntity.isSelected) {
                    // If several entries are selected, the last one bound wins.
                    selectedView = view;
                    viewBg.setBackgroundResource(isPioneer ? R.drawable.ncov_sku_calendar_day_select_bg_pioneer_orange : R.drawable.ncov_sku_calendar_day_select_bg_red);

                    tvDate.setTextColor(Color.parseColor(isPioneer ? "#FF5000" : "#FF3497"));
                    tvWeek.setTextColor(Color.parseColor(isPioneer ? "#FF5000" : "#FF3497"));
                    // The tag is tinted only when visible, which happens only in the non-positive
                    // tag case.
                    if (tvTag.getVisibility() == View.VISIBLE) {
                        tvTag.setTextColor(Color.parseColor(isPioneer ? "#FF5000" : "#FF3497"));
                    }
                } else {
                    // 日历可选
                    if (dayEntity.hasPerform && dayEntity.hasPermission) {
                        viewBg.setBackgroundResource(R.drawable.ncov_sku_perform_bg);

                        tvDate.setTextColor(Color.parseColor("#2E333E"));
                        tvWeek.setTextColor(Color.parseColor("#6A7A99"));
                    } else {
                        tvWeek.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                        TextColorHelper.setColorRes(context, R.color.color_cccccc, tvDate);
                    }
                }

                // Stores the DayEntity on its item view, next to a DayItemClickListener bound to
                // this date view.
                view.setTag(dayEntity);
                view.setOnClickListener(new DayItemClickListener(this));
                dayContainer.addView(view);
            }
        }
        // Restores the saved offset plus (3 - anchorIndex) * 68 dp. With anchorIndex at 0 this
        // adds 204 dp; for example, scrollX of 120 px at density 2 gives 120 + 408 = 528 px.
        scrollView.scrollTo(scrollX + (DensityUtils.dpToPx(context, (3 - anchorIndex) * 68)), 0);

        // Only when a day is selected, a second scroll 100 ms later moves to an absolute 80 dp
        // (160 px at density 2), replacing the restored offset.
        if (selectedView != null) {
            rootView.postDelayed(new Runnable() {
                @RequiresApi(api = 3)
                @Override
                public void run() {
                    scrollView.smoothScrollTo(DensityUtils.dpToPx(context, 80), 0);
                }
            }, 100);
        }
    }


    public void onDayItemClick(View view, DayEntity dayEntity) {
        throw null;
    }


    public interface ViewSelectListener {
        void viewSelect(View view);
    }

    /**
     * 打开日历按钮
     */
    public void onOpenDateClick() {
        throw null;
    }
}
