/*
 * Builds a Compose screen that shows a pull-to-refresh list of titled card groups from a map held
 * by a view model. onCreate must run first: it creates the view model, gives it showId and starts
 * the list request, toasting any non-empty error message. InitContent then reads two LiveData
 * streams, the data map and a load state, and picks a retry view, a loading view or the list.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment.composable

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.taobao.movie.android.app.home.compose.PullListView
import com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel.PullDownBaseViewModel
import com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel.QueryFilmDetailProfilePublisherViewModel
import com.taobao.movie.android.home.R
import unnamed.ResourceUtils
import unnamed.ToastUtil

class ComposableFilmProfilePublisherFragment : ComposableFilmDetailProfileFragment() {
    /**
     * Set only in onCreate, so reading it before then throws.
     */
    private lateinit var viewModel: QueryFilmDetailProfilePublisherViewModel

    @Composable
    override fun InitContent() {
        val dataState by viewModel.data.observeAsState()
        val dataM by viewModel.dataState.observeAsState()

        // The null check runs first, so requireActivity is only reached while an activity is
        // attached.
        if (activity == null || requireActivity().isFinishing) {
            return
        }

        // The error state wins even if data loaded earlier; retrying calls refreshData.
        if (dataM == PullDownBaseViewModel.StateType.LOAD_DATA_ERROR) {
            FailuredView {
                viewModel.refreshData()
            }
        } else if (dataState == null) {
            LoadingView()
        } else {
            PullListView(
                Color(ResourceUtils.getColor(R.color.tpp_primary_red)),
                Modifier
                    .fillMaxSize()
                    .background(Color(ResourceUtils.getColor(R.color.color_tpp_primary_bg)))
                    .padding(bottom = 10.dp),
                viewModel,
            ) {
                if (!dataState.isNullOrEmpty()) {
                    item {
                        // the item observes the data itself so it recomposes on its own
                        val itemData by viewModel.data.observeAsState()
                        // Each entry draws its key as a title, then its value as a card list, in
                        // the map's iteration order.
                        itemData?.forEach { (key, value) ->
                            CommonBasicTitleView(key)
                            CommonBasicListCardView(value)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageName("Page_Publisher_Company_Detail")
        setUTPageEnable(true)

        // Using also sets showId before getListData starts the request.
        viewModel = QueryFilmDetailProfilePublisherViewModel().also {
            it.showId = showId
            it.getListData(
                {},
                { _, e ->
                    if (!e.isNullOrEmpty()) {
                        // Only the error callback does anything; the other two are empty.
                        ToastUtil.showToast(0, e, false)
                    }
                },
                {},
            )
        }

        setTitle("出品发行")
    }
}
