/*
 * RecyclerView adapter over a list that callers mutate directly via getItems(). It never signals
 * changes itself, so whoever edits the list must call a notify method afterward.
 */
package com.alibaba.pictures.bricks.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import unnamed.WeexApmAdapterFactory

class MyAdapter : RecyclerView.Adapter<ImageVH>() {

    /**
     * getItemCount always mirrors this list's size.
     */
    private val items = ArrayList<WeexApmAdapterFactory>()

    fun getItems(): ArrayList<WeexApmAdapterFactory> {
        return items
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bricks_demo_sheet_img_vh, parent, false)

        return ImageVH(view)
    }

    override fun onBindViewHolder(holder: ImageVH, position: Int) {
    }
}
