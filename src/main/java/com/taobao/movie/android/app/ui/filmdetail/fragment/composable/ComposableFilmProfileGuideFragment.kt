/*
 * Shows a film's guide entries as a pull-to-refresh list of text rows, each of which can be copied
 * to the clipboard. onCreate builds the view model, gives it the show id and starts the first
 * load. InitContent then watches the view model's data and load state, and shows one of three
 * things: an error view with retry, a loading view, or the list. The view model is lateinit, so
 * onCreate must assign it before InitContent reads it.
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
import com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel.QueryFilmDetailProfileGuideViewModel
import com.taobao.movie.android.home.R
import unnamed.ResourceUtils
import unnamed.ToastHelper2

class ComposableFilmProfileGuideFragment : ComposableFilmDetailProfileFragment() {
    private lateinit var viewModel: QueryFilmDetailProfileGuideViewModel

    @Composable
    override fun InitContent() {
        val data by viewModel.data.observeAsState()
        val dataState by viewModel.dataState.observeAsState()
        // Content is drawn only while the fragment is attached to an activity that is not
        // finishing; otherwise nothing renders.
        if (activity != null && !requireActivity().isFinishing) {
            // The error state is checked before the data, so a failed load shows the retry view
            // even when a list was already loaded.
            if (dataState == PullDownBaseViewModel.StateType.LOAD_DATA_ERROR) {
                FailuredView({ viewModel.refreshData() })
            } else {
                // A null value means nothing has arrived yet. An empty list passes this check and
                // renders a list with no rows.
                if (data == null) {
                    LoadingView()
                } else {
                    PullListView(
                        indicatorColor = Color(ResourceUtils.getColor(R.color.tpp_primary_red)),
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(ResourceUtils.getColor(R.color.color_tpp_primary_bg)))
                            .padding(bottom = 10.dp),
                        dataViewModel = viewModel,
                        content = {
                            val list = data
                            if (list.isNullOrEmpty()) return@PullListView
                            items(list) { mo ->
                                CommonBasicTextView(
                                    mo.content,
                                    {},
                                    { copyToClipboard(mo.content, context) }
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageName("Page_Guide_Detail")
        setUTPageEnable(true)
        viewModel = QueryFilmDetailProfileGuideViewModel()
        // The show id is copied across before the first load starts.
        viewModel.showId = this.showId
        // A failure shows a toast only when its message is non-empty. Nothing is done here on
        // success.
        viewModel.getListData(onFailed = { _, error ->
            if (!error.isNullOrEmpty()) {
                ToastHelper2.showToast(0, error, false)
            }
        }, onSuccess = {})
        setTitle("观影指南")
    }
}
