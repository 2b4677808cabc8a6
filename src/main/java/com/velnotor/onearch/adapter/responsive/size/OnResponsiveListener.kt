package com.velnotor.onearch.adapter.responsive.size

/**
 * view的尺寸变换时调用
 *
 */
interface OnResponsiveListener {
    /**
     * view的尺寸变换时调用
     *
     * @param responsiveSize 变换后的尺寸
     */
    fun onResponsive(responsiveSize: ResponsiveSize)
}
