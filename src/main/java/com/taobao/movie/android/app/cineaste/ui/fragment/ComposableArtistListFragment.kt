/*
 * Shows the cast and crew of one show as a scrollable list grouped by role, with a loading state
 * and an error state with retry. onCreate reads the show id and name from the arguments, builds
 * the view model and starts the query only when an id is present. InitContent observes the view
 * model's data and error LiveData and picks one of three views on each recomposition. InitContent
 * reads the lateinit view model, so it depends on onCreate having assigned it first. Each card
 * opens a detail page keyed by the artist id.
 */
package com.taobao.movie.android.app.cineaste.ui.fragment

import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.taobao.movie.android.app.home.compose.ComposableStateManagerFragment
import com.taobao.movie.android.app.home.compose.ToolBarWithBackButton
import com.taobao.movie.android.biz.compose.ComposableMoImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.cineaste.viewmodel.QueryArtistesViewModel
import com.taobao.movie.android.integration.oscar.model.ArtisteMo
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo
import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ToastHelper2

/**
 * ComposableArtistListFragment is an implementation of ComposableStateManagerFragment that displays a list of ArtisteMo's
 * loaded by queryArtistesViewModel for the showId taken from its arguments.
 *
 * The artists are grouped by role in the order given by the response, each group under a sticky header.
 *
 * Each item in the list is a RoleCard representing an ArtisteMo, with its image and names.
 * Clicking on a RoleCard opens the artist's detail page.
 */
class ComposableArtistListFragment : ComposableStateManagerFragment() {

    /**
     * Set once in onCreate from the "showid" argument; when null, no query is started and the
     * screen stays on the loading view.
     */
    private var showId: String? = null
    /**
     * Only used in the toolbar title; when null, the title is just the fixed suffix.
     */
    private var showName: String? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var queryArtistesViewModel: QueryArtistesViewModel

