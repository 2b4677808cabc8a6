/*
 * Null-checks the receiver and the function argument under the given names, then returns the
 * receiver's own iterator.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

fun <T> Iterable<T>.iterator(iterableName: String, function: Function1<*, *>, functionName: String): Iterator<T> {
  Intrinsics.checkNotNullParameter(this, iterableName)
  Intrinsics.checkNotNullParameter(function, functionName)
  return iterator()
}
