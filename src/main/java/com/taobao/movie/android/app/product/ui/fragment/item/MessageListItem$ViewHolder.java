/*
 * Holds the avatar image and the name, title, body and time text views of one message row, looked
 * up once from the row view when the holder is built.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public class MessageListItem$ViewHolder extends CustomRecyclerViewHolder {
    private SimpleDraweeView userIcon;
    private TextView msgBody;
    private TextView msgTime;
    private TextView msgTitle;
    private TextView userName;

    public MessageListItem$ViewHolder(View view) {
        super(view);
        // Each cast requires the layout to give these ids to views of these types, otherwise
        // construction throws ClassCastException.
        this.userIcon = (SimpleDraweeView) view.findViewById(R.id.user_icon);
        this.userName = (TextView) view.findViewById(R.id.user_name);
        this.msgTitle = (TextView) view.findViewById(R.id.message_title);
        this.msgBody = (TextView) view.findViewById(R.id.message_body);
        this.msgTime = (TextView) view.findViewById(R.id.message_time);
    }
}
