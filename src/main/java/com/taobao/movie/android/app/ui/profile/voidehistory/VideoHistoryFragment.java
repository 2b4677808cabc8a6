/*
 * A fragment that shows the user's video play history as a list grouped under sticky date headers.
 * The presenter delivers pages, and setDataContentView appends each one, inserting a
 * VideoHistoryDateItem whenever a record falls on a different day than the last row. A refresh
 * sets needRemoveAllItem so the next delivered page replaces the old rows. Tapping a record logs a
 * click and opens the video. An empty result shows an empty state whose button leads to the video
 * page.
 */
package com.taobao.movie.android.app.ui.profile.voidehistory;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.videohistory.VideoHistoryPresenter;
import com.taobao.movie.android.app.vinterface.purchasedvideo.IPurchasedVideoLceeView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.PurchasedVideoMo;
import com.taobao.movie.android.integration.profile.model.UserPlayRecordInfo;
import com.taobao.movie.android.utils.DateUtils;

import java.util.List;

import unnamed.CompositePresenter;
import unnamed.CollectionUtils6;
import unnamed.EmptyStateFragment;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.ToastHelper2;
import unnamed.VideoNavigator;
import unnamed.YoukuVideoLauncher;

public class VideoHistoryFragment extends LceeItemListFragment<CompositePresenter> implements
        IPurchasedVideoLceeView {

    /**
     * Assigned in createPresenter and called directly for refresh and load-more.
     */
    VideoHistoryPresenter videoHistoryPresenter;
    /**
     * Looked up in initViewContent and given to every new date item through setContainer.
     */
    ViewGroup stickContent;
    /**
     * Any event type with a non-null record logs VideoRecordClick and opens the video; the
     * listener always returns false.
     */
    private RecyclerExtDataItem.OnItemEventListener<UserPlayRecordInfo> itemEventListener =
            new RecyclerExtDataItem.OnItemEventListener<UserPlayRecordInfo>() {
        @Override
        public boolean onEvent(int eventType, UserPlayRecordInfo info, Object object) {
            if (info != null) {
                onUTButtonClick("VideoRecordClick", "videoId", info.videoId, "showId",
                        info.showId);
                YoukuVideoLauncher.openVideo(getActivity(), info.showId, info.videoId,
                        info.type, info.videoSourceId, null);
            }
            return false;
        }
    };

    public static Fragment newInstance() {
        return new VideoHistoryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.stickable_recyclerlist_fragment;
    }

    @Override
    public void gotoVideoPlayDetail(PurchasedVideoMo item) {
        VideoNavigator.openFilmVideo(getActivity(), item.showId);
    }

    @Override
    public void initViewContent(View root, Bundle savedInstanceState) {
        super.initViewContent(root, savedInstanceState);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_tpp_primary_bg));
        stickContent = root.findViewById(R.id.stick_content);
    }

    private void jumpToHomeSmartVideoPage() {
        // The result of canOpenUrl is ignored, and the host activity is finished either way.
        MovieNavigator.canOpenUrl(getActivity(), "tbmovie://taobao.com/smartvideo?target=naughtyVideo");
        getActivity().finish();
    }

    // A date header is needed for an empty list or when the last record is from another day.
    public boolean needAddDate(UserPlayRecordInfo info) {
        if (adapter.getItemCount() == 0) {
            return true;
        }
        // Example: the last row holds a record from one day and info is from the next, so
        // isSameDay is false and a new header is needed.
        RecyclerDataItem lastItem = adapter.getItem(adapter.getItemCount() - 1);
        if (lastItem instanceof VideoHistoryItem) {
            UserPlayRecordInfo lastInfo = (UserPlayRecordInfo) ((VideoHistoryItem) lastItem).getData();
            return !DateUtils.isSameDay(lastInfo.lastUpdateTime, info.lastUpdateTime);
        }
        // Any other last row, such as a bare date header, adds no new header.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the empty-state page with the state helper so showEmpty can switch to it
        // later.
        stateHelper.addState(new EmptyStateFragment());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onLoadMore() {
        return videoHistoryPresenter.loadMore();
    }

    @Override
    public boolean onRefresh(boolean manual) {
        // When refresh reports true, the flag makes the next data delivery clear the list before
        // appending.
        if (videoHistoryPresenter.refresh()) {
            needRemoveAllItem = true;
        }
        return videoHistoryPresenter.refresh();
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, the first included, so the history reloads every time the
        // screen returns.
        onRefresh(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setDataContentView(boolean manual, Object object) {
        getBaseActivity().dismissProgressDialog();
        // The instanceof test also rejects null; any non-list result is ignored.
        if (object != null && object instanceof List) {
            List<UserPlayRecordInfo> datas = (List<UserPlayRecordInfo>) object;
            // Clearing here rather than in onRefresh keeps the old rows on screen until the new
            // page arrives.
            if (needRemoveAllItem) {
                adapter.clearItems();
                needRemoveAllItem = false;
            }
            // dateItem resets with each page, so records that continue the previous page's last
            // day get a null header until this page adds one.
            VideoHistoryDateItem dateItem = null;
            if (!CollectionUtils6.isEmpty(datas)) {
                for (UserPlayRecordInfo info : datas) {
                    if (needAddDate(info)) {
                        dateItem = new VideoHistoryDateItem(
                                DateUtils.formatDate(info.lastUpdateTime));
                        dateItem.setContainer(stickContent);
                        adapter.addItem(dateItem);
                    }
                    adapter.addItem(new VideoHistoryItem(info, dateItem, itemEventListener));
                }
            } else {
                // A non-null empty page means there are no more rows. A toast is shown and nothing
                // is added, though a pending clear above has already run.
                ToastHelper2.showToast(0, "没有更多的数据", false);
            }
        }
    }

    @Override
    public boolean setDataErrorView(boolean manual, int requstType, int errorStatus,
                                    String errorMsg) {
        return false;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        getBaseActivity().dismissProgressDialog();
        // With no rows, a full empty state with image, title, subtitle and button appears. With
        // rows present, only a toast is shown, so the existing list stays visible.
        if (adapter.getItemCount() <= 0) {
            StateViewController stateHelper = getStateHelper();
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.showSubTitle = true;
            stateInfo.showButton = true;
            stateInfo.showImage = true;
            stateInfo.imageUrl = "http://gw.alicdn.com/tfs/TB1vPF4e25G3KVjSZPxXXbI3XXa-540-540.png";
            stateInfo.showTitle = true;
            stateInfo.title = getString(R.string.no_purchased_video_empty);
            stateInfo.subTitle = getString(R.string.no_purchased_video_tip);
            stateInfo.buttonText = getString(R.string.btn_goto_video_list_text);
            stateInfo.buttonListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page jump finishes the activity first, and the GotoSeeClick event is
                    // logged afterwards.
                    jumpToHomeSmartVideoPage();
                    onUTButtonClick("GotoSeeClick");
                }
            };
            stateHelper.showState(stateInfo);
        } else {
            ToastHelper2.showToast(0, "没有更多的数据", false);
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        // A direct reference is kept for refresh and load-more, while the base class receives the
        // composite wrapper.
        videoHistoryPresenter = new VideoHistoryPresenter();
        return new CompositePresenter(videoHistoryPresenter);
    }
}
