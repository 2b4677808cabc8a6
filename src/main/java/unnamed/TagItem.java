/*
 * Paged list row that shows its string as a tag label, passing page size and last-page flag
 * through to PositionedItem unchanged.
 */
package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.R;

public class TagItem extends PositionedItem<String> {

    public TagItem(String data, int pageSize, boolean isLastPage) {
        super(data, pageSize, isLastPage);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        TextView tagTextView = (TextView) holder.findView(R.id.tag_name);
        tagTextView.setText(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tagitem;
    }
}
