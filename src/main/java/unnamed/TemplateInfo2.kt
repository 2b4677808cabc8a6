/*
 * Holds one template's id, biz and version, plus its layer, css, data-binding and js texts.
 * Equality and hashing use only id, biz and version. Two instances that differ in content or tag
 * therefore count as the same template in sets and maps.
 */
package unnamed

class TemplateInfo2(
    val id: String,
    val biz: String,
    val version: Int,
    val layer: String,
    val css: String,
    val dataBind: String,
    val js: String
) {
    var tag = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as TemplateInfo2

        if (id != other.id) return false
        if (biz != other.biz) return false
        return version == other.version
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + biz.hashCode()
        result = 31 * result + version
        return result
    }


}
