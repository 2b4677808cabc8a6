/*
 * Shows a popup listing the films and articles recommended for a live stream, and updates their
 * rows in place when their counts or "want" status change. setData flattens the films and articles
 * into adapter rows and sizes the list. updateArticleState patches one article row.
 * changeWantStatus sends a request through OscarExtService, and the inner WantListener applies the
 * result to the ShowMo and redraws its row. The adapter and RecyclerView exist only after
 * onCreateContentView has run, so setData and the update methods must be called after the content
 * view is built.
 */
package com.taobao.movie.android.app.live.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.order.ui.fragment.DividerItem;
import com.taobao.movie.android.app.order.ui.fragment.RecommendTitleItem;
import com.taobao.movie.android.app.order.ui.fragment.SpaceItem;
import com.taobao.movie.android.app.oscar.ui.film.viewholder.DefaultFilmViewHolder;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.item.article.ArticleBaseItem;
import com.taobao.movie.android.commonui.item.article.ArticleItem;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ScoreAndFavor;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.live.widget.BaseGoodsPackagePopupWindow;

import java.util.ArrayList;

import unnamed.AdapterItem2;
import unnamed.BaseListItem;
import unnamed.CollectionUtils;
import unnamed.DateUtil;
import unnamed.FilmRecommendAdapter;
import unnamed.LoadingHelper;
import unnamed.OscarExtServiceImpl;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

public class RecommendPopupWindow extends BaseGoodsPackagePopupWindow {

    /**
     * Raw films and articles given to setData, kept only so showPackage can tell whether there is
     * anything to show; it is not the adapter's row list.
     */
    private ArrayList<Object> items = new ArrayList<>();
    FilmRecommendAdapter adapter;
    RecyclerView recyclerView;

    private LoadingHelper loadingHelper;

    /**
     * Instantiates a new Recommend popup window.
     */
    public RecommendPopupWindow(
            Context context) {
        super(context);
        // The context is cast to Activity, so building this window from any other Context throws
        // ClassCastException.
        loadingHelper = new LoadingHelper((Activity) context);
    }

    /**
     * Instantiates a new Recommend popup window.
     */
    public RecommendPopupWindow(
            Context context, int width,
            boolean rightOrLeft) {
        super(context, width, rightOrLeft);
        loadingHelper = new LoadingHelper((Activity) context);
    }

    @Override
    public View onCreateContentView() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        View root;
        // mbPopFromRight picks the landscape layout, and adjustListHeight uses the same flag to
        // choose the list height.
        if (mbPopFromRight) {
            root = LayoutInflater.from(getContext()).inflate(R.layout.recommend_popupwindow_land, null);
        } else {
            root = LayoutInflater.from(getContext()).inflate(R.layout.recommend_popupwindow, null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView = (RecyclerView) root.findViewById(R.id.recommend_list);
        adapter = new FilmRecommendAdapter(mContext);
        // Turning off the item animator keeps notifyItemChanged from running a change animation
        // when one row is rebound.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        return root;
    }

    /**
     * Sets data.
     */
    public void setData(ArrayList<ShowMo> shows, ArrayList<ArticleResult> articles, BaseListItem.ItemEventListener listener) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Both lists are cleared first, so each call replaces the previous content rather than
        // appending to it.
        items.clear();
        adapter.clearItems();

        if (!CollectionUtils.isEmpty(shows)) {
            items.addAll(shows);
            adapter.addItem(new RecommendTitleItem("相关影片"));
            // Dividers go only between films, so n films give n film rows and n-1 dividers; for
            // example, 3 films make title, film, divider, film, divider, film.
            for (int i = 0; i < shows.size(); i++) {
                adapter.addItem(new DefaultFilmViewHolder(shows.get(i), listener));
                if (i != shows.size() - 1) {
                    adapter.addItem(new DividerItem(R.layout.order_ui_divider_item));
                }
            }
        }

        // A non-empty article section starts with a spacer and a title and has no dividers. With
        // no articles, only a trailing divider is added, even when there are no films either.
        if (!CollectionUtils.isEmpty(articles)) {
            items.addAll(articles);
            adapter.addItem(new SpaceItem(R.layout.order_ui_space_item));
            adapter.addItem(new RecommendTitleItem("相关推荐"));
            for (int i = 0; i < articles.size(); i++) {
                ArticleResult result = articles.get(i);
                // topics are shown as articles
                if (TextUtils.equals(result.type, "TOPIC")) {
                    result.type = "ARTICLE";
                }
                adapter.addItem(new ArticleItem(result,listener));
            }
        } else {
            adapter.addItem(new DividerItem(R.layout.order_ui_divider_item));
        }
        adapter.notifyDataSetChanged();
        // The list height is set again after each data load.
        adjustListHeight();
    }

