/*
 * Final sticky-header model for the anchor component, with no members of its own.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.anchor;

import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderModel;

public final class AnchorModel extends StickyHeaderModel {
}
