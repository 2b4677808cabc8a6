/*
 * Shows the payment-status card of a ticket detail page: a title, a refund or endorsement note and
 * an optional film-festival agenda button. bindStatus stores the ProductFullStatus before handing
 * the ticket to bindView. bindData picks the texts from that status and from the ticket's endorse
 * flag, then reapplies the theme tracked by themeEnabled and darkTheme. A tap on the agenda button
 * is forwarded to onEvent.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.ResHelper;

public class TicketOrderStatusBlock extends TbmovieBaseBlock<TicketDetailMo> implements View.OnClickListener {
    private TextView titleView;
    private TextView descView;
    private TextView agendaView;
    protected ProductFullStatus status;
    private boolean themeEnabled;
    private boolean darkTheme;

    @Override
    protected void initView(View rootView) {
        titleView = rootView.findViewById(R.id.status_title);
        descView = rootView.findViewById(R.id.status_desc);
        agendaView = rootView.findViewById(R.id.tv_check_agenda);
    }

    public void bindStatus(TicketDetailMo mo, ProductFullStatus status) {
        this.status = status;
        super.bindView(mo);
    }

    @Override
    protected void bindData(TicketDetailMo mo) {
        Resources res = rootView.getResources();
        // Both notes are read from their desc maps under the same key; a missing detail or map
        // gives an empty string, which is replaced by a default string below.
        String refundDesc=mo.refundDetail == null || mo.refundDetail.refundDescMap==null ? ""
                : mo.refundDetail.refundDescMap.get("ticketStatusNote");
        String endorseDesc =mo.endorseDetail == null || mo.endorseDetail.endorseDescMap==null ? ""
                : mo.endorseDetail.endorseDescMap.get("ticketStatusNote");

        // The title is written only for PAY_SUCCESS, and other statuses keep whatever title the
        // view already shows; within it, a ticket with the endorse flag gets the endorsing title.
        if (ProductFullStatus.PAY_SUCCESS == status) {
            if (mo.endorse) {
                titleView.setText(R.string.product_detail_tk_endorsing);
            } else {
                titleView.setText(R.string.product_detail_tk_pay_success);
            }
        }

        if (TextUtils.isEmpty(refundDesc)){
            refundDesc = res.getString(R.string.product_detail_tk_pay_success_toast);
        }

        if (TextUtils.isEmpty(endorseDesc)){
            endorseDesc = res.getString(R.string.product_detail_tk_pay_success_endorse_toast);
        }

        // The endorse flag picks which of the two notes is displayed.
        if (mo.endorse){
            descView.setText(endorseDesc);
        } else {
            descView.setText(refundDesc);
        }

        // The agenda button needs both a festival item and non-empty button text; each bind that
        // shows it also commits an exposure event named GotoAgendaExpose.
        if(mo.filmFestivalItem != null && !TextUtils.isEmpty(mo.filmFestivalItem.agendaBtnText)) {
            agendaView.setText(mo.filmFestivalItem.agendaBtnText);
            agendaView.setVisibility(View.VISIBLE);
            agendaView.setOnClickListener(this);
            DogCat.INSTANCE.exposeView(agendaView).eventName("GotoAgendaExpose").spm("gotoagenda.ditem").commit();
        } else {
            agendaView.setVisibility(View.GONE);
        }

        // With theming off the light theme is forced; otherwise the last value given to applyTheme
        // is reused.
        if(themeEnabled){
            applyTheme(darkTheme);
        }else{
            applyTheme(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_order_status_block;
    }

    public void setThemeEnabled(boolean themeEnabled) {
        this.themeEnabled = themeEnabled;
    }

    public void applyTheme(boolean darkTheme) {
        // Stored so later binds reapply it. Dark gives gray text and the dark agenda background,
        // light gives white text and the light background.
        this.darkTheme = darkTheme;
        if(darkTheme){
            final int textColor = ResHelper.getColor(R.color.tpp_gray_1);
            titleView.setTextColor(textColor);
            descView.setTextColor(textColor);
            agendaView.setTextColor(textColor);
            agendaView.setBackground(ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_dark));
        }else{
            final int textColor = ResHelper.getColor(R.color.white);
            titleView.setTextColor(textColor);
            descView.setTextColor(textColor);
            agendaView.setTextColor(textColor);
            agendaView.setBackground(ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_light));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the agenda view registers this listener, so this is the only id handled.
        if(v.getId() == R.id.tv_check_agenda) {
            onEvent(28676);
        }
    }

    @Override
    public int getOrder() {
        return 1;
    }
}
