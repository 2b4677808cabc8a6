/*
 * Callback that receives an untyped, possibly null business response object.
 */
package com.alibaba.pictures.dolores.business

interface PreHandleResponseAction {
    fun onPreHandleResponse(bizResponse: Any?)
}
