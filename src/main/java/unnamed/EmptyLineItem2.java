/*
 * Blank spacer row in a positioned list: it hands the cinema id, distance and selection flag to
 * PositionedItem, binds nothing and only inflates list_line_empty.
 */
package unnamed;

import com.taobao.movie.android.R;

public class EmptyLineItem2 extends PositionedItem<String> {

    public EmptyLineItem2(String cinemaId, int cinemaDistance, boolean selectCinema) {
        super(cinemaId,cinemaDistance,selectCinema);
    }

    @Override public void onItemBind(ViewHolder holder) {
    }

    @Override public int getLayoutId() {
        return R.layout.list_line_empty;
    }
}
