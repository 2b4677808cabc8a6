package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.internal.Intrinsics

// The caller passes the parameter name reported when the group is null.
fun ViewGroup?.inflaterOf(paramName: String): LayoutInflater {
    // A null group throws here, so the !! below never sees null.
    Intrinsics.checkNotNullParameter(this, paramName)
    return LayoutInflater.from(this!!.context)
}
