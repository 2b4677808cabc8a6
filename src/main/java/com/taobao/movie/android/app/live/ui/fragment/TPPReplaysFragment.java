/*
 * Paged list of an anchor's past videos in a RecyclerView. The host calls loadData with an
 * AccountInfo. A new account clears the list and adds a header and a state item, then pages of
 * QUERY_COUNT are requested through UserVideoListBusiness. pageListener appends each received page
 * to broadCasterHistory and the adapter, and switches to error or empty state items when a request
 * fails or returns nothing. Scrolling to the end, tapping the loading footer or tapping retry
 * calls loadMore again, and tapping a replay hands the video to LiveActivity.
 */
package com.taobao.movie.android.app.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.app.live.ui.activity.LiveActivity;
import com.taobao.movie.android.app.ui.live.LiveBroadcastInfoItem;
import com.taobao.movie.android.app.ui.live.LiveErrorItem;
import com.taobao.movie.android.app.ui.live.LiveReplayItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.live.business.BaseListBusiness;
import com.taobao.movie.android.live.business.anchorinfo.UserVideoListBusiness;
import com.taobao.movie.android.live.business.anchorinfo.UserVideoListRequest;
import com.taobao.movie.android.live.business.anchorinfo.UserVideoListResponse;
import com.taobao.movie.android.live.business.anchorinfo.UserVideoListResponseData;
import com.taobao.movie.android.live.model.AnchorInfoVideoModel;
import com.taobao.taolive.sdk.model.common.AccountInfo;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;

import unnamed.BaseListItem;
import unnamed.CollectionUtils;
import unnamed.ExceptionItem2;
import unnamed.FilmRecommendAdapter;

public class TPPReplaysFragment extends Fragment {
    /**
     * Page size. A page of exactly this many items means more may follow, so the loading footer is
     * kept.
     */
    private static final int QUERY_COUNT = 10;

    private RecyclerView replaysList;
    private FilmRecommendAdapter adapter;
    /**
     * A single footer item reused across pages; it is created as a LoadingItem in onCreateView and
     * switched between loading and error looks.
     */
    private ExceptionItem2 exceptionItem;

