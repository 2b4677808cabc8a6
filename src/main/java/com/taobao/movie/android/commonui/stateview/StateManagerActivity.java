/*
 * Wraps an activity's content in a state manager so the screen can switch between named views such
 * as an error view, and passes state calls on to that manager. Every setContentView overload sends
 * the layout or view through the manager first. The manager is created lazily on first use and
 * keeps the key of the current state. That key is written to the saved bundle and read back into
 * savedState. The start and finish animation hooks run after each launch and after finish.
 */
package com.taobao.movie.android.commonui.stateview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.BaseStateView;
import unnamed.DefaultStateManager;
import unnamed.ErrorState;
import unnamed.StateView;
import unnamed.ViewState;

public abstract class StateManagerActivity extends BaseActivity implements StateView {


    /**
     * Filled from getOverallLayoutId() when the manager is first built; stays 0 unless a subclass
     * overrides that method.
     */
    private int overallLayoutId = 0;

    /**
     * Built lazily by getStateHelper(); onDestroy resets and clears it but keeps the instance.
     */
    private DefaultStateManager viewStateHelperImpl;

    protected static final String CURRENT_STATE = "CURRENT_STATE";


    /**
     * State key read back in onRestoreInstanceState; this class stores it but never applies it, so
     * a subclass must show it itself.
     */
    protected String savedState;

    @Override
    public void setContentView(int layoutResID) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The manager wraps the layout, and whatever setContentLayout returns is handed to the
        // platform, so the activity's real root is the manager's layout.
        super.setContentView(getStateHelper().setContentLayout(layoutResID));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setContentView(getStateHelper().attachContentView(view), params);
    }

    @Override
    public void setContentView(View view) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setContentView(getStateHelper().attachContentView(view));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Written before onSave runs, so a subclass sees the key in outState and can return a
        // different bundle built from it.
        outState.putString(CURRENT_STATE, getState());
        Bundle state = onSave(outState);
        // A null from onSave means "use outState unchanged".
        super.onSaveInstanceState(state != null ? state : outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The platform calls this only with a non-null bundle, so no null check is needed here.
        savedState = savedInstanceState.getString(CURRENT_STATE);
        Bundle state = onRestore(savedInstanceState);
        super.onRestoreInstanceState(state != null ? state : savedInstanceState);
    }

    @Override
    public void onDestroy() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onDestroy();
        // Runs after super.onDestroy(); if the manager was never created, getStateHelper() builds
        // one here only to reset and clear it.
        getStateHelper().resetState();
        getStateHelper().clearStates();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.startActivityForResult(intent, requestCode);
        // The hook runs after super, so an override can replace the transition the launch just set
        // up.
        setStartAnimation();
    }

    @Override
    public void startActivity(Intent intent) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.startActivity(intent);
        setStartAnimation();
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.startActivityFromFragment(fragment, intent, requestCode);
        setStartAnimation();
    }

    @Override
    public void finish() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.finish();
        setFinishAnimation();
    }

    /**
     * Empty by default; subclasses override it to apply a transition after each of the three start
     * methods.
     */
    protected void setStartAnimation(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    protected void setFinishAnimation(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }



    /*----------------below is state management system delegation method-----------------------*/

    public DefaultStateManager getStateHelper(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if(viewStateHelperImpl == null){
            // Read at first creation only, so an override of getOverallLayoutId() must return its
            // final id before the first setContentView call, which creates the manager.
            overallLayoutId = getOverallLayoutId();
            viewStateHelperImpl = new DefaultStateManager(this,overallLayoutId);
        }
        return viewStateHelperImpl;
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
        // Always returns true, even if the key is unknown to the manager.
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
        // Styling is applied only if the registered "ErrorViewState" entry is an ErrorState;
        // otherwise the view is still shown below, without the image, texts or button.
        if(state instanceof ErrorState){
            ((ErrorState)state).setImageRes(imageId)
                    .setHint(hint)
                    .setSubHint(subhint)
                    .setButton(buttonText,listener);
        }
        getStateHelper().showState("ErrorViewState");
    }

    public abstract Bundle onSave(Bundle outState);

    public abstract Bundle onRestore(Bundle savedInstanceState);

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
        return overallLayoutId;
    }

    public View getOverallView(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return getStateHelper().getContainer();
    }


}
