/*
 * Shows an animated loading row in a list. The constructor finds the image and, inside a staggered
 * grid, makes the row span every column. Each bind loads a new animation drawable and starts it,
 * and recycling stops the last one started.
 */
package com.taobao.movie.android.arch.recyclerview

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.taobao.movie.android.bricks.R

class TppLoadingViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val imageLoading: ImageView

    var drawable: AnimationDrawable? = null

    init {
        imageLoading = itemView.findViewById<ImageView>(R.id.img_loading)!!
        val layoutParams = itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
            itemView.layoutParams = layoutParams
        }
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        //加载动画
        drawable = ContextCompat.getDrawable(context!!, R.drawable.statemanager_loading) as AnimationDrawable
        imageLoading.setImageDrawable(drawable)
        drawable?.start()

    }

    override fun onRecycled() {
        drawable?.stop()
    }

    companion object {
        const val LOADING_ID = "loading-tpp-1001"
        val layout = R.layout.item_tpp_loading
    }
}
