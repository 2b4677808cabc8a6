/*
 * Placeholder list row with an empty-string payload; it inflates the loading layout and binds
 * nothing.
 */
package unnamed;

import com.taobao.movie.combolist.R;

public class LoadingItem2 extends BaseCouponItem<String> {

    public LoadingItem2() {
        super("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.comlist_item_loading;
    }

    @Override
    protected void bindView(ItemViewHolder viewHolder) {

    }
}
