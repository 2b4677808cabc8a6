/*
 * Passes a message on to every laid-out child holder of the horizontal list, then to the
 * superclass handler.
 */
package com.alibaba.pictures.bricks.component.home.moviecard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.adapter.VBaseHolder
import unnamed.AppContext2

class HomeNowShowingContainerViewHolder(itemView: View) : GenericHorizontalViewHolder(itemView) {
 override fun onMessage(type: String, map: Map<String, Any>?): Boolean {
  if (InstrumentAPI.support(surgeonFlag, "1")) {
   return surgeonFlag!!.`surgeon$dispatch`(
    "1",
    arrayOf<Any?>(
     this,
     type,
     map
    )
   ) as Boolean
  }
  // A missing adapter gives a count of 0, so the loop is skipped and only super handles the
  // message.
  val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
  val n = adapter?.itemCount ?: 0
  for (i in 0 until n) {
   try {
    // Returns null for positions that are not laid out, so only currently bound VBaseHolder
    // children receive the message.
    val holder = recyclerView.findViewHolderForAdapterPosition(i)
    if (holder is VBaseHolder<*, *>) {
     holder.onMessage(type, map)
    }
   } catch (e: Exception) {
    // In release builds a failing holder is skipped and the loop goes on; in debug builds the
    // exception is rethrown, which ends the loop.
    if (AppContext2.isDebug()) {
     throw RuntimeException(e)
    }
   }
  }
  return super.onMessage(type, map)
 }

    companion object {
        // Hot-patch dispatch hook checked at the start of each method
        private val surgeonFlag: ISurgeon? = null
    }
}
