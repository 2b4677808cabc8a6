/*
 * Builds a pull-to-refresh lazy list whose footer shows a spinner and which asks a
 * PullDownBaseViewModel for more data near its end. PullListView observes the view model's
 * dataState LiveData, hands it to the footer slot (LoadMore by default) and uses it to decide
 * whether LoadMoreListHandler's callback may load more. LoadMoreListHandler reads the same
 * LazyListState that the LazyColumn scrolls. Refresh is tracked by a local flag that the
 * pullDownRefresh callback clears.
 */
package com.taobao.movie.android.app.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel.PullDownBaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun LoadMore(dataState: PullDownBaseViewModel.StateType, indicatorColor: Color = Color.Red) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner appears only in LOAD_PART_DATA_LOADING; in every other state the row stays
        // empty but keeps its 50dp height.
        if (dataState == PullDownBaseViewModel.StateType.LOAD_PART_DATA_LOADING) {
            CircularProgressIndicator(color = indicatorColor)
        }
    }
}

@Composable
fun LoadMoreListHandler(
    listState: LazyListState,
    buffer: Int = 1,
    onLoaderMore: () -> Unit,
) {

    // true once the last visible item reaches the last `buffer` items of the list
    val loadMore = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            val lastVisibleItemIndex =
                (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
            // With 21 items and buffer 1, a last visible index of 20 gives 21 > 20, so true, while
            // index 19 gives 20 > 20, so false.
            lastVisibleItemIndex > (totalItemsCount - buffer)
        }
    }
    LaunchedEffect(loadMore) {
        // Because of distinctUntilChanged, onLoaderMore runs only when the value turns true, not
        // on every scroll frame while it stays true.
        snapshotFlow { loadMore.value }.distinctUntilChanged()
            .collect {
                if (it) {
                    onLoaderMore()
                }
            }
    }
}

@Composable
fun PullListView(
    indicatorColor: Color = Color.Red,
    modifier: Modifier,
    dataViewModel: PullDownBaseViewModel,
    loadingMoreView: @Composable (
        dataState: PullDownBaseViewModel.StateType,
        indicatorColor: Color,
    ) -> Unit = { dataState, color -> LoadMore(dataState, color) },
    content: LazyListScope.() -> Unit,
) {

    var refreshing by remember { mutableStateOf(false) }
    val dataState = dataViewModel.dataState.observeAsState()
    // The indicator keeps spinning until the view model invokes the lambda passed to
    // pullDownRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing, {
        refreshing = true
        dataViewModel.pullDownRefresh {
            refreshing = false
        }
    })
    val listState = rememberLazyListState()

    // Here pullRefresh goes on the full-size Box, while the caller's modifier is applied only to
    // the LazyColumn.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        Column() {
            LazyColumn(
                modifier = modifier,
                state = listState
            ) {
                content()
                // Appended after the caller's items, the footer is always the last item and is
                // counted in totalItemsCount.
                this.item() {
                    // Before the LiveData emits, a null state falls back to LOAD_DATA_ALL_SUCCESS,
                    // so the footer shows no spinner.
                    loadingMoreView((dataState.value
                        ?: PullDownBaseViewModel.StateType.LOAD_DATA_ALL_SUCCESS), indicatorColor)

                }
            }

            LoadMoreListHandler(listState = listState, onLoaderMore = fun() {
                // A null state fails this check, so loadMoreData is still called.
                if (dataState.value == PullDownBaseViewModel.StateType.LOAD_DATA_ALL_SUCCESS) {
                    return
                }
                dataViewModel.loadMoreData()
            })
        }

        // Placed after the Column in the Box, the indicator draws over the list at the top.
        PullRefreshIndicator(
            refreshing = refreshing, state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = indicatorColor,
            scale = false,
        )
    }


}
