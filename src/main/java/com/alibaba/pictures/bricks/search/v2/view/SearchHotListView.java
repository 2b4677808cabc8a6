/*
 * Horizontal strip of ranking cards for the search page. requestData fetches the rankings
 * asynchronously and passes the response to fillData. fillData builds one adapter item for each
 * non-empty list, with type codes 0, 1 and 3, and pads the local and film lists to ten entries
 * with empty keywords. The RecyclerView is shown only when at least one item exists.
 * notifyDataChanged refreshes the current adapter without rebuilding it.
 */
package com.alibaba.pictures.bricks.search.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.component.aiyi.SmartHorizontalItemDecoration;
import com.alibaba.pictures.bricks.search.v2.adapter.SearchHotListViewAdapter;
import com.alibaba.pictures.bricks.search.v2.adapter.SearchHotListViewHolder;
import com.alibaba.pictures.bricks.search.v2.bean.RankWordBean;
import com.alibaba.pictures.bricks.search.v2.bean.SearchRankWordRes;
import com.alibaba.pictures.bricks.search.v2.request.RankingListRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.DoloresRequestBuilder;

public class SearchHotListView extends RelativeLayout {
    private final Context mContext;
    private RecyclerView mRecyclerView;

    /**
     * Target length for the local and film lists; shorter lists are padded up to this count.
     */
    public static final int MAX_RANK_ITEM_COUNT = 10;

    public SearchHotListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchHotListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchHotListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * The horizontal LinearLayoutManager lays the ranking cards side by side in one scrolling row.
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.search_hot_list_view_layout, this, true);
        mRecyclerView = view.findViewById(R.id.search_hot_list_recycler_view);
        mRecyclerView.setLayoutManager((new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)));
    }

    /**
     * A new adapter is set on each call, so repeated calls replace the cards rather than adding to
     * them; a null response hides the list.
     */
    public void fillData(SearchRankWordRes searchRankWordRes) {
        if (searchRankWordRes != null) {
            ArrayList<SearchHotListViewAdapter.RankItem> mAdapterList = new ArrayList<>();

            // The main ranking list is added with type 0 and, unlike the other two lists, is never
            // padded.
            if ((searchRankWordRes.searchRankingList != null) && !searchRankWordRes.searchRankingList.isEmpty()) {
                SearchHotListViewAdapter.RankItem item = SearchHotListViewAdapter.RankItem.create(searchRankWordRes.searchRankingList, 0);
                mAdapterList.add(item);
            }

            if (searchRankWordRes.localSearchRankingList != null) {
                int localSearchRankingListSize = searchRankWordRes.localSearchRankingList.size();
                if (localSearchRankingListSize > 0) {
                    SearchHotListViewAdapter.RankItem item2 = SearchHotListViewAdapter.RankItem.create(searchRankWordRes.localSearchRankingList, 1);
                    mAdapterList.add(item2);
                    // For example, a local list of 7 words gets 3 blank entries appended to the
                    // response's own list, bringing it to 10. A list of 10 or more is left alone.
                    if (localSearchRankingListSize < MAX_RANK_ITEM_COUNT) {
                        fillDataIfNeed(searchRankWordRes.localSearchRankingList, localSearchRankingListSize);
                    }
                }
            }

            if (searchRankWordRes.searchFilmRankingList != null) {
                int searchFilmRankingListSize = searchRankWordRes.searchFilmRankingList.size();
                if (searchFilmRankingListSize > 0) {
                    SearchHotListViewAdapter.RankItem item3 = SearchHotListViewAdapter.RankItem.create(searchRankWordRes.searchFilmRankingList, 3);
                    mAdapterList.add(item3);
                    if (searchFilmRankingListSize < MAX_RANK_ITEM_COUNT) {
                        fillDataIfNeed(searchRankWordRes.searchFilmRankingList, searchFilmRankingListSize);
                    }
                }
            }

            if (mAdapterList.isEmpty()) {
                mRecyclerView.setVisibility(GONE);
            } else {
                mRecyclerView.setVisibility(VISIBLE);
                mRecyclerView.setAdapter(new SearchHotListViewAdapter(mContext, mAdapterList));

                // One decoration instance is created lazily and reused. Removing it before adding
                // it means repeated fillData calls do not stack the same spacing twice.
                if (mItemDecoration == null) {
                    mItemDecoration = new SmartHorizontalItemDecoration(SearchHotListViewHolder.ITEM_SPAN, SearchHotListViewHolder.ITEM_MARGIN);
                }
                mRecyclerView.removeItemDecoration(mItemDecoration);
                mRecyclerView.addItemDecoration(mItemDecoration);
            }
        } else {
            mRecyclerView.setVisibility(GONE);
        }
    }

    /**
     * Does nothing until fillData has set an adapter.
     */
    public void notifyDataChanged() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Appends MAX_RANK_ITEM_COUNT minus startIndex beans, each with an empty keyword. When
     * startIndex is at or above the limit, the loop adds nothing.
     */
    private void fillDataIfNeed(@NonNull List<RankWordBean> target, int startIndex) {
        for (int i = startIndex; i < MAX_RANK_ITEM_COUNT; i++) {
            RankWordBean defaultBean = new RankWordBean();
            defaultBean.keyword = "";
            target.add(defaultBean);
        }
    }

    /**
     * Created on the first fillData call that yields items, then kept for later calls.
     */
    private RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Fires asynchronously. On success the result goes to fillData; no failure handler is
     * attached here.
     */
    public void requestData() {
        RankingListRequest request = new RankingListRequest();
        DoloresRequestBuilder.ofBaseRequest(request)
                .executeAsync()
                .doOnSuccess(data -> fillData((SearchRankWordRes) data));
    }
}
