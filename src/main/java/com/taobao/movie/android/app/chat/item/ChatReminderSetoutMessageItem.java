/*
 * Binds a system reminder row from a CacheEntry wrapping a MessageSystemReminder. The entry's
 * timestamp becomes a formatted date line, and the reminder text and cinema name fill the two
 * other text views. Tapping the row goes to ReminderSetoutClickListener, which is attached on
 * every bind. Its ViewHolder extends CustomRecyclerViewHolder rather than ChatItemViewHolder, so
 * these rows post no ChatItemClickEvent.
 */
package com.taobao.movie.android.app.chat.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.chart.model.MessageSystemReminder;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.CacheEntry;

public class ChatReminderSetoutMessageItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public ChatReminderSetoutMessageItem(CacheEntry cacheEntry) {
        super(cacheEntry);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.chat_system_setout_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
        } else if (this.data != null && (((CacheEntry) this.data).data instanceof MessageSystemReminder)) {
            // The timestamp read here is the CacheEntry's own field, not one from the reminder
            // payload.
            ViewHolder.getNoticeMsgTxt(holder).setText(DateUtils.formatSmartDateTime(((CacheEntry) this.data).timestamp));
            ViewHolder.getFilmTip(holder).setText(((MessageSystemReminder) ((CacheEntry) this.data).data).reminder);
            // The view named txtFilmName is filled with the reminder's cinemaName.
            ViewHolder.getFilmName(holder).setText(((MessageSystemReminder) ((CacheEntry) this.data).data).cinemaName);
            holder.itemView.setOnClickListener(new ReminderSetoutClickListener(this, holder));
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView notice_msg_txt;
        private TextView txtFilmName;
        private TextView txtFilmTip;

        public ViewHolder(View v) {
            super(v);
            this.txtFilmName = v.findViewById(R.id.txtFilmName);
            this.txtFilmTip = v.findViewById(R.id.txtFilmTip);
            this.notice_msg_txt = v.findViewById(R.id.notice_msg_txt);
        }

        /**
         * These static accessors let the outer item reach the holder's private views.
         */
        static TextView getFilmTip(ViewHolder holder) {
            return holder.txtFilmTip;
        }

        static TextView getNoticeMsgTxt(ViewHolder holder) {
            return holder.notice_msg_txt;
        }

        static TextView getFilmName(ViewHolder holder) {
            return holder.txtFilmName;
        }
    }
}
