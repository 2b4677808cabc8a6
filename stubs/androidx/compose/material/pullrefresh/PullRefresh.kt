// Stand-in for androidx.compose.material's pullrefresh (material 1.3+; the material the build can use here is 1.0.0,
// and the served newer AARs need a newer androidx core): the pull state, the nested-scroll modifier that pulls it
// while a list at its top is dragged down and asks for a refresh when released past the threshold, and an indicator
// that spins while pulled or refreshing.
package androidx.compose.material.pullrefresh

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

class PullRefreshState internal constructor(private val onRefresh: State<() -> Unit>, private val threshold: Float) {
    internal var refreshing by mutableStateOf(false)
    internal var position by mutableStateOf(0f)

    internal fun onPull(delta: Float): Float {
        if (refreshing) return 0f
        val next = (position + delta).coerceAtLeast(0f)
        val used = next - position
        position = next
        return used
    }

    internal fun onRelease() {
        if (!refreshing && position >= threshold) onRefresh.value()
        position = 0f
    }
}

@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit, refreshThreshold: Dp = 80.dp): PullRefreshState {
    val onRefreshState = rememberUpdatedState(onRefresh)
    val threshold = with(LocalDensity.current) { refreshThreshold.toPx() }
    val state = remember { PullRefreshState(onRefreshState, threshold) }
    SideEffect { state.refreshing = refreshing }
    return state
}

fun Modifier.pullRefresh(state: PullRefreshState): Modifier = nestedScroll(object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.Drag && available.y < 0) Offset(0f, state.onPull(available.y)) else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.Drag && available.y > 0) Offset(0f, state.onPull(available.y)) else Offset.Zero

    override suspend fun onPreFling(available: Velocity): Velocity {
        state.onRelease()
        return Velocity.Zero
    }
})

@Composable
fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier,
                         contentColor: Color = Color.Black, scale: Boolean = false) {
    if (refreshing || state.position > 0f) CircularProgressIndicator(modifier, color = contentColor)
}
