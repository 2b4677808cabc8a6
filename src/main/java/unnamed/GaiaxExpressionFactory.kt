/*
 * Plugs into GaiaX expressions by wrapping each raw value in a ValueExpression, and treats a value
 * as true only when it equals the Boolean true; type and expression are ignored.
 */
package unnamed

import com.alibaba.gaiax.GXRegisterCenter
import com.alibaba.gaiax.template.GXIExpression

class GaiaxExpressionFactory : GXRegisterCenter.GXIExtensionExpression {
    override fun create(type: String?, expression: String?, value: Any): GXIExpression {
        return ValueExpression(value)
    }

    override fun isTrue(type: String?, expression: String?, value: Any?): Boolean {
        return value == true
    }
}
