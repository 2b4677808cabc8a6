package unnamed

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

/**
 * Fills a N2TRuleConfig.ParamsRule with its two keys: the first is the inKey, the second the outKey. The name
 * argument is the receiver's name in the rule lambda that calls it; it is not used.
 */
object N2TParamsRuleUtil {
    @JvmStatic
    fun applyKeys(rule: N2TRuleConfig.ParamsRule, name: String, inKey: String, outKey: String) {
        rule.inKey = inKey
        rule.outKey = outKey
    }
}
