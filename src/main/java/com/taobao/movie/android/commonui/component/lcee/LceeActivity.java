/*
 * Hosts an activity's screen inside a StateViewController and ties it to a presenter of type P.
 * onCreate builds the controller first and the presenter second. Each setContentView override
 * wraps the given layout or view through the controller before handing it to the platform, so it
 * must run after super.onCreate. Error reports go to the controller, while the loading, content
 * and empty callbacks do nothing here. onDestroy resets the controller and detaches the presenter.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.StateViewController;

public abstract class LceeActivity<P extends BaseLceePresenter> extends BaseActivity implements ILceeView {
    protected P presenter;
    private StateViewController stateHelper;

    public View getOverallView() {
        return stateHelper.getOverallView();
    }

    public StateViewController getStateHelper() {
        return stateHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper = new StateViewController(this);
        presenter = createPresenter();
        // A subclass that returns null fails here, before attachView could be called on it.
        if (presenter == null) {
            throw new IllegalStateException("error, failed to create presenter");
        }
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stateHelper.reset();
        if (presenter != null) {
            presenter.detachView(false);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(stateHelper.setContentLayout(layoutResID));
    }

    @Override
    public void showError(boolean old, int type, int errorCode, String errorMsg) {
        stateHelper.showError(getActivity(), old, type, errorCode, errorMsg);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(stateHelper.setContentView(view), params);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(stateHelper.setContentView(view));
    }

    /**
     * Called once from onCreate and must return a non-null presenter.
     */
    public abstract P createPresenter();

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoadingView(boolean started) {

    }

    @Override
    public void showContentView(boolean old, Object data) {

    }

    @Override
    public void showEmpty() {

    }

}
