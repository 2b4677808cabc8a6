/*
 * Shows a pull-to-refresh list of text items for one show, loaded through a view model. onCreate
 * must run before InitContent, because it creates the lateinit view model, sets its showId and
 * starts the first fetch. InitContent then observes the view model's data and dataState LiveData
 * and shows one of three things: an error view with a retry button, a loading view, or the list.
 * Long-pressing an item copies its content to the clipboard.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment.composable

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.taobao.movie.android.app.home.compose.PullListView
import com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel.PullDownBaseViewModel
import com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel.QueryFilmDetailProfileDialogViewModel
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FilmProfileDialogMo
import unnamed.ResourceUtils
import unnamed.ToastHelper2

class ComposableFilmProfileDialogFragment : ComposableFilmDetailProfileFragment() {

    /**
     * Assigned in onCreate; reading it before then throws, because it is lateinit.
     */
    private lateinit var viewModel: QueryFilmDetailProfileDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageName("Page_Lines_Detail")
        setUTPageEnable(true)
        viewModel = QueryFilmDetailProfileDialogViewModel()
        // showId is set before getListData so that the first request is made for this show.
        viewModel.showId = showId
        viewModel.getListData(
            onFailed = { _, errorMsg ->
                // show the error message, if any
                if (errorMsg?.isNotEmpty() == true) {
                    // A failure only shows a toast here; the error screen comes from dataState in
                    // InitContent.
                    ToastHelper2.showToast(0, errorMsg, false)
                }
            },
            onSuccess = {
            })
        setTitle("台词精选")
    }

    @Composable
    override fun InitContent() {
        val data by viewModel.data.observeAsState()
        val viewState by viewModel.dataState.observeAsState()
        // Skips composing when the fragment is detached or its activity is finishing, so that
        // requireActivity cannot throw.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // The error state is checked first, so the retry view replaces the list even if data from
        // an earlier load exists.
        if (viewState == PullDownBaseViewModel.StateType.LOAD_DATA_ERROR) {
            FailuredView {
                viewModel.refreshData()
            }
        } else {
            // Null data means no result has arrived yet, so the loading view is shown. An empty
            // list still reaches PullListView and renders nothing.
            if (data == null) {
                LoadingView()
                return
            }
            var modifier = Modifier
                .fillMaxSize()
                .background(
                    Color(
                        ResourceUtils.getColor(
                            R.color.color_tpp_primary_bg
                        )
                    )
                )
                .padding(bottom = 10.dp)
            PullListView(
                indicatorColor = Color(ResourceUtils.getColor(R.color.tpp_primary_red)),
                modifier = modifier,
                dataViewModel = viewModel) {
                if (data.isNullOrEmpty()) {
                    return@PullListView
                }
                // The empty-list fallback only satisfies the type, because the check above already
                // returns on null.
                items(data?: listOf()) {
                    CommonBasicTextView(
                        text = it.content,
                        onCardClicked = {
                        },
                        onCardLongClick = {
                            copyToClipboard(it.content, context)
                        }
                    )
                }
            }
        }
    }
}
