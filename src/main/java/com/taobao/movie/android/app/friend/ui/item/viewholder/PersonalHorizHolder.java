/*
 * Holds the views of a horizontal section row (title, title count, film container, count and
 * divider) and finds each of them once in the constructor. It has no bind method or hook; code
 * outside the holder fills these public fields directly.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class PersonalHorizHolder extends CustomRecyclerViewHolder {
    public TextView titleView;
    public TextView titleNumView;
    public LinearLayout filmContainer;
    public TextView numView;
    public View dividerView;

    public PersonalHorizHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.personal_horiz_title);
        titleNumView = itemView.findViewById(R.id.personal_horiz_title_num);
        // Container that outside code fills with film entries; the holder itself never adds
        // children to it.
        filmContainer = itemView.findViewById(R.id.personal_horiz_container);
        numView = itemView.findViewById(R.id.personal_horiz_num);
        dividerView = itemView.findViewById(R.id.personal_divider);
    }

}
