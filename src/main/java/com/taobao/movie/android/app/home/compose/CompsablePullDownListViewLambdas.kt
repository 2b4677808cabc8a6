package com.taobao.movie.android.app.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel.PullDownBaseViewModel

/**
 * Passes the state and background color straight to LoadMore, so the caller chooses both on each
 * recomposition.
 */
object CompsablePullDownListViewLambdas {
    // 按数据状态显示下拉列表的状态视图
    val pullDownListLambda: @Composable (state: PullDownBaseViewModel.StateType, backgroundColor: Color) -> Unit =
        { state: PullDownBaseViewModel.StateType, backgroundColor: Color ->
            LoadMore(state, backgroundColor);
        }
}
