/*
 * Shows a popup list of pay tools, one row per entry, that the user ticks on and off. The choices
 * live in a BitSet whose bit index is the entry's index in payTools, not its adapter position; the
 * adapter holds a blank row at 0 and the header at 1. A new entry can be ticked only while the
 * seat counts of the ticked entries add up to less than maxSeatCount, and unticking is always
 * allowed. Pressing the header copies the working selection into confirmedSet before the base
 * click handling runs.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;
import java.util.BitSet;

public class OrderingSelectorPopupWindowPresaleCode extends OrderingSelectorBasePopupWindow {
    private ArrayList<MarketingPayTool> payTools;
    private int maxSeatCount;

    public OrderingSelectorPopupWindowPresaleCode(Activity context, PopupWindow.OnDismissListener onDismissListener, ArrayList<MarketingPayTool> payTools, BitSet selectedArray, int maxSeatCount, ItemSelectFinishedListener listener) {
        super(context, onDismissListener, 0, selectedArray, listener);
        this.payTools = payTools;
        this.maxSeatCount = maxSeatCount;
        // The prefix is read by OrderUtil.bindPayToolDesc when it fills each row's second line.
        descPrefix = context.getString(R.string.ordering_selector_presale_expire_date);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected void onViewCreated(View content) {

    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        StickyListAdapter adapter = new StickyListAdapter(activity);
        adapter.addItem(new BlankItem("", 0, false));
        String[] title = new String[2];
        title[0] = activity.getString(R.string.ordering_selector_header_title_presalecode);
        title[1] = activity.getString(R.string.ordering_selector_header_desc_presalecode);
        adapter.addItem(new HeaderItem(title, 1, true) {
            @Override
            public void onClick(View v) {
                // Cloning gives confirmedSet its own copy, so later toggles of selectedSet do not
                // change what was confirmed.
                confirmedSet = (BitSet) selectedSet.clone();
                super.onClick(v);
            }
        });

        // Passing i as the row's position ties each row to the bit with the same index, and to
        // payTools.get(i) in canSelectMore.
        for (int i = 0; i < payTools.size(); i++) {
            adapter.addItem(new TwoLineItem(payTools.get(i), 1, false, i));
        }

        return adapter;
    }

    @Override
    protected int getMaxSelectCount() {
        return 0;
    }

    public class TwoLineItem extends StickyItem<MarketingPayTool> implements View.OnClickListener {
        private int position;

        public TwoLineItem(MarketingPayTool data, int elementType, boolean isFullSpan, int position) {
            super(data, elementType, isFullSpan);
            this.position = position;
        }

        @Override
        protected void onItemBind(ComboViewHolder vh) {
            vh.rootView.setOnClickListener(this);
            ((TextView) vh.findView(R.id.ordering_selector_item_title)).setText(data.payToolDesc);
            TextView desc = (TextView) vh.findView(R.id.ordering_selector_item_desc);
            OrderUtil.bindPayToolDesc(desc, descPrefix, data);
            // Sets the tick icon from selectedSet each time the row is bound.
            refreshCheckState(position);
        }

        @Override
        public void onClick(View v) {
            // A ticked row is unticked without any check; an unticked row is ticked only if
            // canSelectMore allows it, otherwise a toast is shown and the bit stays clear.
            if (selectedSet.get(position)) {
                selectedSet.flip(position);
                refreshCheckState(position);
            } else {
                if (canSelectMore()) {
                    selectedSet.flip(position);
                    refreshCheckState(position);
                } else {
                    ToastUtil.showToast(activity.getString(R.string.ordering_selector_presalecode_not_need_more));
                }
            }
        }

        private void refreshCheckState(int position) {
            // Does nothing while viewHolder is null, so only a bound row's icon is updated.
            if (viewHolder != null) {
                MIconfontTextView check = (MIconfontTextView) viewHolder.findView(R.id.ordering_selector_item_check);
                if (selectedSet.get(position)) {
                    check.setText(R.string.iconf_checked_yes);
                    check.setTextColor(checkedColor);
                } else {
                    check.setText(R.string.iconf_selected_no);
                    check.setTextColor(uncheckedColor);
                }
            }
        }

        // Adds the seat count of every selected entry and compares with the allowed seat count
        private boolean canSelectMore() {
            int selectedSum = 0;
            // Visits only the set bits through nextSetBit, and stops when it returns -1.
            for (int i = selectedSet.nextSetBit(0); i >= 0; i = selectedSet.nextSetBit(i + 1)) {
                selectedSum = selectedSum + payTools.get(i).seatCount;
            }
            // The sum is taken before the new entry is added, so a tick is refused once the total
            // reaches the limit: with maxSeatCount 2 and two ticked entries of one seat each, 2 <
            // 2 fails and the toast appears.
            return selectedSum < maxSeatCount;
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_two_line;
        }
    }

}
