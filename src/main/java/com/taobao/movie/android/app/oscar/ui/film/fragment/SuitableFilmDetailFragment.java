/*
 * Builds a film detail list whose header kind depends on whether DateUtils.isAfter reports the
 * show's open day as later than TimeSync's server time: the upcoming header if so, the now-playing
 * header otherwise. loadHeaderItem empties the adapter and puts in only that header. addShowItems
 * later keeps the header if it is of the right kind, or swaps it, and then appends a matching
 * my-comment item and a detail info item. The headerItem field persists across these calls, and
 * refreshWantNum edits the shared showMo want count.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.NowPlayingDetailMyCommentItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcommentDetailMyCommentItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.BaseItem2;
import unnamed.DateUtils;
import unnamed.FilmDetailInfoItem2;
import unnamed.NowPlayingHeaderItem;
import unnamed.TimeSync;
import unnamed.UpcomingHeaderItem;

public class SuitableFilmDetailFragment extends FilmDetailBaseFragment implements View.OnClickListener {

    private BaseItem2 headerItem;
    private BaseItem2 myCommentItem;

    /**
     * Packs the show into the fragment arguments under "KEY_SHOW_MO", so the value travels with
     * the fragment when it is recreated.
     */
    public static SuitableFilmDetailFragment getInstance(ShowMo showMo){
        SuitableFilmDetailFragment fragment = new SuitableFilmDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO",showMo);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void refreshWantNum(boolean increase) {
        if (increase) {
            showMo.wantCount++;
        } else {
            showMo.wantCount--;
        }
        // Only an upcoming header is rebound, so a now-playing header keeps showing the old count
        // until the list is rebuilt.
        if (headerItem != null && headerItem instanceof UpcomingHeaderItem) {
            ((UpcomingHeaderItem) headerItem).bindData(showMo);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.film_detail_suitable_combo_list;
    }

    @Override
    public void loadHeaderItem(ShowMo showMo) {
        // Clearing first leaves the header as the only item, and addShowItems appends after it.
        adapter.clearItems();
        // A null open day skips the date check and gives the now-playing header, the same choice
        // as an open day that is not later than server time.
        if (showMo.getOpenDay() != null && DateUtils.isAfter(showMo.getOpenDay(), TimeSync.getServerTime())) {
            headerItem = new UpcomingHeaderItem(getBaseActivity(), showMo);
        } else {
            headerItem = new NowPlayingHeaderItem(getBaseActivity(), showMo);
        }
        adapter.addItem(headerItem);
        getComboList().getAdapter().notifyDataSetChanged();
    }

    @Override
    protected boolean addShowItems(ShowMo showMo) {
        // Bails out with false before storing anything when there is no show or the fragment is
        // not attached to its activity.
        if(showMo == null || !isAdded()){
            return false;
        }
        // Stores the new show so that later refreshWantNum calls change this object's want count.
        this.showMo = showMo;
        if (adapter != null) {
            if (showMo.getOpenDay() != null && DateUtils.isAfter(showMo.getOpenDay(), TimeSync.getServerTime())) {
                if (headerItem != null) {
                    if (headerItem instanceof UpcomingHeaderItem) {
                        headerItem.updateItemData(showMo);
                        // The header may already sit in the list from loadHeaderItem, so it is
                        // added only when absent, avoiding a duplicate row.
                        if (adapter.indexOfItem(headerItem) < 0) {
                            adapter.addItem(headerItem);
                        }
                    } else {
                        // replace a header of the other kind
                        adapter.removeItem(headerItem);
                        headerItem = new UpcomingHeaderItem(getBaseActivity(), showMo);
                        adapter.addItem(headerItem);
                    }
                } else {
                    headerItem = new UpcomingHeaderItem(getBaseActivity(), showMo);
                    adapter.addItem(headerItem);
                }

                // A fresh comment item is created and appended on every call, and nothing here
                // removes a previous one.
                myCommentItem = new UpcommentDetailMyCommentItem(showMo, this);
                adapter.addItem(myCommentItem);

            } else {
                if (headerItem != null) {
                    if (headerItem instanceof NowPlayingHeaderItem) {
                        headerItem.updateItemData(showMo);
                        if (adapter.indexOfItem(headerItem) < 0) {
                            adapter.addItem(headerItem);
                        }
                    } else {
                        // The same swap as in the upcoming branch: drop the upcoming header and
                        // append a new now-playing one in its place.
                        adapter.removeItem(headerItem);
                        headerItem = new NowPlayingHeaderItem(getBaseActivity(), showMo);
                        adapter.addItem(headerItem);
                    }
                } else {
                    headerItem = new NowPlayingHeaderItem(getBaseActivity(), showMo);
                    adapter.addItem(headerItem);
                }
                myCommentItem = new NowPlayingDetailMyCommentItem(showMo, this);
                adapter.addItem(myCommentItem);
            }
            filmDetailInfo = new FilmDetailInfoItem2(this, showMo);
            // Banners are attached only when the list is non-null and has at least one entry.
            if (bannerList != null && bannerList.size() > 0) {
                filmDetailInfo.setBanners(bannerList, cityCode);
            }
            adapter.addItem(filmDetailInfo);
        }
        // Returns true even when adapter is null and no items were added.
        return true;
    }
}
