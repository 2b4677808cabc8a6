/*
 * Fills the inherited poster-mode layout with banner entries, taken from BannerManager's two
 * banner lists. The data is reloaded when the view is initialised, when the city changes, and on
 * each local "BROADCAST_BANNER_DATA_CHANGED" broadcast. The receiver for that broadcast is
 * registered in initViewContent and unregistered in onDestroyView. selectedItem fills the title,
 * subtitle and action button for the chosen entry, and onClick routes to that entry's action URL.
 * On resume or unhide, the list is reloaded only when the state is "NetErrorViewState" and the
 * network is available.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import unnamed.AndroidUtil;
import unnamed.BannerManager;
import unnamed.FilmShowcaseItem;
import unnamed.OrderTrackLogs;
import unnamed.OscarShowHelper;

public class FilmPosterModeAdsFragment extends FilmPosterModeBaseFragment {

    /**
     * A new instance is created on each registration, and unregistering uses whatever instance is
     * stored here.
     */
    private BannerDataReceiver bannerDataReceiver;
    /**
     * Holds the last value passed to onHiddenChanged. It starts as false, so onResume treats the
     * fragment as visible until it is told otherwise.
     */
    protected boolean rootIsHiddenOrSelfIsHidden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // Assigned after the base onCreate has run, so this value replaces whatever the base set.
        mode = 0;
        Log.d("FILMDEV_PosterAdsFrag", "onCreate");
    }
    
    @Override
    public void selectedItem(FilmShowcaseItem item) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("FILMDEV_PosterAdsFrag", "selectedItem");
        // Kept so onClick knows which banner to route to.
        selectedShow = item;
        name.setText(selectedShow.getTitle());
        highLight.setText(selectedShow.getSubTitle());
        // 隐藏评分和更多、置顶
        scoreContainer.setVisibility(View.INVISIBLE);
        score.setVisibility(View.INVISIBLE);

        // selectedShow.banner is dereferenced here without a check. A null or empty action title
        // hides the button.
        if(TextUtils.isEmpty(selectedShow.banner.actionTitle)) {
            btn.setVisibility(View.INVISIBLE);
        } else {
            btn.setText(selectedShow.banner.actionTitle);
            btn.setVisibility(View.VISIBLE);
        }

        btn.setBackgroundResource(R.drawable.main_button_red_bg);

        parent.findViewById(R.id.container_top).setVisibility(View.VISIBLE);
        btn.setVisibility(TextUtils.isEmpty(selectedShow.banner.actionTitle) ? View.INVISIBLE : View.VISIBLE);
    }
    
    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("FILMDEV_PosterAdsFrag", "initViewContent");
        super.initViewContent(contentView, savedInstanceState);
        doFetchFilmList(false);
        registerBannerDataReceiver();         
    }
    
    private void reFetchFilmList() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("FILMDEV_PosterAdsFrag", "reFetchFilmList");
        // Reloads only when the last load ended in the network-error state and a connection now
        // exists. In every other case the current data stays.
        boolean needRefresh = getState().equals("NetErrorViewState") && AndroidUtil.isNetworkAvailable(getActivity());
        if(needRefresh) {
            doFetchFilmList(true);
        }    
    }
    
    @Override
    public void onResume() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("FILMDEV_PosterAdsFrag", "onResume");        
        super.onResume();
        // The fragment counts as shown only when the stored flag and its own isHidden are both
        // false.
        boolean show = !rootIsHiddenOrSelfIsHidden && !isHidden();
        if (show) {
            reFetchFilmList();
        }         
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("FILMDEV_PosterAdsFrag", "onHiddenChanged");        
        super.onHiddenChanged(hidden);
        // Stored so that a later onResume does not reload while the fragment is hidden.
        rootIsHiddenOrSelfIsHidden = hidden;
        boolean show = !rootIsHiddenOrSelfIsHidden && !isHidden();
        if (show) {
            reFetchFilmList();
        }
    }
    
    @Override
    public void onPause() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("FILMDEV_PosterAdsFrag", "onPause");
        super.onPause();
    }
    
    @Override
    public void onCityCodeChanged() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("FILMDEV_PosterAdsFrag", "onCityCodeChanged");
        doFetchFilmList(false);
    }

    private void doFetchFilmList(boolean isReload) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("FILMDEV_PosterAdsFrag", "doFetchFilmList");
        BannerManager bannerManager = BannerManager.getInstance();
        // Merges the special show-list banners and the index banners into showcase items. The
        // inherited list field is read right after this call to decide which branch runs.
        onDataReceived(FilmShowcaseItem.createFromBanners(bannerManager.getBanners("SHOW_LIST_SPECIAL_BANNER"), bannerManager.getBanners("INDEX_BANNER")));
        // With a null or empty list, the top container and the button are hidden so no stale
        // banner text remains.
        if (list == null || list.size() == 0) { // 没有banner数据
            parent.findViewById(R.id.container_top).setVisibility(View.INVISIBLE);
            btn.setVisibility(View.INVISIBLE);
        } else {
            hideBg();
            // After new data arrives, the wheel selects an item again.
            movieWheel.reselectItem();
            Log.d("FILMDEV_PosterAdsFrag", "doFetchFilmList 1");
        }
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(selectedShow != null) {
            try {
                // Any exception from tracking is swallowed so that routing still happens. The
                // other two arguments are passed as -1.
                OrderTrackLogs.trackSydtms09(selectedShow.banner.id, -1L, -1);
            } catch (Exception e) {}
            // A click with no selected banner does nothing.
            OscarShowHelper.routeUrl(selectedShow.getActionUrl());
        }
    }
    
    @Override
    public void onDestroyView() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onDestroyView();
        // Pairs with the registration made in initViewContent, so each view lifecycle registers
        // and unregisters once.
        unregisterBannerDataReceiver();
    }    

    private void registerBannerDataReceiver() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        bannerDataReceiver = new BannerDataReceiver();
        // Uses a local broadcast, so only senders inside this app reach the receiver.
        IntentFilter intentFilter = new IntentFilter("BROADCAST_BANNER_DATA_CHANGED");
        LocalBroadcastManager
                .getInstance(getActivity())
                .registerReceiver(bannerDataReceiver, intentFilter);
    }
    
    private void unregisterBannerDataReceiver() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        LocalBroadcastManager
                .getInstance(getActivity())
                .unregisterReceiver(bannerDataReceiver);
    }

    public class BannerDataReceiver extends BroadcastReceiver {   
        @Override
        public void onReceive(Context context, Intent intent) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            Log.d("FILMDEV_PosterAdsFrag", "onReceive");
            // Each broadcast rereads the banner lists from BannerManager rather than requesting
            // them anew.
            doFetchFilmList(false);
        }
    }     
}
