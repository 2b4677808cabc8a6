/*
 * Shows the refund status of goods sold with a ticket as two rows: an automatic refund and a
 * separate refund. Each row has a title, an explanation with a see-rules suffix, and a status
 * badge. bindData fills the rows only when the ticket carries both refund items. The second row's
 * status also decides whether a click on its title raises a refund event in onClick. Views are
 * looked up once in initView and reused on each bind.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

public class TicketSaleFoodRefundBlock extends TbmovieBaseBlock implements View.OnClickListener {
    private LinearLayout refundLayout;
    private IconFontTextView autoIconView;
    private TextView autoRefundView;
    private IconFontTextView autoRefundExplainView;
    private TextView refundView;
    private IconFontTextView refundExplainView;
    /**
     * 售卖文案"主子"关系
     */
    private IconFontTextView saleIconView;
    /**
     * Container of the second row; it gets a red rounded background only when that refund is in
     * status "1".
     */
    private LinearLayout saleRefundLayout;

    @Override
    protected void bindData(Object data) {
        TicketDetailMo ticketDetailMo = (TicketDetailMo) data;
        // Without the ticket or either item, nothing is bound or logged, and refundLayout keeps
        // its previous visibility.
        if (ticketDetailMo == null || (ticketDetailMo.saleAutoRefundableItem == null)
                || (ticketDetailMo.saleRefundableItem == null)) return;
        // The exposure spm is suffixed with refundLayout's view id.
        DogCat.INSTANCE.exposeEvent(rootView).controlName("ReturnGoodsExpose").spm("ReturnGoodsExpose." + refundLayout.getId()).send();
        refundLayout.setVisibility(View.VISIBLE);

        autoRefundView.setText(ticketDetailMo.saleAutoRefundableItem.title);
        // The explanation reads the description, a space, then the see-rules string.
        autoRefundExplainView.setText(ticketDetailMo.saleAutoRefundableItem.description + " " + ResHelper.getString(R.string
                .ticket_detail_see_rules));

        refundView.setText(ticketDetailMo.saleRefundableItem.title);
        refundExplainView.setText(ticketDetailMo.saleRefundableItem.description + " " + ResHelper.getString(R.string.ticket_detail_see_rules));
        /**
         * 自动退款
         */
        if (ticketDetailMo.saleAutoRefundableItem.itemStatus.equals("4")) {
            // 成功
            autoIconView.setText(R.string.icon_font_check_icon);
            autoIconView.setTextColor(Color.WHITE);
            autoIconView.setVisibility(View.VISIBLE);
            // A 24 dp corner radius, converted to pixels, draws a filled rounded badge in green
            // behind the white icon glyph; the failure branch does the same in red.
            ShapeBuilder builder = ShapeBuilder.create();
            builder.cornerRadius(DisplayUtil.dpToPx(24));
            builder.color(ResHelper.getColor(R.color.tpp_secondary_green));
            builder.into(autoIconView);
        } else if (ticketDetailMo.saleAutoRefundableItem.itemStatus.equals("5")) {
            // 失败
            autoIconView.setText(R.string.icon_font_close_bold);
            autoIconView.setTextColor(Color.WHITE);
            autoIconView.setVisibility(View.VISIBLE);
            ShapeBuilder builder = ShapeBuilder.create();
            builder.cornerRadius(DisplayUtil.dpToPx(24));
            builder.color(ResHelper.getColor(R.color.tpp_primary_red));
            builder.into(autoIconView);
        } else {
            // Any other automatic refund status shows no badge.
            autoIconView.setVisibility(View.GONE);
        }

        /**
         * 微影之外退款状态，主子关系
         */
        if (ticketDetailMo.saleRefundableItem.itemStatus.equals("1")) {
            // Status "1" is the only state in which onClick acts, so it is marked with red text, a
            // red rounded background and no badge.
            saleIconView.setVisibility(View.GONE);
            refundView.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            saleRefundLayout.setBackground(ResHelper.getDrawable(R.drawable.ticket_round_btn_red));
        } else if (ticketDetailMo.saleRefundableItem.itemStatus.equals("5")) {
            // 失败
            saleIconView.setText(R.string.icon_font_close_bold);
            saleIconView.setTextColor(Color.WHITE);
            saleIconView.setVisibility(View.VISIBLE);
            ShapeBuilder builder = ShapeBuilder.create();
            builder.cornerRadius(DisplayUtil.dpToPx(24));
            builder.color(ResHelper.getColor(R.color.tpp_primary_red));
            builder.into(saleIconView);
            refundView.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_text_gray_66));
        } else {
            saleIconView.setVisibility(View.GONE);
            // Any other status gets no badge and gray text.
            refundView.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_text_gray_66));
        }

        // 说明文案只拦截点击
        autoRefundExplainView.setOnClickListener(v -> {
        });

        refundExplainView.setOnClickListener(v -> {
        });

        // Only the title is wired to onClick; the explanation views above keep their own empty
        // listeners.
        refundView.setOnClickListener(this);
    }

    @Override
    protected void initView(View root) {
        // Looks views up through the inherited rootView rather than the root argument.
        refundLayout = rootView.findViewById(R.id.ll_new_refund_layout);

        autoIconView = rootView.findViewById(R.id.auto_icon_font);
        autoRefundView = rootView.findViewById(R.id.tv_auto_refund);
        autoRefundExplainView = rootView.findViewById(R.id.tv_auto_refund_explain);

        refundView = rootView.findViewById(R.id.tv_refund);
        refundExplainView = rootView.findViewById(R.id.tv_refund_explain);
        /**
         * 微影之外退款状态，主子关系
         */
        saleIconView = rootView.findViewById(R.id.sale_refund_icon_font);
        saleRefundLayout = rootView.findViewById(R.id.sale_refund_ll);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_sale_good_new_refund_view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_refund) {
            // Re-reads the stored item's status at click time, so a click does nothing unless the
            // refund is in status "1". In that case it tracks ReturnGoodsClick and sends event
            // 16389.
            if (((TicketDetailMo) data).saleRefundableItem.itemStatus.equals("1")) {
                UTFacade.trackControl("ReturnGoodsClick");
                onEvent(16389);
            }
        }
    }

    @Override
    public int getOrder() {
        return 8;
    }
}
