/*
 * Uses StickyHeaderView behaviour unchanged as the view for the anchor header.
 */
package com.alibaba.pictures.bricks.artist.anchor

import android.view.View
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderView

class AnchorView(view: View) : StickyHeaderView(view)
