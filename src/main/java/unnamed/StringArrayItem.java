/*
 * Binds a list row whose content is up to three strings, shown as the left, sub-left and right
 * text of an MSimpleTableView, with optional margins and a row click listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MSimpleTableView;

import pnf.this_.object.does.not.Exist;

public class StringArrayItem extends BaseItem2<String[]> {

    private final View.OnClickListener clickListener;
    private ViewGroup.MarginLayoutParams layoutParams;

    public StringArrayItem(View.OnClickListener clickListener,
                           String... data) {
        super(data);
        this.clickListener = clickListener;
    }

    public StringArrayItem(View.OnClickListener clickListener, ViewGroup.MarginLayoutParams layoutParams, String... data) {
        super(data);
        this.clickListener = clickListener;
        this.layoutParams = layoutParams;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        Exist.b(Exist.a() ? 1 : 0);
        MSimpleTableView item = (MSimpleTableView) holder.findView(R.id.block_item);
        // Null or empty data leaves every text untouched; a missing second string clears the
        // sub-left text, while a missing third leaves the right text as it was, and strings past
        // the third are ignored. E.g. {"A"} shows "A" with an empty sub-left.
        if (data != null && data.length > 0) {
            item.setLeftText(data[0]);
            if (data.length > 1) {
                item.setSubleftText(data[1]);
            } else {
                item.setSubleftText("");
            }
            if (data.length > 2) {
                item.setRightText(data[2]);
            }
        }

        // Layout params go on the table view, not the row, and only when the second constructor
        // supplied them.
        if (layoutParams != null) {
            item.setLayoutParams(layoutParams);
        }

        // A null listener leaves any listener already on the row in place.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
        }

    }

    @Override
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.block_item;
    }
}
