package com.velnotor.onearch.adapter.state;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.youku.arch.v3.page.state.IStateView;
import com.youku.arch.v3.page.state.State;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the delegates that build a page's state views (loading, failed, no network, no data),
 * its refresh header and footer and its loading dialog: one default delegate and one per page name.
 */
public final class StateViewManager {

    public static final Companion Companion = new Companion();

    public static final StateViewManager instance = new StateViewManager();

    private final Map<String, IStateViewDelegate> delegates = new HashMap<>();

    private IStateViewDelegate defaultDelegate;

    public static StateViewManager getInstance() {
        return instance;
    }

    /** Sets the delegate used by pages that registered none of their own. */
    public void register(IStateViewDelegate delegate) {
        defaultDelegate = delegate;
    }

    public void register(String pageName, IStateViewDelegate delegate) {
        if (pageName != null) {
            delegates.put(pageName, delegate);
        }
    }

    /** The page's own delegate, else the default one (null while none is registered). */
    public IStateViewDelegate getStateViewDelegate(String pageName) {
        IStateViewDelegate delegate = pageName != null ? delegates.get(pageName) : null;
        return delegate != null ? delegate : defaultDelegate;
    }

    public static final class Companion {

        private Companion() {
        }

        public StateViewManager getInstance() {
            return instance;
        }
    }

    /** Told when the user taps retry on a failed or no-network view; true when handled. */
    public interface IStateViewListener {

        boolean onRefreshClick();

        default boolean onReportClick() {
            return false;
        }
    }

    /** A page or activity that can show error views, a loading dialog and toasts. */
    public interface IStateFeature {

        void showErrorView(Activity activity, String errorText, String errorBtnText, IStateViewListener listener);

        void hideErrorView(Activity activity);

        void showLoadingDialog(Activity activity, String text, boolean cancelAble);

        default void showLoadingDialog(Activity activity, String text) {
            showLoadingDialog(activity, text, false);
        }

        void hideLoadingDialog(Activity activity);

        void showToast(String msg);
    }

    /** Builds the state views of a page, besides what an IStateFeature shows. */
    public interface IStateViewDelegate extends IStateFeature {

        RefreshInternal createLoadingHeaderView(Activity activity);

        RefreshInternal createLoadingFooterView(Activity activity);

        IStateView createStateView(Context context, ViewGroup container, State state, IStateViewListener listener);

        default void showLoadingDialog(Activity activity) {
            showLoadingDialog(activity, null, false);
        }
    }
}
