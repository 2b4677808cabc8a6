/*
 * Shows or hides the soft keyboard for a view through InputMethodManager. Showing first makes the
 * view focusable and focused, because the input method serves the focused view. Hiding uses the
 * view's window token.
 */
@file:JvmName("SoftKeyBoardUtil")

package com.taobao.movie.android.app.oscar.ui.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 显示/隐藏软键盘
 */
@JvmOverloads
fun View.setSoftInputVisible(visible: Boolean, showFlags: Int = InputMethodManager.SHOW_IMPLICIT) {
  if (visible) {
    //显示输入框时设置为获取焦点
    isFocusable = true
    isFocusableInTouchMode = true
    //请求获得焦点
    requestFocus()
    //调用系统输入法
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
      as InputMethodManager
    inputManager.showSoftInput(this, showFlags)
  } else {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
      as InputMethodManager
    // HIDE_NOT_ALWAYS leaves the keyboard open when it was shown with SHOW_FORCED.
    inputManager.hideSoftInputFromWindow(
      windowToken,
      InputMethodManager.HIDE_NOT_ALWAYS
    )
  }
}
