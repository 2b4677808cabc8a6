/*
 * Drives one film card in the search results. init copies the film, the search keyword, the origin
 * and the card type from the model and renders them in the view. Taps from the view come back
 * through the contract methods, and most of them save the keyword to search history before they
 * navigate. A want toggle runs from onFavoriteBtnClk, through a login if needed, to
 * changeWantStatus and the repository. The callback then adjusts the stored film's counts and
 * pushes them to the view through updateFavoriteStatus.
 */
package com.taobao.movie.android.app.search.v2.component.film;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.NavProviderProxy;
import com.taobao.movie.android.app.oscar.repository.wantsee.FilmWantRepository;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.app.search.v2.repository.FilmReportRepository;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import java.util.HashMap;

import kotlin.Unit;

import unnamed.AppEnvironment;
import unnamed.CollectionUtils6;
import unnamed.FavoriteShowListener;
import unnamed.LoginBindListener;
import unnamed.LoginFragmentUtils;
import unnamed.LoginManagerProxy;
import unnamed.NavigatorProxy;
import unnamed.PageRouter2;
import unnamed.RegionInfoProxy;
import unnamed.SearchHistoryHelper;
import unnamed.SearchTrackUtils;
import unnamed.TrackInfoExtKt;
import unnamed.UtTracker;