    private UserVideoListBusiness videoListBusiness;
    /**
     * All videos received for the current account. Its size is the next request's start offset,
     * and its emptiness decides whether errors and end show a full-page state or only affect the
     * footer.
     */
    private ArrayList<AnchorInfoVideoModel> broadCasterHistory;
    /**
     * Account whose replays are listed; a different value passed to loadData triggers a reset.
     */
    private String currentUserId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is attached before any request so every page result reaches pageListener.
        videoListBusiness = new UserVideoListBusiness();
        videoListBusiness.setPageListener(pageListener);
        broadCasterHistory = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_replay, container, false);
        replaysList = (RecyclerView) root.findViewById(R.id.replay_list);
        adapter = new FilmRecommendAdapter(getContext());
        replaysList.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        replaysList.setLayoutManager(layoutManager);
        replaysList.setAdapter(adapter);
        replaysList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no visible children there is no last position to check.
                if(recyclerView.getChildCount() < 1)
                    return;
                //判断Item是不是最后一个
                int lastPosition = recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount()-1));
                // When the last visible child sits at the last adapter position, more is loaded,
                // but only while a LoadingItem footer is present. Without one, the list has ended,
                // or a short page arrived.
                if(lastPosition >= recyclerView.getAdapter().getItemCount() -1){
                    if(adapter.indexOfItem(LoadingItem.class) >= 0) {
                        videoListBusiness.loadMore();
                    }
                }
            }
        });
        // The footer starts in its loading look, and its click listener retries the load.
        exceptionItem = new LoadingItem("", loadingItemClicklistener);
        exceptionItem.showLoading();
        return root;
    }


    public void loadData(AccountInfo accountInfo){
        if(accountInfo == null)
            return;
        // The same account keeps its items, so repeated calls only continue loading. A first or
        // different account replaces the history, clears the adapter and adds the header plus
        // state item 1.
        if(currentUserId == null || !TextUtils.equals(currentUserId, accountInfo.accountId)){
            //主播变了
            currentUserId = accountInfo.accountId;
            broadCasterHistory = new ArrayList<>();
            adapter.clearItems();
            adapter.addItem(new LiveBroadcastInfoItem(accountInfo));
            showStatePage(1);
        }

        // A request is made only while a state item or the loading footer is present, for example
        // right after a reset. Once rows are shown without a footer, further calls do nothing.
        if(adapter.indexOfItem(LiveErrorItem.class) >= 0 || adapter.indexOfItem(LoadingItem.class) >= 0) {
            UserVideoListRequest request = new UserVideoListRequest();
            request.accountId = accountInfo.accountId;
            // The offset is the count already received, so after one full page s is 10 and n is
            // 10.
            request.s = broadCasterHistory.size();
            request.n = QUERY_COUNT;
            videoListBusiness.setRequest(request);
            videoListBusiness.loadMore();
        }
    }

    private void showReplaysList(ArrayList<AnchorInfoVideoModel> list){
        // The state item is removed first. For each video, any footer is dropped and the row
        // appended, and with a full page the footer is re-added, so it ends up last. A short page
        // leaves no footer, which stops scroll loading.
        adapter.removeItem(LiveErrorItem.class);
        for (int i = 0; i < list.size(); ++i){
            adapter.removeItem(LoadingItem.class);
            adapter.addItem(new LiveReplayItem(list.get(i), itemListener));
            if(list.size() == QUERY_COUNT) {
                adapter.addItem(exceptionItem);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showStatePage(int msg){
        // Replaces any existing state item with one for the given code.
        adapter.removeItem(LiveErrorItem.class);
        adapter.addItem(new LiveErrorItem(msg, itemListener));
    }

    BaseListBusiness.PageListener pageListener = new BaseListBusiness.PageListener() {
        @Override
        public void OnPageReceived(int flag, BaseOutDo data) {
            // A null response data or an empty dataList is treated as the end of paging. Otherwise
            // each entry is cast to AnchorInfoVideoModel and added both to the running history and
            // to the batch shown now.
            if (data instanceof UserVideoListResponse){
                if (data != null){
                    UserVideoListResponseData userVideoListResponseData = ((UserVideoListResponse) data).getData();
                    if (userVideoListResponseData == null || CollectionUtils.isEmpty(userVideoListResponseData.dataList)) {
                        OnPageEnd();
                    }else{
                        ArrayList<AnchorInfoVideoModel> newData = new ArrayList<>();
                        for (int i = 0; i < userVideoListResponseData.dataList.size(); i++) {
                            broadCasterHistory.add((AnchorInfoVideoModel) userVideoListResponseData.dataList.get(i));
                            newData.add((AnchorInfoVideoModel) userVideoListResponseData.dataList.get(i));
                        }
                        showReplaysList(newData);
                    }
                }
            }
        }

        @Override
        public void OnPageForceReload() {

        }

        @Override
        public void OnPageReload(BaseOutDo data) {

        }

        @Override
        public void OnPageError(String error) {
            // With nothing loaded yet, the whole page shows state 0. Otherwise only the footer
            // switches to its error look and the loaded rows stay visible.
            if (CollectionUtils.isEmpty(broadCasterHistory)) {
                showStatePage(0);
            } else {
                exceptionItem.showError();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void OnPageEnd() {
            // An empty history shows state 2. The footer is removed in every case, so scrolling no
            // longer requests.
            if (CollectionUtils.isEmpty(broadCasterHistory)) {
                showStatePage(2);
            }
            adapter.removeItem(LoadingItem.class);
            adapter.notifyDataSetChanged();
        }
    };

    BaseListItem.ItemEventListener itemListener = new BaseListItem.ItemEventListener() {
        @Override
        public boolean onEvent(int msgCode, Object data, Object msgObject) {
            // Code 0 with a video passes it and the current account to LiveActivity. Code 1 resets
            // the page to state 1 and loads again.
            if(msgCode == 0 && data instanceof AnchorInfoVideoModel){
                ((LiveActivity)getActivity()).replaySelected(currentUserId,(AnchorInfoVideoModel)data);
            } else if(msgCode == 1){
                showStatePage(1);
                videoListBusiness.loadMore();
            }
            return true;
        }
    };

    public View.OnClickListener loadingItemClicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A footer tap puts it back into its loading look and calls loadMore again.
            if(exceptionItem != null){
                exceptionItem.showLoading();
            }
            videoListBusiness.loadMore();
        }
    };


}
