/*
 * Empty list row that carries no data and binds nothing, so only the static content of its blank
 * layout appears.
 */
package unnamed;

import com.taobao.movie.android.R;

public class BlankCinemaItem extends BaseItem2<Void> {

    public BlankCinemaItem(Void parent) {
        super(parent);
    }

    @Override
    public void onItemBind(ViewHolder holder) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.cinema_detail_blank_item;
    }
}
