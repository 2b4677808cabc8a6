/*
 * Renders one live broadcaster's account as a RecyclerView row, showing its head image and account
 * name.
 */
package com.taobao.movie.android.app.ui.live;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.taolive.sdk.model.common.AccountInfo;

import unnamed.BaseListItem;

public class LiveBroadcastInfoItem extends BaseListItem<AccountInfo> {

    /**
     * Looks up the icon and name views once per inflated row, so each bind only sets their
     * content.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView broadcastIcon;
        public TextView broadcastName;

        public ViewHolder(View view) {
            super(view);
            broadcastIcon = (SimpleDraweeView) view.findViewById(R.id.live_broadcast_icon);
            broadcastName = (TextView) view.findViewById(R.id.live_broadcast_name);
        }
    }

    public LiveBroadcastInfoItem(AccountInfo object) {
        super(object);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_ui_live_broadcast_item;
    }

    /**
     * The holder must be this class's ViewHolder, or the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindBroadcastInfo((ViewHolder) holder);
    }

    public void bindBroadcastInfo(ViewHolder holder) {
        dex2jar3.setFlag(dex2jar3.isActive() ? 1 : 0);
        String imgUrl = getData().headImg;
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http")) {
            imgUrl = "http:" + imgUrl;
        }
        holder.broadcastIcon.setUrl(imgUrl);
        holder.broadcastName.setText(getData().accountName);
    }

}
