/*
 * Shows a titled, horizontally scrolling strip of media accounts with a refresh control. initView
 * sets up the horizontal list, its spacing, and a single adapter that lasts as long as the holder.
 * bindData refills that adapter from MediaAccountRecommendListItemVo.mediaList and wires up the
 * refresh control. A refresh tap marks the info as refreshing and asks the listener for new data.
 * The loading state ends either through stopRefresh or through a later bind of info whose
 * isRefreshing is false.
 */
package com.taobao.movie.android.common.item.mediaaccount;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.MoLoadStateView;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.MediaAccountRecommendListItemVo;

import unnamed.DensityUtil4;
import unnamed.MediaAccountAddFavorItem;
import unnamed.CollectionUtils6;

public class MediaAccountRecommendListItemHolder extends CustomRecyclerViewHolder {
    private transient static ISurgeon $surgeonFlag;

    private TextView mTitle;
    private RecyclerView mRecyclerView;
    private MoLoadStateView mRefreshZone;
    private CustomRecyclerAdapter mAdapter;
    public MediaAccountRecommendListItemHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        mRefreshZone = itemView.findViewById(R.id.homepagelist_indicator_refresh_zone);
        mTitle = itemView.findViewById(R.id.mediaaccount_refreshitem_title);
        mRecyclerView = itemView.findViewById(R.id.mediaaccount_recommendlist_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, outRect, view, parent, state});
                    return;
                }
                // The base call zeroes outRect, so each child gets only the offsets set below.
                super.getItemOffsets(outRect, view, parent, state);
                // The first child gets a 15dp left margin, the last gets 10dp left and 15dp right,
                // and every other child gets 10dp left. With one item, position 0 takes the first
                // branch, so it gets 15dp left and no right margin. With three items the left
                // offsets are 15, 10 and 10, plus 15 on the right of the last.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = (int) DensityUtil4.dp2px(15.0F);
                } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1){
                    outRect.left = (int) DensityUtil4.dp2px(10.0F);
                    outRect.right = (int) DensityUtil4.dp2px(15.0F);
                } else {
                    outRect.left = (int) DensityUtil4.dp2px(10.0F);
                }
            }
        });
        mAdapter = new CustomRecyclerAdapter(itemView.getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bindData(final MediaAccountRecommendListItemVo info, final RecyclerExtDataItem.OnItemEventListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, info, listener});
            return;
        }
        if (info == null) {
            return;
        }
        mTitle.setText("你可能感兴趣");

        // While isRefreshing is true the load indicator is left running, so a rebind during a
        // request does not cut it short.
        if (!info.isRefreshing) {
            mRefreshZone.notifyLoadFinish();
        }
        mRefreshZone.setOnRefreshClickListener(new MoLoadStateView.OnRefreshClickListener() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void onRefresh() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // The flag is set on the shared info object before the event, so binds that arrive
                // before the reply keep the indicator running. Event 158 carries the info and the
                // value 5.
                info.isRefreshing = true;
                listener.onEvent(158, info, 5);
            }
        });

        // An empty or missing list returns before clearItems, so the strip keeps whatever items it
        // showed before.
        if (CollectionUtils6.isEmpty(info.mediaList)) {
            return;
        }
        // The adapter is cleared and rebuilt with one item per account, then refreshed as a whole.
        mAdapter.clearItems();
        for (MediaMo mo : info.mediaList) {
            MediaAccountAddFavorItem item = new MediaAccountAddFavorItem(1, mo, listener);
            mAdapter.addItem(item);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void stopRefresh() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Ends the loading state directly and leaves info.isRefreshing unchanged.
        mRefreshZone.notifyLoadFinish();
    }

    public void startRefresh() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
    }
}
