/*
 * Holds the current and previous orientation, screen height, screen width and layout state for one
 * page. Each setter moves the old current value into its "last" field before storing the new one.
 * Orientation and size setters do this only when the value changes, while the layout setter does
 * it every time.
 */
package com.velnotor.onearch.adapter.responsive.state

import com.velnotor.onearch.adapter.responsive.state.ResponsiveStateConstants.RESPONSIVE_SMALL_LAYOUT

class ResponsiveState {
  @Volatile
  private var mCurrentOrientation = 0
  @Volatile
  var lastOrientation = 0
    private set
  @Volatile
  var currentResponsiveLayoutState = 0
  @Volatile
  var lastResponsiveLayoutState = 0
    private set
  @Volatile
  var lastScreenHeightDp = 0
    private set
  @Volatile
  var lastScreenWidthDp = 0
    private set
  @Volatile
  private var mCurrentScreenHeightDp = 0
  @Volatile
  private var mCurrentScreenWidthDp = 0



  var currentOrientation: Int
    get() = mCurrentOrientation
    set(orientation) {
      if (mCurrentOrientation != orientation) {
        lastOrientation = mCurrentOrientation
      }
      mCurrentOrientation = orientation
    }

  var responsiveLayoutState: Int
    get() = currentResponsiveLayoutState
    set(responsiveLayoutState) {
      // This runs even when the value is unchanged: setting 1001 twice leaves both last and
      // current at 1001.
      lastResponsiveLayoutState = currentResponsiveLayoutState
      currentResponsiveLayoutState = responsiveLayoutState
    }

  /**
   * This goes through the setter, so a new state starts with small layout current and 0 as the
   * last layout.
   */
  init {
    responsiveLayoutState = RESPONSIVE_SMALL_LAYOUT
  }

  var currentScreenHeightDp: Int
    get() = mCurrentScreenHeightDp
    set(screenHeightDp) {
      if (mCurrentScreenHeightDp != screenHeightDp) {
        lastScreenHeightDp = mCurrentScreenHeightDp
      }
      mCurrentScreenHeightDp = screenHeightDp
    }

  var currentScreenWidthDp: Int
    get() = mCurrentScreenWidthDp
    set(screenWidthDp) {
      if (mCurrentScreenWidthDp != screenWidthDp) {
        lastScreenWidthDp = mCurrentScreenWidthDp
      }
      mCurrentScreenWidthDp = screenWidthDp
    }
}
