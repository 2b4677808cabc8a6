/*
 * Binds a FilmRankListVo to a summary row above a film ranking. The total count and the update
 * time are each formatted through a string resource, and the description line is shown or hidden
 * depending on whether it has text. ViewHolder looks up the three text views once, and
 * onBindViewHolder refills them from this.data on every bind. When InstrumentAPI.support returns
 * true for a method's key, the call goes to $surgeonFlag.surgeon$dispatch instead of running the
 * body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;

public class FilmRankDescribeItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public FilmRankDescribeItem(FilmRankListVo model) {
        super(model, null);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_rank_describe_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // A null or empty count clears totalRankNumView, so a recycled view does not keep
        // whatever text it had.
        String strRankCount = ((FilmRankListVo) this.data).totalCount == null ? null : ((FilmRankListVo) this.data).totalCount.toString();
        Context context = holder.rankDescribe.getContext();
        if (!TextUtils.isEmpty(strRankCount)) {
            // The count string fills the single format argument of film_rank_count, so a
            // totalCount of 120 is placed into that template as "120".
            String rankCount = String.format(context.getResources().getString(R.string.film_rank_count), new Object[]{strRankCount});
            holder.totalRankNumView.setText(rankCount);
        } else {
            holder.totalRankNumView.setText("");
        }
        if (!TextUtils.isEmpty(((FilmRankListVo) this.data).updateModifyDate)) {
            // If Long.parseLong rejects the value, the exception is swallowed, so rankUpdateTime
            // keeps its previous text and the description below is still bound.
            try {
                // updateModifyDate is given in seconds
                Date updateDate = new Date(Long.parseLong(((FilmRankListVo) this.data).updateModifyDate) * 1000L);
                String updateTime = String.format(context.getResources().getString(R.string.film_update_time), new Object[]{DateUtils.formatDotDate(updateDate)});
                holder.rankUpdateTime.setText(updateTime);
            } catch (Exception e) {
            }
        }
        String describe = ((FilmRankListVo) this.data).rankListDescription;
        // The early return means the GONE call below runs only for a null or empty description.
        if (!TextUtils.isEmpty(describe)) {
            holder.rankDescribe.setVisibility(View.VISIBLE);
            holder.rankDescribe.setText(describe);
            return;
        }
        holder.rankDescribe.setVisibility(View.GONE);
    }

    public static class ViewHolder extends com.taobao.listitem.recycle.CustomRecyclerViewHolder {
        public TextView rankDescribe;
        public TextView rankUpdateTime;
        public TextView totalRankNumView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.totalRankNumView = itemView.findViewById(R.id.total_rank_num);
            this.rankDescribe = itemView.findViewById(R.id.rank_describe);
            this.rankUpdateTime = itemView.findViewById(R.id.rank_update_time);
        }
    }
}
