/*
 * Supplies a RecyclerView.RecycledViewPool, building a new, unshared pool on every invocation
 * rather than reusing one instance.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import androidx.recyclerview.widget.RecyclerView

object SixPicRecycledViewPoolProvider : () -> RecyclerView.RecycledViewPool {
    override fun invoke(): RecyclerView.RecycledViewPool {
        val recycledViewPool = RecyclerView.RecycledViewPool()
        return recycledViewPool
    }
}
