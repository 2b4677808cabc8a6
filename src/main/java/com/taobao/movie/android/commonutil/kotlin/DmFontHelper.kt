@file:JvmName("DmFontHelper")

package com.taobao.movie.android.commonutil.kotlin

import android.graphics.Typeface
import unnamed.AppEntry

/*
 * 加载失败时返回 null，需应对 null 情况
 */
private val dmDigitHeavyTypeface: Typeface? by lazy {
  // Lazy, so loading is tried once. A failure is cached as null and never retried.
  try {
    Typeface.createFromAsset(AppEntry.dispatcher.application.applicationContext.assets, "AlibabaSans-Heavy.otf")
  } catch (e: Exception) {
    AppEntry.deviceInfo.d("DmFontHelper load DmDigitHeavy failed: $e")
    null
  }
}

/**
 * 自定义字体，可用于展示粗体数字
 */
val DmFontTypeFace: Typeface?
  get() = dmDigitHeavyTypeface

/** The same typeface as DmFontTypeFace, for Java callers (DmFontHelper.getTypeface()); null when it failed to load. */
fun getTypeface(): Typeface? = dmDigitHeavyTypeface
