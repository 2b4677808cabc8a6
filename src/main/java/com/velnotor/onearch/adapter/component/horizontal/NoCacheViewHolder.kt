/*
 * Wraps a view in a holder that opts out of view recycling.
 */
package com.velnotor.onearch.adapter.component.horizontal

import android.view.View
import com.youku.arch.v3.view.render.DefaultViewHolder

/**
 * Passing a null view throws, because the view is forced non-null.
 */
class NoCacheViewHolder(view: View?) : DefaultViewHolder(view!!) {

    init {
        setIsRecyclable(false)
    }
}
