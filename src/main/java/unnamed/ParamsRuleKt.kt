package unnamed

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

import kotlin.jvm.internal.Intrinsics

// Null-checks the rule, reported under paramName, then sets both keys
fun H2TRuleConfig.ParamsRule?.setKeys(
    paramName: String?,
    inKey: String,
    outKey: String,
) {
    // Throws naming paramName when the rule is null, so the !! below cannot fail.
    Intrinsics.checkNotNullParameter(this, paramName)
    this!!.inKey = inKey
    this.outKey = outKey
}
