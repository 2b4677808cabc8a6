/*
 * Binds one payment-result reward entry to a list row inflated from payment_result_rights_item.
 * onBindViewHolder fills the title from rewardDesc, an expiry line built by formateDate and a cost
 * price converted from hundredths to a decimal string, while ViewHolder caches the views once per
 * row. Each method first offers its call to the static surgeon hook and runs its own body only
 * when the hook does not take it.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.sync.XPToast.XPToastModel;
import com.taobao.movie.android.home.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import unnamed.CodeTextFormatter;
import unnamed.StringBuilderUtil2;

public class PaymentResultItem extends RecyclerExtDataItem<PaymentResultItem.ViewHolder, XPToastModel.PaymentResultToastModel.RewardsBean> {
    /**
     * Shared by every instance; each method checks it with its own key and, when
     * InstrumentAPI.support accepts, forwards this and its arguments to surgeon$dispatch instead
     * of running the local code.
     */
    private static transient ISurgeon $surgeonFlag;

    public PaymentResultItem(XPToastModel.PaymentResultToastModel.RewardsBean data, OnItemEventListener listener) {
        super(data, null);
    }

    @Override
    public int getLayoutId() {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "2")) {
            return (int) $surgeon.surgeon$dispatch("2", new Object[]{this, });
        }
        return R.layout.payment_result_rights_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "1")) {
            $surgeon.surgeon$dispatch("1", new Object[]{this, holder, });
        }
        else {
            holder.title.setText(data.rewardDesc);
            // Without gmtExpire the period view is cleared in this bind.
            if (!TextUtils.isEmpty(data.gmtExpire)) {
                CodeTextFormatter.appendAndSetText(StringBuilderUtil2.createBuilder("有效期至 "), formateDate(data.gmtExpire), holder.period);
            } else {
                holder.period.setText("");
            }
            int costPrice = 0;
            try {
                // A null or non-numeric costPrice throws here and the exception is swallowed, so
                // costPrice stays 0 and a non-empty bad value is shown as 0.
                costPrice = Integer.parseInt(data.costPrice);
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(data.costPrice) &&
                    !"1".equals(data.codeType)) {//codeType为1时不展示成本价格
                holder.costPrice.setVisibility(View.VISIBLE);
                holder.costUnit.setVisibility(View.VISIBLE);
                // Pattern 0.## keeps at most two decimals and drops trailing zeros: 1250 gives
                // 12.5, 1200 gives 12, and 1234 gives 12.34.
                DecimalFormat df = new DecimalFormat("0.##");
                float price = costPrice / 100.0f;
                String result = String.valueOf(df.format(price));
                holder.costPrice.setText(result);
                holder.costUnit.setText(data.rewardUnit);
            } else {
                // INVISIBLE rather than GONE keeps the space of both views, so the row layout does
                // not shift when the price is hidden.
                holder.costPrice.setVisibility(View.INVISIBLE);
                holder.costUnit.setVisibility(View.INVISIBLE);
            }
        }
    }

    private String formateDate(String expireDate) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "3")) {
            return (String) $surgeon.surgeon$dispatch("3", new Object[]{this, expireDate});
        }
        String result = "";
        // Parses the full timestamp form and re-emits only the year-month-day part; if parsing
        // fails, the stack trace is printed and an empty string is returned, leaving just the
        // prefix in the period view.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            result = format.format(sdf.parse(expireDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks up its views by id once per inflated row, so every later bind reuses the same
     * references.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView title;
        TextView subTitle;
        TextView period;
        TextView costPrice;
        TextView costUnit;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
            period = itemView.findViewById(R.id.period);
            costPrice = itemView.findViewById(R.id.cost_price);
            costUnit = itemView.findViewById(R.id.cost_unit);
        }
    }
}
