/*
 * Bare view holder that only wraps an inflated item view.
 */
package com.alibaba.pictures.bricks.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageVH(itemView: View) : RecyclerView.ViewHolder(itemView)
