package unnamed

import androidx.compose.animation.core.Transition

/**
 * Whether this [Transition.Segment] represents a transition between [initialState] and
 * [targetState] in that order.
 */
fun <S> Transition.Segment<S>.isBetweenStates(initialState: S, targetState: S) =
  initialState == this.initialState && targetState == this.targetState
