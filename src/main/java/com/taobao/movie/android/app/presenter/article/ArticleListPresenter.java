/*
 * Presenter for an article list screen that hands every list operation (refresh, load more,
 * has-more and request state) to an ArticleBusinessPresenter built in the constructor. attachView
 * casts the view to IArticleListView, attaches itself with it and the business presenter with its
 * inner article view, then registers a login receiver. detachView reverses this, cancels oscar
 * service work and unregisters the receiver, so attach and detach must come in pairs.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.article.helper.basepresenter.ArticleBusinessPresenter;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IArticleListView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

/**
 * 文章列表presenter
 */
public class ArticleListPresenter extends LceeDefaultPresenter{
    /**
     * Reads the result type with a default of -1, so a broadcast without that extra never reloads.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null) {
                int type = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                // 0 and 3 are the login result types that trigger a reload
                if (type == 0
                        || 3 == type) {
                    reloadOnLogin();
                }
            }
        }
    };

    protected OscarExtService oscarService = new OscarExtServiceImpl();
    protected RegionExtService regionService = new RegionExtServiceImpl();
    protected LoginExtService loginService = new LoginExtServiceImpl();
    private ArticleBusinessPresenter businessPresenter;

    public ArticleListPresenter() {
        // A subclass override of createBusinessPresenter runs here before the subclass's own field
        // initializers, so it must not rely on them.
        businessPresenter = createBusinessPresenter();
    }

    /**
     * Factory hook that subclasses can override to supply a different business presenter.
     */
    public ArticleBusinessPresenter createBusinessPresenter() {
        return new ArticleBusinessPresenter();
    }

    @Override
    public void attachView(MvpView view) {
        // Throws ClassCastException if the view is not an IArticleListView.
        IArticleListView articleView = (IArticleListView) view;

        super.attachView(articleView);
        // The business presenter gets the nested article view, not the list view itself.
        businessPresenter.attachView(articleView.getIArticleView());

        loginService.registerLoginReceiver(loginReceiver);
    }

    public boolean isRequesting() {
        return businessPresenter.isRequesting();
    }

    public boolean loadMore() {
        return businessPresenter.loadMore();
    }

    public void refresh() {
        businessPresenter.refresh();
    }

    /**
     * Does the same as refresh; the login receiver calls it.
     */
    public void reloadOnLogin(){
        businessPresenter.refresh();
    }

    public String getCityCode() {
        // Reads the current user region on each call rather than caching it.
        return regionService.getUserRegion().cityCode;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        businessPresenter.detachView(retainInstance);
        // Cancels requests tagged with the business presenter's hashCode.
        oscarService.cancel(businessPresenter.hashCode());
        loginService.unregisterLoginReceiver(loginReceiver);
    }

    @Override
    public boolean hasMore() {
        return businessPresenter.hasMore();
    }
}
