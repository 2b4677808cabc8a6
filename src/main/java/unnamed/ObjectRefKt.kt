package unnamed

import kotlin.jvm.internal.Ref

/**
 * The suppressions let this file refer to the internal Result.Failure class.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <T> ObjectRef(result: Any?): Ref.ObjectRef<T> {
    // Rethrows the failure carried by a resumed result before creating the ref
    if (result is Result.Failure) {
        throw result.exception
    }
    // A success value is discarded, and the new ref's element starts as null.
    return Ref.ObjectRef<T>()
}
