/*
 * Keeps one ResponsiveState per page Context, so each page remembers its current and previous
 * orientation, screen size in dp and layout state across configuration changes. Every getter and
 * setter finds the entry by the context's hashCode and, if there is none, creates and stores a
 * default ResponsiveState. Reading a value therefore also registers the context, and
 * clearResponsiveLayoutState is the only call that removes an entry. Callers set the current
 * values, and ResponsiveState moves the old values into the "last" fields, which can then be
 * compared.
 */
package com.velnotor.onearch.adapter.responsive.state

import android.content.Context
import com.velnotor.onearch.adapter.responsive.state.ResponsiveStateConstants.RESPONSIVE_LARGE_LAYOUT
import com.velnotor.onearch.adapter.responsive.state.ResponsiveStateConstants.RESPONSIVE_SMALL_LAYOUT

/**
 * Store and cache every page run time responsive state orientation change (also is screen width
 * change)
 */
class ResponsivePageStateCache {
  /**
   * Drops the context's entry, so the next call starts from a new state with small layout and
   * zeroed sizes; entries otherwise stay in the shared map.
   */
  fun clearResponsiveLayoutState(context: Context) {
    responsiveStateCache.remove(context.hashCode())
  }

  /**
   * On first use for a context this stores a default state and returns 0, so a read leaves an
   * entry behind.
   */
  fun getCurrentResponsiveOrientation(context: Context): Int {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.currentOrientation
  }

  fun getCurrentResponsiveScreenHeightDp(context: Context): Int {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.currentScreenHeightDp
  }

  fun getCurrentResponsiveScreenWidthDp(context: Context): Int {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.currentScreenWidthDp
  }

  /**
   * Returns the layout held before the latest setResponsiveLayoutState; a new entry gives 0,
   * because the ResponsiveState constructor moves its initial 0 here when it sets small layout.
   */
  fun getLastResponsiveLayoutState(context: Context): Int {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.lastResponsiveLayoutState
  }

  /**
   * Changes only when setCurrentOrientation passes a different value: with current 1, setting 2
   * makes last 1, and setting 2 again keeps last 1.
   */
  fun getLastResponsiveOrientation(context: Context): Int {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.lastOrientation
  }

  fun getLastResponsiveScreenHeightDp(context: Context): Int {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.lastScreenHeightDp
  }

  fun getLastResponsiveScreenWidthDp(context: Context): Int {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.lastScreenWidthDp
  }

  /**
   * A null context returns RESPONSIVE_SMALL_LAYOUT without touching the map, which is the same
   * default a new entry starts with.
   */
  fun getResponsiveLayoutState(context: Context?): Int {
    context ?: return RESPONSIVE_SMALL_LAYOUT
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.responsiveLayoutState
  }

  /**
   * A null context makes both this and isUseSmallLayout return false, although
   * getResponsiveLayoutState reports small for null. RESPONSIVE_NARROW_LAYOUT matches neither
   * check.
   */
  fun isUseLargeLayout(context: Context?): Boolean {
    context ?: return false
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.responsiveLayoutState == RESPONSIVE_LARGE_LAYOUT
  }

  fun isUseSmallLayout(context: Context?): Boolean {
    context ?: return false
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    return responsiveState.responsiveLayoutState == RESPONSIVE_SMALL_LAYOUT
  }

  /**
   * The ResponsiveState setter moves the old orientation into lastOrientation only when the value
   * differs, so set the current value before reading the last one.
   */
  fun setCurrentOrientation(context: Context, orientation: Int) {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    responsiveState.currentOrientation = orientation
  }

  fun setCurrentScreenHeightDp(context: Context, screenHeightDp: Int) {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    responsiveState.currentScreenHeightDp = screenHeightDp
  }

  fun setCurrentScreenWidthDp(context: Context, screenWidthDp: Int) {
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    responsiveState.currentScreenWidthDp = screenWidthDp
  }

  /**
   * Unlike the size and orientation setters, this records the previous layout even when the same
   * value is set again, so after a repeated call last equals current.
   */
  fun setResponsiveLayoutState(context: Context?, responsiveLayoutState: Int) {
    context ?: return
    val hashCode = context.hashCode()
    var responsiveState = responsiveStateCache[hashCode]
    if (responsiveState == null) {
      responsiveState = ResponsiveState()
      responsiveStateCache[hashCode] = responsiveState
    }
    responsiveState.responsiveLayoutState = responsiveLayoutState
  }

  companion object {
    /**
     * Lives in the companion and is keyed by Context.hashCode, so all instances share it and two
     * contexts with the same hash share one state.
     */
    private val responsiveStateCache = HashMap<Int, ResponsiveState>()

    /**
     * Created once on first access; instances built with the constructor still read and write the
     * same map.
     */
    val instance: ResponsivePageStateCache by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      ResponsivePageStateCache()
    }
  }
}
