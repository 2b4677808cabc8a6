/*
 * Shows the topic name of a VideoListThemeMo as a header row in the immersive video list; binding
 * only sets this one text view.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.VideoListThemeMo;

public class ImmerseVideoThemeItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public ImmerseVideoThemeItem(VideoListThemeMo data, RecyclerExtDataItem.OnItemEventListener listener) {
        // Hands null to the superclass as the event listener.
        super(data, (RecyclerExtDataItem.OnItemEventListener) null);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // Layout whose tv_immerse_video_theme_name view ViewHolder looks up.
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.oscar_adapter_immerse_theme_info;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold) {
        ViewHolder holder = (ViewHolder) hold;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Sets the topic name directly; a null name shows as empty text in a TextView.
        holder.title.setText(((VideoListThemeMo) this.data).topicName);
    }

    /**
     * Holds the single title view found once by id when the row is created.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tv_immerse_video_theme_name);
        }
    }
}
