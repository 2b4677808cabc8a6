/*
 * Shows the unpaid state of a sale-goods order: a status title, a payment countdown, and pay and
 * cancel buttons. setupView finds the views and registers this block as the countdown's timeout
 * listener. onBind stops the timer, restarts it from the detail's times plus timeOffset, and
 * applies one of two colour schemes chosen by member level. Taps and the timeout become events
 * 32769 (pay), 32770 (cancel) and 32771 (timeout) through onEvent.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.utils.ResHelper;
import unnamed.ViewBlock;

public class SaleGoodsUnpayBlock extends ViewBlock implements View.OnClickListener, TimerTextView.OnTimeoutListener {
    private static transient ISurgeon $surgeonFlag;
    protected Button cancelButton;
    protected TimerTextView countdownView;
    protected Button payButton;
    protected View textContainer;
    /**
     * A millisecond value added to the countdown start. Only bindWithTimeOffset writes it, and it
     * is 0 before that.
     */
    private long timeOffset;
    protected TextView tv_status_title;

    @Override
    protected void onBind(Object obj) {
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) obj;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        // The detail must be non-null and setupView must already have run. The text container is
        // made visible on every bind.
        this.tv_status_title.setText(saleGoodsDetailMo.saleStatusTitle);
        this.textContainer.setVisibility(View.VISIBLE);
        // The old countdown is always stopped. If either time is null, no new start follows and
        // the timer stays stopped.
        this.countdownView.stopTimer();
        // Example: payEndTime 1000 and nowTime 880, elapsedRealtime 5030000 and timeOffset 5000000
        // give 120000 - 5030000 + 5000000 = 90000 ms.
        Long payEndTime = saleGoodsDetailMo.payEndTime;
        // payEndTime and nowTime are in seconds. For example, 1000 and 880 give 120000 ms before
        // the adjustments below. elapsedRealtime is the time since boot, including deep sleep,
        // not the thread's CPU time.
        if (!(payEndTime == null || saleGoodsDetailMo.nowTime == null)) {
            // remaining payment time in milliseconds, corrected by the offset passed to bindWithTimeOffset
            this.countdownView.startTimer(((payEndTime.longValue() - saleGoodsDetailMo.nowTime.longValue()) * 1000) - SystemClock.elapsedRealtime() + this.timeOffset);
        }
        // The listeners are set on every bind. onClick tells the two buttons apart by view id.
        this.payButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // Key "3" covers only the colour styling. The countdown and listeners above are already in
        // place when it is dispatched.
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, saleGoodsDetailMo});
        } else if (UserLevel.isGalveMexMember(saleGoodsDetailMo.unionMemberLevel)) {
            int color = ResHelper.getColor(R.color.white);
            this.tv_status_title.setTextColor(color);
            this.countdownView.setTextColor(color);
            this.cancelButton.setTextColor(ResHelper.getColor(R.color.ticket_main_text));
            this.cancelButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_main_btn));
            this.payButton.setTextColor(ResHelper.getColor(R.color.ticket_sub_text));
            this.payButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_sub_btn));
        } else {
            this.tv_status_title.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
            this.countdownView.setTextColor(ResHelper.getColor(R.color.tpp_gray_2));
            this.cancelButton.setTextColor(ResHelper.getColor(R.color.ticket_main_text_light));
            this.cancelButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_main_btn_light));
            this.payButton.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            this.payButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_sub_btn_light));
        }
    }

    @Override
    public int getLayoutId() {
        return InstrumentAPI.support($surgeonFlag, "5") ? ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue() : R.layout.product_detail_unpay_block;
    }

    @Override
    public int getOrder() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).intValue();
        }
        // Returns 0, the lowest value among the shown blocks.
        return 0;
    }

    @Override
    protected void setupView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        this.textContainer = view.findViewById(R.id.unpay_text_container);
        this.countdownView = view.findViewById(R.id.unpayText);
        // The hint is a string resource, and the timer shows it with the countdown.
        this.countdownView.setTimerHint(R.string.product_detail_sale_goods_unpay_text);
        // This registration is what makes onTimeout fire. It is done once here, not on each bind.
        this.countdownView.setOnTimeoutListener(this);
        this.payButton = view.findViewById(R.id.unpayPayBtn);
        this.cancelButton = view.findViewById(R.id.unpayCancelBtn);
        this.tv_status_title = view.findViewById(R.id.status_title);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, view});
        } else if (view.getId() == R.id.unpayPayBtn) {
            onEvent(32769);
        } else if (view.getId() == R.id.unpayCancelBtn) {
            onEvent(32770);
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.TimerTextView.OnTimeoutListener
    public void onTimeout() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        } else {
            onEvent(32771);
        }
    }

    /**
     * The offset must be stored before bindView, because onBind reads it. A plain bindView
     * reuses the last stored offset, which is 0 until this is called.
     */
    public void bindWithTimeOffset(SaleGoodsDetailMo saleGoodsDetailMo, long timeOffset) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, saleGoodsDetailMo, Long.valueOf(timeOffset)});
            return;
        }
        this.timeOffset = timeOffset;
        super.bindView(saleGoodsDetailMo);
    }
}
