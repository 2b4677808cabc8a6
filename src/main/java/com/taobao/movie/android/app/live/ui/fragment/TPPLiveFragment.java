/*
 * Live-room fragment that adds a popup of recommended shows and articles to MovieLiveFragment. The
 * host supplies both lists through setRecommentList, and initGoodsPackage builds a
 * RecommendPopupWindow from them. eventListener routes item taps to article detail, comments,
 * likes, film detail, cinema listing or want-status updates. Article likes go through
 * OscarExtService with requests tagged by the fragment's hashCode, so liveRelease can cancel them.
 * Whether a room was entered is stored in SharedPrefs under "live" plus the room id.
 */
package com.taobao.movie.android.app.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.taobao.movie.android.app.live.ui.activity.LiveActivity;
import com.taobao.movie.android.app.live.ui.widget.RecommendPopupWindow;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.live.fragment.MovieLiveFragment;

import java.util.ArrayList;

import unnamed.BaseListItem;
import unnamed.CollectionUtils;
import unnamed.MainTabNavigator;
import unnamed.OscarExtServiceImpl;
import unnamed.SharedPrefs;
import unnamed.ToastUtils;
import unnamed.UtTracker;

public class TPPLiveFragment extends MovieLiveFragment {

    /**
     * Room id used as the first argument of every UtTracker click event here; nothing in this
     * class assigns it.
     */
    public String tppLiveId;

    /**
     * Supplied by setRecommentList; getRecommentCount treats a null list as empty.
     */
    private ArrayList<ArticleResult> articles;
    private ArrayList<ShowMo> shows;

    /**
     * Created in onCreate, so it is null before then.
     */
    protected OscarExtService oscarExtService;

    /**
     * Turns on the logo with the live icon and sets follow mode 123 before attaching the
     * arguments.
     */
    public static TPPLiveFragment newInstatnce(Bundle args) {
        TPPLiveFragment mf = new TPPLiveFragment();
        mf.enableLogo(true);
        mf.setLogo(R.drawable.tpp_live_icon);
        mf.setFollowMode(123);
        mf.setArguments(args);
        return mf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oscarExtService = new OscarExtServiceImpl();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refreshes the recommendation count once the base views exist, then swaps the play-status
        // icon in the front view.
        updateRecommendNumber();
        ((ImageView)getFrontView().findViewById(R.id.taolive_play_status)).setImageResource(R.drawable.tpp_live_icon);
    }

    /**
     * 初始化推荐弹窗
     */
    @Override
    public void initGoodsPackage() {
        // Landscape passes the land dialog style and the flag, while portrait uses the plain
        // constructor. The popup receives whatever shows and articles are current at this moment,
        // so setRecommentList should run first.
        if (mbLandscape) {
            mGoodsPackagePopupWindow = new RecommendPopupWindow(getContext(), R.style.taolive_daren_dialog_land, mbLandscape);
        } else {
            mGoodsPackagePopupWindow = new RecommendPopupWindow(getContext());
        }
        ((RecommendPopupWindow)mGoodsPackagePopupWindow).setData(shows, articles, eventListener);
    }

    @Override
    public void liveRelease() {
        super.liveRelease();
        // Base cleanup runs first, then pending favor requests sent under this fragment's hashCode
        // tag are cancelled.
        oscarExtService.cancel(hashCode());
    }

    @Override
    public int getRecommendResId(){
        return R.string.recommend_video_item;
    }

    public void updateAuctionsNumber(int index) {

    }

    @Override
    public void showAccountInfo() {
        ((LiveActivity)getActivity()).showReplaysDialog();
    }

    /**
     * Stores the caller's list references without copying them, so later changes the caller makes
     * are visible here.
     */
    public void setRecommentList(ArrayList<ShowMo> shows, ArrayList<ArticleResult> articles){
        this.shows = shows;
        this.articles = articles;
    }

    private void updateRecommendNumber(){
        setRecommendCount();
    }

    @Override
    public void setHasEnterLiveRoom() {
        // The key is "live" plus mId, for example mId "42" gives "live42".
        String key = "live" + mId;
        SharedPrefs.getInstance().putBoolean(key, true);
    }

    @Override
    public boolean hasEnterLiveRoom() {
        boolean retult = false;
        // With an empty room id the result is false and no shared key is read.
        if (!TextUtils.isEmpty(mId)) {
            String key = "live" + mId;
            retult = SharedPrefs.getInstance().getBoolean(key, false);
        }
        return retult;
    }

    @Override
    public int getRecommentCount() {
        // Sums both list sizes. For example, 3 shows and 2 articles give 5, and a null or empty
        // list adds nothing.
        int total = 0;
        if(!CollectionUtils.isEmpty(shows)){
            total += shows.size();
        }
        if(!CollectionUtils.isEmpty(articles)){
            total += articles.size();
        }
        return total;
    }

