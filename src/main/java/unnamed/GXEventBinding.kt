/*
 * Wraps one event expression; equality and hashing follow that expression.
 */
package unnamed

import com.alibaba.gaiax.template.GXIExpression

data class GXEventBinding(val event: GXIExpression)
