/*
 * Shows the endorsement status card of a ticket detail page: a title, an optional note and a
 * button row holding a see-endorsement button and an Alipay button. Callers pass the ticket and
 * its ProductFullStatus through bindStatus, which stores the status and hands the ticket to the
 * base block's bindView. bindData then picks the title and buttons from that status and reapplies
 * the colour theme. setThemeEnabled and applyTheme share the themeEnabled and darkTheme flags, so
 * the last theme chosen survives later binds. Button taps are forwarded to onEvent with one code
 * per button.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.ApplicationUtil;
import com.taobao.movie.android.utils.ResHelper;

public class TicketEndorseStatusBlock extends TbmovieBaseBlock<TicketDetailMo> implements View.OnClickListener {
    private TextView titleView;
    private TextView descView;
    private View endorseBtnView;
    private Button seeEndorseBtn;
    private Button alipayBtn;
    protected ProductFullStatus status;
    /**
     * When false, bindData forces the light theme whatever darkTheme holds.
     */
    private boolean themeEnabled;
    /**
     * Last value passed to applyTheme, reused by bindData when theming is enabled.
     */
    private boolean darkTheme;

    @Override
    protected void initView(View rootView) {
        titleView = rootView.findViewById(R.id.status_title);
        descView = rootView.findViewById(R.id.status_desc);
        endorseBtnView = rootView.findViewById(R.id.endorse_btn_view);
        seeEndorseBtn = rootView.findViewById(R.id.see_endorse_btn);
        alipayBtn = (Button) rootView.findViewById(R.id.alipayBtn);
    }

    public void bindStatus(TicketDetailMo mo, ProductFullStatus status) {
        // Stored before the ticket is handed to bindView, so the binding that follows reads this
        // status rather than the previous one.
        this.status = status;
        super.bindView(mo);
    }

    @Override
    protected void bindData(TicketDetailMo mo) {
        // A missing detail or map yields an empty string and a map without the key yields null;
        // both hide the note below.
        String desc =mo.endorseDetail == null || mo.endorseDetail.endorseDescMap==null ? ""
                : mo.endorseDetail.endorseDescMap.get("ticketStatusNote");
        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        }

        // Endorsed with no refund, refunding, or refund failed: the Alipay button is hidden and
        // only the see-endorsement button is shown.
        if (ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND == status ||
                ProductFullStatus.ENDORSE_SUCCESS_REFUNDING == status ||
                ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED == status) {
            titleView.setText(R.string.product_detail_tk_endorsed);
            alipayBtn.setVisibility(View.GONE);// if endorse success, hide alipay btn
            seeEndorseBtn.setVisibility(View.VISIBLE);
            seeEndorseBtn.setOnClickListener(this);
            endorseBtnView.setVisibility(View.VISIBLE);
        } else if (ProductFullStatus.ENDORSE_SUCCESS_REFUNDED == status) {
            titleView.setText(R.string.product_detail_tk_endorsed);
            // Once the refund is done, the Alipay button is added, but only when
            // ApplicationUtil.isAlipayEnabled() returns true.
            if (ApplicationUtil.isAlipayEnabled()) {
                alipayBtn.setOnClickListener(this);
                alipayBtn.setVisibility(View.VISIBLE);
            } else {
                alipayBtn.setVisibility(View.GONE);
            }
            seeEndorseBtn.setOnClickListener(this);
            seeEndorseBtn.setVisibility(View.VISIBLE);
            endorseBtnView.setVisibility(View.VISIBLE);
        } else if(ProductFullStatus.ENDORSING == status){
            titleView.setText(R.string.product_detail_tk_endorsing);
            endorseBtnView.setVisibility(View.GONE);
        }

        // With theming off the light theme is always applied, so a dark value stored earlier only
        // takes effect after setThemeEnabled(true).
        if(themeEnabled){
            applyTheme(darkTheme);
        }else{
            applyTheme(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_endorse_status_block;
    }


    public void setThemeEnabled(boolean themeEnabled) {
        this.themeEnabled = themeEnabled;
    }

    public void applyTheme(boolean darkTheme) {
        // Recorded so that a later bindData reapplies the same theme.
        this.darkTheme = darkTheme;
        // Dark gives gray text on the dark button background, light gives white text on the light
        // one; both buttons share the single drawable fetched here.
        if(darkTheme){
            final int textColor = ResHelper.getColor(R.color.tpp_gray_1);
            final Drawable drawable = ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_dark);
            titleView.setTextColor(textColor);
            descView.setTextColor(textColor);
            seeEndorseBtn.setTextColor(textColor);
            seeEndorseBtn.setBackground(drawable);
            alipayBtn.setTextColor(textColor);
            alipayBtn.setBackground(drawable);
        }else{
            final int textColor = ResHelper.getColor(R.color.white);
            final Drawable drawable = ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_light);
            titleView.setTextColor(textColor);
            descView.setTextColor(textColor);
            seeEndorseBtn.setTextColor(textColor);
            seeEndorseBtn.setBackground(drawable);
            alipayBtn.setTextColor(textColor);
            alipayBtn.setBackground(drawable);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two button views register this listener, and each id maps to its own event code
        // passed to the base block's onEvent.
        if(v.getId()== R.id.alipayBtn){
            onEvent(33282);
        }else if(v.getId()==R.id.see_endorse_btn){
            onEvent(33281);
        }
    }

    @Override
    public int getOrder() {
        return 1;
    }
}