    public boolean addArticleFavor(ArticleResult c) {
        // Sends the current favor state as 1 or 0. The anonymous listener captures that state and
        // favorCount when it is created, before the request runs, so a failure can restore them.
        oscarExtService.changeArticleFavorStatus(hashCode(), c.id, c.getFavorState() ? 1 : 0, new MtopResultListener() {
            boolean favorState = c.getFavorState();
            int initialFavorCount = c.favorCount;
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(Object object) {
                // The success payload is a Boolean telling whether the change took effect, and
                // false is handled like a failure.
                boolean isFavor = (Boolean) object;
                handleFavorResult(isFavor);
            }

            @Override
            public void onFail(int i, int responseCode, String responseMsg) {
                ((RecommendPopupWindow)mGoodsPackagePopupWindow).updateFavorStatus(c.id, -1, initialFavorCount, favorState);
                // On failure, the popup row for this article is reset to the captured state and
                // count, then the server message is shown.
                ToastUtils.show(responseMsg);
            }

            @Override
            public void hitCache(boolean hasCache, Object cacheData) {

            }

            private void handleFavorResult(Boolean isFavor) {
                // 操作未成功时还原收藏状态
                if (!isFavor) {
                    ((RecommendPopupWindow)mGoodsPackagePopupWindow).updateFavorStatus(c.id, -1, initialFavorCount, favorState);
                }
            }

        });
        // Always returns true, which becomes eventListener's result for a like; the real outcome
        // arrives later through the listener.
        return true;
    }

    /**
     * Dispatches by data type and msgCode. For articles, 0 opens detail, 3 likes and 4 opens
     * comments. For shows, 101 opens film detail, 100 opens cinemas, and 102 updates want status
     * only when the popup is a RecommendPopupWindow. Every navigation path calls startSmallVideo
     * first, and unmatched codes return true without acting.
     */
    protected BaseListItem.ItemEventListener eventListener = new BaseListItem.ItemEventListener() {
        @Override
        public boolean onEvent(int msgCode, Object data, Object msgObject) {
            boolean result = true;
            if (data instanceof ArticleResult) {
                ArticleResult c = (ArticleResult) data;
                if (msgCode == 0) {
                    startSmallVideo();
                    navigateToArticleDetail(c, msgObject);
                } else if (msgCode == 3) {
                    UtTracker.clickArticleLike(tppLiveId, c.id);
                    result = addArticleFavor(c);
                } else if (msgCode == 4) {
                    startSmallVideo();
                    navigateToAddComment(c, msgObject);
                }
            } else if (data instanceof ShowMo) {
                ShowMo s = (ShowMo) data;
                if (msgCode == 101) {
                    startSmallVideo();
                    navigateToFilmDetail(s, msgObject);
                } else if (msgCode == 100) {
                    startSmallVideo();
                    navigateCinema(s, msgObject);
                } else if (msgCode == 102 && mGoodsPackagePopupWindow instanceof RecommendPopupWindow) {
                    ((RecommendPopupWindow)mGoodsPackagePopupWindow).updateWantStatus((BaseListItem) msgObject, s, s.isWant ? 1 : 0);
                }
            }
            return result;
        }
    };

    protected void navigateToArticleDetail(ArticleResult c, Object msgObject) {
        doArticleUT(c);
        // Records article tracking, opens jumpUrl through the tab navigator, then logs the detail
        // click.
        MainTabNavigator.openUrl(getActivity(), c.jumpUrl);
        UtTracker.clickArticleDetail(tppLiveId, c.id);
    }

    protected void navigateToAddComment(ArticleResult c, Object msgObject) {
        Bundle bundle = new Bundle();
        // Passes the whole article and its type to the article comment page.
        bundle.putSerializable("ArticleResult", c);
        bundle.putString("article_type", c.type);
        MainTabNavigator.openPage(getActivity(), "articlecomment", bundle);
        UtTracker.clickArticleComment(tppLiveId, c.id);
    }

    public void doArticleUT(ArticleResult articleResult) {
        UtTracker.trackArticle(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, 5);
    }

    protected void navigateCinema(ShowMo show, Object msgObject) {
        UtTracker.clickShowBuy(tppLiveId, show.id);
        // Opens the cinema list with the show's id and name as extras.
        Intent intent = new Intent(getContext(), CinemaMainActivity.class);
        intent.putExtra("KEY_MOVIE_ID", show.id);
        intent.putExtra("showname", show.showName);
        getContext().startActivity(intent);
    }

    protected void navigateToFilmDetail(ShowMo s, Object msgObject) {
        UtTracker.clickShowDetail(tppLiveId, s.id);
        Intent intent = new Intent(getContext(), FilmDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", s);
        // Only NORMAL and PRE shows get list type 0. Any other soldType, including null, leaves
        // the extra unset.
        if ("NORMAL".equals(s.soldType) || "PRE".equals(s.soldType)) {
            //普通影片 和上映前影片
            bundle.putInt("KEY_FILM_LIST_TYPE", 0);
        }
        intent.putExtras(bundle);

        getContext().startActivity(intent);
    }
}
