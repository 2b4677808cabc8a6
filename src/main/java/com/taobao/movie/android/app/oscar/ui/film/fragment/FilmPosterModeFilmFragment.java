/*
 * Fills the poster wheel with the now-playing films for the user's city and opens a film's detail
 * page when the button or item is chosen. On view creation it queries the list;
 * FilmListInfoListener keeps a cached result aside with a progress dialog, shows the network
 * result, and falls back to the cache on failure. Each resume or unhide while visible runs
 * reFetchFilmList. That method resets and reloads when the city has changed, reloads without cache
 * after a network error, and otherwise, except on the first resume, refreshes activity tags.
 * FilmListActivityTagListener copies those tags by id into the shows already on the wheel.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailActivity;
import com.taobao.movie.android.integration.MovieAppId;
import com.taobao.movie.android.integration.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import unnamed.ActivityNavigator;
import unnamed.EmptyDataState;
import unnamed.ExceptionStateView;
import unnamed.FilmShowcaseItem;
import unnamed.OrderTrackLogs;
import unnamed.OscarShowHelper;
import unnamed.ShowTextFormatter;
import unnamed.StateView;
import unnamed.AndroidUtil;

public class FilmPosterModeFilmFragment extends FilmPosterModeBaseFragment {

    protected FilmListInfo filmListActivityTag;
    protected FilmListInfoListener filmListInfoListener;
    protected FilmListActivityTagListener filmListActivityTagListener;
    /**
     * Holds the last value passed to onHiddenChanged; resume-time refreshes are skipped while it
     * is true.
     */
    protected boolean rootIsHiddenOrSelfIsHidden;
    /**
     * True until the first onResume ends, so the resume right after the initial fetch does not
     * also query activity tags.
     */
    protected boolean isFirstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate but before initViewContent, which is where the base class
        // passes it to the wheel.
        mode = 1;
        // The fragment itself serves as the StateView, so loading, error and empty states of the
        // film list are shown on this fragment.
        filmListInfoListener = new FilmListInfoListener(getBaseActivity(), this);
        filmListActivityTagListener = new FilmListActivityTagListener();
        Log.d("JDOE_PosterFilmFrag", "onCreate");
    }

    @Override
    public void selectedItem(FilmShowcaseItem target) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterFilmFrag", "selectedItem");
        selectedShow = target;
        name.setText(selectedShow.getTitle());
        highLight.setText(selectedShow.getSubTitle());
        // The score is shown only if the item has a show and trimToWords returns a span for its
        // remark; otherwise both score views become invisible.
        SpannableString span = selectedShow.show != null ? ShowTextFormatter.trimToWords(selectedShow.show.remark) : null;
        if (span != null) {
            score.setTypeface(ShowTextFormatter.loadBookTypeface(getActivity()));
            score.setText(span);
            score.setVisibility(View.VISIBLE);
            scoreContainer.setVisibility(View.VISIBLE);
            String str = ShowTextFormatter.buildStarString(getActivity(), selectedShow.show);
            scoreContainer.setText(str);
        } else {
            score.setVisibility(View.INVISIBLE);
            scoreContainer.setVisibility(View.INVISIBLE);
        }
        // Undoes what showBg hid: the button here and the top container at the end of the method.
        btn.setVisibility(View.VISIBLE);
        // With no show, the activity tag keeps whatever visibility the previous selection left.
        if (selectedShow.show != null) {
            String tag = ShowTextFormatter.getActivityTag(selectedShow.show);
            if (TextUtils.isEmpty(tag)) {
                activityView.setVisibility(View.INVISIBLE);
            } else {
                activityView.setText(tag);
                activityView.setVisibility(View.VISIBLE);
            }
        }
        parent.findViewById(R.id.container_top).setVisibility(View.VISIBLE);
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterFilmFrag", "initViewContent");
        super.initViewContent(view, bundle);
        // Passing false allows a cached list to be delivered first.
        doFetchFilmList(false);
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // 跳转详情页
        if (selectedShow != null) {
            // Tracking failures are swallowed so that navigation still happens.
            try {
                OrderTrackLogs.trackSydtms11(selectedShow.show.id, -1L, -1);
            } catch (Exception e) {
            }
            // The detail page receives the selected show plus two true flags marking it as
            // currently showing and opened from the now-playing list.
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SHOW_MO", selectedShow.show);
            bundle.putBoolean("KEY_SHOWING", true);
            bundle.putBoolean("KEY_FORM_NOW_PLAYING", true);
            ActivityNavigator.startPageByClass(getBaseActivity(), MovieAppId.OSCAR_UI,
                    FilmDetailActivity.class, bundle);
        }
    }


    private void reFetchFilmList() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterFilmFrag", "reFetchFilmList");
        // 检查城市是否变化
        if (!cityCode.equals(oscarExtService.getUserRegion().cityCode)) {
            onCityCodeChanged();
        } else if (getState().equals("NetErrorViewState") && AndroidUtil.isNetworkAvailable(getActivity())) { // 当前是网络错误
            doFetchFilmList(true);
        } else if (!isFirstResume) { // 补刷新
            updateActivityTag();
        }
    }

    @Override
    public void onResume() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterFilmFrag", "onResume");
        super.onResume();
        if (!rootIsHiddenOrSelfIsHidden && !isHidden()) {
            reFetchFilmList();
        }
        // Cleared after the check so only the first resume skips the tag refresh.
        isFirstResume = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterFilmFrag", "onHiddenChanged");
        super.onHiddenChanged(hidden);
        rootIsHiddenOrSelfIsHidden = hidden;
        // Requires both the new hidden flag and the fragment's own isHidden to be false before
        // refreshing.
        if (!rootIsHiddenOrSelfIsHidden && !isHidden()) {
            reFetchFilmList();
        }
    }

    @Override
    public void onPause() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterFilmFrag", "onPause");
        super.onPause();
    }

    @Override
    public void onCityCodeChanged() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterFilmFrag", "onCityCodeChanged");
        // Order matters: mask shown, wheel emptied, selection dropped and the listener told it has
        // no data before the new request starts.
        showBg();
        onDataReceived(null);
        selectedShow = null;
        filmListInfoListener.setHasData(false);
        doFetchFilmList(false);
    }

    private void doFetchFilmList(boolean nocache) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterFilmFrag", "doFetchFilmList");
        // The listener must know whether the request bypasses the cache before the query can
        // deliver results.
        filmListInfoListener.setNotUseCache(nocache);
        // Refreshes cityCode on every fetch so later comparisons in reFetchFilmList use the city
        // actually requested.
        cityCode = oscarExtService.getUserRegion().cityCode;
        oscarExtService.queryNowPlayingFilmList(hashCode(), cityCode, "", nocache, true, filmListInfoListener);

    }


    private void updateActivityTag() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Uses the cityCode of the last list fetch, so tags are requested for the same city the
        // wheel shows.
        oscarExtService.queryNowPlayingFilmActivityTagList(hashCode(), cityCode, "", true, true, filmListActivityTagListener);
    }


    //load now-playing film list
    public class FilmListInfoListener extends MtopResultDefaultListener<FilmListInfo> {
        /**
         * Cached list held back while waiting for the network; onFail falls back to it, and each
         * new request clears it.
         */
        private FilmListInfo cacheData;

        public FilmListInfoListener(Context context, StateView stateView) {
            super(context, stateView);
        }

        @Override
        public void onPreExecute() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            super.onPreExecute();
            // Clearing both fields at the start of each request keeps stale tags and stale cache
            // from surviving into the new result.
            filmListActivityTag = null;
            cacheData = null;
        }

        @Override
        public boolean isDataEmpty(FilmListInfo filmLists) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // A null info object, a null list or a list of size 0 all count as empty.
            return filmLists == null || filmLists.filmList == null || filmLists.filmList.size() == 0;
        }

        private void doDataReceived(FilmListInfo filmLists) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            getBaseActivity().dismissProgressDialog();
            // The full list is kept as the tag source, then converted to showcase items, which
            // sets list and refreshes the wheel.
            filmListActivityTag = filmLists;
            FilmPosterModeFilmFragment.this.onDataReceived(FilmShowcaseItem.createFromShows(filmLists.filmList));
        }

        @Override
        public void onDataReceived(boolean fromCache, FilmListInfo filmLists) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            Log.d("JDOE_PosterFilmFrag", "onDataReceived 1");
            // A cached result is fixed, stored and covered by a progress dialog without reaching
            // the wheel. A network result hides the mask after a delay and is shown at once.
            if (fromCache) {
                FilmListBaseFragment.fixCacheData(filmLists);
                cacheData = filmLists;
                getBaseActivity().showProgressDialog("加载中");
            } else {
                hideBg();
                doDataReceived(filmLists);
            }
        }

        @Override
        public void onFail(int errorCode, int errorCodeSub, String msg) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            super.onFail(errorCode, errorCodeSub, msg);
            // After the default failure handling, a held cache result is shown; doDataReceived
            // also dismisses the dialog, so the dialog closes on both branches.
            if (cacheData != null) {
                doDataReceived(cacheData);
            } else {
                getBaseActivity().dismissProgressDialog();
            }
        }

        @Override
        public ExceptionStateView.ExceptionViewState processReturnCode(int returnCode) {
            ExceptionStateView.ExceptionViewState state = null;
            // Codes 52000 and 56003 get their own titles with a shared button text; every other
            // code falls back to the default state.
            switch (returnCode) {
                case 52000:
                    state = new ExceptionStateView.ExceptionViewState().setTitle(getString(R.string.film_list_error_message_52000)).setButtonText(getString(R.string.film_list_error_btn_52000_56003));
                    break;
                case 56003:
                    state = new ExceptionStateView.ExceptionViewState().setTitle(getString(R.string.film_list_error_message_56003)).setButtonText(getString(R.string.film_list_error_btn_52000_56003));
                    break;
                default:
                    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                    state = super.processReturnCode(returnCode);
            }
            return state;
        }

        @Override
        public EmptyDataState.EmptyDataStateInfo processEmpty() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // An empty list reuses the 56003 message and button.
            return new EmptyDataState.EmptyDataStateInfo().setTitle(getString(R.string.film_list_error_message_56003)).setButtonText(getString(R.string.film_list_error_btn_52000_56003));
        }

        @Override
        public void onEventListener(String event, int errorCode) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // The empty state and codes 52000 or 56003 send the user to the region list; any other
            // error retries without cache.
            if ("EmptyDataViewState".equals(event)) {
                OscarShowHelper.openRegionList(getBaseActivity());
            } else {
                switch (errorCode) {
                    case 52000:
                    case 56003:
                        OscarShowHelper.openRegionList(getBaseActivity());
                        break;
                    default:
                        refresh();
                        break;
                }
            }
        }

        @Override
        public void refresh() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            doFetchFilmList(true);
        }
    }

    //load filmActivityTag
    public class FilmListActivityTagListener implements MtopResultListener<FilmListInfo> {

        @Override
        public void onPreExecute() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // Cleared so a failed tag request leaves no earlier tag list behind.
            filmListActivityTag = null;
        }

        @Override
        public void hitCache(boolean isFromCache, FilmListInfo filmLists) {
            // Cached tag results are ignored; only onSuccess merges tags.
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        }

        @Override
        public void onSuccess(FilmListInfo filmLists) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            filmListActivityTag = filmLists;
            syncActivityTag();
        }

        @Override
        public void onFail(int errorCode, int errorCodeSub, String msg) {
            // A failure is silent and leaves filmListActivityTag null.
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        }

        private void syncActivityTag() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // Nothing is merged if either the tag list or the wheel's list is null or empty.
            if (filmListActivityTag == null || filmListActivityTag.filmList == null || filmListActivityTag.filmList.size() == 0 || list == null || list.size() == 0) {
                return;
            }

            // For each tag show, the first wheel item with the same id takes its activities. With
            // tags [id 5] and list [id 3, id 5], only the second item changes. Views are not
            // redrawn here, so the new tag appears when an item is next selected.
            for (int i = 0; i < filmListActivityTag.filmList.size(); i++) {
                ShowMo activityTagItem = filmListActivityTag.filmList.get(i);
                for (int j = 0; j < list.size(); j++) {
                    ShowMo item = list.get(j).show;
                    if (item.id == activityTagItem.id) {
                        item.activities = activityTagItem.activities;
                        break;
                    }
                }
            }
        }
    }

}
