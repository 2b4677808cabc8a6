/*
 * Builds the child of parent named by id, fails with the given expression text if the result is
 * null, and otherwise returns it.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

fun childSafe(id: String, parent: FqName, expression: String): FqName {
    val child = parent.child(Name.identifier(id))
    Intrinsics.checkNotNullExpressionValue(child, expression)
    return child
}