    /**
     * A negative commentCount or favorCount means "leave that value unchanged". If both are
     * negative, or articleId is empty, nothing happens.
     */
    public void updateArticleState(String articleId, int commentCount, int favorCount, boolean isFavored) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (!TextUtils.isEmpty(articleId) && (commentCount >= 0 || favorCount >= 0)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                AdapterItem2 adapterItem = adapter.getItem(i);
                // Rows are matched by their data's id, not by position. Title, divider and film
                // rows are skipped because their data is not an ArticleResult.
                if (adapterItem.getData() instanceof ArticleResult) {
                    ArticleResult item = (ArticleResult) adapterItem.getData();
                    if (TextUtils.equals(item.id, articleId)) {
                        if (commentCount >= 0) {
                            item.commentCount = commentCount;
                        }
                        if (favorCount >= 0) {
                            item.updateFavorState(isFavored);
                            item.favorCount = favorCount;
                        }
                        // Any row whose data is an ArticleResult is assumed to be an
                        // ArticleBaseItem, so the row refreshes its counts from the
                        // already-updated model.
                        ArticleBaseItem articleBaseItem = (ArticleBaseItem) adapterItem;
                        articleBaseItem.updateCounts(item.favorCount, item.getFavorState(), item.commentCount);
                        // Only the first row with a matching id is updated.
                        return;
                    }
                }
            }
        }
    }

    private void adjustListHeight() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // In portrait the list takes half the screen height, for example 1920 px becomes 960 px.
        // When the popup comes from the right, it takes the full height.
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        if (!mbPopFromRight) {
            height = height / 2;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        recyclerView.setLayoutParams(params);
    }

    protected OscarExtService oscarService = new OscarExtServiceImpl();
    protected RegionExtService regionService = new RegionExtServiceImpl();

    public void changeWantStatus(final BaseListItem adapterItem, final ShowMo showMo, final int type) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The row is flagged for a forced rebind before the request, so the later
        // notifyItemChanged redraws it even if its data looks the same.
        adapterItem.setForceOnbind(true);
        // This window's hashCode() is passed as the first argument, and the user's current city
        // code goes with the request. The listener keeps the film, type and row for the reply.
        oscarService.changeWantStatus(hashCode(), showMo.id, type, regionService.getUserRegion().cityCode,
                new WantListener(showMo, type, adapterItem));
    }

    @Override
    public void showPackage() {
        // The check uses the raw item count, so a stream with no recommended films or articles
        // shows a toast instead of an empty popup.
        if (items.size() > 0) {
            show();
        } else {
            ToastUtils.show("该直播暂无推荐的电影和文章");
        }
    }

    /**
     * Handles the reply to one want-status request. It shows the loading indicator while the
     * request runs and, on success, updates the film's isWant flag and favorite count.
     */
    public class WantListener implements MtopResultListener<Boolean> {

        private ShowMo showMo;
        private int type;
        private BaseListItem item;

        public WantListener(ShowMo showMo, int type, BaseListItem item) {
            this.showMo = showMo;
            this.type = type;
            this.item = item;
        }

        @Override
        public void onPreExecute() {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            loadingHelper.show("");
        }

        @Override
        public void hitCache(boolean hitCache, Boolean data) {

        }

        @Override
        public void onSuccess(Boolean data) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);

            // The favorite count moves by +1 for type 0 and -1 for type 1. Any other type leaves
            // both isWant and the count unchanged.
            int wantChange = 0;

            // type 0 marks the film as wanted, type 1 removes the mark
            if (type == 0) {
                showMo.isWant = true;
                wantChange = 1;
            } else if (type == 1) {
                showMo.isWant = false;
                wantChange = -1;
            }

            // The count is only adjusted when it is present. For example, 100 becomes 101 after
            // marking as wanted, and FavoriteManager then broadcasts the new state and count.
            if (showMo.scoreAndFavor != null && showMo.scoreAndFavor.favorCount != null) {
                ScoreAndFavor scoreAndFavor = showMo.scoreAndFavor;
                scoreAndFavor.favorCount = scoreAndFavor.favorCount + wantChange;
                FavoriteManager.getInstance().notifyFavorite(showMo.id, showMo.isWant, showMo.scoreAndFavor.favorCount);
            }

            // The model is updated even when the popup is closed, but the loading indicator, toast
            // and row refresh happen only while it is showing.
            if (isShowing()) {
                loadingHelper.dismiss();

                if (type == 0) {
                    // A different toast is shown when the film's open day is the current date.
                    if (showMo.getOpenDay() != null && DateUtil.isSameDay(showMo.getOpenDay(), TimeUtils
                            .getCurrentDate())) {
                        ToastUtils.show("已添加到想看的电影，影片上映前会提醒你");
                    } else {
                        ToastUtils.show("已添加到想看的电影");
                    }
                }
                int position = adapter.getItemPosition(item);
                // getItemPosition returns a negative value when the row is no longer in the
                // adapter, for example after setData has replaced the list. In that case no row is
                // refreshed.
                if (position >= 0) {
                    adapter.notifyItemChanged(position);
                }
            }
        }

        @Override
        public void onFail(int errorCode, int requestType, String msg) {
            if (isShowing()) {
                loadingHelper.dismiss();
                ToastUtils.show("小二很忙，系统很累，稍后再试吧");
            }
        }
    }
}
