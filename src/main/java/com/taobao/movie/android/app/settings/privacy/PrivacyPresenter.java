/*
 * Presenter for privacy switches that pairs a local cache with a remote query. attachView must run
 * first, because it obtains the PrivacyViewModel used by queryStatus and updateStatus. The static
 * onQueryStart paints cached switches and keeps them in statusList. onQuerySuccess compares the
 * server list with that cache, repaints the switches that differ and saves the server list when
 * something changed. updateStatus sends one switch change; on success it logs a tracking event and
 * updates the local copy, and on failure onUpdateFail flips the switch back.
 */
package com.taobao.movie.android.app.settings.privacy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.provider.impl.config.ConfigProviderImpl;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.commonui.component.lcee.LceeBasePresenter;
import com.taobao.movie.android.integration.profile.privacy.PrivacyQueryResponse;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.List;

import unnamed.CheckCommentFailCallback;
import unnamed.ClickCatFactory;
import unnamed.CheckCommentStartCallback;
import unnamed.CheckCommentSuccessCallback;

public class PrivacyPresenter extends LceeBasePresenter implements PrivacyContract.Presenter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cached list loaded in onQueryStart, null when nothing is cached; onQuerySuccess uses it as
     * the baseline for deciding what changed.
     */
    List<PrivacyQueryResponse> statusList;
    /**
     * Null until attachView runs; queryStatus and updateStatus dereference it directly.
     */
    private PrivacyViewModel viewModel;

    /**
     * The presenter is passed explicitly because this method is static; showLoadingView(false) is
     * always called, and showLoadingView(true) follows only when a cached list exists.
     */
    public static void onQueryStart(PrivacyPresenter presenter, DoloresRequest request) {
        ((PrivacyContract.View) presenter.getView()).showLoadingView(false);
        // show the locally cached switches while the remote query runs
        if ((presenter.statusList = presenter.viewModel.queryPrivacyFromLocal(((PrivacyContract.View) presenter.getView()).getActivity()
                .getApplicationContext())) != null) {
            ((PrivacyContract.View) presenter.getView()).showLoadingView(true);
            for (PrivacyQueryResponse response : presenter.statusList) {
                // Null entries in the cache are skipped, both here and in the comparison in
                // onQuerySuccess.
                if (response != null) {
                    ((PrivacyContract.View) presenter.getView())
                            .updateViewStatus(response.status.intValue() == 1, response.bizType);
                }
            }
        }
    }

    /**
     * Trace: cache [{bizType 3, status 1}, {bizType 4, status 0}] and server [{3, 1}, {4, 1}] have
     * equal sizes, so bizType 3 matches and leaves changed false, while bizType 4's status
     * differs, so that switch is repainted on and changed becomes true.
     */
    public static void onQuerySuccess(PrivacyPresenter presenter, List list) {
        ((PrivacyContract.View) presenter.getView()).showLoadingView(true);
        boolean changed = false;
        for (PrivacyQueryResponse response : (List<PrivacyQueryResponse>) list) {
            if (response != null) {
                List<PrivacyQueryResponse> localList = presenter.statusList;
                if (localList != null && localList.size() == list.size()) {
                    for (PrivacyQueryResponse localResponse : presenter.statusList) {
                        // The first cached entry with the same bizType decides; a matching bizType
                        // with an equal status repaints nothing.
                        if (localResponse != null && presenter.isSameValue(localResponse.bizType, response.bizType)
                                && !presenter.isSameValue(localResponse.status, response.status)) {
                            ((PrivacyContract.View) presenter.getView())
                                    .updateViewStatus(response.status.intValue() == 1, response.bizType);
                            changed = true;
                            break;
                        }
                    }
                    // With a same-size cache, a server entry whose bizType is absent from the
                    // cache is neither repainted nor counted as a change.
                    continue;
                }
                ((PrivacyContract.View) presenter.getView())
                        .updateViewStatus(response.status.intValue() == 1, response.bizType);
                changed = true;
            }
        }
        // The server list is saved only when there was no cache, the cache size differed, or at
        // least one status differed.
        if (presenter.statusList == null || changed) {
            presenter.viewModel.saveLocalSettings(((PrivacyContract.View) presenter.getView()).getActivity()
                    .getApplicationContext(), list);
        }
    }

    /**
     * Uses getViewStatus, so it inverts whatever the view shows at failure time; this undoes the
     * user's toggle only if the view already shows the new value.
     */
    public static void onUpdateFail(PrivacyPresenter presenter, int bizType, DoloresResponse response) {
        ToastUtil.show(0, "小二很忙，系统很累，请稍后再试", false);
        // roll the switch back to its previous state
        ((PrivacyContract.View) presenter.getView())
                .updateViewStatus(!((PrivacyContract.View) presenter.getView()).getViewStatus(bizType), bizType);
    }

    public static void onQueryFail(PrivacyPresenter presenter, DoloresResponse response) {
        ((PrivacyContract.View) presenter.getView()).showLoadingView(true);
        ToastUtil.show(0, "小二很忙，系统很累，请稍后再试", false);
    }

    @Override
    public void updateStatus(final int i, final int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, i, i2});
            return;
        }
        // Tracking and the local cache update run only after the server accepts the change;
        // bizType values other than 3, 4, 5 and 7 skip tracking but still update the cache.
        this.viewModel.updateStatus(i, i2).doOnSuccess(result -> {
            switch (i) {
                case 3:
                    UTFacade.trackControl("WantShowSwitch", "isOn", String.valueOf(i2));
                    break;
                case 4:
                    UTFacade.trackControl("WatchedShowSwitch", "isOn", String.valueOf(i2));
                    break;
                case 5:
                    UTFacade.trackControl("CommentShowSwitch", "isOn", String.valueOf(i2));
                    break;
                case 7:
                    // A process-wide static flag: for example, updateStatus(7, 0) sets it to false
                    // and logs isOn "0", and only i2 == 1 sets it to true.
                    ConfigProviderImpl.isAppRecommendAvailability = i2 == 1;
                    ClickCatFactory.create(DogCat.INSTANCE, "RecommendSwitch", "Recommend.dSwitch").clickProperty("isOn", String.valueOf(i2)).commit();
                    break;
                default:
                    break;
            }
            // Keeps the local copy in step, so the next onQueryStart shows the new value before
            // the remote query returns.
            this.viewModel.updateLocalStatus(((PrivacyContract.View) getView()).getActivity()
                    .getApplicationContext(), i, i2);
        }).doOnFail(response -> onUpdateFail(this, i, response));
    }

    @Override
    public void attachView(MvpView mvpView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, mvpView});
            return;
        }
        super.attachView(mvpView);
        // The cast requires the attached view to be a Fragment; the view model is scoped to that
        // Fragment.
        this.viewModel = ViewModelProviders.of((Fragment) mvpView).get(PrivacyViewModel.class);
    }

    @Override
    public void queryStatus() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The three callbacks each receive this presenter and are registered on the query for its
        // start, success and failure.
        this.viewModel.queryPrivacy().doOnStart(new CheckCommentStartCallback(this)).doOnSuccess(new CheckCommentSuccessCallback(this)).doOnFail(new CheckCommentFailCallback(this));
    }

    /**
     * Null-safe equality on boxed Integers: two nulls compare equal, one null against a value is
     * unequal, and otherwise equals compares values, so (1, 1) is true even for distinct Integer
     * objects.
     */
    private boolean isSameValue(Integer num, Integer num2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this, num, num2})).booleanValue();
        } else if (num != null && num2 != null) {
            return num.equals(num2);
        } else {
            if (num == null && num2 == null) {
                return true;
            }
            return false;
        }
    }
}
