package com.taobao.android.magic.render;

import android.view.View;

/**
 * Supplies native views to the drivers used by {@link DynamicViewHolder}.
 */
public interface NativeViewRestorer {
    /**
     * Create a view base on a specific key.
     * @param key some identification data for get view dynamically.
     * @return created View.
     */
    View createView(Object key);

    /**
     * Restore a view base on a specific key.
     * @param parent the view to restore into.
     * @param key some identification data for get view dynamically.
     */
    void restoreView(View parent, Object key);
}
