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

    /**
     * The list position of the first row of the given component adapter; -1 when it is not here.
     */
    public int getRealPositionForAdapter(DelegateAdapter.Adapter adapter) {
        int position = 0;
        for (int i = 0; i < getAdaptersCount(); i++) {
            DelegateAdapter.Adapter current = findAdapterByIndex(i);
            if (current == adapter) {
                return position;
            }
            if (current != null) {
                position += current.getItemCount();
            }
        }
        return -1;
    }
}
