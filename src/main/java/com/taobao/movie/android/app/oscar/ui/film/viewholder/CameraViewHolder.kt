package com.taobao.movie.android.app.oscar.ui.film.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtil4

class CameraViewHolder(rootView: View, clickListener: View.OnClickListener) : RecyclerView.ViewHolder(rootView) {

    var rootView: View = rootView
    var clickListener: View.OnClickListener = clickListener

    init {
        // a third of the screen width, one cell of a three-column grid
        val height = DensityUtil4.getScreenWidth() / 3
        // For example, a 1080 px wide screen gives 360 px. This needs layoutParams to exist, as
        // after inflating with a parent.
        rootView.layoutParams.height = height
    }

    fun bindViewHolder() {
        rootView.setOnClickListener(clickListener)
    }
}
