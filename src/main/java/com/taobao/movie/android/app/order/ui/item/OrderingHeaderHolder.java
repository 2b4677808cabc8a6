/*
 * Fills the ordering page's header row from an OrderingPaymentState. renderData takes the show
 * item, the locked-seat item, the endorse item and the refund item from paymentSolutionCacVO and
 * passes each one to a private render method. Those methods write the show name, cinema, time
 * range, hall and seats, ticket count, tag chip and poster background. They also start the
 * seat-lock countdown and show the endorse and refund rows, whose taps go to the OrderEvent
 * callback as codes 7 and 8. Each render method skips its own views when its input is null.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.order.ui.widget.OrderTimeOutView;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.RefundEndorseItemVO;
import com.taobao.movie.android.integration.order.model.SeatLocked69Mo;
import com.taobao.movie.android.integration.order.model.ShowSeatItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.WidgetUtil;

import unnamed.LogUtil;
import unnamed.OrderViewHelper;

public class OrderingHeaderHolder extends CustomRecyclerViewHolder {
    private TextView movieNameTV;
    private TextView movieTicketValueTV;
    private TextView headerInfo1TV;
    private TextView headerInfo2TV;
    private TextView headerInfo3TV;
    private RoundedTextView specialTV;

    private View upContainer;
    private View downContainer;

    /**
     * Unlike the other views this one is public; inside this class only renderShowSeatLockMo
     * touches it, to start its timer.
     */
    public OrderTimeOutView orderTimeOutView;

    private LinearLayout refundDescContainer;
    private TextView refundDesc;
    private MIconfontTextView refundLabel;
    private MIconfontTextView refundArrow;

    private LinearLayout endorseDescContainer;
    private TextView endorseDesc;
    private MIconfontTextView endorseLabel;
    private MIconfontTextView endorseArrow;

    public OrderingHeaderHolder(View itemView) {
        super(itemView);
        // RecyclerView will not reuse this holder for another position, so the countdown, click
        // listeners and background set here stay with this one instance.
        setIsRecyclable(false);
        orderTimeOutView = itemView.findViewById(R.id.order_header_time_count);

        refundDescContainer = itemView.findViewById(R.id.refund_desc_container);
        refundDesc = itemView.findViewById(R.id.refund_desc);
        refundLabel = itemView.findViewById(R.id.refund_label);
        refundArrow = itemView.findViewById(R.id.refund_arrow);

        endorseDescContainer = itemView.findViewById(R.id.endorse_desc_container);
        endorseDesc = itemView.findViewById(R.id.endorse_desc);
        endorseLabel = itemView.findViewById(R.id.endorse_label);
        endorseArrow = itemView.findViewById(R.id.endorse_arrow);

        movieNameTV = itemView.findViewById(R.id.order_header_name);
        movieTicketValueTV = itemView.findViewById(R.id.order_header_piao);
        headerInfo1TV = itemView.findViewById(R.id.order_header_info1);
        headerInfo2TV = itemView.findViewById(R.id.order_header_info2);
        headerInfo3TV = itemView.findViewById(R.id.order_header_info3);
        specialTV = itemView.findViewById(R.id.order_header_special);
        upContainer = itemView.findViewById(R.id.order_header_up_container);
        downContainer = itemView.findViewById(R.id.order_header_down_container);

    }
    /**
     * If store or its paymentSolutionCacVO is null, nothing changes and the containers keep their
     * layout visibility. The schedule id is read from store.cacPaymentRequestMo, so that object
     * has to be present whenever paymentSolutionCacVO is.
     */
    public void renderData(OrderingPaymentState store, final OrderEvent orderEvent) {
        if (store != null && store.paymentSolutionCacVO != null) {
            downContainer.setVisibility(View.VISIBLE);
            upContainer.setVisibility(View.VISIBLE);
            PaymentSolutionCacVO solution = store.paymentSolutionCacVO;
            ShowSeatItemVO showMo = solution.showSeatItem;
            SeatLocked69Mo seatMo = solution.seatLocked;
            RefundEndorseItemVO endorseItem = solution.endorseItem;
            RefundEndorseItemVO refundItem = solution.refundItem;
            renderShowSeatMo(showMo);
            renderShowSeatLockMo(seatMo, store.cacPaymentRequestMo.scheduleId);
            renderShow(showMo, seatMo);
            renderShowRefund(endorseItem, refundItem, orderEvent);

        }
    }

    /**
     * The endorse and refund rows follow the same steps. A null item hides its container.
     * Otherwise the title, or empty text, is shown. The arrow and click handler appear only when
     * the url is non-empty. isPrefix() picks the enabled or the disabled icon and its color.
     */
    private void renderShowRefund(final RefundEndorseItemVO endorseItem, final RefundEndorseItemVO refundItem, final OrderEvent orderEvent) {

        if (endorseItem != null) {
            endorseDescContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(endorseItem.title)) {
                endorseDesc.setText(endorseItem.title);
            } else {
                endorseDesc.setText("");
            }

            // A tap passes the endorse url to orderEvent with code 7. If there is no url, the
            // arrow is hidden and no handler is attached here.
            if (!TextUtils.isEmpty(endorseItem.url)) {
                endorseArrow.setVisibility(View.VISIBLE);
                endorseDescContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderEvent != null) {
                            orderEvent.onEvent(7, endorseItem.url);
                        }
                    }
                });
            } else {
                endorseArrow.setVisibility(View.GONE);
            }

            //前置状态的判断
            if (endorseItem.isPrefix()) {
                // Prefix items get the enabled icon in one ARGB color; all other items get the
                // disabled icon in a second color.
                endorseLabel.setText(R.string.iconf_enabled);
                endorseLabel.setTextColor(0xfffea54c);
            } else {
                endorseLabel.setText(R.string.iconf_disabled);
                endorseLabel.setTextColor(0xff8a869e);
            }
        } else {
            endorseDescContainer.setVisibility(View.GONE);
        }

        if (refundItem != null) {
            refundDescContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(refundItem.title)) {
                refundDesc.setText(refundItem.title);
            } else {
                refundDesc.setText("");
            }

            // Works like the endorse row, but a tap sends code 8 with the refund url.
            if (!TextUtils.isEmpty(refundItem.url)) {
                refundArrow.setVisibility(View.VISIBLE);
                refundDescContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderEvent != null) {
                            orderEvent.onEvent(8, refundItem.url);
                        }
                    }
                });
            } else {
                refundArrow.setVisibility(View.GONE);
            }

            //前置状态的判断
            if (refundItem.isPrefix()) {
                refundLabel.setText(R.string.iconf_enabled);
                refundLabel.setTextColor(0xfffea54c);
            } else {
                refundLabel.setText(R.string.iconf_disabled);
                refundLabel.setTextColor(0xff8a869e);
            }
        } else {
            refundDescContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Needs both the show item and the lock item; if either is null, neither the time line nor the
     * seat line is written.
     */
    private void renderShow(ShowSeatItemVO seatMo, SeatLocked69Mo seatLockMo) {
        if (seatMo == null || seatLockMo == null) {
            return;
        }
        // showDuration is a nullable minute count. Null or zero falls back to date-only text
        // without an end time.
        int duration = seatMo.showDuration != null ? seatMo.showDuration : 0;
        long time = seatMo.getShowTime().getTime();
        if (duration > 0) {
            // Minutes are turned into milliseconds and added to the start time. A 120-minute show
            // starting at t gives endTime = t + 120*60*1000 = t + 7,200,000.
            long endTime = time + duration * 60 * 1000;
            headerInfo1TV.setText(OrderViewHelper.formatShowTimeText(time,endTime,seatMo.showVersion,seatMo.zeroScheduleDesc));
        } else {
            headerInfo1TV.setText(OrderViewHelper.formatDateText(time,seatMo.showVersion,seatMo.zeroScheduleDesc));
        }
        // Appends the hall, the floor and each comma-separated seat, each followed by a space. For
        // example "Hall 3", "2F" and "A1,A2" give "Hall 3 2F A1 A2 " with a trailing space. Empty
        // parts are skipped.
        StringBuilder seatSb = new StringBuilder();
        if (!TextUtils.isEmpty(seatMo.hallName)) {
            seatSb.append(seatMo.hallName).append(" ");
        }
        if (!TextUtils.isEmpty(seatLockMo.seatFloor)) {
            seatSb.append(seatLockMo.seatFloor).append(" ");
        }
        if (!TextUtils.isEmpty(seatLockMo.seatInfo)) {
            String[] seatInfoArray = seatLockMo.seatInfo.split(",");
            for (String seatInfo : seatInfoArray) {
                seatSb.append(seatInfo).append(" ");
            }
        }
        headerInfo3TV.setText(seatSb.toString());
    }

    /**
     * The seat count gets the 张 suffix, so 2 becomes "2张". A null seatCount leaves the old text in
     * place.
     */
    private void renderShowSeatLockMo(SeatLocked69Mo mo,String scheduleId) {
        if(mo == null) {
            return;
        }

        if(mo.seatCount != null) {
            movieTicketValueTV.setText(mo.seatCount + "张");
        }
        // The countdown starts only when the schedule id is non-empty. The seconds come from
        // OrderViewHelper, using the lock item, that id and the timer view's Context.
        if (!TextUtils.isEmpty(scheduleId)) {
            long remainingSeconds = OrderViewHelper.getRemainingLockSeconds(mo, scheduleId, orderTimeOutView.getContext());
            orderTimeOutView.startTimer(remainingSeconds);
        }
    }

    private void renderShowSeatMo(ShowSeatItemVO showMo) {
        if(showMo == null) {
            return;
        }
        // The poster is fetched asynchronously. On success the result is cast to Drawable and set
        // as the whole row's background on the main thread. Any exception there, such as a failed
        // cast, is only logged. onFail leaves the background unchanged.
        BackgroundManager.getInstance().getBackground(showMo.showPoster, null, new BackgroundManager.CallBack() {
            @Override
            public void onSuccess(Object arg) {
                try {
                    if(itemView != null && arg != null) {
                        WidgetUtil.setBackgroundOnMainThread(itemView, (Drawable) arg);
                    }
                }catch (Exception e){
                    LogUtil.d("renderShowSeatMo", e);
                }
            }

            @Override
            public void onFail() {

            }
        });
        // Name and cinema are overwritten only when non-empty; an empty value keeps the text
        // already in the view.
        if(!TextUtils.isEmpty(showMo.showName)) {
            movieNameTV.setText(showMo.showName);
        }
        if(!TextUtils.isEmpty(showMo.cinemaName)) {
            headerInfo2TV.setText(showMo.cinemaName);
        }


        // The chip appears only with a non-empty tagName. tagType 1 picks one color for both
        // background and text; any other value, or null, picks a second color.
        if(!TextUtils.isEmpty(showMo.tagName)) {
            specialTV.setText(showMo.tagName);
            specialTV.setVisibility(View.VISIBLE);

            if(showMo.tagType != null && showMo.tagType == 1) {
                specialTV.setBackgroundColor(0xff7ab5e0);
                specialTV.setTextColor(0xff7ab5e0);
            } else {
                specialTV.setBackgroundColor(0xff5120e2);
                specialTV.setTextColor(0xff5120e2);
            }
        } else {
            specialTV.setVisibility(View.GONE);
        }
    }
}
