/*
 * Binds an outgoing text message row, the sender-side counterpart of the left item. Besides the
 * name, avatar, text and level badge, it shows a send state through a progress bar and an error
 * layout, chosen by the bean's height field. A tap on the row posts a ChatItemClickEvent through
 * ChatItemViewHolder, and a tap on the avatar goes to RightAvatarClickListener.
 */
package com.taobao.movie.android.app.chat.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class ChatRightMessageItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public ChatRightMessageItem(CacheEntry cacheEntry) {
        super(cacheEntry);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.chat_right_message_item;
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
            ImageLoader2.with(holder.userImg.getContext()).load(textParamsBean.name).build().placeholder(R.drawable.header_place_holder).error(R.drawable.header_place_holder).into(holder.userImg);
            // For a type other than 101, the text depends on the entry's enabled flag: true shows
            // the fixed upgrade prompt and false still shows the tag. Type 101 always shows the
            // tag.
            if (((CacheEntry) this.data).type != 101) {
                holder.messageTxt.setText(((CacheEntry) this.data).enabled ? "本消息不支持该版本显示，请升级客户端" : textParamsBean.tag);
            } else {
                holder.messageTxt.setText(textParamsBean.tag);
            }
            // As in the left item, the width field is handed to applyUserLevelIcon behind its own
            // surgeon key "2".
            int i = textParamsBean.width;
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "2")) {
                surgeon2.surgeon$dispatch("2", new Object[]{this, holder, Integer.valueOf(i)});
            } else {
                VipBadgeStyler.applyUserLevelIcon(i, holder.levelView, UserInfoScene.USER_INFO_SCENE_DEFAULT);
            }
            // The height field drives the send state. A value of 0 hides both the progress bar and
            // the error layout, and 2 hides the progress bar and shows the error layout. Any other
            // value changes neither view, so both keep the visibility set by the layout or by an
            // earlier bind.
            int i2 = textParamsBean.height;
            if (i2 != 0) {
                if (i2 == 2) {
                    holder.progressBar.setVisibility(View.GONE);
                    ViewHolder.getStateErrorLayout(holder).setVisibility(View.VISIBLE);
                }
            } else {
                holder.progressBar.setVisibility(View.GONE);
                ViewHolder.getStateErrorLayout(holder).setVisibility(View.GONE);
            }
            holder.userImg.setOnClickListener(new RightAvatarClickListener(this, holder));
        }
    }

    public static class ViewHolder extends ChatItemViewHolder {
        public SimpleDraweeView userImg;
        public TextView userName;
        public TextView messageTxt;
        public ImageView levelView;
        private FrameLayout stateErrorLayout;
        public ProgressBar progressBar;

        public ViewHolder(View v) {
            super(v);
            userName = v.findViewById(R.id.user_name);
            messageTxt = v.findViewById(R.id.message_txt);
            userImg = v.findViewById(R.id.user_img);
            levelView = v.findViewById(R.id.user_level);
            stateErrorLayout = v.findViewById(R.id.state_error_layout);
            progressBar = v.findViewById(R.id.send_progress);
        }

        /**
         * Static accessor for the private error layout, used by the bind code above.
         */
        static FrameLayout getStateErrorLayout(ViewHolder holder) {
            return holder.stateErrorLayout;
        }
    }
}
