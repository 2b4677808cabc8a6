/*
 * Gives fragments the same state-view switching as the activity version, with one state manager
 * built per view lifetime. onCreateView is final: it builds the manager, lets the manager wrap
 * getLayoutId(), and then passes the result to initViewContent. onDestroyView stores the current
 * state key in savedState and drops the manager, so the next onCreateView builds a fresh one.
 * onSaveInstanceState uses the stored key whenever no manager exists.
 */
package com.taobao.movie.android.commonui.stateview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.commonui.component.BaseFragment;

import unnamed.BaseStateView;
import unnamed.ErrorState;
import unnamed.StateManagerView;
import unnamed.StateView;
import unnamed.ViewState;

public abstract class StateManagerFragment extends BaseFragment implements StateView {

    /**
     * Null before the first getStateHelper() call and after each onDestroyView; while it is null,
     * onSaveInstanceState reads savedState instead.
     */
    private StateManagerView layoutManagerImpl;
    private int overallLayoutId = 0;

    /**
     * Filled from the saved bundle in onCreateView or from the live manager in onDestroyView; it
     * is never applied automatically.
     */
    protected String savedState;

    protected static final String CURRENT_STATE = "CURRENT_STATE";

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

        if(savedInstanceState != null){
            savedState = savedInstanceState.getString(CURRENT_STATE);
        }

        // The manager is created here using getActivity(), so the fragment must already be
        // attached.
        View contentView = getStateHelper().setContentLayout(getLayoutId());

        // Subclasses receive the wrapped view, not a view inflated straight from getLayoutId().
        initViewContent(contentView, savedInstanceState);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onActivityCreated(savedInstanceState);
        // A finishing activity is skipped; the manager then keeps the context it was created with.
        if(getActivity() != null && !getActivity().isFinishing()){
            getStateHelper().setContext(getActivity());
        }

    }

    @Override
    public void onDestroyView() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onDestroyView();
        // Read before resetState() and before the manager is dropped, so the key survives a view
        // rebuild, for example from the back stack.
        savedState = getState();
        getStateHelper().resetState();
        getStateHelper().clearStates();
        layoutManagerImpl = null;
    }

    @Override
    public void onDestroy() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onDestroy();
    }

    public abstract void initViewContent(View view, Bundle savedInstanceState);

    public abstract int getLayoutId();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Calling getState() with no manager would make getStateHelper() build a new empty one, so
        // the key captured in onDestroyView is used instead.
        outState.putString(CURRENT_STATE, layoutManagerImpl != null ? getState() : savedState);
        Bundle newState = onSave(outState);
        super.onSaveInstanceState(newState != null ? newState : outState);
    }

    public Bundle onSave(Bundle outState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The default null makes onSaveInstanceState pass outState through unchanged.
        return null;
    }


    /*--------------below is state management system delegation method--------------*/

    public StateManagerView getStateHelper() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (layoutManagerImpl == null) {
            overallLayoutId = getOverallLayoutId();
            // overallLayoutId is re-read on each rebuild, so an override of getOverallLayoutId()
            // may return a different id for each view lifetime.
            layoutManagerImpl = new StateManagerView(getActivity(),overallLayoutId);
        }
        return layoutManagerImpl;
    }

    public void replaceStateChanger(BaseStateView stateImpl) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        getStateHelper().replaceState(stateImpl);
    }

    @Override
    public void setOnViewStateButtonListener(EventCallback listener) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        getStateHelper().setStateListener(listener);
    }

    @Override
    public boolean showViewWithState(String key) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        getStateHelper().showState(key);
        // Always reports success, whatever the manager does with the key.
        return true;
    }

    @Override
    public boolean showViewWithState(ViewState info) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        getStateHelper().showStateInfo(info);
        return true;
    }

    public void showErrorView(int imageId, String hint, String subhint, String buttonText, View.OnClickListener listener) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        BaseStateView state = getStateHelper().findState("ErrorViewState");
        // Without an ErrorState registered under "ErrorViewState", the arguments are ignored, but
        // that state is still shown.
        if(state instanceof ErrorState){
            ((ErrorState)state).setImageRes(imageId)
                    .setHint(hint)
                    .setSubHint(subhint)
                    .setButton(buttonText,listener);
        }
        getStateHelper().showState("ErrorViewState");
    }

    @Override
    public String getState() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return getStateHelper().getCurrentState();
    }

    public View getStateView(String key){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return getStateHelper().ensureStateView(key);
    }

    public int getOverallLayoutId(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Returns 0 unless overridden; because getStateHelper() reads it, an override is how a
        // subclass supplies its container layout.
        return overallLayoutId;
    }

    public View getOverallView(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return getStateHelper().getContainer();
    }



}
