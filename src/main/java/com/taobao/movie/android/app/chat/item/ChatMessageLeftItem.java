/*
 * Binds an incoming text message row from a CacheEntry wrapping a TextParamsBean, which supplies
 * the sender name, the avatar URL, the message text and a value for the level badge. The
 * ViewHolder extends ChatItemViewHolder, so a tap on the row posts a ChatItemClickEvent. A tap on
 * the avatar goes instead to LeftAvatarClickListener, which is given this item and the holder.
 */
package com.taobao.movie.android.app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

import unnamed.CacheEntry;
import unnamed.ImageLoader2;
import unnamed.TextParamsBean;
import unnamed.VipBadgeStyler;

public class ChatMessageLeftItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public ChatMessageLeftItem(CacheEntry cacheEntry) {
        super(cacheEntry);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.chat_left_message_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else if (this.data != null && (((CacheEntry) this.data).data instanceof TextParamsBean)) {
            TextParamsBean textParamsBean = (TextParamsBean) ((CacheEntry) this.data).data;
            holder.userName.setText(textParamsBean.description);
            // The avatar uses the same placeholder drawable while loading and on failure, so a
            // missing or broken URL still shows a default head.
            ImageLoader2.with(holder.userImg.getContext()).load(textParamsBean.name).build().placeholder(R.drawable.header_place_holder).error(R.drawable.header_place_holder).into(holder.userImg);
            // Only entry type 101 shows the tag text; any other type shows a fixed prompt asking
            // the user to upgrade the client.
            if (((CacheEntry) this.data).type != 101) {
                holder.messageTxt.setText("本消息不支持该版本显示，请升级客户端");
            } else {
                holder.messageTxt.setText(textParamsBean.tag);
            }
            // The bean's width field is passed as the first argument of applyUserLevelIcon, which
            // styles the level badge view. This nested step has its own surgeon key "2", so it can
            // be replaced apart from the rest of the bind.
            int i = textParamsBean.width;
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "2")) {
                surgeon2.surgeon$dispatch("2", new Object[]{this, holder, Integer.valueOf(i)});
            } else {
                VipBadgeStyler.applyUserLevelIcon(i, holder.levelView, UserInfoScene.USER_INFO_SCENE_DEFAULT);
            }
            // A new listener is created on each bind, so it refers to the item currently bound to
            // this holder.
            holder.userImg.setOnClickListener(new LeftAvatarClickListener(this, holder));
        }
    }

    public static class ViewHolder extends ChatItemViewHolder {
        public SimpleDraweeView userImg;
        public TextView userName;
        public TextView messageTxt;
        public ImageView levelView;

        public ViewHolder(View v) {
            super(v);
            userName = v.findViewById(R.id.user_name);
            messageTxt = v.findViewById(R.id.message_txt);
            userImg = v.findViewById(R.id.user_img);
            levelView = v.findViewById(R.id.user_level);
        }
    }
}