public class FilmPresent extends AbsPresenter<GenericItem<ItemValue>, FilmModel, FilmView> implements
        WantButton.updateWantDataCallback, FilmContract.Presenter {


    /**
     * Set in init; the navigation and want methods return early while it is null.
     */
    private ShowMo showMo;

    /**
     * The search keyword the card was rendered for; it is saved to history on each navigation.
     */
    private String keyWord;

    /**
     * Created lazily on the first want change and reused after that; bindShow re-targets it on
     * each call.
     */
    private FavoriteShowListener mListener;
    /**
     * Read once at construction, and only when a config provider exists; otherwise it stays false.
     */
    private boolean mIsPioneer = false;
    /**
     * Key looked up in onItemClick to get the tab-type tracking value; it is replaced for good
     * once pioneer mode is on.
     */
    private String mTargetType = "5090";

    /**
     * Cached at construction; it decides which preview player gotoVideoListDetail opens.
     */
    private boolean mIsTPPClient;

    public FilmPresent(String pageName, String spm, View eventTarget, EventHandler eventHandler, String serviceId) {
        super(pageName, spm, eventTarget, eventHandler, serviceId);
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
            mIsPioneer = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        }
        mIsTPPClient = OscarUtilV2.INSTANCE.isTppClient();
    }

    /**
     * Acts only when showId matches the bound film, so a stale or foreign id is ignored.
     */
    private void changeWantStatus(String showId, int status, boolean isFromLogin, int position) {
        if (showMo != null && TextUtils.equals(showId, showMo.id)) {
            if (mListener == null) {
                mListener = new FavoriteShowListener(this, getItem());
            }
            mListener.bindShow(showMo, status, isFromLogin);
            // The current city code goes with the request, and the bound listener receives the
            // result.
            FilmWantRepository.INSTANCE.changeShowWantStatus(showId, status,
                    RegionInfoProxy.INSTANCE.getCityCode(), position, mListener);
        }
    }

    /**
     * Updates the local copy of the film, not the server: success adds one to both want counts and
     * failure subtracts one, then the view is refreshed.
     */
    @Override
    public void callback(boolean success, Integer code, int userShowStatus) {
        showMo.userShowStatus = userShowStatus;
        // scoreAndFavor is optional, so its favor count is adjusted only when it exists.
        if (showMo.scoreAndFavor != null){
            if (success){
                showMo.scoreAndFavor.favorCount ++;
            }else {
                showMo.scoreAndFavor.favorCount --;
            }
        }
        if (success){
            showMo.wantCount ++;
        }else {
            showMo.wantCount --;
        }
        showMo.isWant = success;
        updateFavoriteStatus(showMo);
    }

    /**
     * Hands the film back to the launching activity as RESULT_OK under "key_show_mo" and closes
     * the search page.
     */
    @Override
    public void gotoAddFilmPage() {
        if (null == showMo) {
            return;
        }
        SearchHistoryHelper.saveKeyword(keyWord);
        Intent intent = new Intent();
        intent.putExtra("key_show_mo", showMo);
        getItem().getPageContext().getActivity().setResult(Activity.RESULT_OK, intent);
        getItem().getPageContext().getActivity().finish();
    }

    @Override
    public void gotoFilmCinemaList() {
        if (null == showMo) {
            return;
        }

        // The cinema list opens only after LoginFragmentUtils confirms a login; the lambda returns
        // null as its Kotlin Unit.
        if (getItem().getPageContext().getActivity() != null) {
            LoginFragmentUtils.runAfterLoginActivity(getItem().getPageContext().getActivity(),
                    () -> {
                Unit unit = null;
                        // Forwards the model's PAB bucket as JSON, so the next page's tracking
                        // carries it.
                        if (getModel() != null && getModel().getPabBucket() != null){
                            HashMap<String, String> map = new HashMap<>();
                            map.put("PreABTrackInfo", getModel().getPabBucket().toJSONString());
                            UtTracker.INSTANCE.updateNextPageProperties(map);
                        }
                        SearchHistoryHelper.saveKeyword(keyWord);
                        Intent intent = new Intent(getItem().getPageContext().getActivity(), CinemaMainActivity.class);
                        intent.putExtra("KEY_MOVIE_ID", showMo.id);
                        intent.putExtra("showname", showMo.showName);
                        getItem().getPageContext().getActivity().startActivity(intent);
                return unit;
            });
        }
    }

    /**
     * Unlike the other actions this has no null check on showMo, because it only needs the item
     * action.
     */
    @Override
    public void gotoFilmDetail() {
        if (getItemAction() != null) {
            NavProviderProxy.toUri(getItem().getPageContext().getActivity(), getItemAction());
        }
        SearchHistoryHelper.saveKeyword(keyWord);
    }

    @Override
    public void gotoPlayLongVideo() {
        if (null == showMo) {
            return;
        }
        SearchHistoryHelper.saveKeyword(keyWord);
        // Only the first long video is checked. If the list is empty or that video lacks
        // fullVideoInfo, the generic film-video page opens with the show id.
        if (CollectionUtils6.isEmpty(showMo.longVideos) || showMo.longVideos.get(0).fullVideoInfo == null) {
            Bundle b = new Bundle();
            b.putString("showid", showMo.id == null ? "" : showMo.id);// VideoID写死为空
            b.putString("videoid", "");
            PageRouter2.openPage(getItem().getPageContext().getActivity(), "filmvideo", b);
        } else {
            // Otherwise all the routing data comes from the first long video.
            PageRouter2.gotoYoukuVideo(
                    getItem().getPageContext().getActivity(),
                    showMo.id,
                    showMo.videoId,
                    showMo.longVideos.get(0).longVideoType,
                    showMo.longVideos.get(0).videoSourceId,
                    showMo.longVideos.get(0).fullVideoInfo);
        }
    }

    @Override
    public void gotoVideoListDetail() {
        if (null == showMo) {
            return;
        }
        SearchHistoryHelper.saveKeyword(keyWord);
        Activity mActivity = getItem().getPageContext().getActivity();
        // The keyword is already saved here, even when navigation is then skipped because the
        // activity is gone or finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        Activity activity = getItem().getPageContext().getActivity();
        try {
            if (!CollectionUtils6.isEmpty(showMo.preview)) {
                // Client-specific route: this client opens the portrait video player for the film;
                // others open a web preview page built from the show id and the first preview's
                // videoId.
                if (mIsTPPClient) {
                    PageRouter2.gotoPortraitVideo(activity, showMo, 7);
                } else {
                    if (showMo.preview.get(0) != null) {
                        String url = String.format("https://m.tickets.example/tickets/dianying/pages/show-preview/index.html?showid=%s&videoid=%s", showMo.id, showMo.preview.get(0).videoId);
                        NavigatorProxy.INSTANCE.handleUrl(activity, url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, such as a missing bundle or title, is treated as not the all tab.
     */
    @Override
    public boolean isCurrentAllTab() {
        try {
            if ("全部".equals(getItem().getPageContext().getBundle().getString("tab_title"))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean enableRankInAll() {
        return true;
    }

    /**
     * Ignores clicks for any other film. A logged-in user maps isWant to status 1 only when it
     * equals 1, so for example 2 becomes 0.
     */
    @Override
    public void onFavoriteBtnClk(String showId, int isWant, int position) {
        if (showMo != null && TextUtils.equals(showMo.id, showId)) {
            SearchHistoryHelper.saveKeyword(keyWord);
            if (LoginManagerProxy.INSTANCE.isLogin()) {
                changeWantStatus(showId, isWant == 1 ? 1 : 0, false, position);
            } else {
                // After a login the status sent is always 0 with isFromLogin set to true, whatever
                // isWant was.
                LoginManagerProxy.INSTANCE.doLogin(true, new LoginBindListener() {
                    @Override
                    public void onLoginSuccess() {
                        super.onLoginSuccess();
                        // Drops the change if the fragment was destroyed while the login screen
                        // was up.
                        if (OscarUtilV2.isFragmentDestroyed(getItem().getPageContext().getFragment())) {
                            return;
                        }
                        changeWantStatus(showId, 0, true, position);
                    }
                });
            }
        }
    }


    /**
     * Forwards to the view only for the card's own film, so updates meant for other cards do
     * nothing.
     */
    @Override
    public void updateFavoriteStatus(ShowMo mo) {
        if (showMo != null && mo != null && TextUtils.equals(showMo.id, mo.id)) {
            getView().updateFavoriteStatus(mo);
        }
    }

    /**
     * Adds tracking arguments to the item action before the base class handles the tap.
     */
    @Override
    public void onItemClick(View view) {
        if (getItemAction() != null) {
            if (mIsPioneer){
                mTargetType = "7691";
            }
            String targetType = SuggestionUTConstants.Companion.findItemByType(mTargetType);
            // The tab-type argument is added only on the all tab, on the matching client, and when
            // the lookup found a value.
            if (isCurrentAllTab() && OscarUtilV2.INSTANCE.isDmClient() && !TextUtils.isEmpty(targetType)) {
                TrackInfoExtKt.addArg(getItemAction().getTrackInfo(), SuggestionUTConstants.Companion.getTabTypeIndex(), targetType);
            }
            // The button-type argument is always added when an action exists.
            TrackInfoExtKt.addArg(getItemAction().getTrackInfo(), SearchTrackUtils.getButtonTypeKey(), getView().getBtnType());
        }
        if (showMo != null){
            // Reports the chosen film by id, with no second argument.
            FilmReportRepository.INSTANCE.reportSelectSearchFilm(showMo.id, null);

        }
        SearchHistoryHelper.saveKeyword(keyWord);
        // Then the base tracks the tap with the arguments added above and opens the item action (the film's page).
        super.onItemClick(view);
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> item) {
        super.init(item);
        // Model fields are copied here; the other methods rely on them.
        this.showMo = getModel().getShowMo();
        this.keyWord = getModel().getKeyWord();
        int origin = getModel().getOrigin();
        SearchConstant.ResultItemType itemCardType = getModel().getItemCardType();
        // Passes the item's index so the view can render the card for its position.
        getView().renderView(this.showMo, keyWord, origin, itemCardType, item.getIndex());
    }
}
