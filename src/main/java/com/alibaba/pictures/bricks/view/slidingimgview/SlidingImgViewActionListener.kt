package com.alibaba.pictures.bricks.view.slidingimgview

import android.graphics.Bitmap
import android.view.View

/**
 * What the host of a SlidingTagImageView does on its events: album button and tag taps and
 * exposures, paging, background changes, and the bitmap cache the view's colours are taken from.
 */
interface SlidingImgViewActionListener {

    fun onAlbumClick()

    fun onAlbumExpose(btnView: View)

    fun onSelectTag(index: Int, tagName: String)

    fun onTagExpose(tagView: View, index: Int, tagName: String)

    fun scrollOnPosition(view: View, position: Int)

    fun onSlidingEndView()

    fun updateBgImg(bgUrl: String?)

    fun onNeedImgCache(imgUrl: String?): Bitmap?

    fun onImgCacheLoadSuccess(imgUrl: String?, bitmap: Bitmap?)

    fun onClickImage(position: Int)
}
