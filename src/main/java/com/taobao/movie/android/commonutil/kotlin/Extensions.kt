/*
 * Kotlin extension helpers for the app. They cover lenient parsing of strings and Bundle values
 * with fallbacks, null unboxing, view visibility and text helpers, a per-view click debounce and a
 * walk up the view tree to find an owning Fragment. Parse failures fall back to defaults instead
 * of throwing, and printStackTraceIfDebug prints their stack traces only when the app info proxy
 * reports a debuggable build.
 */
@file:JvmName("Extensions")

package com.taobao.movie.android.commonutil.kotlin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.alibaba.pictures.cornerstone.Cornerstone
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.android.utils.ResHelper
import java.text.DecimalFormat

@JvmOverloads
fun String.getResInt(default: Int = 0): Int = ResHelper.parseColorOrDefault(this, default)

/** 解析 int 整数，如果解析失败，返回默认值 */
@JvmOverloads
fun String?.parseIntOrDefault(default: Int): Int {
  return try {
    // A null receiver returns default directly; a non-numeric string such as "abc" throws
    // NumberFormatException, which is caught below.
    this?.toInt() ?: default
  } catch (e: Exception) {
    e.printStackTraceIfDebug()
    default
  }
}

/** 将整数字符串除以 100 后格式化，最多保留两位小数 */
fun String.toPercentText(): String {
  val pre: Int = parseIntOrDefault(0)
  // Example: "1250" becomes 12.5 and prints as "12.5", and "7" prints as "0.07"; unparsable input
  // is treated as 0 and prints "0".
  val pro: Float = pre / 100F
  return DecimalFormat("0.##").format(pro).toString()
}

fun Boolean?.isTrue(): Boolean {
  return this == true
}

fun Int?.unboxIntOrDefault(default: Int = 0): Int {
  return this ?: default
}

fun Long?.unboxLongOrDefault(default: Long = 0L): Long {
  return this ?: default
}

val View.isVisible: Boolean
  get() = visibility == View.VISIBLE

fun Throwable.printStackTraceIfDebug() {
  if (Cornerstone.getAppInfoProxy().debugable()) {
    printStackTrace()
  }
}

fun FragmentTransaction?.commitAllowingStateLossSafely() {
  try {
    this?.commitAllowingStateLoss()
  } catch (e: Exception) {
    LogUtil.logError("FragmentTransaction", "$e")
  }
}

fun TextView.setTextOrGone(text: String?, emptyVisibility: Int = View.GONE) {
  if (text.isNullOrEmpty()) {
    visibility = emptyVisibility
    this.text = null
  } else {
    visibility = View.VISIBLE
    this.text = text
  }
}

/** 判断是否存在节流间隔内的点击 */
@JvmOverloads
@Synchronized
fun View.isFastClick(debounceInterval: Long = 500): Boolean {
  val time = System.currentTimeMillis()
  // The tag holds the time of the last accepted click; with no tag it reads as 0, so the first
  // click on a view is never treated as fast.
  val lastClickTime = (getTag(R.id.view_id_fast_click) ?: 0L).toString().toLong()
  if ((time - lastClickTime) < debounceInterval) {
    return true
  }
  // Only accepted clicks refresh the stored time, so during a burst of taps the interval is
  // measured from the last accepted tap, not the most recent one.
  this.setTag(R.id.view_id_fast_click, time)
  return false
}

// 获取Fragment Root View 对应的Fragment 对象
fun View.getFragmentLifecycleOwner(): LifecycleOwner? {
  var targetView: View? = this
  var owner: LifecycleOwner? = null
  // Walks up through parent views and stops at the first one tagged with a Fragment. It also stops
  // at the content root, whose own tag is not checked, or at a parent that is not a View; in those
  // cases it returns null.
  while (targetView?.id != android.R.id.content) {
    val tagObject = targetView?.getTag(R.id.fragment_root)
    if (tagObject is Fragment) {
      owner = tagObject
      break
    }
    (targetView?.parent as? View)?.let { targetView = it } ?: break
  }
  return owner
}

fun Bundle.getBooleanFromBundle(key: String, defaultValue: Boolean): Boolean {
  var value = defaultValue
  // A string value wins over a typed boolean; String.toBoolean gives true only for "true" in any
  // case, so any other non-empty string yields false rather than defaultValue.
  val valueStr = getString(key, null)
  value =
      if (valueStr.isNullOrEmpty()) {
        getBoolean(key, value)
      } else {
        try {
          valueStr.toBoolean()
        } catch (e: Exception) {
          value
        }
      }
  return value
}

fun Bundle.getIntFromBundle(key: String, defaultValue: Int): Int {
  var value = defaultValue
  // A numeric string such as "12" wins; a non-numeric string falls back to defaultValue; with no
  // string the typed int is read, and defaultValue is used if that is absent.
  val valueStr = getString(key, null)
  value =
      if (valueStr.isNullOrEmpty()) {
        getInt(key, value)
      } else {
        try {
          valueStr.toInt()
        } catch (e: Exception) {
          value
        }
      }
  return value
}
