package com.youku.arch.v3.adapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The page's list adapter: the component adapters one after another.
 */
public class ContentAdapter extends DelegateAdapter {

    public ContentAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    public ContentAdapter(VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }
}
