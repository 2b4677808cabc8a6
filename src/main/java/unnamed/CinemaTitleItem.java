/*
 * List row that shows its string data as a title; each bind writes the string into the title text
 * view of the title layout.
 */
package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.R;

public class CinemaTitleItem extends BaseItem2<String> {

    public CinemaTitleItem(String parent) {
        super(parent);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        ((TextView)holder.findView(R.id.title)).setText(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_activity_cinemadetail_amap_title_list_item;
    }
}
