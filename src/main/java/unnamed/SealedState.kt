/*
 * Two singleton states form a closed set for exhaustive when checks.
 */
package unnamed

sealed class SealedState {
  object StateOne : SealedState()
  object StateTwo : SealedState()
}
