/*
 * Callback that receives the possibly null result of a doAction call.
 */
package com.alibaba.pictures.cornerstone.common

interface OnActionResult {
    fun onResult(result: Any?)
}
