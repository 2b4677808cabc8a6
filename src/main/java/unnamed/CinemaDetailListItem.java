/*
 * Renders one cinema detail row from an icon-font code and a text, with an optional click
 * listener. When a listener is given, binding shows the right arrow and makes the whole row
 * clickable, passing desc to that listener. Without a listener, binding hides the arrow and sets
 * no handler. setDesc returns the item so it can be chained after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

public class CinemaDetailListItem extends BaseItem2<CinemaDetailListItem.ListItemData> {

    View.OnClickListener clickListener;

    /**
     * Defaults to empty so a row tapped without setDesc passes an empty description rather than
     * null.
     */
    String desc = "";

    public CinemaDetailListItem(ListItemData parent, View.OnClickListener clickListener) {
        super(parent);
        this.clickListener = clickListener;
    }

    public CinemaDetailListItem setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        MIconfontTextView iconfontTextView = (MIconfontTextView) holder.findView(R.id.oscar_cinema_detail_list_icon);
        TextView listTextView = (TextView) holder.findView(R.id.oscar_cinema_detail_list_desc);
        ImageView arrowImgView = (ImageView) holder.findView(R.id.right_arrow);
        iconfontTextView.setText(data.iconCode);
        listTextView.setText(data.text);
        if (clickListener != null) {
            arrowImgView.setVisibility(View.VISIBLE);
            // Each bind creates a new handler holding this item and holder. On a tap it gives desc
            // to clickListener as the tag of a freshly made view.
            holder.itemView.setOnClickListener(new CinemaDetailListItemClickListener(this, holder));
        } else {
            arrowImgView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_activity_cinemadetail_amap_content_list_item;
    }

    public static class ListItemData {
        public int iconCode;
        public String text;

        public ListItemData(int iconCode, String text) {
            this.iconCode = iconCode;
            this.text = text;
        }
    }
}
