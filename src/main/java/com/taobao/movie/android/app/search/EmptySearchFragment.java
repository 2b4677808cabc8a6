/*
 * Shows a list of top films while the search box is empty, loaded once through the presenter when
 * the view is set up. Pull-to-refresh is disabled, and the refresh, content and error callbacks do
 * nothing. Films arrive through setTopFilmMo as rows that share one event listener. When a film is
 * picked, that listener returns the ShowMo to the hosting activity as its result and finishes it.
 * The decoration draws a divider only at the single position the adapter reports for the film row
 * class.
 */
package com.taobao.movie.android.app.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.vinterface.community.IGetTopFilmView;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.TopFilmPresenter;

public class EmptySearchFragment extends LceeLoadingListFragment<TopFilmPresenter> implements IGetTopFilmView {

    /**
     * Returns true for every event, including those it ignores. Only event 6 carrying a ShowMo
     * does any work.
     */
    private RecyclerExtDataItem.OnItemEventListener filmItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object data, Object extra) {
            // event 6: a film item was picked
            if (eventType == 6 && data instanceof  ShowMo) {

                // Once the fragment is detached there is no activity, and the pick is dropped.
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    // The activity's key is reused, so the caller reads the picked film back under
                    // KEY_SHOW_MO.
                    intent.putExtra(MVCommunitySearchViewActivity.KEY_SHOW_MO, (ShowMo )data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
            return true;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.community_search_empty;
    }

    @Override
    public void initViewContent(View v, Bundle savedInstanceState) {
        super.initViewContent(v, savedInstanceState);
        // The list only loads once here, so the refresh gesture is turned off; onRefresh also
        // returns false.
        refreshLayout.setEnabled(false);
        // This runs after super.initViewContent, which the recyclerView call below also relies on.
        presenter.loadTopFilms(true);
        recyclerView.setBackgroundResource(R.color.color_tpp_primary_bg);

    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        return new DividerItemDecoration(getBaseActivity()){
            @Override
            public boolean needDraw(int position) {
                // This compares against one index, so at most one position gets a divider.
                return position == adapter.indexOfItem(SearchResultFilmItem.class);
            }
        };
    }

    @Override
    public void setTopFilmMo(List<ShowMo> mTopFilms) {
        // An empty list leaves the adapter untouched and skips the notify.
        if (!CollectionUtils.isEmpty(mTopFilms)) {
            for (ShowMo showMo : mTopFilms) {
                // Rows are appended to whatever the adapter already holds; nothing is removed
                // first.
                adapter.addItem(new SearchResultFilmItem(showMo, "", filmItemEventListener,0, "", "", "", "", 1));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public TopFilmPresenter createPresenter() {
        return new TopFilmPresenter();
    }

    @Override
    public boolean onRefresh(boolean requestNet) {
        return false;
    }

    @Override
    public void setDataContentView(boolean showToast, Object data) {

    }

    @Override
    public boolean setDataErrorView(boolean showToast, int errCode, int showType, String errorMsg) {
        return false;
    }

    @Override
    public void onRefreshClick() {

    }

}
