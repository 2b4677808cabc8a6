package unnamed

import kotlin.jvm.internal.Intrinsics

// Null-checks the sequence and the function under the caller's parameter names, then returns the sequence's iterator
fun sequenceIterator(
    sequence: Sequence<*>?,
    sequenceParamName: String?,
    function: Function1<*, *>?,
    functionParamName: String?
): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, sequenceParamName)
    Intrinsics.checkNotNullParameter(function, functionParamName)
    // The !! cannot fail, because the check above already threw for a null sequence.
    return sequence!!.iterator()
}
