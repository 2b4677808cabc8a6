package com.alibaba.pictures.bricks.base;

import android.view.ViewGroup;

/**
 * What a host activity offers its fragments: an error view over a container, a loading view and a
 * loading dialog (see BricksBaseFragment, which forwards to it).
 */
public interface IBaseActivityProxy {

    void showErrorView(String msg, String code, ViewGroup container, BricksBaseFragment.IClickListener listener);

    void showErrorView(int type, String msg, String code, ViewGroup container, boolean isBlockDisable, boolean isBack,
                       boolean isShowBackBtn, BricksBaseFragment.IClickListener listener);

    void removeErrorView(ViewGroup container);

    void showLoading(String... args);

    void showLoadingDialog(String... args);

    void hideLoading();

    void hideLoadingDialog();
}
