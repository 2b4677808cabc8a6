/*
 * Binds one month of a popup calendar list to a recycled item view. handlerView sets the
 * year/month heading and an optional tip, finds the matching month data in the CalendarBean tree,
 * and passes it to CalendarView.setMonth. Only after that call does it read the view's tag
 * location and text, which setMonth has just refreshed. If the tag has a valid cell, it is placed
 * over that cell and runs a three-stage scale animation built in startAnimator.
 */
package cn.ixtanix.commonbusiness.calendarcopy.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarBean;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarMonthBean;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarYearBean;
import cn.ixtanix.commonbusiness.calendarcopy.bean.Day;
import cn.ixtanix.commonbusiness.calendarcopy.view.CalendarView;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CalendarDateUtils;
import unnamed.CollectionUtils;
import unnamed.DensityUtil3;

public class CalendarViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read at the start of each method. When InstrumentAPI.support accepts the method's key, the
     * call and its arguments go to surgeon$dispatch instead of the method body. It is never
     * assigned in this class.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Looked up once in the constructor and reused each time the holder is rebound.
     */
    private TextView mMonthTv;
    private TextView mShenhuaTv;
    private CalendarView mCalendarView;
    private LinearLayout mProjectTagLayout;
    private TextView mProjectTv;

    public CalendarViewHolder(LayoutInflater layoutInflater) {
        // Inflating with a null parent means the root's layout_ attributes are not applied at this
        // point.
        super(layoutInflater.inflate(R.layout.copy_common_calendar_pop_item, null));
        mMonthTv = (TextView) itemView.findViewById(R.id.tv_calendar_month);
        mShenhuaTv = (TextView) itemView.findViewById(R.id.tv_shenhua);
        mCalendarView = (CalendarView) itemView.findViewById(R.id.view_calendar);
        mProjectTagLayout = (LinearLayout) itemView.findViewById(R.id.layout_project_tag);
        mProjectTv = (TextView) itemView.findViewById(R.id.tv_project);
    }

    public void handlerView(int year, int month, List<Day> days, CalendarBean calendarBean, View.OnClickListener dayClick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, year, month, days, calendarBean, dayClick});
            return;
        }
        mMonthTv.setText(year + "/" + CalendarDateUtils.formatMonth(month));
        // A null or empty tip hides the line and clears its old text, so a recycled holder shows
        // nothing from the month it held before.
        String ongoActivityText = CalendarDateUtils.getMonthTip(year, month, calendarBean);
        if(!TextUtils.isEmpty(ongoActivityText)){
            mShenhuaTv.setVisibility(View.VISIBLE);
            mShenhuaTv.setText(ongoActivityText);
        }else{
            mShenhuaTv.setText("");
            mShenhuaTv.setVisibility(View.GONE);
        }

        // Stays null when no year and month pair matches, and setMonth then receives null month
        // data. The loops never break, so if the same month appears twice, the last one wins.
        CalendarMonthBean calendarMonthBean = null;
        if(null != calendarBean && CollectionUtils.getCollectionSize(calendarBean.calendar) > 0){
            for (int i = 0; i < calendarBean.calendar.size(); i++) {
                CalendarYearBean calendarYearBean = calendarBean.calendar.get(i);
                if(null != calendarYearBean && CollectionUtils.getCollectionSize(calendarYearBean.months) > 0){
                    for (int j = 0; j < calendarYearBean.months.size(); j++) {
                        CalendarMonthBean each = calendarYearBean.months.get(j);
                        if(null != each && calendarYearBean.year == year && each.month == month){
                            calendarMonthBean = each;
                        }
                    }
                }
            }
        }

        // Must run before the getLocation and getProjectTag reads below, because those values
        // describe the month just set.
        mCalendarView.setMonth(year, month, days, calendarMonthBean, dayClick);

        // The location is 1-based: index 0 is the week line (vertical) and index 1 is the cell
        // within the line (horizontal). A 0 in either, or an empty tag, hides the tag layout.
        int startLine = mCalendarView.getLocation()[0];
        int startRow = mCalendarView.getLocation()[1];
        if(startLine > 0 && startRow > 0 && !TextUtils.isEmpty(mCalendarView.getProjectTag())){
            mProjectTagLayout.setVisibility(View.VISIBLE);
            mProjectTv.setText(mCalendarView.getProjectTag());

            int dayWidth = mCalendarView.getDayWidth();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProjectTagLayout.getLayoutParams();
            // Measures the text with no size limit to get its natural width before layout, which
            // the centering maths needs.
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mProjectTv.measure(w, h);
            int projectWidth = mProjectTv.getMeasuredWidth();

            // Center the tag horizontally over the tagged day cell
            int leftMargin = DensityUtil3.dip2px(itemView.getContext(), 18) + dayWidth * (startRow-1) + dayWidth/2 - projectWidth/2;
            // Each week line is taken as 46dp tall, converted as one dip value. For example,
            // startLine 2 gives 4dp + 46dp.
            int topMargin = DensityUtil3.dip2px(itemView.getContext(), 4) + DensityUtil3.dip2px(itemView.getContext(), 46 * (startLine-1));
            // Changes the existing params object in place; the tag is not moved again until layout
            // runs.
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);

            startAnimator(mProjectTagLayout);
        }else{
            mProjectTagLayout.setVisibility(View.GONE);
        }
    }

    // Pop effect: grow, shrink, then settle back to the normal size
    private void startAnimator(final View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        // All three stages scale around the view's centre (pivot 0.5, 0.5). The full run goes 1.0
        // to 1.4 in 300 ms, 1.4 to 0.7 in 200 ms, then 0.7 to 1.0 in 200 ms, which is 700 ms in
        // total.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(0);
        // Holding the end scale keeps the view at 1.4 until the next stage starts, so nothing
        // snaps back between stages.
        scaleAnimation.setFillAfter(true);

        final ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.4f, 0.7f, 1.4f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(200);
        scaleAnimation1.setRepeatCount(0);
        scaleAnimation1.setFillAfter(true);

        final ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(200);
        scaleAnimation2.setRepeatCount(0);
        // Not held, so after the last stage the view's drawn scale returns to its untransformed
        // state.
        scaleAnimation2.setFillAfter(false);

        // Each stage starts the next one from its onAnimationEnd callback; only this first stage
        // is started directly.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            private static transient ISurgeon $surgeonFlag;

            public void onAnimationRepeat(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animation});
                }
            }
            public void onAnimationStart(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                }
            }
            public void onAnimationEnd(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animation});
                    return;
                }
                view.startAnimation(scaleAnimation1);
            }
        });

        // Same chaining: when the shrink to 0.7 ends, it starts the settle back to 1.0.
        scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
            private static transient ISurgeon $surgeonFlag;

            public void onAnimationRepeat(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animation});
                }
            }
            public void onAnimationStart(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                }
            }
            public void onAnimationEnd(Animation animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animation});
                    return;
                }
                view.startAnimation(scaleAnimation2);
            }
        });

        // Starting a new animation on the view replaces any chain still running from an earlier
        // bind of this holder.
        view.startAnimation(scaleAnimation);
    }
}
