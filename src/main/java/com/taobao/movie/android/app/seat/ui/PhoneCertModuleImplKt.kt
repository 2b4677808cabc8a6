/*
 * Checks whether a phone string, after MobilePhoneFormatUtil.stripNonDigits, is exactly eleven
 * digits starting with 1, unless surgeonFlag takes the call.
 */
package com.taobao.movie.android.app.seat.ui

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.MobilePhoneFormatUtil
import java.util.regex.Pattern

private var surgeonFlag: ISurgeon? = null
fun isChinaMobilePhone(phone: String): Boolean {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "1")) {
        return surgeon!!.`surgeon$dispatch`("1", arrayOf(phone)) as Boolean
    }
    val fixPhone = MobilePhoneFormatUtil.stripNonDigits(phone)
    // Anchored pattern: "12345678901" matches, while "123" or twelve digits do not.
    return Pattern.compile("^1\\d{10}\$").matcher(fixPhone).matches()
}
