/*
 * Returns parent extended by one more segment, made into an identifier Name; for example, segment
 * "b" under "a" gives "a.b".
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object FqNameUtils {
    @JvmStatic
    fun childFqName(segment : String, parent : FqName, classAnnotationName : String) : FqName = parent.child(Name.identifier(segment))
}
