/*
 * Lazily created singleton that turns a strategy token's per-device value into an opacity fraction
 * by reading an integer percentage and dividing it by 100.
 */
package com.youku.arch.v3.token

import android.content.Context
import com.youku.arch.v3.util.ResUtil
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class OpacityStrategyTokenManager : StrategyTokenManager<Double>() {

    companion object {
        private const val NOT_SUPPORT = -1

        val instance: OpacityStrategyTokenManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OpacityStrategyTokenManager() }
    }

    override fun parseTokenRaw(context: Context, raw: StrategyTokenJavaBean): Double {
        val value = raw.value
        val finalValue: Int =
            if (value == null) 0 else {
                // value maps the device type to an entry whose "value" field is read; a missing
                // raw value, device entry or field yields 0.
                val deviceTokenValue = value[getDeviceType()]?.get("value")
                if (deviceTokenValue == null) 0 else {
                    val deviceTokenValueStr = deviceTokenValue.toString()
                    // A "$" anywhere selects a resource lookup, and substring(1) drops the first
                    // character, so "$alpha" reads the integer resource "alpha".
                    if (deviceTokenValueStr.contains("$")) {
                        context.resources.getInteger(
                            ResUtil.getIdentifier(context, deviceTokenValueStr.substring(1), "integer")
                        )
                    } else {
                        // Plain values are integer percentages.
                        if (deviceTokenValueStr.contains("@")) NOT_SUPPORT else
                            deviceTokenValueStr.toInt()
                    }
                }
            }
        // Example: 60 gives 0.6, a missing value gives 0.0, and an "@" value gives -0.01.
        return finalValue.toDouble() / 100
    }
}
