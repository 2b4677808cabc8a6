/*
 * Sends join and leave requests for a club and hands each outcome to an attached
 * ICommunityJoinAiyiView. joinAiyi delegates to requestJoinAiyi with source 0. Each request object
 * is created on first use and reused afterwards. Results arrive asynchronously through the static
 * callbacks, which call the view only while it is still attached. Each public method first offers
 * its call to the hook under its own key.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.vinterface.community.ICommunityJoinAiyiView;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;

import unnamed.OnFailCallback;

public class CommunityAiyiJoinPresenter extends BaseLceePresenter {
    // Hot-patch hook: when supported, calls are routed to the patch instead of the local body
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created lazily on the first join and reused for every later join, so repeated calls send the
     * same request instance.
     */
    private GetJoinAiyiRequest joinAiyiRequest;

    /**
     * Created lazily on the first leave and reused in the same way as joinAiyiRequest.
     */
    private LeaveAiyiRequest leaveAiyiRequest;

    public CommunityAiyiJoinPresenter() {
    }

    /**
     * Join success callback. A null club result is dropped, and nothing happens if the view
     * detached while the request was in flight. The source value is echoed back so the view can
     * tell which caller started the join.
     */
    public static void onJoinAiyiSuccess(CommunityAiyiJoinPresenter presenter, int source, YilianClubVO club) {
        if (club != null && presenter.isViewAttached() && presenter.getView() != null) {
            ((ICommunityJoinAiyiView) presenter.getView()).joinAiyiSuccess(club, source);
        }
    }

    /**
     * Join failure callback. It passes the server message and the caller's source tag to the view,
     * under the same attachment check.
     */
    public static void onJoinAiyiFailed(CommunityAiyiJoinPresenter presenter, int source, DoloresResponse response) {
        if (presenter.isViewAttached() && presenter.getView() != null) {
            ((ICommunityJoinAiyiView) presenter.getView()).joinAiyiFailed(response.getMessage(), source);
        }
    }

    /**
     * Leave counterpart of onJoinAiyiSuccess, which carries no source tag.
     */
    public static void onLeaveAiyiSuccess(CommunityAiyiJoinPresenter presenter, YilianClubVO club) {
        if (club != null && presenter.isViewAttached() && presenter.getView() != null) {
            ((ICommunityJoinAiyiView) presenter.getView()).leaveAiyiSuccess(club);
        }
    }

    public static void onLeaveAiyiFailed(CommunityAiyiJoinPresenter presenter, DoloresResponse response) {
        if (presenter.isViewAttached() && presenter.getView() != null) {
            ((ICommunityJoinAiyiView) presenter.getView()).leaveAiyiFailed(response.getMessage());
        }
    }

    @Override
    public void attachView(MvpView view) {
        // The cast comes before the hook check, so a view that does not implement
        // ICommunityJoinAiyiView throws ClassCastException on either path.
        ICommunityJoinAiyiView joinAiyiView = (ICommunityJoinAiyiView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, joinAiyiView});
        } else {
            super.attachView(joinAiyiView);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
    }

    public boolean joinAiyi() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Source 0 tags a join from this default entry point; callers that need another tag call
        // requestJoinAiyi directly.
        return requestJoinAiyi(0);
    }

    public boolean requestJoinAiyi(int source) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, source});
        }
        if (joinAiyiRequest == null) {
            joinAiyiRequest = new GetJoinAiyiRequest();
        }
        // The request is bound to the presenter's viewModel and runs asynchronously. Returning
        // true only means the request was sent, not that the join succeeded.
        Dolores.ofBaseRequest(joinAiyiRequest).withViewModel(viewModel).executeAsync().doOnSuccess(data -> onJoinAiyiSuccess(this, source, (YilianClubVO) data)).doOnFail(response -> onJoinAiyiFailed(this, source, response));
        return true;
    }

    public boolean leaveAiyi() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        if (leaveAiyiRequest == null) {
            leaveAiyiRequest = new LeaveAiyiRequest();
        }
        // Leave failures are handled by an OnFailCallback bound to this presenter, not by a lambda
        // as in requestJoinAiyi.
        Dolores.ofBaseRequest(leaveAiyiRequest).withViewModel(viewModel).executeAsync().doOnSuccess(data -> onLeaveAiyiSuccess(this, (YilianClubVO) data)).doOnFail(new OnFailCallback(this));
        return true;
    }
}
