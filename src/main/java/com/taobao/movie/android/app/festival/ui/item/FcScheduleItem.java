/*
 * Binds one festival calendar schedule entry, data, into a list row and wires its buttons to an
 * FcItemClickListener. The constructor stores the neighbouring entries and two route flags, and
 * onBindView reads them to flag time overlaps and to draw route dots through the nested
 * RouteScheDrawable. The schedule's status string and ticketCount together decide which of the buy
 * button, sale timer, status label, ticket count and delete button appear. Each click forwards
 * data, plus itemId for deletion, to clickListener, and only when that listener is non-null at
 * click time.
 */
package com.taobao.movie.android.app.festival.ui.item;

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
import com.taobao.movie.android.app.festival.ui.model.FestivalCalendarInfo;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.TriangleDrawable;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.shawshank.time.TimeSyncer;

public class FcScheduleItem extends FcBaseItem<FestivalCalendarInfo> {
    /**
     * Neighbouring entries, each possibly null; they are read only for the overlap check in
     * onBindView.
     */
    private FestivalCalendarInfo prevSchedule;
    private FestivalCalendarInfo nextSchedule;
    /**
     * Route flags; RouteScheDrawable uses the start flag for its top dot and the end flag for its
     * bottom dot.
     */
    private boolean hasStartRoute;
    private boolean hasEndRoute;

    /**
     * Draws zero, one or two ringed dots at the horizontal centre of its bounds, one on the top
     * edge and one on the bottom edge.
     */
    public class RouteScheDrawable extends Drawable {
        private boolean hasTopDot;
        private boolean hasBottomDot;

        public RouteScheDrawable(boolean hasTopDot, boolean hasBottomDot) {
            this.hasTopDot = hasTopDot;
            this.hasBottomDot = hasBottomDot;
        }

