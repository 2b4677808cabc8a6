package com.velnotor.onearch.adapter.component.header.sticky;

import android.view.View;

/**
 * A page with a header that sticks to the top while its list scrolls.
 */
public interface StickyHeaderFeature {

    /** The view that holds the stuck header, or null. */
    View getStickyView();

    /** Told when the header sticks (true) or comes loose (false); does nothing by default. */
    default void onHeaderStick(boolean stick) {
    }
}
