package com.velnotor.onearch.adapter.delegate;

import com.youku.arch.v3.page.GenericFragment;
import com.youku.arch.v3.page.IDelegate;

/**
 * A page delegate that hears the page's events: once given the fragment, it registers its
 * Subscribe methods on the page's event bus (the fragment unregisters its bus when it goes).
 */
public abstract class BasicDelegate implements IDelegate<GenericFragment> {

    protected GenericFragment mGenericFragment;

    @Override
    public void setDelegatedContainer(GenericFragment container) {
        mGenericFragment = container;
        if (container != null && container.getPageContext() != null
                && container.getPageContext().getEventBus() != null
                && !container.getPageContext().getEventBus().isRegistered(this)) {
            container.getPageContext().getEventBus().register(this);
        }
    }

    public GenericFragment getFragment() {
        return mGenericFragment;
    }
}
