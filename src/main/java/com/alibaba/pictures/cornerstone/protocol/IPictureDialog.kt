/*
 * Declares how a dialog keeps IDialogCallback listeners and notifies them with a code and optional
 * Bundle.
 */
package com.alibaba.pictures.cornerstone.protocol

import android.os.Bundle

/**
 * 通用框架定义Dialog统一接口以及通用功能
 */
interface IPictureDialog {

    fun addCallback(callback: IDialogCallback?)

    fun removeCallback(callback: IDialogCallback?)

    fun notifyCallbacks(code: Int, result: Bundle?)
}
