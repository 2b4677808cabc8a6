/*
 * Carries an event name with optional parameters as a value: equality and hash both use name and
 * params, with null params hashing as 0 and equal only to null.
 */
package unnamed

class FlutterNotifyEvent(val eventName: String, private val params: Map<String, Any?>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlutterNotifyEvent) return false

        if (eventName != other.eventName) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MovieFlutterNotifyEvent(eventName=$eventName, params=$params)"
    }
}
