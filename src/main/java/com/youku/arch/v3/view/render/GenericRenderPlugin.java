package com.youku.arch.v3.view.render;

import android.view.View;

/**
 * A render plugin that draws into a view it is given.
 */
public abstract class GenericRenderPlugin extends AbsRenderPlugin {

    protected View renderView;

    public void setRenderView(View renderView) {
        this.renderView = renderView;
    }

    public View getRenderView() {
        return renderView;
    }
}
