/*
 * Sends asynchronous requests that mark or unmark a content item by id, then reports the outcome
 * to an attached IContentCollectView. The public collect and unCollect pass type 2 to private
 * overloads, which fill a lazily created request object and hand it to Dolores with the base
 * class's viewModel. The listeners get this presenter and the id, and the static handle methods
 * turn a Boolean result or a failure into the view's success or fail callback.
 */
package com.taobao.movie.android.app.presenter.collect;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.collect.biz.ContentCollectRequest;
import com.taobao.movie.android.app.collect.biz.ContentUnCollectRequest;
import com.taobao.movie.android.app.vinterface.collect.IContentCollectView;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;

import unnamed.ContentCollectFailAction;
import unnamed.CollectSuccessListener;

public class ContentCollectPresenter extends BaseLceePresenter {
    private ContentCollectRequest collectRequest;
    private ContentUnCollectRequest unCollectRequest;
    /**
     * Static hook shared by all instances; when InstrumentAPI.support accepts it for a method's
     * key, that call is forwarded to it and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    // Callbacks invoked by the request listeners
    public static void handleUnCollectFail(ContentCollectPresenter contentCollectPresenter, String str, DoloresResponse doloresResponse) {
        // A view can detach while a request is in flight, so each handler drops the result unless
        // a view is still attached; the response argument is never read.
        if (contentCollectPresenter.isViewAttached()) {
            ((IContentCollectView) contentCollectPresenter.getView()).onUnCollectFail(str);
        }
    }

    public static void handleCollectResult(ContentCollectPresenter contentCollectPresenter, String str, Boolean bool) {
        if (contentCollectPresenter.isViewAttached()) {
            // A false result is treated like a failed request, so onCollectFail covers both cases.
            if (bool.booleanValue()) {
                ((IContentCollectView) contentCollectPresenter.getView()).onCollectSucess(str);
            } else {
                ((IContentCollectView) contentCollectPresenter.getView()).onCollectFail(str);
            }
        }
    }

    public static void handleCollectFail(ContentCollectPresenter contentCollectPresenter, String str, DoloresResponse doloresResponse) {
        if (contentCollectPresenter.isViewAttached()) {
            ((IContentCollectView) contentCollectPresenter.getView()).onCollectFail(str);
        }
    }

    public static void handleUnCollectResult(ContentCollectPresenter contentCollectPresenter, String str, Boolean bool) {
        if (contentCollectPresenter.isViewAttached()) {
            // Mirrors handleCollectResult: true reaches onUnCollectSucess, false reaches
            // onUnCollectFail.
            if (bool.booleanValue()) {
                ((IContentCollectView) contentCollectPresenter.getView()).onUnCollectSucess(str);
            } else {
                ((IContentCollectView) contentCollectPresenter.getView()).onUnCollectFail(str);
            }
        }
    }

    @Override
    public void attachView(MvpView mvpView) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the hook handles key "1", super.attachView is never reached, so this presenter
        // attaches no view.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, mvpView});
            return;
        }
        // A view that is not an IContentCollectView makes this cast throw ClassCastException.
        super.attachView((IContentCollectView) mvpView);
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, z});
            return;
        }
        super.detachView(z);
    }

    public void collect(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, str});
            return;
        }
        // Both public entry points always send type 2; the private overloads only exist to carry
        // the type.
        collect(str, 2);
    }

    public void unCollect(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        unCollect(str, 2);
    }

    private void collect(String str, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, str, i});
            return;
        }
        // One request object per presenter is created on first use and then reused, with each call
        // overwriting its id and type before sending.
        if (this.collectRequest == null) {
            this.collectRequest = new ContentCollectRequest();
        }
        this.collectRequest.setId(str);
        this.collectRequest.setType(i);
        // The listeners get flag 0 here and flag 1 in unCollect, along with the same presenter and
        // id.
        Dolores.ofBaseRequest(this.collectRequest).withViewModel(this.viewModel).executeAsync().doOnSuccess(new CollectSuccessListener(this, str, 0)).doOnFail(new ContentCollectFailAction(this, str, 0));
    }

    private void unCollect(String str, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, str, i});
            return;
        }
        // This field is separate from collectRequest, so collect and uncollect calls never
        // overwrite each other's id or type.
        if (this.unCollectRequest == null) {
            this.unCollectRequest = new ContentUnCollectRequest();
        }
        this.unCollectRequest.setId(str);
        this.unCollectRequest.setType(i);
        Dolores.ofBaseRequest(this.unCollectRequest).withViewModel(this.viewModel).executeAsync().doOnSuccess(new CollectSuccessListener(this, str, 1)).doOnFail(new ContentCollectFailAction(this, str, 1));
    }
}
