/*
 * Renders the snack pickup block of a ticket detail page from a TicketDetailMo. setupView must run
 * before onBind, because onBind reads every widget through the ViewHolder that setupView creates.
 * onBind fills the title and tip line, logs an exposure event and wires the explanation link to a
 * pop-up dialog. It then rebuilds one FoodCodeView per purchased item inside the QR container.
 * getOrder places the block with BlockOrder.ORDER_FOOD, and each method defers to the $surgeonFlag
 * hook when the hook supports that method's key.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.product.ui.widget.FoodCodeView;
import com.taobao.movie.android.app.ui.product.popup.SaleGoodsBuySuccessDialog;
import com.taobao.movie.android.app.ui.product.block.common.BlockOrder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import java.util.ArrayList;

import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.StringBuilderUtil;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ViewBlock;

public class FoodBlock extends ViewBlock {
    // Hot-patch hook: when a patch is installed, calls are routed to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created once in setupView and reused by every later bind.
     */
    private ViewHolder viewHolder;
    @Override
    protected void onBind(Object iModel) {
        TicketDetailMo ticketDetailMo = (TicketDetailMo) iModel;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
            return;
        }
        // With no model or no purchased items the method returns before touching any view, so
        // content from an earlier bind stays on screen.
        if (ticketDetailMo == null || CollectionUtils.isEmpty(ticketDetailMo.onlineSaleBuys)) {
            return;
        }

        ViewHolder.getTitle(viewHolder).setText("取小食");

        ViewHolder.getExpireTime(viewHolder).setVisibility(View.GONE);

        // There are four cases for the tip line. When both strings are present, the tip, a comma
        // and the expiry description are formatted together by CodeTextFormatter. When both are
        // empty the line is hidden. Otherwise whichever string is present is shown as plain text.
        if (!TextUtils.isEmpty(ticketDetailMo.onlineSaleDrawTip) && !TextUtils.isEmpty(ticketDetailMo.expireTimeDesc)) {
            ViewHolder.getTips(viewHolder).setVisibility(View.VISIBLE);
            CodeTextFormatter.format(new StringBuilder().append(ticketDetailMo.onlineSaleDrawTip).append(","), ticketDetailMo.expireTimeDesc, ViewHolder.getTips(viewHolder));
        } else if (TextUtils.isEmpty(ticketDetailMo.onlineSaleDrawTip) && TextUtils.isEmpty(ticketDetailMo.expireTimeDesc)) {
            ViewHolder.getTips(viewHolder).setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(ticketDetailMo.onlineSaleDrawTip)) {
            ViewHolder.getTips(viewHolder).setText(ticketDetailMo.expireTimeDesc);
            ViewHolder.getTips(viewHolder).setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(ticketDetailMo.expireTimeDesc)) {
            ViewHolder.getTips(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getTips(viewHolder).setText(ticketDetailMo.onlineSaleDrawTip);
        }

        // The event argument is the fixed prefix followed by the order id; for example, order id
        // 123 gives "GetGoodsTipsExpose.123".
        UtTracker.instance
                .with(ViewHolder.getExplainTxt(viewHolder))
                .setEventName("GetGoodsTipsExpose")
                .setArgs(StringBuilderUtil.create("GetGoodsTipsExpose.").append(ticketDetailMo.tbOrderId).toString())
                .send();

        // The click handler casts the view's context to Activity to build the dialog and reads
        // saleDrawPopUpUrl from the model captured when the block was bound.
        ViewHolder.getExplainTxt(viewHolder).setOnClickListener(v -> {
            UtTracker2.trackControl("GetGoodsTipsClick");
            SaleGoodsBuySuccessDialog dialog = SaleGoodsBuySuccessDialog.of((Activity) v.getContext());
            dialog.bindView(ticketDetailMo.saleDrawPopUpUrl);
            dialog.show();
        });

        // The spacer is shown exactly when the tip line is shown, that is when at least one of the
        // two strings is non-empty.
        if (!TextUtils.isEmpty(ticketDetailMo.onlineSaleDrawTip) || !TextUtils.isEmpty(ticketDetailMo.expireTimeDesc)) {
            ViewHolder.getBlankPlaceHolder(viewHolder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getBlankPlaceHolder(viewHolder).setVisibility(View.GONE);
        }

        // Only FoodCodeView children from earlier binds are removed, and any other child of the
        // container is kept. Walking from the last index downward means a removal cannot shift a
        // child that has not been visited yet.
        for (int i = ViewHolder.getQrContainer(viewHolder).getChildCount() - 1; i >= 0; i--) {
            View v = ViewHolder.getQrContainer(viewHolder).getChildAt(i);
            if (v instanceof FoodCodeView) {
                ViewHolder.getQrContainer(viewHolder).removeView(v);
            }
        }

        for (int i = 0; i < ticketDetailMo.onlineSaleBuys.size(); i++) {
            OnlineSaleBuys onlineSaleBuy = ticketDetailMo.onlineSaleBuys.get(i);
            // Labels count from 1; for example, index 0 with content "Cola" gives "第1份：Cola".
            String text = StringBuilderUtil.create("第").append(i + 1).append("份：").append(onlineSaleBuy.content).toString();
            FoodCodeView view = new FoodCodeView(viewHolder.itemView.getContext());
            ArrayList<ItemCode> itemCodeList = new ArrayList<>();
            // The code list holds one entry with an empty name when saleCode is non-empty, and
            // stays empty otherwise.
            if(!TextUtils.isEmpty(onlineSaleBuy.saleCode)){
                ItemCode itemCode = new ItemCode();
                itemCode.name = "";
                itemCode.code = onlineSaleBuy.saleCode;
                itemCodeList.add(itemCode);
            }
            // valueOf throws for a null or unknown saleStatus, and the catch then skips adding
            // this view. With three items where only the second fails, cards labelled 1 and 3 are
            // added. The first updateCode argument is false only for the first item.
            try{
                ProductFullStatus productFullStatus = ProductFullStatus.valueOf(onlineSaleBuy.saleStatus);
                view.updateCode(i != 0, text, ProductUtil.getExchangeStatusIconId(productFullStatus), ProductUtil.isRefundOrUsedStatus(productFullStatus), true, itemCodeList, onlineSaleBuy.saleCode);
                ViewHolder.getQrContainer(viewHolder).addView(view);
            }catch (Exception e){}
        }
    }

    @Override
    protected void setupView(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        viewHolder = new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.product_detail_food_item;
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return BlockOrder.ORDER_FOOD;
    }

    /**
     * Caches the block's widgets once per inflated view, and onBind reads them through the static
     * getters.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private LinearLayout qrContainer;
        private TextView title;
        private TextView tips;
        private TextView expireTime;
        private View blankPlaceHolder;
        private TextView explainTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            qrContainer = itemView.findViewById(R.id.qr_container);
            title = itemView.findViewById(R.id.title);
            tips = itemView.findViewById(R.id.tips);
            expireTime = itemView.findViewById(R.id.expiretime);
            blankPlaceHolder = itemView.findViewById(R.id.blank_placeholder);
            explainTxt = itemView.findViewById(R.id.tv_explain);
        }

        static View getBlankPlaceHolder(ViewHolder viewholder) {
            return viewholder.blankPlaceHolder;
        }

        static TextView getExpireTime(ViewHolder viewholder) {
            return viewholder.expireTime;
        }

        static TextView getExplainTxt(ViewHolder viewholder) {
            return viewholder.explainTxt;
        }

        static LinearLayout getQrContainer(ViewHolder viewholder) {
            return viewholder.qrContainer;
        }

        static TextView getTips(ViewHolder viewholder) {
            return viewholder.tips;
        }

        static TextView getTitle(ViewHolder viewholder) {
            return viewholder.title;
        }
    }
}
