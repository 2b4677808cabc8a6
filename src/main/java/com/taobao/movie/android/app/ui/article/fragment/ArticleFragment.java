/*
 * Concrete article list screen. It sets the page tracking name, records banner and article clicks,
 * and supplies the jump handler that the base class uses for navigation.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.presenter.article.ArticleListPresenter;
import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import unnamed.ArticleJumpHandler;
import unnamed.TrackLogger;

public class ArticleFragment extends ArticleBaseFragment {
    /**
     * Created lazily by getArticleJumpInterface.
     */
    ArticleJumpInterface articleJumpHelper;

    @Override
    public void onUTBanner(BannerMo banner, int index, int itemCount) {
        // Example: for index 2 of 5 banners, the tracking key is the discovery banner code plus
        // "_2 5" together with the presenter's city code, and the button name is
        // "Page_Article_Banner_Click_2 5"; both carry the banner id.
        TrackLogger.trackBannerClick(((ArticleListPresenter) presenter.getPresenter(ArticleListPresenter.class)).getCityCode(), CommonConstants.AdvertiseCode.DISCOVERY_BANNER.toString() + "_" + index + " " + itemCount, banner.id);
        onUTButtonClick("Page_Article_Banner_Click_" + index + " " + itemCount, banner.id);
    }

    public void doArticleUT(ArticleResult data) {
        // Sends the item's id, media, favor and comment counts and type, with 1 as the last
        // argument.
        TrackLogger.trackArticleItemClick(data.id, data.media, data.favorCount, data.commentCount, data.type, 1);
    }

    @Override
    public ArticleJumpInterface getArticleJumpInterface() {
        // Built once with this fragment and the adapter at that time, then reused.
        if (articleJumpHelper == null) {
            articleJumpHelper = new ArticleJumpHandler(this, adapter);
        }
        return articleJumpHelper;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page tracking is enabled before the page name is set.
        setUTPageEnable(true);
        setUTPageName("Page_MVRecommendList");
    }
}
