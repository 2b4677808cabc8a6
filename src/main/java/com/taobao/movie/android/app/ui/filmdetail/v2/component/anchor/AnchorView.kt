/*
 * Sticky header view for the anchor bar; it adds nothing of its own.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.anchor

import android.view.View
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderView

class AnchorView(view: View): StickyHeaderView(view)
