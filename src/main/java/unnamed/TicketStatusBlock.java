/*
 * View block for a ticket's status area, showing a title, a refund or endorsement description, an
 * optional agenda button and a light or dark theme. setupView finds the three views, setData
 * stores the product status and then binds the ticket, and onBind fills the views and applies the
 * theme. onBind and setDarkTheme use the views found in setupView, so setupView must run first.
 * Each method hands its call to surgeon$dispatch instead when InstrumentAPI.support accepts its
 * key.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketStatusBlock extends ViewBlock<TicketDetailMo> implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private TextView agendaButton;
    /**
     * Last theme applied by setDarkTheme; onBind reapplies it only when endorsed is set.
     */
    private boolean darkTheme;
    private TextView descView;
    private boolean endorsed;
    /**
     * Status for the next bind, set by setData before bindView.
     */
    protected ProductFullStatus productStatus;
    private TextView titleView;

    @Override
    protected void onBind(TicketDetailMo ticket) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, ticket});
            return;
        }
        String refundDescription = "";
        String endorsementDescription = "";
        Resources resources = this.view.getResources();
        // Either map may lack the ticketStatusNote key and give null; the isEmpty checks below
        // then fall back to string resources.
        if (!(ticket.refundDetail == null || ticket.refundDetail.refundDescMap == null)) {
            refundDescription = ticket.refundDetail.refundDescMap.get("ticketStatusNote");
        }
        if (!(ticket.endorseDetail == null || ticket.endorseDetail.endorseDescMap == null)) {
            endorsementDescription = ticket.endorseDetail.endorseDescMap.get("ticketStatusNote");
        }
        // The title is set only for PAY_SUCCESS; under any other status it keeps whatever text it
        // had.
        if (ProductFullStatus.PAY_SUCCESS == this.productStatus) {
            if (ticket.endorse) {
                this.titleView.setText(R.string.product_detail_tk_endorsing);
            } else {
                this.titleView.setText(R.string.product_detail_tk_pay_success);
            }
        }
        if (TextUtils.isEmpty(refundDescription)) {
            refundDescription = resources.getString(R.string.product_detail_tk_pay_success_toast);
        }
        if (TextUtils.isEmpty(endorsementDescription)) {
            endorsementDescription = resources.getString(R.string.product_detail_tk_pay_success_endorse_toast);
        }
        // ticket.endorse picks the description, while the separate endorsed field set through
        // setEndorsed only controls the theme.
        if (ticket.endorse) {
            this.descView.setText(endorsementDescription);
        } else {
            this.descView.setText(refundDescription);
        }
        // The button is hidden without agenda text; when shown, it gets this block as click
        // listener and an exposure event is sent on every bind.
        if (ticket.filmFestivalItem == null || TextUtils.isEmpty(ticket.filmFestivalItem.agendaBtnText)) {
            this.agendaButton.setVisibility(View.GONE);
        } else {
            this.agendaButton.setText(ticket.filmFestivalItem.agendaBtnText);
            this.agendaButton.setVisibility(View.VISIBLE);
            this.agendaButton.setOnClickListener(this);
            UtTracker.INSTANCE.exposeView(this.agendaButton).j("GotoAgendaExpose").y("gotoagenda.ditem").k();
        }
        // An endorsed block keeps its current theme and restyles the views with it; otherwise the
        // light theme is forced.
        if (this.endorsed) {
            setDarkTheme(this.darkTheme);
        } else {
            setDarkTheme(false);
        }
    }

    @Override
    protected void setupView(View view) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        this.titleView = view.findViewById(R.id.status_title);
        this.descView = view.findViewById(R.id.status_desc);
        this.agendaButton = view.findViewById(R.id.tv_check_agenda);
    }

    public void setData(TicketDetailMo ticketDetailMo, ProductFullStatus productFullStatus) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            incrementalChange.surgeon$dispatch("5", new Object[]{this, ticketDetailMo, productFullStatus});
            return;
        }
        // Stored first so the bind that follows sees the new status.
        this.productStatus = productFullStatus;
        bindView(ticketDetailMo);
    }

    @Override
    public int getLayoutId() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            return ((Integer) incrementalChange.surgeon$dispatch("6", new Object[]{this})).intValue();
        }
        return R.layout.product_detail_order_status_block;
    }

    @Override
    public int getOrder() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "7")) {
            return ((Integer) incrementalChange.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return 1;
    }

    public void setEndorsed(boolean z) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        this.endorsed = z;
    }

    /**
     * Dark gives all three views the gray color and the button the dark drawable, light gives
     * white text and the light drawable; the choice is kept in darkTheme.
     */
    public void setDarkTheme(boolean z) {
        Drawable drawable;
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        this.darkTheme = z;
        if (z) {
            int color = ResourceUtils.getColor(R.color.tpp_gray_1);
            this.titleView.setTextColor(color);
            this.descView.setTextColor(color);
            this.agendaButton.setTextColor(color);
            drawable = ResourceUtils.getDrawable(R.drawable.ticket_main_btn_theme_dark);
        } else {
            int color2 = ResourceUtils.getColor(R.color.white);
            this.titleView.setTextColor(color2);
            this.descView.setTextColor(color2);
            this.agendaButton.setTextColor(color2);
            drawable = ResourceUtils.getDrawable(R.drawable.ticket_main_btn_theme_light);
        }
        this.agendaButton.setBackground(drawable);
    }

    @Override
    public void onClick(View view) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "8")) {
            incrementalChange.surgeon$dispatch("8", new Object[]{this, view});
        } else if (view.getId() == R.id.tv_check_agenda) {
            onEvent(28676);
        }
    }
}
