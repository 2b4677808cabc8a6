/*
 * Sticky list row for a ReducePayTool, wired to OrderingMemberReduceWindow's callbacks. Binding
 * shows the tool's icon, one text line per sub-activity title, and a check mark whose glyph and
 * colour follow selectFlag. The row is then either greyed out with no click handler when
 * disableStatus is 1, or given a click that calls toggleSelection. toggleSelection does not change
 * selectFlag; it only reports the wanted new state to ItemSelected.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.OrderingMemberReduceWindow;
import com.taobao.movie.android.integration.order.model.MemberReduceSubPayTool;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

public class OrderingMemberPopReduceItem extends StickyItem<ReducePayTool> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Loaded from resources on first bind. A value of 0 means not yet loaded, so both colours are
     * fetched together while this is still 0.
     */
    private int checkedColor;
    private OrderingMemberReduceWindow.ItemClick itemClick;
    private OrderingMemberReduceWindow.ItemSelected itemSelected;
    /**
     * The same object as the item's data; onBindView reads everything through this field after it
     * checks getData() for null.
     */
    private ReducePayTool payTool;
    private int uncheckedColor;

    public OrderingMemberPopReduceItem(ReducePayTool data, int groupPosition, boolean needsRebind, OrderingMemberReduceWindow.ItemClick itemClick2, OrderingMemberReduceWindow.ItemSelected itemSelected2) {
        super(data, groupPosition, needsRebind);
        this.itemClick = itemClick2;
        this.payTool = data;
        this.itemSelected = itemSelected2;
    }

    /**
     * Asks for the opposite of the current state: selectFlag 1 sends false, and any other value
     * sends true, along with the tool itself. selectFlag must be non-null, because it is unboxed
     * here.
     */
    public static void toggleSelection(OrderingMemberPopReduceItem item, View view) {
        item.itemSelected.onItemSelected(item.payTool.selectFlag.intValue() != 1, item.payTool);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.item_pop_ordering_member_reduce;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, holder});
        } else if (getData() != null) {
            // Example: the first bind finds 0 and loads tpp_primary_red and gray_c8, and later
            // binds reuse them; the hook under key "2" can take over this loading with the
            // context.
            if (this.checkedColor == 0) {
                Context context = holder.getContext();
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "2")) {
                    surgeon2.surgeon$dispatch("2", new Object[]{this, context});
                } else {
                    this.checkedColor = context.getResources().getColor(R.color.tpp_primary_red);
                    this.uncheckedColor = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
                }
            }
            MoImageView iconView = (MoImageView) holder.findViewById(R.id.ordering_pop_member_reduce_item_icon);
            TextView titleView = (TextView) holder.findViewById(R.id.ordering_pop_member_reduce_item_title);
            LinearLayout descContainer = (LinearLayout) holder.findViewById(R.id.ordering_pop_member_reduce_item_des_container);
            TextView checkView = (TextView) holder.findViewById(R.id.ordering_pop_member_reduce_item_check);
            iconView.setUrl(this.payTool.icon);
            titleView.setVisibility(View.INVISIBLE);
            Integer num = this.payTool.disableStatus;
            // A null disableStatus counts as enabled; only the value 1 disables the row.
            boolean unabled = num != null && num.intValue() == 1;
            // When the list has entries, the container is cleared first so a rebound view does not
            // stack lines from an earlier tool; null entries are skipped.
            if (!DataUtil.isEmpty(this.payTool.activityList)) {
                descContainer.removeAllViews();
                for (MemberReduceSubPayTool subPayTool : this.payTool.activityList) {
                    if (subPayTool != null) {
                        TextView priceView = new TextView(descContainer.getContext());
                        priceView.setTextColor(Cornerstone.getResHelper().getColor(unabled ? R.color.common_color_1006 : R.color.color_tpp_primary_main_title));
                        priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = Cornerstone.getDisplayHelper().dp2px(6.0f);
                        priceView.setLayoutParams(params);
                        priceView.setText(subPayTool.title);
                        descContainer.addView(priceView);
                    }
                }
            }
            checkView.setVisibility(View.VISIBLE);
            // Example: selectFlag 1 shows the checked glyph in red, while 0 shows the unselected
            // glyph in grey.
            if (this.payTool.selectFlag.intValue() == 1) {
                checkView.setText(R.string.icon_font_checked);
                checkView.setTextColor(this.checkedColor);
            } else {
                checkView.setText(R.string.icon_font_selected_no);
                checkView.setTextColor(this.uncheckedColor);
            }
            // disabled items are greyed out and ignore clicks
            if (unabled) {
                // This runs after the check colour is set, so the disabled grey overrides the
                // colour chosen above.
                int color = Cornerstone.getResHelper().getColor(R.color.common_color_1006);
                titleView.setTextColor(color);
                checkView.setTextColor(color);
                iconView.setAlpha(0.3f);
                // Clearing the listener matters because a view reused from an enabled row would
                // otherwise keep its toggle click.
                holder.itemView.setOnClickListener(null);
                return;
            }
            // Restoring the colour and full alpha undoes the 0.3 fade left on a view that last
            // showed a disabled row.
            titleView.setTextColor(Cornerstone.getResHelper().getColor(R.color.color_tpp_primary_main_title));
            iconView.setAlpha(1.0f);
            // The handler changes no views itself; the new state appears only on a later bind.
            holder.itemView.setOnClickListener(view -> toggleSelection(this, view));
        }
    }
}
