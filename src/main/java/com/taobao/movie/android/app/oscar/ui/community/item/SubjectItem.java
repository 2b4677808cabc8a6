/*
 * Binds one hot-subject card, showing a shortened title, an optional subtitle line and a recommend
 * badge. The card width is picked in dp from the title length and the recommend flag, then
 * converted to pixels. A click on the card opens the topic discussion list for the subject's id
 * and reports event 199 to the listener.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.HotSubjectMo;
import com.taobao.movie.android.utils.DensityUtils;

public class SubjectItem extends RecyclerExtDataItem implements View.OnClickListener {
    /**
     * These are card widths in dp, and getItemWidth chooses among them.
     */
    private static int widthDefault = 168;
    private static int widthRecommend = 179;
    private static int widthLong = 207;

    private int position;

    public SubjectItem(int position, HotSubjectMo data,
            OnItemEventListener listener) {
        super(data, listener);
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_subject_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItem((ViewHolder) viewHolder);
    }

    public void bindItem(ViewHolder holder) {
        holder.mLayout.setOnClickListener(this);
        //标题
        if (!TextUtils.isEmpty(((HotSubjectMo) data).title)) {
            String itemTitle = ((HotSubjectMo) data).title;
            // Titles longer than 10 characters keep their first 9 characters plus "...", so a
            // 12-character title becomes 9 characters and an ellipsis. A title of exactly 10
            // characters is shown whole.
            if (itemTitle.length() > 10) {
                itemTitle = itemTitle.substring(0, 9) + "...";
            }
            holder.mItemTitle.setText(itemTitle);
        } else {
            // The title is cleared so a reused holder does not show the previous subject's title.
            holder.mItemTitle.setText("");
        }
        //时间
        if(!TextUtils.isEmpty(((HotSubjectMo) data).subTitle)){
            holder.mItemDuration.setVisibility(View.VISIBLE);
            holder.mItemDuration.setText(((HotSubjectMo) data).subTitle);
        }else{
            holder.mItemDuration.setVisibility(View.GONE);
        }
        //推荐
        if (((HotSubjectMo) data).needRecommend) {
            holder.mItemIsRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.mItemIsRecommend.setVisibility(View.GONE);
        }
        // The width is set on every bind because holders are reused across subjects of different
        // lengths.
        ViewGroup.LayoutParams params = holder.mLayout.getLayoutParams();
        params.width = DensityUtils.dp2px(getItemWidth((HotSubjectMo) data));
        holder.mLayout.setLayoutParams(params);
    }

    private int getItemWidth(HotSubjectMo mo) {
        if (mo == null || TextUtils.isEmpty(mo.title)) {
            return widthDefault;
        }
        // The length check uses the full title, not the shortened one. For example, 5 characters
        // give 168, 8 characters give 179 with recommend or 168 without, and 9 or more give 207.
        if (mo.title.length() < 8) {
            return widthDefault;
        } else if (mo.title.length() == 8) {
            if (mo.needRecommend) {
                return widthRecommend;
            } else {
                return widthDefault;
            }
        } else {
            return widthLong;
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewGroup mLayout;
        public TextView mItemTitle;
        public TextView mItemDuration;
        public View mItemIsRecommend;

        public ViewHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.subject_list_item);
            mItemTitle = itemView.findViewById(R.id.subject_item_title);
            mItemDuration = itemView.findViewById(R.id.subject_item_desc);
            mItemIsRecommend = itemView.findViewById(R.id.subject_recommend);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // With null data the click does nothing.
        if (data != null) {
            // The target url is built by appending the subject id as the topicid query value.
            MovieNavigator
                    .navigate(context, "tbmovie://app.example/topicdiscusslist?topicid=" + ((HotSubjectMo) data).id);
            if (eventListener != null) {
                eventListener.onEvent(199, data, null);
            }
        }
    }
}
