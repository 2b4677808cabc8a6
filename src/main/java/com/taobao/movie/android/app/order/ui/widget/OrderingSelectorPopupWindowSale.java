/*
 * Shows a popup that lists the pay-tool sale activities first and then each SaleMo item, and lets
 * the user pick counts of the SaleMo items. selectedCounts maps a SaleMo's index in saleMos to its
 * chosen count and starts as a copy of initialCounts. Row binding and clicks are handed to
 * OrderSaleUtil; when a count changes, headerChangeListener recomputes the header total and
 * redraws the whole list. Pressing the header passes selectedCounts to the finish listener before
 * the base click handling.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import com.taobao.movie.android.app.order.ui.util.OrderSaleUtil;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.SaleMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderingSelectorPopupWindowSale extends OrderingBasePopupWindow {
    StickyListAdapter adapter;
    protected ArrayList<MarketingPayTool> payTools;
    protected ArrayList<SaleMo> saleMos;
    protected HashMap<Integer, Integer> initialCounts;
    protected HashMap<Integer, Integer> selectedCounts;
    protected ItemSelectFinishedListener selectFinishedListener;
    /**
     * Besides holding a balance, the value chooses behaviour: -2 and any non-negative value enable
     * member prices, 0 always triggers the empty-balance toast, and negative values never do.
     */
    protected int mcardBalance;

    public interface ItemSelectFinishedListener {
        void onSelectFinished(HashMap<Integer, Integer> selectedCounts);
    }

    public interface HeaderChangeInterface {
        void onHeaderChanged();
    }

    public OrderingSelectorPopupWindowSale(Activity context, PopupWindow.OnDismissListener onDismissListener, ArrayList<MarketingPayTool> payTools, ArrayList<SaleMo> saleMos, HashMap<Integer, Integer> initialCounts, ItemSelectFinishedListener listener, int mcardBalance) {
        super(context, onDismissListener);
        this.selectFinishedListener = listener;
        this.payTools = payTools;
        this.saleMos = saleMos;
        this.initialCounts = initialCounts;
        this.mcardBalance = mcardBalance;
        // Lists that DataUtil.isEmpty reports as empty are replaced with fresh empty lists before
        // use.
        if (DataUtil.isEmpty(this.saleMos)) {
            this.saleMos = new ArrayList<>();
        }
        if (DataUtil.isEmpty(this.payTools)) {
            this.payTools = new ArrayList<>();
        }
        if (this.initialCounts == null) {
            this.initialCounts = new HashMap<>();
        }
        // HashMap.clone makes a shallow copy, so changes to selectedCounts leave the caller's
        // initialCounts untouched; the Integer values are immutable.
        selectedCounts = (HashMap<Integer, Integer>) this.initialCounts.clone();
    }

    @Override
    protected void onViewCreated(View content) {
        // refreshHeaderPrice reads the adapter field, so createAdapter must have run before this.
        refreshHeaderPrice();
        showBalanceWarningIfNeeded();
    }

    @Override
    protected int getMaxSelectCount() {
        return 0;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new StickyListAdapter(activity);
        adapter.addItem(new BlankItem("", 0, false));
        adapter.addItem(new HeaderItem(null, 1, true) {
            @Override
            public void onClick(View v) {
                // The listener gets the live selectedCounts map, not a copy, so later changes in
                // this popup are visible through it.
                if (selectFinishedListener != null) {
                    selectFinishedListener.onSelectFinished(selectedCounts);
                }
                super.onClick(v);
            }
        });

        // Sale activity rows come first, then the SaleMo rows; only SaleMo rows carry an index,
        // which is the key used in selectedCounts.
        for (int i = 0; i < payTools.size(); i++) {
            adapter.addItem(new SaleActivityItem(payTools.get(i)));
        }
        for (int i = 0; i < saleMos.size(); i++) {
            adapter.addItem(new SaleMoItem(saleMos.get(i), i));
        }
        return adapter;
    }

    final void refreshHeaderPrice() {
        // With no SaleMo items the header keeps the null data it was created with.
        if (!DataUtil.isEmpty(saleMos)) {
            int sum = 0;
            for (int i = 0; i < saleMos.size(); i++) {
                SaleMo sale = saleMos.get(i);
                // An index with no entry counts as zero.
                Integer selectedCount = selectedCounts.get(i);
                if (selectedCount == null) {
                    selectedCount = 0;
                }
                // member price applies when the balance is -2 or non-negative and a member price exists
                int price = (mcardBalance == -2 || mcardBalance >= 0) && sale.memberPrice >= 0 ? sale.memberPrice : sale.price;
                // Example: memberPrice 30, price 40 and count 2 give 60 when mcardBalance is 50 or
                // -2, and 80 when it is -1 or memberPrice is negative.
                sum += price * selectedCount;
            }
            String label = activity.getString(R.string.ordering_selector_header_desc_sale);
            String priceStr = label + OrderUtil.formatPrice(sum);
            SpannableString span = new SpannableString(priceStr);
            // The colour and the 14dp size cover only the formatted sum, from the end of the label
            // to the end of the text.
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_red_color)), label.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics())),
                    label.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Index 1 is the HeaderItem added second in createAdapter; the cast fails if that
            // order changes.
            HeaderItem header = (HeaderItem) adapter.getItem(1);
            CharSequence[] newHeader = new CharSequence[]{activity.getString(R.string.ordering_selector_header_title_sale), span};
            header.updateItemData(newHeader);
        }
    }

    private void showBalanceWarningIfNeeded() {
        // Example: a balance of 100 with selected items summing 100 leaves 0, which is not above
        // zero, so the toast shows; a negative balance shows nothing.
        if (mcardBalance >= 0) {
            if (mcardBalance == 0) {
                ToastUtil.showToast(activity.getString(R.string.ordering_selector_toast_no_mcard_balance));
            } else {
                int saleMoMCardSum = OrderSaleUtil.getSelectedSum(selectedCounts, saleMos);
                if (mcardBalance - saleMoMCardSum <= 0) {
                    ToastUtil.showToast(activity.getString(R.string.ordering_selector_toast_no_mcard_balance));
                }
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    class SaleActivityItem extends StickyItem<MarketingPayTool> {

        public SaleActivityItem(MarketingPayTool data) {
            super(data, 1, false);
        }

        @Override
        protected void onItemBind(ComboViewHolder vh) {
            OrderSaleUtil.SaleItem saleItem = new OrderSaleUtil.SaleItem(vh.rootView);
            // No click listener is set on activity rows, and bind gets no counts map and no header
            // listener here.
            saleItem.bind(data, null, null, -1, null, mcardBalance, saleMos);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_sale_item;
        }
    }

    class SaleMoItem extends StickyItem<SaleMo> {
        int position;

        public SaleMoItem(SaleMo data, int position) {
            super(data, 1, false);
            this.position = position;
        }

        @Override
        protected void onItemBind(ComboViewHolder vh) {
            OrderSaleUtil.SaleItem saleItem = new OrderSaleUtil.SaleItem(vh.rootView);
            vh.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler gets the shared selectedCounts map and the full saleMos
                    // list, not just this row.
                    OrderSaleUtil.handleSaleItemClick(activity, mcardBalance, selectedCounts, saleMos);
                }
            });
            // headerChangeListener is passed in so OrderSaleUtil can ask for the header total to
            // be recomputed.
            saleItem.bind(null, data, selectedCounts, position, headerChangeListener, mcardBalance, saleMos);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_sale_item;
        }
    }

    /**
     * Initialised with the instance, before any row binds; notifyDataSetChanged redraws every row
     * so each one reflects the new counts.
     */
    HeaderChangeInterface headerChangeListener = new HeaderChangeInterface() {
        @Override
        public void onHeaderChanged() {
            refreshHeaderPrice();
            adapter.notifyDataSetChanged();
        }
    };
}
