/*
 * Shows a user's wanted-film list page by page. Refresh and load-more send the same service query
 * with different page numbers, and one inner listener turns each response into list items, a count
 * header, empty or error states, and the load-more switch. The listener and the query methods
 * share currentPage. Requests are tagged with hashCode() so onStop can cancel them.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.R;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import unnamed.DataListener;
import unnamed.EmptyStateInfo;
import unnamed.StateView;
import unnamed.StringUtils4;
import unnamed.WantedListItem;
import unnamed.WantedNumItem2;

public class WantedListFragment extends UserRelatedFilmBaseFragment {

    private WantedListResultListener mtopResultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mtopResultListener = new WantedListResultListener(getBaseActivity(), this, this);
        mtopResultListener.setNotUseCache(true);
    }

    @Override
    public boolean onLoadMore() {
        // Asks for the page after currentPage. The counter only moves in onDataReceived, so a
        // failed load-more retries the same page.
        oscarExtService.queryWantedFilmList(hashCode(), "", userId, PAGESIZE, currentPage + 1, cityCode, true,
                true, mtopResultListener);
        return true;
    }

    @Override
    public boolean onRefresh() {
        // Always page 1; onDataReceived then resets currentPage to 0 and advances it to 1.
        oscarExtService.queryWantedFilmList(hashCode(), "", userId, PAGESIZE, 1, cityCode, true,
                true, mtopResultListener);
        return true;
    }

    public class WantedListResultListener extends MtopListListener<FilmListInfo> {

        public WantedListResultListener(Context activity, StateView stateView,
                                        DataListener<FilmListInfo> dataListener) {
            super(activity, stateView, dataListener);
        }

        @Override
        public boolean isDataEmpty(FilmListInfo data) {
            return data == null || StringUtils4.isListEmpty(data.filmList);
        }

        @Override
        public EmptyStateInfo processEmpty(FilmListInfo data) {
            getComboList().hideLoadingItem();
            // With films from earlier pages on screen, an empty page returns null so no empty
            // state replaces them.
            if (adapter.getTypeCount(WantedListItem.class) > 0) {
                return null;
            }
            return new EmptyStateInfo("EmptyState").setText(getString(R.string.oscar_wanted_list_empty)).setCanRetry(false);
        }

        @Override
        public void onDataReceived(boolean isCache, FilmListInfo data) {
            if (isAdded()) {
                showState("CoreState");
                if (comboList.isRefreshAction()) {
                    // Reset here, not in onRefresh, so the counter only changes when data arrives.
                    currentPage = 0;
                }
                currentPage++;
                for (int i = 0; i < data.filmList.size(); i++) {
                    // A count of 0 skips every film, so not even the header is added.
                    if (data.count == 0) {
                        continue;
                    }
                    // The count header goes in once, before the first film of page 1.
                    if (i == 0 && 1 == currentPage) {
                        adapter.addItem(new WantedNumItem2(new WantedNumItem2.WantedNumData(data.count)));
                    }
                    adapter.addItem(new WantedListItem(getActivity(), new WantedListItem.WantedListData(data.filmList.get(i))));
                }
                // With count 25, load-more stays on at 20 film items and turns off at 25.
                if (adapter.getTypeCount(WantedListItem.class) >= data.count) {
                    getComboList().setLoadMoreEnabled(false);
                } else {
                    getComboList().setLoadMoreEnabled(true);
                }
            }
        }

        @Override
        protected void showExceptionState(int errorCode, int msgCode) {
            // When films are already listed, an error keeps them and only marks the list's end,
            // instead of a full error page.
            if (adapter.getTypeCount(WantedListItem.class) > 0) {
                showState("CoreState");
                getComboList().showEmptyItem();
            } else {
                super.showExceptionState(errorCode, msgCode);
            }
        }

        @Override
        public void refresh() {
            WantedListFragment.this.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (oscarExtService != null) {
            // Same tag the queries used, so only this fragment's requests are cancelled.
            oscarExtService.cancel(hashCode());
        }
    }
}
