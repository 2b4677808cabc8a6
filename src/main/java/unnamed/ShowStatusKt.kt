/*
 * Turns a user show status into a flag string: "1" when the status equals 1, and "0" for any other
 * value.
 */
@file:JvmName("ShowStatusKt")

package unnamed

import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.TppMovieMo

fun ShowMo.showStatusFlag(): String = if (userShowStatus == 1) "1" else "0"

fun TppMovieMo.tppShowStatusFlag(): String = if (userShowStatus == 1) "1" else "0"
