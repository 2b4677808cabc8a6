/*
 * Shows a live video with a list of recommended shows and articles, and sends taps on those items
 * to film detail, cinema, article or comment screens, logging each one against the static live id.
 * The shows and articles lists are set through setRecommentList. They are read both by
 * initGoodsPackage, which hands them to a recommendation popup, and by getRecommentCount. Whether
 * the user has entered a live room is kept in the cache store under a key built from mId. Favor
 * requests and onDestroy share hashCode() as the request tag, so destroying the fragment cancels
 * any favor calls still pending.
 */
package com.taobao.movie.android.app.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.enums.SupportType;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.live.base.TaoLiveVideoFragment;

import java.util.ArrayList;

import unnamed.ArticleFavorResultListener;
import unnamed.CacheStore;
import unnamed.CommonUtils;
import unnamed.EventItem;
import unnamed.EventKeys;
import unnamed.OscarExtServiceImpl;
import unnamed.RecommendPopupWindow;
import unnamed.TppLiveItemClickListener;
import unnamed.UrlRouter;

public class TPPLiveFragment extends TaoLiveVideoFragment {
   /**
    * Static, so one value is shared by every instance; each navigation method reads it as the live
    * id for its tracking event.
    */
   public static String tppLiveId;
    private ArrayList<ArticleResult> articles;
    /**
     * Handed to the recommendation popup in initGoodsPackage together with the lists.
     */
    protected EventItem.EventListener eventListener = new TppLiveItemClickListener(this);
    protected OscarExtService oscarExtService;
    private ArrayList<ShowMo> shows;

    /**
     * Builds the fragment with the live logo enabled, follow mode 123 and the caller's bundle as
     * arguments.
     */
    public static TPPLiveFragment newInstatnce(Bundle params){
        TPPLiveFragment taoLiveVideoFragment = new TPPLiveFragment();
        taoLiveVideoFragment.enableLogo(true);
        taoLiveVideoFragment.setLogo(R.drawable.tpp_live_icon);
        taoLiveVideoFragment.setFollowMode(123);
        taoLiveVideoFragment.setArguments(params);
        return taoLiveVideoFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created here because onDestroy and addArticleFavor both use it.
        this.oscarExtService = new OscarExtServiceImpl();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base view setup is done before the count is applied.
        updateRecommendNumber();
        ((ImageView) getFrontView().findViewById(R.id.taolive_play_status)).setImageResource(R.drawable.tpp_live_icon);
    }

    public void initGoodsPackage() {
        RecommendPopupWindow rpopup = new RecommendPopupWindow(getContext());
        // Passes whatever lists are set at this moment, so setRecommentList should run first or
        // the popup receives nulls.
        rpopup.setRecommendData(this.shows, this.articles, this.eventListener);
        this.mGoodsPackagePopupWindow = rpopup;
    }

    public void onDestroy() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onDestroy();
        // Uses the same hashCode() tag as addArticleFavor, so pending favor calls from this
        // fragment are cancelled.
        this.oscarExtService.cancel(hashCode());
    }

    public int getRecommendResId() {
        return R.string.recommend_video_item;
    }

    /**
     * Empty override, so calls to it do nothing for this fragment.
     */
    public void updateAuctionsNumber(int count) {
    }

    /**
     * Stores the given references rather than copies; null is allowed and counts as zero in
     * getRecommentCount.
     */
    public void setRecommentList(ArrayList<ShowMo> shows, ArrayList<ArticleResult> articles) {
        this.shows = shows;
        this.articles = articles;
    }

    private void updateRecommendNumber() {
        setRecommendCount();
    }

    public void setHasEnterLiveRoom() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The key joins "live" and mId; for example, an mId of "42" gives "live42".
        CacheStore.getInstance().putBoolean2(new StringBuilder().append("live").append(this.mId).toString(), true);
    }

    public boolean hasEnterLiveRoom() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A null or empty mId returns false without reading the cache.
        if (!TextUtils.isEmpty(this.mId)) {
            return CacheStore.getInstance().getBoolean(new StringBuilder().append("live").append(this.mId).toString(), false);
        }
        return false;
    }

    /**
     * Sums both list sizes and counts null or empty lists as zero; for example, 2 shows and 3
     * articles give 5.
     */
    public int getRecommentCount() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        int count = 0;
        if (!CommonUtils.isListEmpty(this.shows)) {
            count = 0 + this.shows.size();
        }
        if (!CommonUtils.isListEmpty(this.articles)) {
            return count + this.articles.size();
        }
        return count;
    }

    public boolean addArticleFavor(ArticleResult article) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Sends the current favored flag as 1 or 0, and the listener receives the article for the
        // result. The method returns true before the request finishes.
        this.oscarExtService.changeArticleFavorStatus(hashCode(), article.id, article.isFavored ? 1 : 0, new ArticleFavorResultListener(this, article));
        return true;
    }

    public void navigateToArticleDetail(ArticleResult article, Object position) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        UrlRouter.handleUrl(getActivity(), article.jumpUrl);
        // The event is logged after routing to the article's jump URL.
        EventKeys.liveArticleDetail(tppLiveId, article.id);
    }

    public void navigateToAddComment(ArticleResult article, Object position) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        Bundle bundle = new Bundle();
        // The whole article goes through the "articlecomment" action, with its type also stored
        // separately under "type".
        bundle.putSerializable("ArticleResult", article);
        bundle.putString("type", article.type);
        UrlRouter.gotoAction(getActivity(), "articlecomment", bundle);
        EventKeys.liveComment(tppLiveId, article.id);
    }

    public void navigateCinema(final ShowMo show, Object position) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The event is logged before the cinema screen starts; the show id travels as
        // KEY_MOVIE_ID.
        EventKeys.liveBuy(tppLiveId,show.id);
        Intent in1 = new Intent(getContext(),CinemaMainActivity.class);
        in1.putExtra("KEY_MOVIE_ID",show.id);
        in1.putExtra("showname",show.showName);
        getContext().startActivity(in1);
    }

    public void navigateToFilmDetail(final ShowMo show, Object position) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        EventKeys.liveDetail(tppLiveId,show.id);
        Intent in1 = new Intent(getContext(),FilmDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO",show);
        // Only shows whose supportType is SEAT get KEY_FILM_LIST_TYPE 0; for other shows the key
        // is left out.
        if(show.supportType != null && show.supportType == SupportType.SEAT){
            bundle.putInt("KEY_FILM_LIST_TYPE", 0);
        }
        in1.putExtras(bundle);
        getContext().startActivity(in1);
    }

}
