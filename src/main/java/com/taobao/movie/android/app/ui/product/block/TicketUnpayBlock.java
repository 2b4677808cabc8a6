/*
 * Shows the unpaid state of a ticket order: a status title, a payment countdown and pay and cancel
 * buttons. setupView finds the views and registers this block as the countdown's timeout listener.
 * bindTicket stores a time offset before passing the ticket to bindView, and onBind sets the
 * title, restarts the countdown and applies a theme. Clicks on the two buttons and the countdown's
 * timeout each become an onEvent call with its own code. Every method first asks InstrumentAPI
 * whether the static $surgeonFlag handles its key, and if so hands the call to surgeon$dispatch
 * instead of running its own body.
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
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.ResHelper;
import unnamed.ViewBlock;

public class TicketUnpayBlock extends ViewBlock implements View.OnClickListener, TimerTextView.OnTimeoutListener {
    private static transient ISurgeon $surgeonFlag;
    protected Button cancelButton;
    protected View unpayTextContainer;
    protected Button payButton;
    protected TimerTextView unpayText;
    protected TextView statusTitle;
    /**
     * Added to the countdown in onBind. Only bindTicket sets it, so a bind by any other route
     * reuses the last offset, or zero if bindTicket has never been called.
     */
    private long timeOffset;

    /**
     * Set only by setUseDarkTheme. It decides whether onBind reuses darkTheme or forces the light
     * theme.
     */
    private boolean useDarkTheme;
    /**
     * The theme last passed to applyTheme. Because onBind with useDarkTheme off calls
     * applyTheme(false), turning useDarkTheme on afterwards still gives the light theme on the
     * next onBind unless applyTheme(true) is called first.
     */
    private boolean darkTheme;

    /**
     * Fills the view fields that onBind and applyTheme read, so it has to run before either of
     * them. The countdown gets its hint text here, and this block becomes its timeout listener.
     */
    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        unpayTextContainer = view.findViewById(R.id.unpay_text_container);
        unpayText = view.findViewById(R.id.unpayText);
        unpayText.setTimerHint(R.string.product_detail_unpay_text);
        unpayText.setOnTimeoutListener(this);
        payButton = view.findViewById(R.id.unpayPayBtn);
        cancelButton = view.findViewById(R.id.unpayCancelBtn);

        statusTitle = view.findViewById(R.id.status_title);
    }

    @Override
    protected void onBind(Object obj) {
        TicketDetailMo ticket = (TicketDetailMo) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticket});
            return;
        }
        // Endorsed tickets get their own unpaid title, and every other ticket gets the plain one.
        if(ticket.endorse) {
            statusTitle.setText(R.string.product_detail_tk_endorse_unpay);
        } else {
            statusTitle.setText(R.string.product_detail_tk_unpay);
        }
        unpayTextContainer.setVisibility(View.VISIBLE);
        // The countdown is stopped before startTimer, so each bind begins from a stopped timer
        // with the new ticket's times.
        unpayText.stopTimer();
        // The gap is scaled by 1000, then the elapsed clock reading is subtracted and timeOffset
        // from bindTicket is added. For example, a payEndTime 900 past nowTime gives 900000 before
        // those adjustments.
        unpayText.startTimer(((ticket.payEndTime - ticket.nowTime) * 1000L - SystemClock.elapsedRealtime()) + timeOffset);
        // Both buttons go to onClick, which tells them apart by view id.
        payButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // With useDarkTheme off the light theme is forced, and that call also resets darkTheme to
        // false.
        if(useDarkTheme) {
            applyTheme(darkTheme);
        } else {
            applyTheme(false);
        }
    }

    public void bindTicket(TicketDetailMo ticketDetailMo, long timeOffset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, ticketDetailMo, Long.valueOf(timeOffset)});
            return;
        }
        // Stored before bindView so the countdown computed in onBind uses this offset rather
        // than the previous one.
        TicketUnpayBlock.this.timeOffset = timeOffset;
        super.bindView(ticketDetailMo);
    }




    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
        }
        return R.layout.product_detail_unpay_block;
    }

    /**
     * This only sets the flag. The dark or light choice comes from applyTheme and takes effect
     * again on the next onBind.
     */
    public void setUseDarkTheme(boolean darkTheme) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(darkTheme)});
            return;
        }
        this.useDarkTheme = darkTheme;
    }

    public void applyTheme(boolean darkTheme) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(darkTheme)});
            return;
        }
        // Remembered so a later onBind with useDarkTheme set reapplies the same theme.
        this.darkTheme = darkTheme;

        int color;
        // Dark: the title, countdown and cancel text use gray_1, the buttons take the dark
        // drawables, and the pay text is white. Light: all text is white and the buttons take the
        // light drawables.
        if(darkTheme) {
            color = ResHelper.getColor(R.color.tpp_gray_1);
            statusTitle.setTextColor(color);
            unpayText.setTextColor(color);
            cancelButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_dark));
            cancelButton.setTextColor(color);
            payButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_sub_btn_theme_dark));
            payButton.setTextColor(ResHelper.getColor(R.color.white));
        } else {
            color = ResHelper.getColor(R.color.white);
            statusTitle.setTextColor(color);
            unpayText.setTextColor(color);
            cancelButton.setTextColor(color);
            cancelButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_light));
            payButton.setTextColor(color);
            payButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_sub_btn_theme_light));
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, v});
            return;
        }
        // A click on any other view produces no event.
        if (v.getId() == R.id.unpayPayBtn) {
            // pay clicked
            onEvent(32769);
        } else if (v.getId() == R.id.unpayCancelBtn) {
            // cancel clicked
            onEvent(32770);
        }
    }

    /**
     * Called by unpayText, which setupView registers this block with as its timeout listener.
     */
    @Override
    public void onTimeout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // payment time ran out
        onEvent(32771);
    }

}
