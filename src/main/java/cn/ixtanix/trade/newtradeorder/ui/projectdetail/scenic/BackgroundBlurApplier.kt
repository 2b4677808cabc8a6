/*
 * Puts an already blurred bitmap on the fragment's immersive background view, skipped when either
 * is null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import android.graphics.Bitmap

/** 沉浸式背景: 应用背景图模糊效果 */
suspend fun ScenicDetailFragment.applyBackgroundBlur(blurBit: Bitmap?) {
  if (blurBit != null && immersiveVenueBg != null) {
    immersiveVenueBg?.setLocalImageBitmap(blurBit)
  }
}