    /**
     * Stacks the name, English name and role as three single-line, ellipsized texts. A null field
     * becomes an empty string, so its line stays in place and the card height does not change.
     */
    @Composable
    private fun InformationItem(artisteMo: ArtisteMo, modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                artisteMo.artisteName ?: "",
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // For English Name
            Text(
                artisteMo.artisteNameEn ?: "",
                color = Color(ResourceUtils.getColor(R.color.cg_3)),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // For role name
            Text(
                artisteMo.roleName?.let { "饰 $it" } ?: "",
                color = Color(ResourceUtils.getColor(R.color.cg_3)),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * One list row: a fixed-size avatar, the text column taking the leftover width, then a
     * trailing arrow glyph. The click handler is supplied by the caller, so the card itself knows
     * nothing about navigation.
     */
    @Composable
    internal fun RoleCard(
        artisteMo: ArtisteMo,
        onCardClicked: () -> Unit
    ) {
        // clickable comes after padding, so the 12dp by 5dp outer gap around the card does not
        // react to taps. RoundedCornerShape(10) is a percentage of the shorter side, not dp.
        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(10))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 5.dp)
                .clickable(onClick = onCardClicked)
            ,
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth().wrapContentHeight().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image slot is 63 by 84 dp, and the request size passes the same numbers
                // through dp2px so the loaded bitmap matches the slot. Crop fills the slot and
                // trims any overflow.
                ComposableMoImageView(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10))
                        .width(63.dp)
                        .height(84.dp),
                    scale = ContentScale.Crop,
                    contentDescription = "ArtistPostImage",
                    context = context,
                    imgUrl = artisteMo.avatar ?: "",
                    imgHeight = DensityUtil4.dp2px(84f),
                    imgWidth = DensityUtil4.dp2px(63f)
                )
                // weight(1f) lets the text take all width left between the 63dp image and the
                // arrow, so long names are ellipsized instead of pushing the arrow off the card.
                InformationItem(
                    artisteMo, Modifier
                        .height(85.dp)
                        .weight(1f)
                        .padding(horizontal = 12.dp, vertical = 5.dp)
                )
                // The string is drawn as a glyph from the icon font. When context is null,
                // fontFamily is null and the same string is drawn in the default font.
                Text(
                    ResourceUtils.getString4(R.string.icon_font_right_small),
                    color = Color(ResourceUtils.getColor(R.color.cg_3)),
                    fontSize = 12.sp,
                    fontFamily = context?.let {
                        ResourcesCompat.getFont(
                            it, R.font.icon_font
                        )
                    }?.let {
                        FontFamily(
                            it
                        )
                    }
                )
            }
        }
    }

    /**
     * Header row for one role group. It uses the page background colour so rows scrolling beneath
     * the sticky header do not show through.
     */
    @Composable
    internal fun StaffInformationItem(key: String, num: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(ResourceUtils.getColor(R.color.color_tpp_primary_bg)))
                .padding(horizontal = 12.dp, vertical = 5.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Renders as the role key followed by the count in full-width parentheses, for example
            // a key with three entries gives key（3）.
            Text(
                key + "（" + num + "）",
                color = Color(ResourceUtils.getColor(R.color.cg_3)),
                fontSize = 12.sp
            )
        }
    }

    /**
     * The opt-in is needed for stickyHeader in the list below.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun InitContent() {
        // observeAsState yields null until the LiveData emits, so the first composition shows the
        // loading view.
        val data = queryArtistesViewModel.data.observeAsState()
        val isNetError = queryArtistesViewModel.isNetError.observeAsState()
        // Nothing is composed once the activity is gone or finishing.
        if (activity != null && !requireActivity().isFinishing) {
            Scaffold(
                topBar = {
                    ToolBarWithBackButton(
                        title = (showName ?: "") + "演职人员",
                        type = 1,
                        context = this.context,
                        onBackClick = { activity?.onBackPressed() }
                    )
                }
            ) {
                val mQueryArtistListMo: ArtisteResponseMo? = data.value
                // A null error flag counts as no error. The error view takes priority over any
                // data already loaded.
                if (isNetError.value != true) {

                    val sortOrders = mQueryArtistListMo?.sortOrder
                    val artistes = mQueryArtistListMo?.artistes
                    // The loading view stays up until both the order list and the grouped map are
                    // present.
                    if (sortOrders == null || artistes == null) {
                        LoadingView()
                    } else {
                        // it is the Scaffold content padding, applied so the list starts below the
                        // top bar.
                        LazyColumn(
                            modifier = Modifier
                                .background(Color(ResourceUtils.getColor(R.color.color_tpp_primary_bg)))
                                .padding(it)
                                .padding(bottom = 10.dp)
                        ) {
                            // Groups appear in sortOrder's order. Map keys missing from sortOrder
                            // are never shown, and a key repeated in sortOrder would show its
                            // group twice.
                            for (key in sortOrders) {
                                val mo = artistes[key]
                                // Skipping missing or empty groups avoids a header showing a count
                                // of zero.
                                if (mo.isNullOrEmpty()) continue
                                stickyHeader {
                                    StaffInformationItem(key = key, num = mo.size)
                                }
                                items(mo) { artisteMo ->
                                    RoleCard(
                                        artisteMo = artisteMo,
                                        onCardClicked = {
                                            context?.let { context ->
                                                val bundle = Bundle()
                                                // The id may be null; putString stores the null as
                                                // is.
                                                bundle.putString("filmArtisteId", artisteMo.id)
                                                // Navigation runs only while the fragment has a
                                                // context; otherwise the tap does nothing.
                                                AppEntry.session
                                                    .from(context)
                                                    .withAction("cineastedetail", INavigator.ActionBizType.TPP)
                                                    .withParams(bundle)
                                                    .toPage(0)
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Retry asks the view model to reload, and the observed state then redraws
                    // this screen.
                    FailuredView(
                        refreshClicked = {
                            queryArtistesViewModel.refreshArtistes()
                        }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageEnable(true)
        setUTPageName("Page_MVCineasteListView")
        // With no arguments bundle, both fields stay null.
        arguments?.let {
            // A missing key leaves the value null, so the query below runs only when a show id
            // is given.
            showId = it.getString("showid")
            showName = it.getString("showname")
        }
        // Built directly rather than obtained from a provider, so every onCreate, including one
        // after recreation, gets a fresh instance and starts a new query.
        queryArtistesViewModel = QueryArtistesViewModel()
        showId?.let {
            // The callback only surfaces a non-empty message as a toast. The event value is
            // ignored, and the list itself updates through the observed LiveData.
            queryArtistesViewModel.queryArtistesByShowId(it) { event, msg ->
                if (msg != null && msg.isNotEmpty()) {
                    ToastHelper2.showToast(0, msg, false)
                }
            }
        }

    }
}
