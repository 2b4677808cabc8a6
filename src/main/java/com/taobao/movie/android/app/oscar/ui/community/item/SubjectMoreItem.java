/*
 * Shows the trailing "more" tile of the subject strip. The tile carries no data and passes null to
 * the base item. A click on its indicator layout opens the topic selection page, with a flag
 * marking that it came from the home page.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;

public class SubjectMoreItem extends RecyclerExtDataItem implements View.OnClickListener {
    private int position;

    public SubjectMoreItem(int position,
            OnItemEventListener listener) {
        super(null, listener);
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_subject_more_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItem((ViewHolder) viewHolder);
    }

    public void bindItem(ViewHolder holder) {
        // The listener is set on the indicator layout, not on the whole item view.
        holder.mIndicatorLayout.setOnClickListener(this);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewGroup mIndicatorLayout;
        public TextView mIndicatorTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mIndicatorTitle = itemView.findViewById(R.id.indicator_title);
            mIndicatorLayout = itemView.findViewById(R.id.subject_list_indicator_item);
        }
    }

    @Override
    public void onClick(View v) {
        openTopicSelection(v.getContext());
    }

    private void openTopicSelection(Context context){
        // A null context makes the click do nothing.
        if(context == null) return;
        // The extra parameter is passed as an explicit null String.
        MovieNavigator
                .navigateWithParam(context, "tbmovie://app.example/topicselection?fromhomepage=1", (String) null);
    }
}
