/*
 * Divider row for a paged list: data, page size and last-page flag go to PositionedItem unchanged,
 * and binding reapplies the stored margin layout params only when they are non-null.
 */
package unnamed;

import android.view.ViewGroup;

import com.taobao.movie.android.R;

public class ListLineItem extends PositionedItem<String> {
    private ViewGroup.MarginLayoutParams layoutParams;

    /**
     * Create a new item with the specified data
     *
     */
    public ListLineItem(String data,int pageSize,boolean isLastPage) {
        super(data,pageSize,isLastPage);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        if(layoutParams!=null){
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_line;
    }
}
