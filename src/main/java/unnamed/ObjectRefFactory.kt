/*
 * Creates a new Kotlin ObjectRef holder whose element starts out null.
 */
package unnamed

import kotlin.jvm.internal.Ref

fun newObjectRef() = Ref.ObjectRef<Any?>()
