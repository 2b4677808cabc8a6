/*
 * Closed set of popup control outcomes; only ShowNext reports isShowNext as true.
 */
package com.alibaba.yymidservice.popup.popupcenter

sealed class  PopupControlResult {

  object Default : PopupControlResult()

  object Confirm : PopupControlResult()

  object ShowNext : PopupControlResult()

  object NotNext : PopupControlResult()

  val isShowNext: Boolean
    get() = this == ShowNext
}
