/*
 * Numeric codes for the item aspect-ratio layouts used by responsive layouts.
 */
package com.velnotor.onearch.adapter.responsive.size

object ResponsiveRatioConstants {

    /**
     * 1:1 图元比例
     */
    const val RATIO_L1S1 = 11

    /**
     * 4:1 图元布局
     */
    const val RATIO_L4S1 = 41

}
