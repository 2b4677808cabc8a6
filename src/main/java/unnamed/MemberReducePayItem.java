/*
 * List item for the member-reduce payment pop-up. It binds a ReducePayTool into a row with an
 * icon, a hidden title, one text line per sub-activity and a check mark. Binding resolves the
 * checked and unchecked colours once, then greys out and disables the row when disableStatus is 1;
 * otherwise a tap calls toggleSelection. toggleSelection does not change the model itself: it
 * passes the negated selection state and the tool to the ItemSelected listener.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.OrderingMemberReduceWindow;
import com.taobao.movie.android.integration.order.model.MemberReduceSubPayTool;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.trade.R;

public class MemberReducePayItem extends BaseCouponItem<ReducePayTool> {
    private static transient ISurgeon $surgeonFlag;
    private OrderingMemberReduceWindow.ItemClick itemClickListener;
    private OrderingMemberReduceWindow.ItemSelected itemSelectedListener;

    private ReducePayTool payTool;
    /**
     * Zero means not yet resolved, and onBindView fills both colours on the first bind.
     */
    private int checkedColor;
    private int uncheckedColor;

    public MemberReducePayItem(ReducePayTool payTool, int index, boolean showHint, OrderingMemberReduceWindow.ItemClick itemClickListener, OrderingMemberReduceWindow.ItemSelected itemSelectedListener) {
        super(payTool, index, showHint);
        this.itemClickListener = itemClickListener;
        this.payTool = payTool;
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.item_pop_ordering_member_reduce;
    }

    @Override
    protected void onBindView(ItemViewHolder itemViewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, itemViewHolder});
            return;
        }
        // Rows without data are left untouched.
        if (getData() == null) return;

        if (checkedColor == 0) {
            Context context = itemViewHolder.getContext();
            ISurgeon colorSurgeon = $surgeonFlag;
            // When dispatch key 2 is supported, that handler does the colour setup, and the two
            // fields stay as it leaves them.
            if (InstrumentAPI.support(colorSurgeon, "2")) {
                colorSurgeon.surgeon$dispatch("2", new Object[]{this, context});
            } else {
                this.checkedColor = ColorTheme.primaryColor();
                this.uncheckedColor = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
            }
        }

        MoImageView favorableImageView = (MoImageView) itemViewHolder.findViewById(R.id.ordering_pop_member_reduce_item_icon);
        TextView favorableTitle = (TextView) itemViewHolder.findViewById(R.id.ordering_pop_member_reduce_item_title);
        LinearLayout favorableDesContainer = (LinearLayout) itemViewHolder.findViewById(R.id.ordering_pop_member_reduce_item_des_container);
        TextView checkView = (TextView) itemViewHolder.findViewById(R.id.ordering_pop_member_reduce_item_check);

        favorableImageView.setUrl(payTool.icon);
        favorableTitle.setVisibility(View.INVISIBLE);
        // isEnable is true only when disableStatus is exactly 1; null or any other value counts as
        // false. A true value is what dims the row and removes its click listener.
        boolean isEnable = payTool.disableStatus != null && payTool.disableStatus == 1;
        // des
        if (!CollectionUtils6.isEmpty(payTool.activityList)) {
            // Old description lines are removed first, so rebinding a recycled view does not stack
            // duplicate lines.
            favorableDesContainer.removeAllViews();
            for (MemberReduceSubPayTool tool : payTool.activityList) {
                // Null entries in activityList are skipped.
                if (tool != null) {
                    TextView textView = new TextView(favorableDesContainer.getContext());
                    // Each line uses colour common_color_1006 for disabled rows and the main title
                    // colour otherwise, at 12 dip text size with a 6dp top margin.
                    textView.setTextColor(AppEntry.getBridge().getColor(isEnable ? R.color.common_color_1006 : R.color.color_tpp_primary_main_title));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = AppEntry.getRouter().dp2px(6f);
                    textView.setLayoutParams(layoutParams);
                    textView.setText(tool.title);
                    favorableDesContainer.addView(textView);
                }
            }
        }
        // check view
        // show or hide checkView
        checkView.setVisibility(View.VISIBLE);
        // Only selectFlag 1 counts as checked, and any other value shows the unchecked icon.
        if (payTool.selectFlag == 1) {
            checkView.setText(R.string.icon_font_checked);
            checkView.setTextColor(checkedColor);
        } else {
            checkView.setText(R.string.icon_font_selected_no);
            checkView.setTextColor(uncheckedColor);
        }

        // The disabled colour overrides the check colour picked above, so a disabled row shows the
        // same mark colour whether or not it is selected.
        if (isEnable) {
            int textColor = AppEntry.getBridge().getColor(R.color.common_color_1006);
            favorableTitle.setTextColor(textColor);
            checkView.setTextColor(textColor);
            favorableImageView.setAlpha(0.3F);
            // The listener must be cleared because the contentView may be recycled from an enabled
            // row that had one.
            itemViewHolder.contentView.setOnClickListener(null);
        } else {
            favorableTitle.setTextColor(AppEntry.getBridge().getColor(R.color.color_tpp_primary_main_title));
            favorableImageView.setAlpha(1f);
            itemViewHolder.contentView.setOnClickListener(view -> toggleSelection(this, view));
        }
    }

    /**
     * For example, selectFlag 1 sends false and selectFlag 0 sends true; the listener decides what
     * to store.
     */
    public static void toggleSelection(MemberReducePayItem item, View view) {
        item.itemSelectedListener.onItemSelected(item.payTool.selectFlag != 1, item.payTool);
    }
}
