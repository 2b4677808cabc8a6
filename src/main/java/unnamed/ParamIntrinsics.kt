package unnamed

import com.taobao.movie.android.common.scheme.NativeRouterRuleConfig

/**
 * Fills a NativeRouterRuleConfig.ParamsRule with its two keys: the first is the nativeKey, the second the picturesKey. The name
 * argument is the receiver's name in the rule lambda that calls it; it is not used.
 */
object ParamIntrinsics {
    @JvmStatic
    fun mapParam(rule: NativeRouterRuleConfig.ParamsRule, name: String, nativeKey: String, picturesKey: String) {
        rule.nativeKey = nativeKey
        rule.picturesKey = picturesKey
    }

    @JvmStatic
    fun checkAndInit(rule: NativeRouterRuleConfig.ParamsRule, name: String, nativeKey: String, picturesKey: String) {
        rule.nativeKey = nativeKey
        rule.picturesKey = picturesKey
    }
}
