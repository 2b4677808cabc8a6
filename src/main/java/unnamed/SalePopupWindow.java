/*
 * Popup for picking quantities of sale items during ordering. The constructor replaces null inputs
 * with empty ones and makes selectedCounts a separate map cloned from initialCounts, so edits
 * during selection leave the caller's map unchanged. On click, the confirm header hands
 * selectedCounts to the SelectFinishListener. createAdapter builds the rows in a fixed order: a
 * blank row, the confirm header, the marketing tools, then the sale items. Sale rows receive
 * selectedCounts and refreshListener, and refreshListener recalculates the total shown in the
 * header. A non-negative balance switches pricing to member prices and turns on the balance toast.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.order.model.SaleMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;

import java.util.ArrayList;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class SalePopupWindow extends PaymentToolPopupWindow {
    public interface SelectFinishListener {
        void onSelectFinished(HashMap<Integer, Integer> hashMap);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Receives selectedCounts when the confirm header is clicked; a null value means the
     * confirmation is not reported.
     */
    protected SelectFinishListener selectListener;
    /**
     * A negative balance disables member pricing and the toast. Zero keeps member pricing but
     * shows the no-balance toast.
     */
    protected int balance;
    SlimItemAdapter adapter;
    protected ArrayList<MarketingPayTool> marketingTools;
    protected ArrayList<SaleMo> saleList;
    /**
     * Keys are indexes into saleList and values are chosen counts; refreshPriceHeader treats a
     * missing key as zero.
     */
    protected HashMap<Integer, Integer> selectedCounts;
    protected HashMap<Integer, Integer> initialCounts;
    /**
     * Created once at construction, so every sale row is handed the same listener instance.
     */
    RefreshListener refreshListener = new RefreshListenerImpl(this);

    public SalePopupWindow(Activity activity, PopupWindow.OnDismissListener listener, ArrayList<MarketingPayTool> tools, ArrayList<SaleMo> list, HashMap<Integer, Integer> counts, SelectFinishListener selectFinishListener, int balance) {
        super(activity, listener);
        selectListener = selectFinishListener;
        marketingTools = tools;
        saleList = list;
        initialCounts = counts;
        this.balance = balance;
        // Null or empty inputs become fresh empty collections, so the loops in createAdapter and
        // refreshPriceHeader need no null checks.
        if (StringUtils4.isListEmpty(saleList)) {
            saleList = new ArrayList();
        }
        if (StringUtils4.isListEmpty(marketingTools)) {
            marketingTools = new ArrayList();
        }
        if (initialCounts == null) {
            initialCounts = new HashMap();
        }
        // The clone is a separate map holding the same Integer entries, so puts and removes on
        // selectedCounts leave initialCounts as it was.
        selectedCounts = (HashMap) initialCounts.clone();
    }

    @Override
    protected int getMaxHeight() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override
    protected void initContentView(View view) {
        // The header total is computed before the toast. refreshPriceHeader reads adapter row 1,
        // so the adapter must already exist when this runs.
        refreshPriceHeader();
        showBalanceToast();
    }

    @Override
    protected int getLayoutResId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        adapter = new SlimItemAdapter(activity);
        // Row order matters: the confirm header must sit at index 1, because refreshPriceHeader
        // casts adapter.getItem(1) to HeaderItem2.
        adapter.addItem(new PaymentToolPopupWindow.BlankItem("", 0, false));
        adapter.addItem(new SelectorConfirmItem(this, null, 1, true));
        for (int i = 0; i < marketingTools.size(); ++i) {
            adapter.addItem(new MarketingToolItem(marketingTools.get(i)));
        }
        for (int i = 0; i < saleList.size(); ++i) {
            // Each sale row keeps its index in saleList, which is the key it uses in
            // selectedCounts.
            adapter.addItem(new SaleItem(saleList.get(i), i));
        }
        return adapter;
    }

    final void refreshPriceHeader() {
        Exist.b(Exist.a() ? 1 : 0);
        // With no sale items, the header text is left as it was.
        if (!StringUtils4.isListEmpty(saleList)) {
            int total = 0;
            for (int i = 0; i < saleList.size(); ++i) {
                SaleMo sale = saleList.get(i);
                Integer count = selectedCounts.get(i);
                if (count == null) {
                    count = 0;
                }

                // For example, with memberPrice 30, price 40 and count 2, balance 50 adds 60 to
                // the total and balance -1 adds 80. A memberPrice below zero always falls back to
                // price.
                int price = balance >= 0 && sale.memberPrice >= 0 ? sale.memberPrice : sale.price;
                total += price * count;
            }

            String text = activity.getString(R.string.ordering_selector_header_desc_sale);
            String formattedPrice = PaymentToolUtils.formatCount(total);
            SpannableString spannableString = new SpannableString(text + formattedPrice);
            // The color span and the 14 dp size span cover only the appended price, from
            // text.length() to the end, leaving the leading text unstyled.
            spannableString.setSpan(new ForegroundColorSpan(contentView.getResources().getColor(R.color.color_ff2c43)), text.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, activity.getResources().getDisplayMetrics())), text.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The header receives two sequences: the title string first, then the styled
            // description with the total.
            CharSequence[] sequences = {activity.getString(R.string.ordering_selector_header_title_sale), spannableString};
            ((PaymentToolPopupWindow.HeaderItem2) adapter.getItem(1)).updateItemData(sequences);
        }
    }

    private void showBalanceToast() {
        Exist.b(Exist.a() ? 1 : 0);
        // For example, balance 0 shows the no-balance toast. Balance 3 with counts summing to 3
        // gives max 0 and shows the no-more-balance toast with 3. Balance 5 with a sum of 2 shows
        // nothing.
        if (balance >= 0) {
            if (balance == 0) {
                ToastUtils.show(activity.getString(R.string.ordering_selector_toast_no_mcard_balance));
            } else {
                int max = balance - SaleItemUtils.sumAmounts(selectedCounts);
                if (max <= 0) {
                    ToastUtils.show(activity.getString(R.string.ordering_selector_toast_no_more_mcard_balance, new Object[]{balance}));
                }
            }
        }
    }

    /**
     * Row for one marketing tool; it is bound with only the tool and the balance, with no sale,
     * counts, position or refresh hook.
     */
    class MarketingToolItem extends PositionedItem<MarketingPayTool> {
        public MarketingToolItem(MarketingPayTool tool) {
            super(tool, 1, false);
        }

        @Override
        public void onItemBind(ViewHolder holder) {
            Exist.b(Exist.a() ? 1 : 0);
            SaleItemUtils.GiftViewHolder viewHolder = new SaleItemUtils.GiftViewHolder(holder.itemView);
            viewHolder.bindMarketing(data, null, null, -1, null, balance);
        }

        @Override
        public int getLayoutId() {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_sale_item;
        }
    }

    /**
     * Row for one sale entry, bound with the popup's shared selection state.
     */
    class SaleItem extends PositionedItem<SaleMo> {
        // Gives click listeners outside this class access to the enclosing popup.
        final SalePopupWindow owner = SalePopupWindow.this;
        /**
         * Index into saleList, and also the key for this row's entry in selectedCounts.
         */
        int position;

        public SaleItem(SaleMo sale, int pos) {
            super(sale, 1, false);
            position = pos;
        }

        @Override
        public void onItemBind(ViewHolder holder) {
            Exist.b(Exist.a() ? 1 : 0);
            final SaleItemUtils.GiftViewHolder viewHolder = new SaleItemUtils.GiftViewHolder(holder.itemView);
            // A new click listener is attached on every bind, replacing whatever listener the
            // recycled view held before.
            holder.itemView.setOnClickListener(new SaleItemClickListener(this));
            // The live selectedCounts map is passed, not a copy, together with the shared
            // refreshListener.
            viewHolder.bindMarketing(null, data, selectedCounts, position, refreshListener, balance);
        }

        @Override
        public int getLayoutId() {
            Exist.b(Exist.a() ? 1 : 0);
            return R.layout.order_ordering_popupwindow_sale_item;
        }
    }
}
