/*
 * Base row for a topic with a follow button. It binds icon, name and follow state, and sends event
 * 12 for the button and 13 for the row, each carrying the object set through setExtra. A button
 * tap sends the event, marks the topic loading, flips isFollowed and adjusts followCount at once,
 * then redraws. Subclasses extend bindViewHolder to fill more views.
 */
package com.taobao.movie.android.commonui.item.article;

import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import unnamed.AdapterItem;
import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.TrackUtil;

public class SubscribeTopicBaseItem<V extends SubscribeTopicBaseItem.ViewHolder> extends BaseListItem {

    public ClickListener addBtnClickListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            // Taps do nothing while isLoading is true, which blocks repeats. Example: an
            // unfollowed topic with 10 followers becomes followed with 11, then refreshItem
            // redraws it.
            if (!((TopicResult) getData()).isLoading) {
                onEvent(12, extra);
                ((TopicResult) data).isLoading = true;
                ((TopicResult) data).isFollowed = !((TopicResult) data).isFollowed;
                ((TopicResult) data).followCount += ((TopicResult) data).isFollowed ? 1 : -1;
                refreshItem();
            }
        }
    };
    protected int position;
    /**
     * Passed unchanged with events 12 and 13; it is null if setExtra was never called.
     */
    protected Object extra;
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(13, extra);
        }
    };

    public SubscribeTopicBaseItem(TopicResult data, ItemEventListener listener) {
        super(data, listener);
    }

    public SubscribeTopicBaseItem setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    public void bindViewHolder(ViewHolder holder) {
        Resources resources = holder.itemView.getResources();
        holder.icon.setUrl(((TopicResult) data).image);

        holder.name.setText(((TopicResult) data).name);

        // The status icon is hidden on every bind here.
        holder.statusIcon.setVisibility(View.GONE);

        // Background and label follow isFollowed; a followed topic gets the disabled-style
        // drawable and the followed string.
        holder.addBtn.setBackgroundResource(((TopicResult) data).isFollowed ? R.drawable.gradient_red_small_btn_disable : R.drawable.gradient_red_small_btn);
        holder.statusDesc.setText(((TopicResult) data).isFollowed ? resources.getString(R.string.followed) : resources.getString(R.string.follow));
        // The tracking tag ends with the item's one-based position from adapter.indexOf, so the
        // first row gets the suffix 1.
        TrackUtil.setSpm(holder.addBtn, "recommend.subbutton-" + (adapter.indexOf((AdapterItem) this) + 1));
        holder.addBtn.setOnClickListener(addBtnClickListener);

        holder.itemView.setOnClickListener(itemClickListener);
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
            icon = (SimpleDraweeView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            addBtn = itemView.findViewById(R.id.add_btn);
            statusIcon = (MIconfontTextView) itemView.findViewById(R.id.status_icon);
            statusDesc = (TextView) itemView.findViewById(R.id.status_desc);
        }
    }
}
