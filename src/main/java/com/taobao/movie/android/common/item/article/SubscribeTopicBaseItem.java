/*
 * Binds a TopicResult to a topic cell with an image, a name and a follow button whose background
 * and text follow isFollowed. A follow tap sends event 12 with extraData, then flips the follow
 * state and count locally; a cell tap sends event 13. Subclasses supply the layout and bind their
 * own fields on top of this one.
 */
package com.taobao.movie.android.common.item.article;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

public class SubscribeTopicBaseItem<V extends SubscribeTopicBaseItem.ViewHolder> extends RecyclerExtDataItem<V, TopicResult> {
    protected int position; //获得的位置
    protected Object extraData;
    /**
     * Taps are ignored while isLoading is true; this class sets the flag but never clears it, so
     * it must be reset elsewhere before another tap counts.
     */
    public DebounceClickListener addClickListener = new DebounceClickListener() {
        @Override
        public void onClicked(View view) {
            if (getData().isLoading) {
                return;//已经在加载状态了
            }
            dispatchEvent(12, extraData);
            data.isLoading = true;
            data.isFollowed = !data.isFollowed;
            // The count follows the new state: 10 while unfollowed becomes 11 once followed, and
            // unfollowing brings it back to 10.
            data.followCount = data.followCount + (data.isFollowed ? 1 : -1);
            remove();
        }
    };

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dispatchEvent(13, extraData);
        }
    };

    public SubscribeTopicBaseItem(TopicResult data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder_) {
        ViewHolder viewHolder = viewHolder_;
        Resources res = viewHolder.itemView.getResources();
        viewHolder.icon.setUrl(data.image);
        viewHolder.name.setText(data.name);
        // The status icon is always hidden here, so only the text shows the state.
        viewHolder.statusIcon.setVisibility(View.GONE);
        // A followed topic gets the disabled gradient and the followed string; any other topic
        // gets the active gradient and the follow string.
        viewHolder.addBtn.setBackgroundResource(data.isFollowed ? R.drawable.gradient_red_small_btn_disable : R.drawable.gradient_red_small_btn);
        viewHolder.statusDesc.setText(res.getString(data.isFollowed ? R.string.followed : R.string.follow));
        viewHolder.addBtn.setOnClickListener(addClickListener);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView icon;
        public TextView name;
        public View addBtn;
        public MIconfontTextView statusIcon;
        public TextView statusDesc;
        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            this.name = itemView.findViewById(R.id.name);
            this.addBtn = itemView.findViewById(R.id.add_btn);
            this.statusIcon = itemView.findViewById(R.id.status_icon);
            this.statusDesc = itemView.findViewById(R.id.status_desc);
        }
    }

    /**
     * The object stored here is sent with events 12 and 13; the method returns this so calls can
     * be chained.
     */
    public SubscribeTopicBaseItem setExtraData(Object extraData) {
        this.extraData = extraData;
        return this;
    }


}
