/*
 * Shows the list of films now playing, with loading, content, empty and error states driven by a
 * NowPlayingPresenter. The presenter hands results back through showContentView, either as a film
 * list or as advertise info, and these can arrive in either order. A film list rebuilds the whole
 * adapter, putting a banner first if ad info is already cached, while ad info arriving later
 * patches the banner into the existing list. Errors with the two recognised return codes get their
 * own state view, and other codes fall back to the base class handling.
 */
package com.taobao.movie.android.app.ui.filmlist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.ui.filmlist.view.FilmNormalItem;
import com.taobao.movie.android.app.ui.filmlist.view.FilmPresaleItem;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

import java.util.List;

import unnamed.AdvertiseClickListener;
import unnamed.BannerDividerDecoration;
import unnamed.DateUtils;
import unnamed.EventItem;
import unnamed.MvpMarkerView;
import unnamed.NowPlayingPresenter;
import unnamed.NowPlayingShowClickListener;
import unnamed.StateParams;
import unnamed.TimeSyncHelper;

public class NowPlayingFilmListFragment extends LceeListFragment<NowPlayingPresenter>
        implements MvpMarkerView {

    /**
     * These listeners are shared by every item built in showContentView, so each row reports
     * clicks back to this fragment.
     */
    private EventItem.EventListener<ShowMo> showListener = new NowPlayingShowClickListener(this);
    private EventItem.EventListener<QueryAdvertiseInfo> bannerListener = new AdvertiseClickListener(this);

    /**
     * Cached so that a film list arriving after the ad result can still put the banner at the top;
     * it stays null until the first ad result.
     */
    private QueryAdvertiseInfo advertiseInfo;
    /**
     * 156f / 384 is about 0.406 and is passed to every BannerItem; the float literal keeps this
     * from being integer division, which would give 0.
     */
    private float ratio = 156f / 384;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        getBaseActivity().setUTPageName(getUTPageName());
    }

    @Override
    public NowPlayingPresenter createPresenter() {
        return new NowPlayingPresenter();
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        return new BannerDividerDecoration(this, getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts as soon as the view exists, and it is not treated as a
        // user-initiated refresh.
        onRefresh(false);
    }

    public void onCityCodeChanged() {
        // Clearing the items and ending any refresh in progress before reloading keeps the
        // previous city's films off screen while the new list loads.
        adapter.clearItems();
        refreshFinished();
        onRefresh(false);
    }

    @Override
    public void onRefreshClick() {

    }

    @Override
    public boolean onRefresh(boolean userrefresh) {
        presenter.loadFilmList(userrefresh);
        return true;
    }


    @Override
    public void showLoadingView(boolean pullToRefresh) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.showLoadingView(pullToRefresh);
        // The full-page loading state is shown only for non-pull loads, so a pull-to-refresh keeps
        // the current list visible.
        if(!pullToRefresh)
            getStateHelper().showState("LoadingState");
    }

    @Override
    public void showContentView(final boolean pullToRefresh, Object uiInfo) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.showContentView(pullToRefresh, uiInfo);
        if (uiInfo instanceof FilmListInfo) {
            adapter.clearItems();
            if (advertiseInfo != null) {
                adapter.addItem(new BannerItem(advertiseInfo, bannerListener, ratio));
            }
            List<ShowMo> filmList = ((FilmListInfo) uiInfo).filmList;
            for (int i = 0; i < filmList.size(); i++) {
                // A show counts as presale when isDateAfter reports its open day later than the
                // synced server time; shows opening today or earlier become normal items.
                if(DateUtils.isDateAfter(filmList.get(i).getOpenDay(),TimeSyncHelper.getServerTime())) {
                    adapter.addItem(new FilmPresaleItem(filmList.get(i), showListener));
                }else{
                    adapter.addItem(new FilmNormalItem(filmList.get(i), showListener));
                }
            }
            // A full notify is used because the whole item set was replaced.
            adapter.notifyDataSetChanged();
            refreshFinished();
        } else if (uiInfo instanceof QueryAdvertiseInfo) {
            advertiseInfo = (QueryAdvertiseInfo) uiInfo;
            // With an empty adapter the ad is only cached here and is added on the next film-list
            // rebuild.
            if (adapter.getItemCount() > 0) {
                // If exactly one banner exists it is swapped at the same index and reported as a
                // change; otherwise a new banner is inserted at position 0.
                if (adapter.countItems(BannerItem.class) == 1) {
                    int index = adapter.indexOfItem(BannerItem.class);
                    adapter.removeItemAt(index);
                    adapter.insertItem(index, new BannerItem(advertiseInfo, bannerListener, ratio));
                    adapter.notifyItemChanged(index);
                } else {
                    adapter.insertItem(0, new BannerItem(advertiseInfo, bannerListener, ratio));
                    adapter.notifyItemInserted(0);
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        refreshFinished();
        StateParams params = new StateParams("EmptyState").setTitle(getString(R.string.film_list_error_message_56003))
                .setButtonTextLegacy(getString(R.string.film_list_error_btn_52000_56003));
        getStateHelper().showState(params);
    }

    @SuppressWarnings("ConstantConditions")
    public StateParams processReturnCode(int returnCode) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        StateParams  stateParams=null;
        switch (returnCode) {
            case 52000:
                stateParams= new StateParams("ExceptionState").setTitle(getString(R.string.film_list_error_message_52000))
                        .setButtonTextLegacy(getString(R.string.film_list_error_btn_52000_56003));
                break;
            case 56003:
                stateParams= new StateParams("ExceptionState").setTitle(getString(R.string.film_list_error_message_56003))
                        .setButtonTextLegacy(getString(R.string.film_list_error_btn_52000_56003));
                break;
            default:
                break;
        }

        return stateParams;
    }

    @Override
    public void showError(final boolean pullToRefresh, final int requestType, int errorCode, final String msg) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        refreshFinished();
        StateParams stateParams=processReturnCode(errorCode);
        if(stateParams!=null){
            getStateHelper().showState(stateParams);
        }else{
            // Passes whether the adapter already holds items in place of the incoming
            // pullToRefresh flag.
            super.showError(adapter.getItemCount() > 0, requestType, errorCode, msg);
        }
    }
}
