/*
 * Row whose text is the item's string and whose click is delegated to the listener given at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;

public class MoreItem extends BaseItem2<String> {

    private View.OnClickListener clickListener;

    public MoreItem(String data, View.OnClickListener clickListener) {
        super(data);
        this.clickListener = clickListener;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        // The layout's root view must itself be a TextView, or this cast fails.
        TextView textView = (TextView) holder.itemView;
        textView.setText(data);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_more;
    }
}
