/*
 * Holds an optional string that rawValue reports as this supplier's raw value.
 */
package unnamed

class StringHolder() : ValueSupplier() {
    var value: String? = null
        private set

    override fun rawValue(): Any? {
        return value
    }

    constructor(value: String) : this() {
        this.value = value
    }
}
