@file:JvmName("BooleanExt")

package unnamed

/** The value, false for null. */
fun Boolean?.toSafeBoolean(): Boolean = this ?: false
