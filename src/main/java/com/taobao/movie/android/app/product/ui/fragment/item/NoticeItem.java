package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.message.model.NoticeMo;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.UtTracker;
import unnamed.NoticeLongClickListener;
import unnamed.StringBuilderUtil2;

/**
 * Row for one NoticeItem entry. It remembers its list position for exposure tracking.
 */
public class NoticeItem extends RecyclerExtDataItem {
    // Hot-fix hook: when it supports a method id, the call is dispatched to it instead.
    private static transient ISurgeon $surgeonFlag;
    /**
     * Fixed at construction and not updated if the list shifts afterwards.
     */
    private int position;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView icon;
        public TextView time;
        public TextView title;
        public ImageView unread;
        public TextView content;

        public ViewHolder(View view) {
            super(view);
            this.unread = view.findViewById(R.id.read_status);
            this.icon = view.findViewById(R.id.icon);
            this.title = view.findViewById(R.id.title);
            this.content = view.findViewById(R.id.message_body);
            this.time = view.findViewById(R.id.message_time);
        }
    }

    public NoticeItem(NoticeMo noticeMo, int position, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(noticeMo, onItemEventListener);
        this.position = position;
    }

    /**
     * Same rule as in MessageItem: only a 0 to 1 change marks the notice read and calls remove().
     * Here the hook id is "2".
     */
    static void markRead(NoticeItem noticeItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            Object message = noticeItem.getData();
            if (((NoticeMo) message).read == 0) {
                ((NoticeMo) message).read = 1;
                noticeItem.remove();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{noticeItem});
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.product_notice_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Unlike MessageItem, data is not checked for null here, so it must be set before binding.
        ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        if (((NoticeMo) this.data).read == 0) {
            viewHolder.unread.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unread.setVisibility(View.INVISIBLE);
        }
        viewHolder.icon.setUrl(((NoticeMo) this.data).icon);
        viewHolder.title.setText(((NoticeMo) this.data).title);
        viewHolder.content.setText(((NoticeMo) this.data).desc);
        // A null create time hides the label but keeps its space.
        if (((NoticeMo) this.data).getCreateTime() != null) {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(DateUtils.formatSmartDate(((NoticeMo) this.data).getCreateTime()));
        } else {
            viewHolder.time.setVisibility(View.INVISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new NoticeClickListener(this));
        viewHolder.itemView.setOnLongClickListener(new NoticeLongClickListener(this));
        // The exposure id is 1-based. Position 0 gives "MessageCenterNotificationItemShow.1".
        UtTracker.INSTANCE.exposureDog(viewHolder.itemView).j("MessageCenterNotificationItemShow").y(StringBuilderUtil2.createBuilder("MessageCenterNotificationItemShow.").append(this.position + 1).toString()).u("logId", String.valueOf(((NoticeMo) this.data).logId), "url", ((NoticeMo) this.data).url, "type", ((NoticeMo) this.data).notificationType).k();
    }

    /**
     * Returns the position passed to the constructor.
     */
    static int getPosition(NoticeItem noticeItem) {
        return noticeItem.position;
    }
}
