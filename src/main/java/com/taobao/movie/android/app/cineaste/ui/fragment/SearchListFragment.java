/*
 * Shows paged search results for a keyword, fetched through the cineaste service and rendered in a
 * pull-down list. onCreate reads the keyword and looks up the services and a listener; onRefresh
 * restarts at page 1 and onLoadMore requests the next page. Both send the user's city code, or "0"
 * when no region is set, and reply to the current listener. The listener appends one item per
 * show, switches load-more on or off by page length, and moves currentPage back when a page comes
 * back empty or fails. updateList installs a fresh listener before refreshing, so replies still
 * due to the old one are dropped by the identity check in onDataReceived.
 */
package com.taobao.movie.android.app.cineaste.ui.fragment;

import unnamed.ServiceLocator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.DefaultFilmItem;
import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.UpcomingFilmItem;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.integration.cineaste.info.ShowsByKeywordInfo;
import com.taobao.movie.android.integration.cineaste.service.CineasteExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.shawshank.time.ServerTime;
import com.taobao.movie.statemanager.manager.StateChanger;

import unnamed.StateInfo;

/**
 * 搜素结果Fragment
 *
 */
public class SearchListFragment extends PullDownListFragment {

    protected static final int PAGE_SIZE = 10;
    private ArtisteListListener listener;
    private String keyWord;

    private CineasteExtService cineasteExtService;
    private RegionExtService regionExtService;
    /**
     * One-based page index, raised before each load-more request. The listener lowers it again
     * when that page is empty or fails, so the next load-more asks for the same page.
     */
    private int currentPage = 1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            keyWord = args.getString("keyword");
            // An empty keyword pops the back stack, but onCreate still goes on to look up the
            // services and build the listener.
            if (TextUtils.isEmpty(keyWord)) {
                this.getActivity().getSupportFragmentManager().popBackStack();
            }
        }

        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        cineasteExtService = (CineasteExtService) ServiceLocator.getService(CineasteExtService.class.getName());

        listener = new ArtisteListListener(getActivity(), this, this);
        listener.setDoNotCareWhetherCache(true);
    }



    /**
     * 收到搜索的内容时更新结果
     * @param keyWord
     */
    public void updateList(String keyWord) {
        if (!isAdded()) {
            return;
        }
        this.keyWord = keyWord;
        if (getComboList() != null) {
            getComboList().setLoading(false);
        }
        clearList();
        // A new listener instance makes `this != listener` true for every reply to an earlier
        // search, so late results for the old keyword cannot be mixed into the cleared list.
        listener = new ArtisteListListener(getActivity(), this, this);
        listener.setDoNotCareWhetherCache(true);
        refresh();
    }

    /**
     * 初始化列表
     * @param contentView
     * @param savedInstanceState
     */
    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
        ((RecyclerViewComboList) getComboList()).getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    @Override
    public boolean onRefresh() {
        currentPage = 1;
        //如果现在已经有内容
        boolean resetAll = true;
        // With items already shown, the listener is told data exists; an empty adapter means a
        // full reset.
        if (adapter.getItemCount() != 0) {
            resetAll = false;
        }
        listener.setHasData(!resetAll);
        String cityCode = "0";
        if (regionExtService.getUserRegion() != null) {
            cityCode = regionExtService.getUserRegion().cityCode;
        }
        cineasteExtService.getShowsByKeyword(this.hashCode(), cityCode, keyWord, PAGE_SIZE, currentPage, listener);
        return true;
    }

    @Override
    public boolean onLoadMore() {
        // The page is advanced before the reply arrives; isDataEmpty or showExceptionState undo
        // this step if the page yields nothing.
        currentPage++;
        String cityCode = "0";
        if (regionExtService.getUserRegion() != null) {
            cityCode = regionExtService.getUserRegion().cityCode;
        }
        cineasteExtService.getShowsByKeyword(this.hashCode(), cityCode, keyWord, PAGE_SIZE, currentPage,
                listener);
        return true;
    }

    /**
     * 清空列表内容
     */
    public void clearList() {
        if (isAdded()) {
            adapter.clearItems();
        }
    }



    public class ArtisteListListener extends MtopListListener<ShowsByKeywordInfo> {

        public ArtisteListListener(Context context, StateChanger stateChanger, IUpdateList updateList) {
            super(context, stateChanger, updateList);
        }

        @Override
        public boolean isDataEmpty(ShowsByKeywordInfo result) {
            boolean isEmpty;
            // Example: a request for page 3 that returns no shows sets currentPage back to 2, and
            // the page counts as empty.
            if (result == null || result.shows == null || result.shows.size() == 0) {
                currentPage--;
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            return isEmpty;
        }

        @Override
        public StateInfo processEmpty(ShowsByKeywordInfo result) {
            StateInfo property = null;
            //如果现在已经有内容
            if (adapter.getItemCount() > 0) {
                property = null;
                //如果现在没有内容
            } else {
                property = new StateInfo("EmptyState");
                property.setHintText("没有找到你要的内容");
                property.setShowButton(false);
            }

            return property;
        }



        @Override
        public void onDataReceived(boolean isCacheData, ShowsByKeywordInfo data) {
            // Results that arrive after the activity is gone, or for an earlier keyword, are dropped.
            if (getActivity() == null || getActivity().isFinishing() || this != listener) {
                return;
            }
            LogUtil.logDebug("searchList", "收到结果:keyWord=" + keyWord);
            int size = data.shows.size();
            // A short page means no more results. Seven shows turn load-more off. Exactly 10 turns
            // it on, even if the next page turns out empty.
            if (size < 10) {
                getComboList().setLoadMoreEnabled(false);
            } else {
                getComboList().setLoadMoreEnabled(true);
            }

            for (int i = 0; i<size; i++) {
                ShowMo mo = data.shows.get(i);
                ComboItem item;
                // The open day is compared with server time, not the device clock. Shows opening
                // after today become upcoming items, and all others become default items.
                if (DateUtil.isAfterDay(mo.getOpenDay(), ServerTime.currentTime())) {
                    item = new UpcomingFilmItem(mo, keyWord);
                } else {
                    item = new DefaultFilmItem(mo, keyWord);
                }
                adapter.addItem(item);
            }
        }



        @Override
        protected void showExceptionState(int errCode, int requestType, String errMsg) {
            // With items on screen, the error keeps the list and marks load-more as failed. It
            // steps back any page above 1 so a retry asks for it again. With an empty list, the
            // inherited error state is shown.
            if (adapter.getItemCount() > 0) {
                showState("CoreState");
                if (currentPage > 1) {
                    currentPage--;
                }
                getComboList().onLoadFailed();
            } else {
                super.showExceptionState(errCode, requestType, errMsg);
            }
        }


        @Override
        public void refresh() {
            // A retry from the state view restarts the search through the fragment's refresh,
            // which calls onRefresh at page 1.
            SearchListFragment.this.refresh();
        }


    }

}
