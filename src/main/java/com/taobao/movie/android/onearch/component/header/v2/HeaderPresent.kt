/*
 * Passes all five constructor arguments unchanged to GenericHeaderPresent and adds nothing of its
 * own. The model and view class names arrive as strings.
 */
package com.taobao.movie.android.onearch.component.header.v2

import android.view.View
import com.velnotor.onearch.adapter.component.header.GenericHeaderPresent
import com.youku.arch.v3.event.EventHandler

class HeaderPresent(
    mClassName: String,
    vClassName: String,
    renderView: View?,
    eventHandler: EventHandler,
    config: String?,
) : GenericHeaderPresent(mClassName, vClassName, renderView, eventHandler, config) {
}
