package com.youku.arch.v3.view.render;

import com.youku.arch.v3.core.IContext;

/**
 * Takes over drawing one view type: it gets the page context and the type's render config.
 */
public abstract class AbsRenderPlugin {

    protected IContext pageContext;
    protected GenericRenderConfig config;

    public void attachContext(IContext pageContext) {
        this.pageContext = pageContext;
    }

    public void setConfig(GenericRenderConfig config) {
        this.config = config;
    }

    public GenericRenderConfig getConfig() {
        return config;
    }
}
