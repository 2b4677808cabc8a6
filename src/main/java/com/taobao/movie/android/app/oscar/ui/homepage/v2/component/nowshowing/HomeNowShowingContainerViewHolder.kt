/*
 * Lays out a horizontal list for the now-showing component and passes each incoming message to
 * every child holder bound in its RecyclerView, then lets the parent handle it. Both methods first
 * ask the `$surgeonFlag` hook whether it supports their key, and when it does they hand the call
 * to the hook and skip their own body.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import unnamed.AppContextHolder2

open class HomeNowShowingContainerViewHolder(itemView: View) :
    GenericHorizontalViewHolder(itemView) {

  companion object {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
  }

  override fun bindData(item: IItem<ItemValue>) {
    val type = "1"
    val isSwitchOpen =
      InstrumentAPI.support(`$surgeonFlag`, type)
    if (isSwitchOpen) {
      val arrayOfObjects = arrayOf<Any>(this, item)
      `$surgeonFlag`!!.`surgeon$dispatch`(type, arrayOfObjects)
    } else {
      super.bindData(item)
    }
  }

  override fun onMessage(id: String, extras: Map<String, Any>?): Boolean {
    val type = "2"
    val isSwitchOpen =
      InstrumentAPI.support(`$surgeonFlag`, type)
    if (isSwitchOpen) {
      val arrayOfObjects = arrayOf<Any?>(this, id, extras)
      val result =
        `$surgeonFlag`!!.`surgeon$dispatch`(type, arrayOfObjects)
      return result as Boolean
    }
    // With no adapter the count is 0. Positions without a bound holder give null, which fails the
    // type check and is skipped.
    val count = recyclerView.adapter?.itemCount ?: 0
    var pos = 0
    while (pos < count) {
      try {
        val viewHolder =
          recyclerView.findViewHolderForAdapterPosition(pos)
        if (viewHolder is VBaseHolder<*, *>) {
          viewHolder.onMessage(id, extras)
        }
      } catch (ex: Exception) {
        // A child's exception is rethrown, wrapped, only in debug builds; otherwise the loop moves
        // on to the next child.
        if (AppContextHolder2.isDebug()) {
          throw RuntimeException(ex)
        }
      }
      pos++
    }
    // The children's return values are ignored, and only the parent's answer is returned.
    return super.onMessage(id, extras)
  }
}
