/*
 * Loads and updates per-user privacy switches for a view implementing PrivacyContract.View,
 * through a PrivacyViewModel obtained in attachView, which must run before any query or update.
 * queryStatus first fills the switches from locally saved settings kept in cachedResponses, then
 * compares the server list against that cache to decide which switches to redraw and whether to
 * save the list locally. updateStatus sends one switch change, records tracking events and the
 * local value on success, and flips the switch back on failure. Each overridden method first hands
 * the call to the ISurgeon flag when it supports that method's id.
 */
package com.taobao.movie.android.app.settings.privacy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.provider.impl.config.ConfigProviderImpl;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.profile.privacy.PrivacyQueryResponse;

import java.util.List;

import unnamed.LceeListPresenter;
import unnamed.ToastHelper2;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class PrivacySettingsPresenter extends LceeListPresenter implements PrivacyContract.Presenter {
    /**
     * Shared across instances; when InstrumentAPI.support reports a method id as supported, that
     * method's own body is skipped and the call goes to surgeon$dispatch with the same arguments.
     */
    private static transient ISurgeon $surgeonFlag;
    private PrivacyViewModel viewModel;
    /**
     * Local snapshot set in onQueryStart and compared in onQuerySuccess; it stays null if nothing
     * was saved locally, which forces a save once the server answers.
     */
    List<PrivacyQueryResponse> cachedResponses;

    // Query start: fills the switches from the locally saved settings first.
    public static void onQueryStart(PrivacySettingsPresenter presenter, DoloresRequest request) {
        ((PrivacyContract.View) presenter.getView()).showLoadingView(false);
        // showLoadingView(false) shows the progress dialog, and it is dismissed here only when a
        // local copy exists, so without one the dialog stays until the server succeeds or fails;
        // status 1 means the switch is on.
        if ((presenter.cachedResponses = presenter.viewModel.queryPrivacyFromLocal(((PrivacyContract.View) presenter.getView()).getActivity()
                .getApplicationContext())) != null) {
            ((PrivacyContract.View) presenter.getView()).showLoadingView(true);
            for (PrivacyQueryResponse response : presenter.cachedResponses) {
                if (response != null) {
                    ((PrivacyContract.View) presenter.getView())
                            .updateViewStatus(response.status.intValue() == 1, response.bizType);
                }
            }
        }
    }

    // Query success: applies the server values and saves them locally when they differ from the cached ones.
    public static void onQuerySuccess(PrivacySettingsPresenter presenter, List list) {
        ((PrivacyContract.View) presenter.getView()).showLoadingView(true);
        boolean changed = false;
        for (PrivacyQueryResponse response : (List<PrivacyQueryResponse>) list) {
            if (response != null) {
                List<PrivacyQueryResponse> cached = presenter.cachedResponses;
                // With a same-size cache, a switch is redrawn only if its bizType matches a cached
                // entry with a different status; for example cache [3:1, 4:0] and server [3:1,
                // 4:1] redraws bizType 4 only and sets changed.
                if (cached != null && cached.size() == list.size()) {
                    for (PrivacyQueryResponse cachedResponse : presenter.cachedResponses) {
                        if (cachedResponse != null && presenter.equalsNullSafe(cachedResponse.bizType, response.bizType)
                                && !presenter.equalsNullSafe(cachedResponse.status, response.status)) {
                            ((PrivacyContract.View) presenter.getView())
                                    .updateViewStatus(response.status.intValue() == 1, response.bizType);
                            changed = true;
                            break;
                        }
                    }
                    // Skips the unconditional redraw below, which runs only when there is no cache
                    // or the sizes differ, and then every non-null entry is redrawn and changed is
                    // set.
                    continue;
                }
                ((PrivacyContract.View) presenter.getView())
                        .updateViewStatus(response.status.intValue() == 1, response.bizType);
                changed = true;
            }
        }
        // Local save happens only when there was no cache, the sizes differed, or at least one status differed.
        if (presenter.cachedResponses == null || changed) {
            presenter.viewModel.saveLocalSettings(((PrivacyContract.View) presenter.getView()).getActivity().getApplicationContext(), list);
        }
    }

    // Update failed: shows a toast and flips the switch back.
    public static void onUpdateFail(PrivacySettingsPresenter presenter, int bizType, DoloresResponse failure) {
        // Shows a fixed toast, then inverts the switch's current state; the CheckBox already
        // toggled when it was clicked, so inverting restores the state shown before the request.
        ToastHelper2.show(0, "\u5c0f\u4e8c\u5f88\u5fd9\uff0c\u7cfb\u7edf\u5f88\u7d2f\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", false);
        ((PrivacyContract.View) presenter.getView())
                .updateViewStatus(!((PrivacyContract.View) presenter.getView()).getViewStatus(bizType), bizType);
    }

    /**
     * Dismisses the progress dialog opened in onQueryStart and shows the same fixed toast; the
     * switches keep whatever local values were already applied.
     */
    public static void onQueryFail(PrivacySettingsPresenter presenter, DoloresResponse failure) {
        ((PrivacyContract.View) presenter.getView()).showLoadingView(true);
        ToastHelper2.show(0, "\u5c0f\u4e8c\u5f88\u5fd9\uff0c\u7cfb\u7edf\u5f88\u7d2f\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", false);
    }

    /**
     * Treats two nulls as equal and exactly one null as different; otherwise compares by value, so
     * two distinct Integer objects holding 1 count as equal.
     */
    private boolean equalsNullSafe(Integer i1, Integer i2) {
        ISurgeon surgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, i1, i2})).booleanValue();
        } else if (i1 == null || i2 == null) {
            if (i1 == null && i2 == null) {
                z = true;
            }
            return z;
        } else {
            return i1.equals(i2);
        }
    }

    @Override
    public void attachView(MvpView view) {
        PrivacyContract.View privacyView = (PrivacyContract.View) view;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.attachView(privacyView);
            // The ViewModel is scoped to the fragment, so the view passed in must be a Fragment or
            // the cast throws ClassCastException.
            this.viewModel = ViewModelProviders.of((Fragment) privacyView).get(PrivacyViewModel.class);
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, privacyView});
    }

    @Override
    public void queryStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.viewModel.queryPrivacy().doOnStart(request -> onQueryStart(this, request)).doOnSuccess(list -> onQuerySuccess(this, list)).doOnFail(failure -> onQueryFail(this, failure));
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    @Override
    public void updateStatus(final int bizType, final int status) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // On success, bizType 7 also sets the global
            // ConfigProviderImpl.isAppRecommendAvailability flag (true only for status 1) and
            // sends a click event, bizTypes 3, 4 and 5 each send a control event carrying the
            // status, and every bizType then writes the new status to local storage.
            this.viewModel.updateStatus(bizType, status).doOnSuccess(result -> {
                int i = bizType;
                if (i == 7) {
                    boolean z = true;
                    if (status != 1) {
                        z = false;
                    }
                    ConfigProviderImpl.isAppRecommendAvailability = z;
                    UtClickHelper.buildClickCat(UtTracker.INSTANCE, "RecommendSwitch", "Recommend.dSwitch").clickProperty("isOn", String.valueOf(status)).send();
                } else if (i == 3) {
                    UtTracker2.trackControl("WantShowSwitch", "isOn", String.valueOf(status));
                } else if (i == 4) {
                    UtTracker2.trackControl("WatchedShowSwitch", "isOn", String.valueOf(status));
                } else if (i == 5) {
                    UtTracker2.trackControl("CommentShowSwitch", "isOn", String.valueOf(status));
                }
                this.viewModel.updateLocalStatus(((PrivacyContract.View) getView()).getActivity().getApplicationContext(), bizType, status);
            }).doOnFail(failure -> onUpdateFail(this, bizType, failure));
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(bizType), Integer.valueOf(status)});
        }
    }
}
