/*
 * Binds up to three fixed business cards from a list of community activities and hides the cards
 * that have no entry. Each bound card gets this item as its click listener. A click navigates to
 * the card model's url and reports event 196 to the listener.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityBusinessItemView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.CommunityActivityMo;
import com.taobao.movie.android.utils.CollectionUtils;

import java.util.List;

public class BusinessListItem extends RecyclerExtDataItem implements View.OnClickListener {
    public BusinessListItem(List<CommunityActivityMo> data,
                            OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_business_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItems((ViewHolder) viewHolder);
    }

    public void bindItems(ViewHolder holder) {
        List<CommunityActivityMo> items = (List<CommunityActivityMo>) data;
        // With null or empty data the method returns early, so the visibility of the cards stays
        // as it was after the previous bind.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        CommunityBusinessItemView view = null;
        // Indexes 0 to 2 pick mView0 to mView2. Index 3 breaks before binding anything, so entries
        // past the third are ignored.
        for (int index = 0; index < items.size(); index++) {
            CommunityActivityMo mo = items.get(index);
            if (index == 0) {
                view = holder.mView0;
            } else if (index == 1) {
                view = holder.mView1;
            } else if (index == 2) {
                view = holder.mView2;
            }
            if (index >= 3) {
                break;
            }
            // The second argument is true when there are fewer than three activities.
            view.setCommunityActivityMo(mo, items.size() < 3);
            view.setOnClickListener(this);
        }

        // For example, one item hides mView1 and mView2, and two items hide only mView2. Three or
        // more items show all cards, and mView0 is never hidden here.
        if (items.size() == 1) {
            holder.mView1.setVisibility(View.GONE);
        } else {
            holder.mView1.setVisibility(View.VISIBLE);
        }

        if (items.size() <= 2) {
            holder.mView2.setVisibility(View.GONE);
        } else {
            holder.mView2.setVisibility(View.VISIBLE);
        }

    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        CommunityBusinessItemView mView0, mView1, mView2;

        public ViewHolder(View itemView) {
            super(itemView);
            mView0 = itemView.findViewById(R.id.business1);
            mView1 = (CommunityBusinessItemView) itemView.findViewById(R.id.business2);
            mView2 = (CommunityBusinessItemView) itemView.findViewById(R.id.business3);
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CommunityBusinessItemView) {
            CommunityBusinessItemView communityBusinessItemView = (CommunityBusinessItemView) v;
            // The same model whose url is opened is then passed to the listener.
            MovieNavigator.navigate(v.getContext(), ((CommunityBusinessItemView) v).getMo().url);
            if (eventListener != null) {
                eventListener.onEvent(196, communityBusinessItemView.getMo(), null);
            }
        }
    }
}
