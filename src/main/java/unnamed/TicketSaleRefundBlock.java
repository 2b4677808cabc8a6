/*
 * Shows two refund options on a ticket detail page, an automatic refund and a sale refund, each
 * with a title, an explanation followed by a see-rules text, and a status icon. setupView finds
 * the views, bindData fills them from a TicketDetailMo, and onClick reacts to taps on the refund
 * title by reading the block's data field. Each method first asks $surgeonFlag and hands the call
 * over when its key is supported. getLayoutId names the layout resource, and getOrder returns 8.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketSaleRefundBlock extends BaseBlock implements View.OnClickListener{
    private static transient ISurgeon $surgeonFlag;
    private LinearLayout newRefundLayout;
    private IconFontTextView autoRefundIcon;
    private TextView autoRefundTitle;
    private IconFontTextView autoRefundExplain;
    private TextView refundTitle;
    private IconFontTextView refundExplain;
    private IconFontTextView saleRefundIcon;
    private LinearLayout saleRefundLayout;

    @Override
    protected void bindData(Object mo) {
        TicketDetailMo ticketDetailMo = (TicketDetailMo) mo;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, ticketDetailMo});
            return;
        }
        if(ticketDetailMo == null ||
        ticketDetailMo.saleAutoRefundableItem == null || ticketDetailMo.saleRefundableItem == null){
            return;
        }
        // The spm is "ReturnGoodsExpose." followed by the numeric id of newRefundLayout. The
        // exposure is tied to the block's view field.
        UtTracker.INSTANCE.exposureDog(view).exposureName("ReturnGoodsExpose").spm(StringBuilderUtil2.createBuilder("ReturnGoodsExpose.").append(newRefundLayout.getId()).toString()).send();
        newRefundLayout.setVisibility(View.VISIBLE);
        autoRefundTitle.setText(ticketDetailMo.saleAutoRefundableItem.title);
        // A space and the see-rules string are appended to each description; a null description
        // shows as "null" through string concatenation.
        autoRefundExplain.setText(ticketDetailMo.saleAutoRefundableItem.description + " " + ResourceUtils.getString4(R.string.ticket_detail_see_rules));
        refundTitle.setText(ticketDetailMo.saleRefundableItem.title);
        refundExplain.setText(ticketDetailMo.saleRefundableItem.description + " " + ResourceUtils.getString4(R.string.ticket_detail_see_rules));
        // Auto-refund status "4" shows a white check on a green circle, and "5" shows a white
        // close mark on a red circle. Any other status hides the icon.
        if(ticketDetailMo.saleAutoRefundableItem.itemStatus.equals("4")){
            autoRefundIcon.setText(R.string.icon_font_check_icon);
            autoRefundIcon.setTextColor(Color.WHITE);
            autoRefundIcon.setVisibility(View.VISIBLE);
            // A 24 dp corner radius, converted to pixels, on the icon's solid background.
            ShapeBuilder.create().setCornerRadius(DensityUtil4.dip2px(24.0F)).setSolidColor(ResourceUtils.getColor(R.color.tpp_secondary_green)).applyTo(autoRefundIcon);

        } else if(ticketDetailMo.saleAutoRefundableItem.itemStatus.equals("5")){
            autoRefundIcon.setText(R.string.icon_font_close_bold);
            autoRefundIcon.setTextColor(Color.WHITE);
            autoRefundIcon.setVisibility(View.VISIBLE);
            ShapeBuilder.create().setCornerRadius(DensityUtil4.dip2px(24.0F)).setSolidColor(ResourceUtils.getColor(R.color.tpp_primary_red)).applyTo(autoRefundIcon);
        } else {
            autoRefundIcon.setVisibility(View.GONE);
        }
        // Sale-refund status "1" hides the icon and styles the title red with a red rounded
        // background; only this status makes a title tap act in onClick. Status "5" shows a red
        // close icon with a gray title, and any other status hides the icon and grays the title.
        if(ticketDetailMo.saleRefundableItem.itemStatus.equals("1")){
            saleRefundIcon.setVisibility(View.GONE);
            refundTitle.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            saleRefundLayout.setBackground(ResourceUtils.getDrawable(R.drawable.ticket_round_btn_red));
        } else if(ticketDetailMo.saleRefundableItem.itemStatus.equals("5")){
            saleRefundIcon.setText(R.string.icon_font_close_bold);
            saleRefundIcon.setTextColor(Color.WHITE);
            saleRefundIcon.setVisibility(View.VISIBLE);
            ShapeBuilder.create().setCornerRadius(DensityUtil4.dip2px(24.0F)).setSolidColor(ResourceUtils.getColor(R.color.tpp_primary_red)).applyTo(saleRefundIcon);
            refundTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
        } else {
            saleRefundIcon.setVisibility(View.GONE);
            refundTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
        }
        // Both explanation views share the single OpenSaleRefundRuleListener, while the refund
        // title uses this block's onClick.
        autoRefundExplain.setOnClickListener(OpenSaleRefundRuleListener.INSTANCE);
        refundExplain.setOnClickListener(OpenSaleRefundRuleListener.INSTANCE);
        refundTitle.setOnClickListener(this);
    }

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        // Views are looked up from the block's view. This must run before bindData, which
        // dereferences every field set here.
        newRefundLayout = view.findViewById(R.id.ll_new_refund_layout);
        autoRefundIcon = view.findViewById(R.id.auto_icon_font);
        autoRefundTitle =  view.findViewById(R.id.tv_auto_refund);
        autoRefundExplain = view.findViewById(R.id.tv_auto_refund_explain);
        refundTitle =  view.findViewById(R.id.tv_refund);
        refundExplain = view.findViewById(R.id.tv_refund_explain);
        saleRefundIcon = view.findViewById(R.id.sale_refund_icon_font);
        saleRefundLayout = view.findViewById(R.id.sale_refund_ll);
    }


    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.ticket_sale_good_new_refund_view;
    }
    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return 8;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // Only taps on tv_refund are handled. The block's data is cast to TicketDetailMo, and only
        // when the sale-refund status is "1", the red state from bindData, does the method track
        // ReturnGoodsClick and raise event 16389.
        int id = v.getId();
        if(id == R.id.tv_refund){
            TicketDetailMo ticketDetailMo = (TicketDetailMo) data;
            if(ticketDetailMo.saleRefundableItem.itemStatus.equals("1")){
                UtTracker2.trackControl("ReturnGoodsClick");
                onEvent(16389);
            }
        }
    }
}
