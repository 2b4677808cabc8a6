/*
 * Lets the user pick at most one coupon from paymentSolution.availableCouponPayTools in a popup.
 * The choice is edited in pendingSelection, where bit i stands for coupon i; the "no coupon" row
 * clears every bit, and an available coupon row sets only its own bit. Either action then rebinds
 * every row so the check icons update. Clicking the header copies pendingSelection into
 * committedSelection before the base click handling runs. initView scrolls so the committed coupon
 * is on screen.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.component.item.EmptyDataItem;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * 小弹框选优惠券
 */
public class OrderingSelectorPopupWindowCoupon extends OrderingSelectorBasePopupWindow {
    /**
     * May be null; couponPayTools is then null too, and the empty-state row is shown.
     */
    PaymentSolutionInfo paymentSolution;
    private ArrayList<MarketingPayTool> couponPayTools;

    public OrderingSelectorPopupWindowCoupon(Activity context, PopupWindow.OnDismissListener listener, PaymentSolutionInfo paymentSolution, BitSet selectionBitSet, ItemSelectFinishedListener itemSelectFinishedListener) {
        super(context, listener, 1, selectionBitSet, itemSelectFinishedListener);
        this.paymentSolution = paymentSolution;
        // The coupon list is read once here, so index i in this list, bit i in the selections, and
        // adapter position i + 3 all stand for the same coupon.
        this.couponPayTools = paymentSolution != null ? paymentSolution.availableCouponPayTools : null;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        StickyListAdapter adapter = new StickyListAdapter(context);
        // Position 0 is this blank row, 1 is the header and 2 is the "no coupon" row, so coupon i
        // sits at position i + 3.
        adapter.addItem(new BlankItem("", 0, false));
        String[] headers = new String[2];
        headers[0] = context.getString(R.string.ordering_selector_header_title_coupon);
        headers[1] = context.getString(R.string.ordering_selector_header_desc_coupon);
        adapter.addItem(new HeaderItem(headers, 1, true) {
            @Override
            public void onClick(View v) {
                // A clone is taken so later edits to pendingSelection do not change the committed
                // choice.
                committedSelection = (BitSet)pendingSelection.clone();
                super.onClick(v);
            }
        });



        // With no coupons, a large empty-state row replaces both the "no coupon" row and the list.
        if (DataUtil.isEmpty(couponPayTools)) {
            EmptyDataItem.EmptyItemData emptyItemData = new EmptyDataItem.EmptyItemData();
            emptyItemData.setText(context.getString(R.string.ordering_selector_no_available_coupon));
            adapter.addItem(new BigEmptyItem(emptyItemData));
        } else {
            adapter.addItem(new OneLineItem(new Object(), 1, false));
            for (int i = 0; i < couponPayTools.size(); i++) {
                adapter.addItem(new TwoLineItem(couponPayTools.get(i), 1, false, i));
            }
        }

        return adapter;
    }

    @Override
    protected int getExtraHeight() {
        return 0;
    }

    /**
     * Row for choosing no coupon; it shows as checked exactly when pendingSelection has no bit
     * set.
     */
    public class OneLineItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<Object> implements View.OnClickListener {
        public OneLineItem(Object data, int spanSize, boolean showInHeader) {
            super(data, spanSize, showInHeader);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            holder.rootView.setOnClickListener(this);

            MIconfontTextView tv_check_icon = (MIconfontTextView)holder.findView(R.id.ordering_selector_item_check);
            tv_check_icon.setTextSize(20);
            // cardinality() > 0 means some coupon is chosen, so this row shows unchecked.
            if (pendingSelection.cardinality() > 0) {
                tv_check_icon.setText(R.string.iconf_selected_no);
                tv_check_icon.setTextColor(unselectedColor);;
            } else {
                tv_check_icon.setText(R.string.iconf_selected_yes);
                tv_check_icon.setTextColor(selectedColor);;
            }
        }

        @Override
        public void onClick(View v) {
            // Clearing the bits and then rebinding the whole adapter removes the check from
            // whichever coupon held it.
            pendingSelection.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_one_line;
        }
    }

    /**
     * One coupon row; position is both the coupon's index in couponPayTools and its bit in the
     * selections.
     */
    public class TwoLineItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<MarketingPayTool> implements View.OnClickListener {
        private int position;

        public TwoLineItem(MarketingPayTool data, int spanSize, boolean showInHeader, int position) {
            super(data, spanSize, showInHeader);
            this.position = position;
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            holder.rootView.setOnClickListener(this);
            TextView tvTitle = (TextView)holder.findView(R.id.ordering_selector_item_title);
            TextView tvDesc = (TextView)holder.findView(R.id.ordering_selector_item_desc);
            TextView tvSubDesc = (TextView)holder.findView(R.id.ordering_selector_item_sub_desc);
            MIconfontTextView tv_check_icon = (MIconfontTextView)holder.findView(R.id.ordering_selector_item_check);
            tvTitle.setText(data.payToolDesc);
            // The check icon follows only pendingSelection, not committedSelection, so unconfirmed
            // choices show while the popup is open.
            if (pendingSelection.get(position)) {
                tv_check_icon.setText(R.string.iconf_selected_yes);
                tv_check_icon.setTextColor(selectedColor);;
            } else {
                tv_check_icon.setText(R.string.iconf_selected_no);
                tv_check_icon.setTextColor(unselectedColor);;
            }

            //---------------------------desc
            //***过期
            OrderUtil.setExpireDate(tvDesc, expireColor, data.expireDate);
            //---------------------------sub desc
            String couponDetailDesc = data.discountDesc;
            // The discount text line is hidden when the coupon has no discount description.
            if (TextUtils.isEmpty(couponDetailDesc)) {
                tvSubDesc.setVisibility(View.GONE);
            } else {
                tvSubDesc.setVisibility(View.VISIBLE);
                tvSubDesc.setText(couponDetailDesc);
            }

            // 灰色
            if (!paymentSolution.isCouponAvailable(position)) {
                int color = holder.getContext().getResources().getColor(R.color.common_text_color13);
                tvTitle.setTextColor(color);
                tvDesc.setTextColor(color);
                tvSubDesc.setTextColor(color);
            } else {
                tvTitle.setTextColor(0xFF333333);
                tvDesc.setTextColor(0xFF88849C);
                tvSubDesc.setTextColor(0xFF88849C);
            }
        }

        @Override
        public void onClick(View v) {
            // Tapping an unavailable coupon leaves the selection unchanged and only toasts its
            // discount description, if it has one.
            if (paymentSolution.isCouponAvailable(position)) {
                pendingSelection.clear();
                // Clearing before setting keeps a single bit set, so only one coupon can be
                // chosen.
                pendingSelection.set(position);
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                String couponDetailDesc = data.discountDesc;
                if (!TextUtils.isEmpty(couponDetailDesc)) {
                    ToastUtil.showToast(couponDetailDesc);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_two_line;
        }
    }

    @Override
    protected void initView(View layout) {
        if (!DataUtil.isEmpty(couponPayTools)) {
            // nextSetBit returns -1 when nothing is committed, and then no scroll happens.
            int firstSelectPos = committedSelection.nextSetBit(0);
            // Only an index above 0 scrolls. For example, committed bit 2 scrolls to adapter
            // position 5, while coupon 0 at position 3 does not trigger a scroll.
            if (firstSelectPos > 0) {
                recyclerView.scrollToPosition(firstSelectPos + 3);
            }
        }
    }
}
