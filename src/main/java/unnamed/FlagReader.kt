package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

public object FlagReader {
    // Reads a boolean flag; name is the expression text reported when the flag value is null.
    @JvmStatic
    public fun readBooleanFlag(field: Flags.BooleanFlagField, code: Int, name: String): Boolean {
        // Never returns null: a missing value throws instead of defaulting to false.
        return field.get(code) ?: throw NullPointerException("$name must not be null")
    }
}
