/*
 * Integer codes for the layout states; new states start as small (1000).
 */
package com.velnotor.onearch.adapter.responsive.state

object ResponsiveStateConstants {
  const val RESPONSIVE_SMALL_LAYOUT = 1000
  const val RESPONSIVE_LARGE_LAYOUT = 1001
  const val RESPONSIVE_NARROW_LAYOUT = 1002
}
