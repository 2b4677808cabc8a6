/*
 * Shows a horizontally scrolling 'you may be interested' strip of media accounts with a refresh
 * control. The holder builds its RecyclerView, spacing and FilmRecommendAdapter once. bindData
 * then fills the adapter with one MediaFollowItem per MediaMo and wires the refresh control, whose
 * loading state is tracked through the vo's isRefreshing flag. stopRefresh ends the loading state
 * from outside a bind.
 */
package com.taobao.movie.android.commonui.item.mediaaccount;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MoLoadStateView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.MediaAccountRecommendListItemVo;

import unnamed.BaseListItem;
import unnamed.CommonUtil;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.FilmRecommendAdapter;
import unnamed.MediaFollowItem;

public class MediaAccountRecommendListItemHolder extends CustomRecyclerViewHolder {

    private MoLoadStateView mRefreshZone;

    private TextView mTitle;

    private RecyclerView mRecyclerView;

    private FilmRecommendAdapter mAdapter;

    public MediaAccountRecommendListItemHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {

        mRefreshZone = (MoLoadStateView) itemView.findViewById(R.id.homepagelist_indicator_refresh_zone);

        mTitle = (TextView) itemView.findViewById(R.id.mediaaccount_refreshitem_title);

        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.mediaaccount_recommendlist_recyclerview);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Spacing gives the first item 15dp on the left, the last 10dp left plus 15dp right, and
        // others 10dp left. Three items get 15, 10, and 10+15. A single item matches only the
        // first branch, so it gets no right margin.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = (int) DensityUtils.dp2px(15f);
                } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = (int) DensityUtils.dp2px(10f);
                    outRect.right = (int) DensityUtils.dp2px(15f);
                } else {
                    outRect.left = (int) DensityUtils.dp2px(10f);
                }
            }
        });

        mAdapter = new FilmRecommendAdapter(itemView.getContext());
        mRecyclerView.setAdapter(mAdapter);

    }

    public void bindData(final MediaAccountRecommendListItemVo vo, final BaseListItem.ItemEventListener listener) {

        if (vo != null) {

            mTitle.setText("你可能感兴趣");

            // Loading ends on bind only when the vo is not refreshing, so a rebind while a refresh
            // is pending keeps the indicator running.
            if (!vo.isRefreshing) {
                mRefreshZone.notifyLoadFinish();
            }

            mRefreshZone.setOnRefreshClickListener(new MoLoadStateView.OnRefreshClickListener() {
                @Override
                public void onRefresh() {
                    // The flag is set on the shared vo before event 158 fires with 5 as its extra
                    // argument, so later binds know a refresh is pending.
                    vo.isRefreshing = true;
                    listener.onEvent(158, vo, 5);
                }
            });

            // An empty or missing list keeps the adapter's previous items; a non-empty one
            // replaces them all, and notifyDataSetChanged redraws the whole strip.
            if (!CommonUtil.isEmpty(vo.mediaList)) {

                mAdapter.clearItems();
                for (MediaMo mediaMo : vo.mediaList) {
                    MediaFollowItem item = new MediaFollowItem(1, mediaMo, listener);
                    mAdapter.addItem(item);
                }

                mAdapter.notifyDataSetChanged();

            }
        }
    }

    public void startRefresh(){
    }

    /**
     * Ends the refresh indicator without touching the vo's isRefreshing flag.
     */
    public void stopRefresh(){
        mRefreshZone.notifyLoadFinish();
    }
}
