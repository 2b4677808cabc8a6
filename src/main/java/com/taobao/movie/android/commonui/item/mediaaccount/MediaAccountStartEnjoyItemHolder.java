/*
 * Binds the 'start' button at the end of media account selection: status '1' enables it and any
 * other value disables it, which shows in its text color and in what a tap does.
 */
package com.taobao.movie.android.commonui.item.mediaaccount;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;
import unnamed.ToastUtils;

public class MediaAccountStartEnjoyItemHolder extends CustomRecyclerViewHolder {
    private TextView mStartEnjoyDes;

    /**
     * These are the status values the bound string is compared against; only ITEM_ENABLE changes
     * behavior, so any other value, including null, counts as disabled.
     */
    public static final String ITEM_DISABLE = "0";

    public static final String ITEM_ENABLE = "1";

    public MediaAccountStartEnjoyItemHolder(View itemView) {
        super(itemView);

        initView(itemView);
    }

    private void initView(View itemView) {

        mStartEnjoyDes = itemView.findViewById(R.id.mediaaccount_item_startenjoy_des);

    }

    public void bindData(final String status, final BaseListItem.ItemEventListener listener) {

        if (TextUtils.equals(ITEM_ENABLE,status)) {
            mStartEnjoyDes.setTextColor(itemView.getResources().getColor(R.color.common_color_1040));
        } else {
            mStartEnjoyDes.setTextColor(itemView.getResources().getColor(R.color.common_color_1031));
        }
        mStartEnjoyDes.setText("选好了，开启旅程");

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured status decides on each tap: when enabled the tap forwards event
                // 157, and otherwise it shows a toast asking the user to follow a media account
                // first.
                if (TextUtils.equals(ITEM_ENABLE,status)) {
                    listener.onEvent(157,status,null);
                } else {
                    ToastUtils.show("请先关注感兴趣的媒体号！");
                }
            }
        });
    }
}
