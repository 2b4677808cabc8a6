/*
 * Shows a goods order's sale status title and description, and a see-amount button for refunded or
 * failed orders. setupView looks up the three views. setOrderStatusAndBind stores the order status
 * and then binds the detail data. bindData sets the text, the button's visibility and the colours
 * from both. Each method first checks InstrumentAPI for its key on $surgeonFlag; when the key is
 * supported, it passes its arguments to surgeon$dispatch instead of running the body.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class RefundStatusBlock extends BaseBlock implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    private TextView statusTitleView;
    private TextView statusDescView;
    private Button seeAmountButton;

    /**
     * Read by bindData to decide whether the button shows. It stays null until
     * setOrderStatusAndBind runs, and null matches none of the refund statuses, so the button is
     * hidden.
     */
    protected GoodsOrderStatus orderStatus;

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        statusTitleView = view.findViewById(R.id.status_title);
        statusDescView = view.findViewById(R.id.status_desc);
        seeAmountButton = view.findViewById(R.id.see_amount_btn);
    }

    public void setOrderStatusAndBind(SaleGoodsDetailMo data, GoodsOrderStatus status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, data, status});
            return;
        }
        // Stored before bindView so that any read of the status during binding sees the new value.
        orderStatus = status;
        bindView(data);
    }

    @Override
    protected void bindData(Object data) {
        // The cast happens before the dispatch check, so data that is not a SaleGoodsDetailMo
        // throws ClassCastException on either path.
        SaleGoodsDetailMo resultMo = (SaleGoodsDetailMo)data;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, resultMo});
            return;
        }
        statusTitleView.setText(resultMo.saleStatusTitle);
        statusDescView.setText(resultMo.saleStatusDesc);

        if (GoodsOrderStatus.ALL_REFUNDED == orderStatus
                || GoodsOrderStatus.PARTLY_EXCHANGED_REFUNDED == orderStatus
                || GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUNDED == orderStatus
                || GoodsOrderStatus.PARTLY_EXCHANGED_EXPIRED_REFUNDED == orderStatus
                || GoodsOrderStatus.ALL_BUY_FAILURE == orderStatus) {

            // The click listener is attached only here, so the button responds only when it is
            // shown. Without Alipay installed, the button is hidden even for a refunded order.
            if(AppInstallChecker.isAlipayInstalled()) {
                seeAmountButton.setVisibility(View.VISIBLE);
                seeAmountButton.setOnClickListener(this);
            }else {
                seeAmountButton.setVisibility(View.GONE);
            }
        } else {
            seeAmountButton.setVisibility(View.GONE);
        }

        ISurgeon surgeon1 = $surgeonFlag;
        // Key 7 replaces only the colour step; the text and button visibility set above still
        // apply.
        if (InstrumentAPI.support(surgeon1, "7")) {
            surgeon1.surgeon$dispatch("7", new Object[]{this, resultMo});
        }
        else if(UserLevel.isGalveMexMember(resultMo.unionMemberLevel)){
            int whiteColor = ResourceUtils.getColor(R.color.white);
            statusTitleView.setTextColor(whiteColor);
            statusDescView.setTextColor(whiteColor);
        }
        else{
            statusTitleView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
            statusDescView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_2));

            seeAmountButton.setTextColor(ResourceUtils.getColor(R.color.ticket_main_text_light));
            seeAmountButton.setBackground(ResourceUtils.getDrawable(R.drawable.ticket_main_btn_light));
        }
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.product_detail_refund_status_block;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
            return;
        }
        // The click is passed to the block's event channel as event 33025 rather than handled
        // here.
        onEvent(33025);
    }

}
