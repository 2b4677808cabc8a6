package cn.ixtanix.tetris.core;

import android.view.View;

/**
 * View of a tetris component: the inflated component layout.
 */
public interface IView<P extends IPresenter> {

    View getRootView();

    View getView();

    <T extends View> T findViewById(int id);
}
