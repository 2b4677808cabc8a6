/*
 * List block that shows up to three strings in a simple table view, as left, sub-left and right
 * text. When bound, it also applies the optional layout params and the optional click listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.commonui.widget.MSimpleTableView;
import com.taobao.movie.android.home.R;

/**
 * The varargs strings become the block's data array, whose first three entries are used in order.
 */
public class ThreeTextBlock extends BaseCouponItem<String[]> {

    private final View.OnClickListener clickListener;

    private ViewGroup.MarginLayoutParams layoutParams;

    public ThreeTextBlock(View.OnClickListener listener, ViewGroup.MarginLayoutParams layoutParams, String... data) {
        super(data);
        clickListener = listener;
        this.layoutParams = layoutParams;
    }

    @Override
    protected void bindView(final ItemViewHolder holder) {
        MSimpleTableView tableView = (MSimpleTableView) holder.findViewById(R.id.block_item);
        // Null or empty data leaves all table texts as they already are.
        if (data != null && data.length > 0) {
            tableView.setLeftText(data[0]);
            if (data.length > 1) {
                tableView.setSubleftText(data[1]);
            } else {
                // With only one string the sub-left text is set to empty rather than left
                // unchanged.
                tableView.setSubleftText("");
            }
            // The right text is set only when a third string exists.
            if (data.length > 2) {
                tableView.setRightText(data[2]);
            }
        }
        // Null layout params keep the table view's current layout.
        if (layoutParams != null) {
            tableView.setLayoutParams(layoutParams);
        }
        // A null listener leaves whatever click listener the item view already has.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getLayoutId() {
        // The block is inflated from the block_item layout, which must contain the block_item
        // table view.
        return R.layout.block_item;
    }

}
