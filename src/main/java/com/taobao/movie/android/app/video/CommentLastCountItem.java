/*
 * A comment tag row that binds like its parent, then sets title and count to text size 17, bolds
 * the title with fake bold, and recolors the count primary black.
 */
package com.taobao.movie.android.app.video;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.community.R;
import com.taobao.movie.android.utils.ResHelper;

public class CommentLastCountItem extends CommentTagItem {

    public CommentLastCountItem(Integer title) {
        super(title);
    }

    @Override
    public void onBindViewHolder(CommentTagItem.ViewHolder viewHolder) {
        // The parent binds first, so these style changes are applied on top of whatever it sets.
        ViewHolder holder = (ViewHolder) viewHolder;
        super.onBindViewHolder(holder);
        holder.title.setTextSize(17);
        holder.title.getPaint().setFakeBoldText(true);
        holder.count.setTextSize(17);
        holder.count.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_black));
    }
}
