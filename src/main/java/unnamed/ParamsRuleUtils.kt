/*
 * Throws on a null receiver, reporting label as the parameter name, then sets inKey to link and
 * outKey to rawLink.
 */
package unnamed

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import kotlin.jvm.internal.Intrinsics

/**
 * 校验规则非空后设置入参键与出参键，label 为校验失败时报告的参数名
 */
fun N2TRuleConfig.ParamsRule.setRuleKeys(
    label: String,
    link: String,
    rawLink: String
) {
    Intrinsics.checkNotNullParameter(this, label)
    this.inKey = link
    this.outKey = rawLink
}
