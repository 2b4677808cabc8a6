/*
 * Sends two asynchronous Dolores requests, an index request and an open-card request, and passes
 * each outcome to the attached ISpringOpenCardView. attachView has to run first, because it stores
 * the BaseViewModel that both request methods hand to withViewModel. The static notify methods are
 * where results are delivered. Each one checks that a view is still attached before calling it, so
 * a reply that arrives after detach is dropped. Failure notifications pass the response status and
 * a message that is never null.
 */
package com.taobao.movie.android.app.presenter.spring;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.spring.biz.mtop.SpringBannerIndexRequest;
import com.taobao.movie.android.app.spring.biz.mtop.SpringOpenCardRequest;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.spring.QuickOpenCardResult;
import com.taobao.movie.android.integration.spring.SpringOpenCardResult;

import unnamed.CheckCommentSuccessCallback;
import unnamed.SpringOpenCardFailCallback;

public class SpringOpenCardPresenter extends LceeBricksDefaultPresenter<ISpringOpenCardView> {
    // Hotfix hook: when a patch is loaded, calls are dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set in attachView from the view's activity. Until then it is null, so a request made before
     * attach passes null to withViewModel.
     */
    private BaseViewModel viewModel;
    /**
     * Holds the latest open-card request; each requestOpenCard call replaces it with a new object
     * instead of reusing the old one.
     */
    private SpringOpenCardRequest openCardRequest;

    /**
     * Hands the num given to requestOpenCardIndex back to the view along with the result.
     */
    public static void notifyOpenCardIndexSuccess(SpringOpenCardPresenter springOpenCardPresenter, Integer num, QuickOpenCardResult quickOpenCardResult) {
        if (springOpenCardPresenter.isViewAttached()) {
            springOpenCardPresenter.getView().openCardIndexSuccess(quickOpenCardResult, num);
        }
    }

    /**
     * A null or empty message is turned into "" so the view always gets a non-null string; the
     * status is passed on unchanged.
     */
    public static void notifyOpenCardIndexFail(SpringOpenCardPresenter springOpenCardPresenter, DoloresResponse doloresResponse) {
        if (springOpenCardPresenter.isViewAttached()) {
            String message = doloresResponse.getMessage();
            ISpringOpenCardView view = springOpenCardPresenter.getView();
            int status = doloresResponse.getStatus();
            if (TextUtils.isEmpty(message)) {
                message = "";
            }
            view.openCardIndexFail(status, message);
        }
    }

    /**
     * Handles a missing message the same way as notifyOpenCardIndexFail, but reports through
     * openCardFail instead.
     */
    public static void notifyOpenCardFail(SpringOpenCardPresenter springOpenCardPresenter, DoloresResponse doloresResponse) {
        if (springOpenCardPresenter.isViewAttached()) {
            String message = doloresResponse.getMessage();
            ISpringOpenCardView view = springOpenCardPresenter.getView();
            int status = doloresResponse.getStatus();
            if (TextUtils.isEmpty(message)) {
                message = "";
            }
            view.openCardFail(status, message);
        }
    }

    public static void notifyOpenCardSuccess(SpringOpenCardPresenter springOpenCardPresenter, SpringOpenCardResult springOpenCardResult) {
        if (springOpenCardPresenter.isViewAttached()) {
            springOpenCardPresenter.getView().openCardSuccess(springOpenCardResult);
        }
    }

    @Override
    public void attachView(ISpringOpenCardView iSpringOpenCardView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iSpringOpenCardView});
            return;
        }
        super.attachView(iSpringOpenCardView);
        // The cast needs the view's getActivity() to return a BaseActivity; any other activity
        // type fails here with a ClassCastException.
        this.viewModel = ViewModelUtil.getBaseViewModel((BaseActivity) iSpringOpenCardView.getActivity());
    }

    public void requestOpenCardIndex(String str, Integer num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str, num});
            return;
        }
        // A new request object is built on every call. num is stored as callbackFlag and is also
        // captured by the success lambda, which is how it reaches the view.
        SpringBannerIndexRequest springBannerIndexRequest = new SpringBannerIndexRequest();
        springBannerIndexRequest.callbackFlag = num;
        springBannerIndexRequest.sqm = str;
        // On success the payload is cast to QuickOpenCardResult. Failures go to a
        // SpringOpenCardFailCallback built with 0, while requestOpenCard builds one with 1.
        Dolores.ofBaseRequest(springBannerIndexRequest).withViewModel(this.viewModel).executeAsync().doOnSuccess(data -> notifyOpenCardIndexSuccess(this, num, (QuickOpenCardResult) data)).doOnFail(new SpringOpenCardFailCallback(this, 0));
    }

    public void requestOpenCard(String str, String str2, String str3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str, str2, str3});
            return;
        }
        this.openCardRequest = new SpringOpenCardRequest();
        this.openCardRequest.merchantCode = str;
        this.openCardRequest.subTypeCode = str2;
        this.openCardRequest.jumpUrl = "tbmovie://taobao.com/huabeiCardOnSuccess";
        this.openCardRequest.sqm = str3;
        // The city code is read from RegionInfoProxy when the request is sent, so it matches the
        // region current at that moment.
        this.openCardRequest.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        Dolores.ofBaseRequest(this.openCardRequest).withViewModel(this.viewModel).executeAsync().doOnSuccess(new CheckCommentSuccessCallback(this)).doOnFail(new SpringOpenCardFailCallback(this, 1));
    }
}
