/*
 * Wraps an optional audio URL; two instances are equal exactly when their URLs match, null
 * included.
 */
package unnamed

data class AudioParams(val url: String?) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AudioParams) return false
		if (url != other.url) return false
		return true
	}

	override fun hashCode(): Int {
		return url?.hashCode() ?: 0
	}
}
