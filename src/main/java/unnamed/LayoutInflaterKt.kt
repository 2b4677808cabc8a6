/*
 * Null-checks the receiver group, then returns a LayoutInflater built from that group's context.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.internal.Intrinsics

fun ViewGroup.getLayoutInflater(paramName: String): LayoutInflater {
  Intrinsics.checkNotNullParameter(this, paramName)
  return LayoutInflater.from(this.getContext())
}
