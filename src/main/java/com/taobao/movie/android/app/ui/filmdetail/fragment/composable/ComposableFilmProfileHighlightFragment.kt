/*
 * Shows a film's highlight entries as a pull-down list in Compose, with loading and failure
 * states. onCreate builds the view model, gives it showId and starts the first load. InitContent
 * observes the view model's data and dataState LiveData and recomposes as they change. An error
 * state shows a retry view; a null list shows a loading view; otherwise each entry's content
 * becomes a text row whose trailing action copies it to the clipboard.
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
import com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel.QueryFilmDetailProfileHighlightViewModel
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FilmProfileHighlightMo
import unnamed.ResourceUtils
import unnamed.ToastHelper2

class ComposableFilmProfileHighlightFragment : ComposableFilmDetailProfileFragment() {

    /**
     * Assigned in onCreate, so InitContent must not compose before onCreate has run.
     */
    private lateinit var viewModel: QueryFilmDetailProfileHighlightViewModel

    @Composable
    override fun InitContent() {
        val data: List<FilmProfileHighlightMo>? by viewModel.data.observeAsState()
        val state: PullDownBaseViewModel.StateType? by viewModel.dataState.observeAsState()
        // Stops composing once the fragment is detached or its activity is finishing, so
        // requireActivity is only reached when an activity exists.
        if (activity == null || requireActivity().isFinishing) return
        if (state == PullDownBaseViewModel.StateType.LOAD_DATA_ERROR) {
            FailuredView {
                viewModel.refreshData()
            }
        } else {
            // Null means no list has arrived yet; an empty list passes this check and is caught at
            // 53, giving an empty pull list instead of the loading view.
            if (data == null) {
                LoadingView()
                return
            }
            PullListView(
                Color(ResourceUtils.getColor(R.color.tpp_primary_red)),
                Modifier
                    .fillMaxSize()
                    .background(Color(ResourceUtils.getColor(R.color.color_tpp_primary_bg)))
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 10.dp
                    ),
                viewModel
            ) {
                if (data.isNullOrEmpty()) {
                    return@PullListView
                }
                items(data!!.size) {
                    val obj = data!![it]
                    CommonBasicTextView(obj.content, {}) {
                        copyToClipboard(obj.content, context)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageName("Page_Blooper_Detail")
        setUTPageEnable(true)
        viewModel = QueryFilmDetailProfileHighlightViewModel()
        viewModel.showId = showId
        // A failure toasts only when a tip is present, and shouldHasMore is ignored; onSuccess is
        // empty because results reach the UI through viewModel.data.
        viewModel.getListData(onFailed = { shouldHasMore, tip ->
            if (!tip.isNullOrEmpty()) {
                ToastHelper2.showToast(0, tip, false)
            }
        }, onSuccess = {})
        setTitle("幕后故事")
    }

}
