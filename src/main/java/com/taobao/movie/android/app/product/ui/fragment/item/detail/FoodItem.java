/*
 * Builds the snack pickup section of a ticket detail screen, with one code block for each online
 * sale purchase. a(View, ViewGroup) inflates the layout, ViewHolder looks up the title, tips and
 * code container once, and a(ViewHolder) fills them from the bound TicketDetailMo. Each bind first
 * removes earlier TicketCodeView children, so a reused holder does not collect duplicates, and
 * then adds one fresh view for each purchase whose status parses.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.widget.TicketCodeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.appinfo.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodItem extends RecyclerDataItem<FoodItem.ViewHolder, TicketDetailMo> {

    public FoodItem(TicketDetailMo ticketDetailMo) {
        super(ticketDetailMo);
    }

    @Override
    public View a(View view, ViewGroup parent) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // With a null parent, the XML root's layout params are not resolved against the parent.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_food_item, null);
    }

    @Override
    public void a(ViewHolder holder) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // When there is no data or the purchase list is empty, the holder is left exactly as the
        // previous bind set it.
        if (a == null || DataUtil.isEmpty(a.onlineSaleBuys)) {
            return;
        }
        holder.title.setText("取小食");
        if (TextUtils.isEmpty(a.onlineSaleDrawTip)) {
            holder.tips.setVisibility(View.GONE);
        } else {
            holder.tips.setVisibility(View.VISIBLE);
            holder.tips.setText(a.onlineSaleDrawTip);
        }
        // Walking from the last index down means removals don't shift children that haven't been
        // visited yet, and only TicketCodeView children are removed, so any other children stay.
        for (int i = holder.qrContainer.getChildCount() - 1; i >= 0; i--) {
            View child = holder.qrContainer.getChildAt(i);
            if (child instanceof TicketCodeView) {
                holder.qrContainer.removeView(child);
            }
        }
        for (int j = 0; j < a.onlineSaleBuys.size(); j++) {
            OnlineSaleBuys onlineSaleBuys = a.onlineSaleBuys.get(j);
            // Purchases are numbered from 1, so index 0 gives 第1份： with the sale name, and then
            // the content on a new line.
            String desc = "第" + (j + 1) + "份：" + onlineSaleBuys.saleName + "\n"
                    + onlineSaleBuys.content;
            TicketCodeView codeView = new TicketCodeView(holder.itemView.getContext());
            List<ItemCode> list = new ArrayList<>();
            // An empty saleCode gives an empty code list, yet saleCode is still passed on its own
            // to updateTicketCode below.
            if (!TextUtils.isEmpty(onlineSaleBuys.saleCode)) {
                ItemCode code = new ItemCode();
                code.name = "";
                code.code = onlineSaleBuys.saleCode;
                list.add(code);
            }
            try {
                // valueOf throws for a null or unrecognized saleStatus, and the catch then skips
                // this purchase, so its code view is never added.
                ProductFullStatus status = ProductFullStatus.valueOf(onlineSaleBuys.saleStatus);

                // The first flag is false only for the first purchase (j == 0), and whether the
                // code is usable comes from canUseCode for the parsed status.
                codeView.updateTicketCode(j != 0,
                        desc,
                        ProductUtil.getStatusText(status),
                        1,
                        ProductUtil.canUseCode(status),
                        true,
                        list,
                        onlineSaleBuys.saleCode,
                        null);
                holder.qrContainer.addView(codeView);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Caches the container, tips and title views found in each inflated item view, so binding does
     * not search the hierarchy again.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private LinearLayout qrContainer;
        private TextView tips;
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            qrContainer = (LinearLayout) itemView.findViewById(R.id.qr_container);
            title = (TextView) itemView.findViewById(R.id.title);
            tips = (TextView) itemView.findViewById(R.id.tips);
        }
    }

}
