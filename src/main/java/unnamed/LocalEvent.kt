/*
 * An event value made of an integer type and an optional private tag. Equality, hashing and text
 * form use only these two fields.
 */
package unnamed

class LocalEvent(val type: Int, tag: Any? = null, uid: Int = 0) {
  private val tag:Any? = tag
  override fun equals(other: Any?): Boolean {
   if (this === other) return true
   if (other !is LocalEvent) return false
   if (type != other.type) return false
   if (tag != other.tag) return false
   return true
  }
  override fun hashCode(): Int {
   var result = type
   // A null tag hashes as 0, so LocalEvent(5) hashes to 155.
   result = (31 * result) + (tag?.hashCode() ?: 0)
   return result
  }
  override fun toString(): String = "LocalEvent(type=$type, tag=$tag)"
 }
