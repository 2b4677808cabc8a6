@file:JvmName("CollectionExt")

package unnamed

/** The number of elements, 0 for null. */
fun sizeOf(collection: Collection<*>?): Int = collection?.size ?: 0
