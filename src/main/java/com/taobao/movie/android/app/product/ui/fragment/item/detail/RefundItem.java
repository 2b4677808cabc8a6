/*
 * Renders the refund section of a product detail list: RefundModel bundles a start time, a
 * RefundDetailMo and an optional listener, and bind turns them into an apply button and a
 * description line. Clicks on either view reach RefundActionListener only when one was supplied,
 * so a null listener leaves both views inert.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.order.ui.widget.RefundTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;

import unnamed.BaseRecyclerItem;
import unnamed.BaseRecyclerViewHolder;
import unnamed.RefundTimeUtil;

public class RefundItem extends BaseRecyclerItem<RefundItem.ViewHolder, RefundItem.RefundModel> {
    public RefundItem(RefundModel model) {
        super(model);
    }

    /**
     * Inflates a new view on every call and does not reuse convertView; passing null as the root
     * means the layout's own root layout params are not resolved against parent.
     */
    @Override public View createView(View convertView, ViewGroup parent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_refund_item, null);
    }

    @Override public void bind(ViewHolder holder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // When refundable, the button is shown and the description takes one of three states; when
        // not, the button is hidden and refundDesc is shown as plain text only if it is non-empty.
        if (model.detail.refundable) {
            holder.applyBtn.setVisibility(View.VISIBLE);
            holder.applyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.listener != null) {
                        model.listener.onApplyClick(v);
                    }
                }
            });

            long refundUserRightCount = model.detail.refundUserRightCount;
            // The multiplication treats refundableTimeBeforeOpen as minutes and passes
            // milliseconds to the window check, e.g. 30 minutes becomes 30 * 60 * 1000 = 1,800,000
            // ms. Inside the window, refundDesc takes priority over the user-right text.
            if (RefundTimeUtil.isInRefundWindow(model.startTime, model.detail.refundableTimeBeforeOpen * 60 * 1000)) {
                holder.desc.setText(model.detail.refundDesc, 1);
                holder.desc.setVisibility(View.VISIBLE);
            } else if (refundUserRightCount > 0) {
                // Outside the window, a positive refundUserRightCount shows the user-right text,
                // with a different second argument to RefundTextView than the in-window case. In
                // this case the description is also made clickable through onDescClick.
                holder.desc.setText(model.detail.refundUserRightDesc, 2);
                holder.desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.listener != null) {
                            model.listener.onDescClick(v);
                        }
                    }
                });
                holder.desc.setVisibility(View.VISIBLE);
            } else {
                holder.desc.setVisibility(View.GONE);
            }
        } else {
            holder.applyBtn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(model.detail.refundDesc)) {
                holder.desc.setText(model.detail.refundDesc);
                holder.desc.setVisibility(View.VISIBLE);
            } else {
                holder.desc.setVisibility(View.GONE);
            }
        }
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {
        private Button applyBtn;
        private RefundTextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            applyBtn = (Button) itemView.findViewById(R.id.refund_apply_btn);
            desc = (RefundTextView) itemView.findViewById(R.id.refund_desc);
        }
    }

    public static class RefundModel {
        private long startTime;
        private RefundDetailMo detail;
        private RefundActionListener listener;

        public RefundModel(long startTime, @NonNull RefundDetailMo detail, @Nullable RefundActionListener listener) {
            this.startTime = startTime;
            this.detail = detail;
            this.listener = listener;
        }
    }

    public interface RefundActionListener {
        void onApplyClick(View v);

        void onDescClick(View v);
    }
}
