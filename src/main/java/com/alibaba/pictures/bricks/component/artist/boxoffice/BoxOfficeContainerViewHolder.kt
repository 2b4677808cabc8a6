/*
 * Declares a view holder for a horizontal row that takes all its behavior from the generic
 * horizontal holder.
 */
package com.alibaba.pictures.bricks.component.artist.boxoffice

import android.view.View

import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder

class BoxOfficeContainerViewHolder(itemView: View) :
    GenericHorizontalViewHolder(itemView)
