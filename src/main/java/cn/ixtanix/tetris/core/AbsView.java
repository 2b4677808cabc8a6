/*
 * Base for component views: keeps the layout passed in at construction and returns that same view
 * from both getRootView and getView.
 */
package cn.ixtanix.tetris.core;

import android.view.View;

/**
 * Base view: wraps the inflated component layout.
 */
public abstract class AbsView<P extends IPresenter> implements IView<P> {

    protected final View rootView;

    public AbsView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches only within this component's layout subtree.
        return rootView.findViewById(id);
    }
}
