package unnamed

import kotlin.jvm.internal.Intrinsics

// Checks both arguments for null under the given parameter names and returns the iterator
fun checkedIterator(iterable: Iterable<*>?, iterableName: String, action: Function1<*, *>?, actionName: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(action, actionName)
    // The !! cannot throw here, since the check above already rejected null.
    return iterable!!.iterator()
}
