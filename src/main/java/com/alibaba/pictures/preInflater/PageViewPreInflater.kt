/*
 * Declares callbacks for fixing a view's context and for signalling that inflation is done, plus a
 * companion holding an ISurgeon slot and a string-keyed instance map.
 */
package com.alibaba.pictures.preInflater

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon

public class PageViewPreInflater {
   public interface OnViewContextFixer {
      public fun onViewFix(holder: View?)
   }

   public interface PreInflateListener {
      public fun inflateOver()
   }

   public companion object {
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null
      private val inflaterCache: HashMap<String, PageViewPreInflater> = HashMap()
   }
}
