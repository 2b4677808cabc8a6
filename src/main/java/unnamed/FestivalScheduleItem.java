/*
 * Binds one festival calendar entry into a list row. The row shows timeline dots, a warning when
 * the entry's time overlaps its neighbours, show and cinema text, the sale or status state, the
 * ticket count, and click actions. The constructor stores the entry's previous and next neighbours
 * and two dot flags. bindView combines these with the inherited data, time and listener fields to
 * set each view's visibility, text, colour and handler. It sets views both shown and hidden, so
 * the result depends on the current entry and not on an earlier binding. TimelineDotDrawable
 * paints the dots on the timeline view.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.TriangleDrawable;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

public class FestivalScheduleItem extends BaseScheduleItem<FestivalCalendarState> {

    /**
     * When both dot flags are false, the dot view is set to GONE and no drawable is created.
     */
    private boolean showTopDot;
    private boolean showBottomDot;

    /**
     * The neighbouring entries may be null at either end of the list. They are read only to detect
     * time overlaps.
     */
    private FestivalCalendarState prevItem;
    private FestivalCalendarState nextItem;

    /**
     * prev and next may be null. The id, theme, location flag and listener go to the base class.
     */
    public FestivalScheduleItem(FestivalCalendarState calendarShowSimpleMo, FestivalCalendarState prev,
                                FestivalCalendarState next, boolean showTopDot, boolean showBottomDot,
                                long calendarId, int colorTheme, boolean needLocationLabel,
                                FcItemClickListener listener) {
        super(calendarShowSimpleMo, calendarId, colorTheme, needLocationLabel, listener);
        this.prevItem = prev;
        this.nextItem = next;
        this.showTopDot = showTopDot;
        this.showBottomDot = showBottomDot;
    }

    @Override
    public int getLayoutId() {
        return R.layout.festival_calendar_schedule_item;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        // The entry is kept in a final local so the anonymous click listeners below refer to the
        // entry of this binding.
        final FestivalCalendarState item = data;
        View timelineDot = holder.findViewById(R.id.image);
        if (showTopDot || showBottomDot) {
            timelineDot.setVisibility(View.VISIBLE);
            // Each bind creates a new drawable carrying the current flags.
            WidgetUtil.setBackgroundOnMainThread(timelineDot, new TimelineDotDrawable(showTopDot, showBottomDot));
        } else {
            timelineDot.setVisibility(View.GONE);
        }

        View conflictTxt = holder.findViewById(R.id.conflict_txt);
        View conflictImg = holder.findViewById(R.id.conflict_img);
        // An overlap exists when the previous entry ends after this one starts, or this one ends
        // after the next starts. Equal times do not count: previous end 1900 with this start 1900
        // shows nothing, and previous end 1930 with this start 1900 shows the warning.
        if ((null != prevItem && prevItem.endTime > item.startTime)
                || (null != nextItem && item.endTime > nextItem.startTime)) {
            conflictTxt.setVisibility(View.VISIBLE);
            conflictImg.setVisibility(View.VISIBLE);
        } else {
            conflictTxt.setVisibility(View.GONE);
            conflictImg.setVisibility(View.GONE);
        }

        boolean canceled = "CANCELED".equals(item.calendar.status);

        TextView beginTime = (TextView) holder.findViewById(R.id.begin_time);
        TextView endTime = (TextView) holder.findViewById(R.id.end_time);
        TextView showName = (TextView) holder.findViewById(R.id.show_name);
        TextView cinemaName = (TextView) holder.findViewById(R.id.cinema_name);
        View middleLine = holder.findViewById(R.id.line1);

        beginTime.setText(item.calendar.showTime);
        TextViewAppender2.appendAndSetText(new StringBuilder(), item.calendar.showEndTime, "散场", endTime);
        showName.setText(item.calendar.showName);
        cinemaName.setText(item.calendar.cinemaName);

        // A canceled entry greys all four texts alike. Otherwise names and begin times are darker
        // than the end time and cinema.
        if (canceled) {
            beginTime.setTextColor(0xffcccccc);
            showName.setTextColor(0xffcccccc);
            endTime.setTextColor(0xffcccccc);
            cinemaName.setTextColor(0xffcccccc);
        } else {
            beginTime.setTextColor(0xff222222);
            showName.setTextColor(0xff222222);
            endTime.setTextColor(0xff666666);
            cinemaName.setTextColor(0xff666666);
        }

        // The line's top margin depends on whether a special tag is shown: 31dp with a tag, 24dp
        // without. The tag view is INVISIBLE rather than GONE, so it keeps its space.
        // setLayoutParams must be called afterwards for the new margin to take effect.
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) middleLine.getLayoutParams();
        TextView starSchedule = (TextView) holder.findViewById(R.id.star_schedule);
        if (item.calendar.specialSchedule != null && !TextUtils.isEmpty(item.calendar.specialSchedule.tag)) {
            starSchedule.setText(item.calendar.specialSchedule.tag);
            starSchedule.setVisibility(View.VISIBLE);
            lineParams.topMargin = DensityUtil4.dp2px(31);
        } else {
            starSchedule.setVisibility(View.INVISIBLE);
            lineParams.topMargin = DensityUtil4.dp2px(24);
        }
        middleLine.setLayoutParams(lineParams);

        TextView buyButton = (TextView) holder.findViewById(R.id.btn_buy);
        TextView cancelText = (TextView) holder.findViewById(R.id.cancel_text);
        TextView deleteButton = (TextView) holder.findViewById(R.id.btn_delete);

        View timerContainer = holder.findViewById(R.id.timer_container);
        TextView timerDate = (TextView) holder.findViewById(R.id.timer_start_date);
        TextView timerTime = (TextView) holder.findViewById(R.id.timer_start_time);
        WidgetHelper.setTextViewBackgroundAndTextColor(buyButton, 0xffff4d64, false);

        if ("CANCELED".equals(item.calendar.status)) {
            cancelText.setTextColor(0xffcccccc);
        } else {
            cancelText.setTextColor(0xff666666);
        }

        // Three cases. SELL with no tickets shows either a countdown or the buy button. Any
        // positive ticket count shows a status label. Everything else shows a status label from
        // the sale state.
        if ("SELL".equals(item.calendar.status) && item.calendar.ticketCount <= 0) {
            // 出售中，并且没票
            if (item.calendar.openTime > 0
                    && !TextUtils.isEmpty(item.calendar.getLocalOpenDate())
                    && TimeSyncer.currentServerTime() < item.calendar.openTime - 1000) {
                timerContainer.setVisibility(View.VISIBLE);
                timerDate.setText(item.calendar.getLocalOpenDate());
                timerTime.setText(item.calendar.getLocalOpenTime() + "开售");
                buyButton.setVisibility(View.GONE);
            } else {
                timerContainer.setVisibility(View.GONE);
                buyButton.setVisibility(View.VISIBLE);
            }

            cancelText.setVisibility(View.GONE);
            // The buy handler is attached even while the countdown hides the button.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBuybuttonClicked(item);
                    }
                }
            });
        } else if (item.calendar.ticketCount > 0) {
            timerContainer.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
            if ("SCREENED".equals(item.calendar.status)) {
                cancelText.setText("已放映");
            } else if ("CANCELED".equals(item.calendar.status)) {
                cancelText.setText("已取消");
            } else {
                cancelText.setText("");
            }
        } else {
            timerContainer.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
            if ("CANCELED".equals(item.calendar.status)) {
                cancelText.setText("已取消");
            } else if ("SELLOUT".equals(item.calendar.status)) {
                cancelText.setText("已售罄");
            } else if ("SCREENED".equals(item.calendar.status)) {
                cancelText.setText("已放映");
            } else if ("STOPSELL".equals(item.calendar.status)) {
                cancelText.setText("已停售");
            } else {
                cancelText.setText("");
            }
        }

        //ticket
        View ticketImg = holder.findViewById(R.id.ticket_img);
        TextView ticketTxt = (TextView) holder.findViewById(R.id.ticket_txt);

        // between is true exactly when ticketCount is positive. buyable also needs one of four
        // statuses. For example, 2 tickets with SCREENED gives between true and buyable false, so
        // the triangle is grey and delete is offered.
        boolean buyable = false;
        boolean between = true;

        if (item.calendar.ticketCount <= 0) {
            between = false;
        } else {
            between = true;
            if ("SELL".equals(item.calendar.status)
                    || "STOPSELL".equals(item.calendar.status)
                    || "SELLOUT".equals(item.calendar.status)
                    || "UNSELL".equals(item.calendar.status)) {
                buyable = true;
            }
        }

        if (between) {
            ticketImg.setVisibility(View.VISIBLE);
            ticketTxt.setVisibility(View.VISIBLE);
            TextViewAppender.appendAndShow(new StringBuilder(), item.calendar.ticketCount, "张", ticketTxt);
            if (!buyable) {
                WidgetUtil.setBackgroundOnMainThread(ticketImg, new TriangleDrawable(0xffe2e2e2, 3));
            } else {
                WidgetUtil.setBackgroundOnMainThread(ticketImg, new TriangleDrawable(0xff6dc772, 3));
            }

            // The whole row is clickable only when tickets exist. Otherwise its handler is
            // cleared, so a previous binding's handler does not remain.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTicketClicked(item);
                    }
                }
            });
        } else {
            ticketImg.setVisibility(View.INVISIBLE);
            ticketTxt.setVisibility(View.INVISIBLE);

            holder.rootView.setOnClickListener(null);
        }

        // buyable stays false whenever ticketCount is not positive, so every ticketless entry
        // shows the delete button. The inherited time value is passed with the entry.
        if (!buyable) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCalendarDeleted(time, item);
                    }
                }
            });
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        View addrClick = holder.findViewById(R.id.addr_click);
        TextView cinemaAddress = (TextView) holder.findViewById(R.id.cinema_address);

        // For a canceled entry, the address line becomes a prompt and opens other schedules.
        // Otherwise it shows the address and opens the map.
        if ("CANCELED".equals(item.calendar.status)) {
            cinemaAddress.setText("查看该影片其他场次");
            addrClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOtherScheduleClicked(item);
                    }
                }
            });
        } else {
            cinemaAddress.setText(item.calendar.cinemaAddr);
            addrClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCinemaMapClicked(item);
                    }
                }
            });
        }

        MIconfontTextView arrow = (MIconfontTextView) holder.findViewById(R.id.arrow);
        arrow.setText(R.string.iconf_right_arrow);
    }

    /**
     * Paints white circles with a 2px grey outline, centred horizontally. Each circle's centre
     * lies on the top or bottom edge of the bounds, so half of every dot falls outside them.
     */
    public class TimelineDotDrawable extends Drawable {
        private boolean topDot;
        private boolean bottomDot;

        public TimelineDotDrawable(boolean topDot, boolean bottomDot) {
            this.topDot = topDot;
            this.bottomDot = bottomDot;
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.save();
            Rect bounds = getBounds();
            // for border
            int borderWidth = 2;
            // dia works as a radius: each rect spans center plus or minus dia. At density 2 it is
            // 6 minus 1, giving 5px. The float is truncated before subtracting.
            int dia = (int) DensityUtil4.dp2pxFloat(3) - borderWidth / 2;
            int center = bounds.left + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(bounds) / 2;

            RectF topR = new RectF(center - dia, bounds.top - dia, center + dia, bounds.top + dia);
            RectF bottomR = new RectF(center - dia, bounds.bottom - dia, center + dia, bounds.bottom + dia);

            // Fills are drawn before strokes so the outline lies over the white disc.
            Paint p = new Paint();
            p.setColor(0xffffffff);
            p.setStyle(Paint.Style.FILL);

            if (topDot) {
                canvas.drawOval(topR, p);
            }
            if (bottomDot) {
                canvas.drawOval(bottomR, p);
            }


            // for strock paint
            p.setColor(0xff666666);
            // The same Paint is reused with stroke style and anti-aliasing for the outlines.
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(borderWidth);
            p.setAntiAlias(true);

            if (topDot) {
                canvas.drawArc(topR, 0, 360, true, p);
            }
            if (bottomDot) {
                canvas.drawArc(bottomR, 0, 360, true, p);
            }

            canvas.restore();
        }
        @Override
        public void setAlpha(int alpha) {

        }
        @Override
        public void setColorFilter(ColorFilter cf) {

        }
        @Override
        public int getOpacity() {
            return 0;
        }
    }
}
