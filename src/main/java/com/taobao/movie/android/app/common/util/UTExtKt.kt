/*
 * Converts a show's userShowStatus to "1" when it equals 1, otherwise "0".
 */
package com.taobao.movie.android.app.common.util

import com.taobao.movie.android.integration.oscar.model.ShowMo

fun ShowMo.userShowStatusFlag(): String {
    return if (userShowStatus == 1) {
        "1"
    } else {
        "0"
    }
}