        @Override
        public int getOpacity() {
            return 0;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.save();
            Rect bounds = getBounds();
            // The radius is whatever DisplayUtil.b(3) returns, cast to int and reduced by one; the
            // same radius is used for both dots.
            int radius = (int) DisplayUtil.b(3) - 1;
            // Each dot's box is centred on a bounds edge, so half of the dot falls outside the
            // bounds; for bounds 0..40 wide and radius r, x runs from 20-r to 20+r and y from
            // top-r to top+r.
            RectF topDot = new RectF(
                    bounds.left + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(bounds) / 2 - radius,
                    bounds.top - radius,
                    bounds.left + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(bounds) / 2 + radius,
                    bounds.top + radius);
            RectF bottomDot = new RectF(
                    bounds.left + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(bounds) / 2 - radius,
                    bounds.bottom - radius,
                    bounds.left + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(bounds) / 2 + radius,
                    bounds.bottom + radius);
            // The dots are filled first and stroked with a 2-pixel ring afterwards, so the ring is
            // drawn over the edge of the fill.
            Paint paint = new Paint();
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.FILL);
            if (hasTopDot) {
                canvas.drawOval(topDot, paint);
            }
            if (hasBottomDot) {
                canvas.drawOval(bottomDot, paint);
            }
            paint.setColor(0xFF666666);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setAntiAlias(true);
            if (this.hasTopDot) {
                canvas.drawArc(topDot, 0, 360, false, paint);
            }
            if (this.hasBottomDot) {
                canvas.drawArc(bottomDot, 0, 360, false, paint);
            }
            canvas.restore();
        }
    }

    public FcScheduleItem(FestivalCalendarInfo curSchedule, FestivalCalendarInfo prevSchedule, FestivalCalendarInfo nextSchedule,
                          boolean hasStartRoute, boolean hasEndRoute, long itemId, int groupId, boolean sticky, FcItemClickListener listener) {
        super(curSchedule, itemId, groupId, sticky, listener);
        this.prevSchedule = prevSchedule;
        this.nextSchedule = nextSchedule;
        this.hasStartRoute = hasStartRoute;
        this.hasEndRoute = hasEndRoute;
    }

    @Override
    public int getLayoutId() {
        return R.layout.festival_calendar_schedule_item;
    }


    @Override
    protected void onBindView(final ComboViewHolder viewHolder) {
        View topline = viewHolder.findViewById(R.id.image);
        // With neither route flag set, the view is hidden with GONE, so it takes no space and no
        // drawable is built.
        if (!hasStartRoute && !hasEndRoute) {
            topline.setVisibility(View.GONE);
        } else {
            topline.setVisibility(View.VISIBLE);
            // A new drawable is created on every bind, so it matches the flags of the current item
            // even when the view was bound before.
            RouteScheDrawable drawable = new RouteScheDrawable(hasStartRoute, hasEndRoute);
            WidgetUtil.d(topline, drawable);
        }

        // Both conflict views are shown or hidden together.
        View confictText = viewHolder.findViewById(R.id.conflict_txt);
        View confictImg = viewHolder.findViewById(R.id.conflict_img);
        /*
         * 时间冲突，展示标记
         */
        if (prevSchedule != null && prevSchedule.endTime > data.startTime) {
            confictText.setVisibility(View.VISIBLE);
            confictImg.setVisibility(View.VISIBLE);
        } else if (nextSchedule != null && data.endTime > nextSchedule.startTime) {
            confictText.setVisibility(View.VISIBLE);
            confictImg.setVisibility(View.VISIBLE);
        } else {
            confictText.setVisibility(View.GONE);
            confictImg.setVisibility(View.GONE);
        }

        // isCanceled only picks the text colours below; the later branches compare the status
        // string again.
        boolean isCanceled = "CANCELED".equals(data.schedule.status);

        TextView startTime = (TextView) viewHolder.findViewById(R.id.begin_time);
        TextView endTime = (TextView) viewHolder.findViewById(R.id.end_time);
        TextView showName = (TextView) viewHolder.findViewById(R.id.show_name);
        TextView cinemaName = (TextView) viewHolder.findViewById(R.id.cinema_name);
        View verline = viewHolder.findViewById(R.id.line1);

        startTime.setText(data.schedule.showTime);
        // The end time is shown with a fixed suffix appended.
        endTime.setText(data.schedule.showEndTime + "散场");
        showName.setText(data.schedule.showName);
        cinemaName.setText(data.schedule.cinemaName);

        if (isCanceled) {
            startTime.setTextColor(0xffcccccc);
            showName.setTextColor(0xffcccccc);
            endTime.setTextColor(0xffcccccc);
            cinemaName.setTextColor(0xffcccccc);
        } else {
            startTime.setTextColor(0xff222222);
            showName.setTextColor(0xff222222);
            endTime.setTextColor(0xff666666);
            cinemaName.setTextColor(0xff666666);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) verline.getLayoutParams();
        final TextView tv_star_schedule = (TextView) viewHolder.findViewById(R.id.star_schedule);
        // A special schedule needs a non-null specialSchedule and a non-empty tag; the vertical
        // line's top margin gets the larger DisplayUtil.c value when the tag is shown.
        if (data.schedule.specialSchedule != null && !TextUtils.isEmpty(data.schedule.specialSchedule.tag)) {
            tv_star_schedule.setText(data.schedule.specialSchedule.tag);
            tv_star_schedule.setVisibility(View.VISIBLE);
            layoutParams.topMargin = (int) DisplayUtil.c(31);
        } else {
            // INVISIBLE keeps the tag's space in the layout even when there is nothing to show.
            tv_star_schedule.setVisibility(View.INVISIBLE);
            layoutParams.topMargin = (int) DisplayUtil.c(24);
        }
        verline.setLayoutParams(layoutParams);
        TextView buyTextView = (TextView) viewHolder.findViewById(R.id.btn_buy);
        TextView cancelRefundTxt = (TextView) viewHolder.findViewById(R.id.cancel_text);
        TextView delButton = (TextView) viewHolder.findViewById(R.id.btn_delete);
        View timerContainer = viewHolder.findViewById(R.id.timer_container);
        TextView timerStartDate = (TextView) viewHolder.findViewById(R.id.timer_start_date);
        TextView timerStartTime = (TextView) viewHolder.findViewById(R.id.timer_start_time);
        WidgetHelper.setTextViewBackgroundAndTextColor(buyTextView, 0xffff4d64, false);
        // The cancel/refund label is coloured by the same status test as the other texts.
        if ("CANCELED".equals(data.schedule.status)) {
            cancelRefundTxt.setTextColor(0xffcccccc);
        } else {
            cancelRefundTxt.setTextColor(0xff666666);
        }

        // The sale branch covers only SELL entries where no tickets are held. It shows a countdown
        // instead of the buy button while openTime is positive, a local open date exists, and
        // TimeSyncer.f() is still more than 1000 below openTime.
        if ("SELL".equals(data.schedule.status) && data.schedule.ticketCount <= 0) {
            // 抢购
            if (data.schedule.openTime > 0 && !TextUtils.isEmpty(data.schedule.getLocalOpenDate()) && TimeSyncer.f() < (data.schedule.openTime - 1000)) {
                // The timer shows the local open date and the open time with a fixed suffix, and
                // the buy button is hidden meanwhile.
                timerContainer.setVisibility(View.VISIBLE);
                timerStartDate.setText(data.schedule.getLocalOpenDate());
                timerStartTime.setText(data.schedule.getLocalOpenTime() + "开售");
                buyTextView.setVisibility(View.GONE);
            } else {
                //抢购，购买
                timerContainer.setVisibility(View.GONE);
                buyTextView.setVisibility(View.VISIBLE);
            }
            cancelRefundTxt.setVisibility(View.GONE);
            // The buy listener is attached in both sub-cases and is reset on each bind. The status
            // label is hidden because this branch shows only the timer or the buy button.
            buyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onBuybuttonClicked(data);
                    }
                }
            });
        } else {
            // Reached for every status other than SELL, and also for SELL when tickets are held;
            // the buy button and timer are always hidden here.
            if (data.schedule.ticketCount > 0) {
                timerContainer.setVisibility(View.GONE);
                buyTextView.setVisibility(View.GONE);
                cancelRefundTxt.setVisibility(View.VISIBLE);
                if ("SCREENED".equals(data.schedule.status)) {
                    cancelRefundTxt.setText("已放映");
                } else if ("CANCELED".equals(data.schedule.status)) {
                    cancelRefundTxt.setText("已取消");
                } else {
                    // For example, a SELL entry with tickets held reaches this branch and shows an
                    // empty label.
                    cancelRefundTxt.setText("");
                }
            } else {
                // With no tickets held, more statuses get a label: CANCELED, SELLOUT, SCREENED and
                // STOPSELL. Any other status gets empty text.
                timerContainer.setVisibility(View.GONE);
                buyTextView.setVisibility(View.GONE);
                cancelRefundTxt.setVisibility(View.VISIBLE);
                if ("CANCELED".equals(data.schedule.status)) {
                    cancelRefundTxt.setText("已取消");
                } else if ("SELLOUT".equals(data.schedule.status)) {
                    cancelRefundTxt.setText("已售罄");
                } else if ("SCREENED".equals(data.schedule.status)) {
                    cancelRefundTxt.setText("已放映");
                } else if ("STOPSELL".equals(data.schedule.status)) {
                    cancelRefundTxt.setText("已停售");
                } else {
                    cancelRefundTxt.setText("");
                }
            }
        }

        View ticketImg = viewHolder.findViewById(R.id.ticket_img);
        TextView ticketTxt = (TextView) viewHolder.findViewById(R.id.ticket_txt);
        boolean delBtnShow = false;
        // When tickets are held, the row shows the ticket count and a coloured triangle, and
        // clicking the whole row opens the tickets.
        if (data.schedule.ticketCount > 0) {
            boolean clickable = true;
            // The four sale-related statuses count as usable; any other status, such as SCREENED
            // or CANCELED, marks the tickets unusable and enables deletion.
            if ("SELL".equals(data.schedule.status)
                    || "STOPSELL".equals(data.schedule.status)
                    || "SELLOUT".equals(data.schedule.status)
                    || "UNSELL".equals(data.schedule.status)) {
                clickable = true;
            } else {
                clickable = false;
            }
            // only schedules whose tickets are no longer usable can be deleted
            delBtnShow = !clickable;
            ticketImg.setVisibility(View.VISIBLE);
            ticketTxt.setVisibility(View.VISIBLE);
            // The count is shown with a fixed suffix, e.g. 2 tickets gives "2" followed by that
            // suffix.
            ticketTxt.setText(data.schedule.ticketCount + "张");
            // The triangle colour is the only visual difference between usable and unusable
            // tickets.
            if (clickable) {
                //可用
                WidgetUtil.d(ticketImg, new TriangleDrawable(0xff6dc772, 3));
            } else {
                WidgetUtil.d(ticketImg, new TriangleDrawable(0xffe2e2e2, 3));
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTicketClicked(data);
                    }
                }
            });
        } else {
            // Without tickets, the delete button is offered whatever the status.
            delBtnShow = true;
            // INVISIBLE rather than GONE keeps the row layout stable.
            ticketImg.setVisibility(View.INVISIBLE);
            ticketTxt.setVisibility(View.INVISIBLE);
            // Clearing the row listener stops a listener set in an earlier bind of this view from
            // firing for an entry without tickets.
            viewHolder.itemView.setOnClickListener(null);
        }
        // When shown, delete reports itemId together with data, so the listener can tell which row
        // to remove.
        if (delBtnShow) {
            delButton.setVisibility(View.VISIBLE);
            delButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCalendarDeleted(itemId, data);
                    }
                }
            });
        } else {
            delButton.setVisibility(View.GONE);
        }

        View addrClick = viewHolder.findViewById(R.id.addr_click);
        TextView cinemaAddress = (TextView) viewHolder.findViewById(R.id.cinema_address);
        // A cancelled entry replaces the cinema address with a fixed prompt, and its click goes to
        // onOtherScheduleClicked instead of the map.
        if ("CANCELED".equals(data.schedule.status)) {
            cinemaAddress.setText("查看该影片其他场次");
            addrClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onOtherScheduleClicked(data);
                    }
                }
            });
        } else {
            cinemaAddress.setText(data.schedule.cinemaAddr);
            addrClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCinemaMapClicked(data);
                    }
                }
            });
        }

        // The arrow icon text is set on every bind from a string resource.
        MIconfontTextView cinemaArrow = (MIconfontTextView)viewHolder.findViewById(R.id.arrow);
        cinemaArrow.setText(R.string.iconf_right_arrow);
    }

}
