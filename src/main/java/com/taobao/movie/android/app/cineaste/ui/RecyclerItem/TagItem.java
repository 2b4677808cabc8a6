/*
 * Sticky list item that inflates the tag layout and, on each bind, shows its string data as the
 * text of the tag_name view.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

public class TagItem extends StickyItem<String> {
    /**
     * Position and sticky flag go straight to StickyItem; only the string is used here.
     */
    public TagItem(String data, int pos, boolean isSticky) {
        super(data, pos, isSticky);
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        TextView text = (TextView) holder.findViewById(R.id.tag_name);
        text.setText(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tagitem;
    }
}
