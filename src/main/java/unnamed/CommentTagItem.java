/*
 * List item that shows one tag string: binding finds the title TextView in the tag layout and sets
 * the item's data as its text.
 */
package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

public class CommentTagItem extends BaseItem2<String> {
    public CommentTagItem(String data) {
        super(data);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        TextView tagTitle = (TextView) holder.findView(R.id.film_comment_flag_item_title);
        // A null data string passed to setText shows as empty text.
        tagTitle.setText(data);
    }

    @Override
    public int getLayoutId() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return R.layout.oscar_film_comment_tag_item;
    }
}
