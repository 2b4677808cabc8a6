/*
 * Reads one boolean flag field out of a packed Kotlin metadata flags integer.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

inline fun getBooleanFlag(
    field: Flags.BooleanFlagField,
    flags: Int,
    side: String?
): Boolean {
    return field.get(flags)
}
