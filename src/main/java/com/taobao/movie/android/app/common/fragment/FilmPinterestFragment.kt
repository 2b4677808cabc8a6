/*
 * Shows a show's pictures grouped by type, with one tab per type plus a leading "all" tab.
 * onCreate reads the show id from the arguments, and initViewContent binds the views and calls
 * requestData, which fetches ImagesMo through a one-day cache. On success handleImagesMo stores
 * the result and calls filterData, which prunes types and images so that they match, builds the
 * tabs and renders the combined list. Tab clicks then call updateList for a single type. The field
 * currentType records the type on screen, so updateList skips a type that is already shown.
 */
package com.taobao.movie.android.app.common.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.taobao.movie.android.app.common.widget.TypeTabPageIndicator
import com.taobao.movie.android.app.oscar.biz.mtop.TrailersRequest
import com.taobao.movie.android.bricks.R as BricksR
import com.taobao.movie.android.integration.oscar.model.ImagesMo
import com.taobao.movie.android.trade.R

import unnamed.ApiResult2
import com.alibaba.pictures.dolores.cache.CacheProperty
import unnamed.DoloresRequestBuilder
import unnamed.StateInfo
import unnamed.UiUtils

open class FilmPinterestFragment : PinterestFragment(), TypeTabPageIndicator.OnItemClickListener {

    private var currentType: String? = null
    protected var showId: String? = null
    protected var imagesMo: ImagesMo? = null
    private var empty: TextView? = null
    private var tabIndicator: TypeTabPageIndicator? = null

    /**
     * An empty or null result shows the empty state only while the adapter is empty; otherwise
     * filterData returns early and the pictures already loaded stay in view.
     */
    private fun handleImagesMo(imagesMo: ImagesMo?) {
        if (!UiUtils.isFragmentAttached(this)) return
        if (adapter.getItemCount() == 0) {
            if (imagesMo?.images == null || imagesMo.images.isEmpty()) {
                showEmptyState()
                return
            }
        }

        this.imagesMo = imagesMo
        filterData()
        showState("CoreState")
    }

    private fun showEmptyState() {
        val ec = StateInfo("EmptyState")
        ec.title = getString(BricksR.string.error_system_failure)
        ec.buttonText = getString(BricksR.string.error_network_btn)
        // The retry button repeats the whole request.
        ec.clickListener = View.OnClickListener {
            requestData()
        }
        showState(ec)
    }

    /**
     * Mutates imagesMo in place so that the map keys and the type list agree, e.g. images {a:[1],
     * b:[2]} with types [a, c] become images {a:[1]} and types [a].
     */
    fun filterData() {
        val imagesMo = imagesMo
        if (imagesMo?.images == null || imagesMo.images.isEmpty() || imagesMo.imageTypes == null || imagesMo.imageTypes.isEmpty()) {
            return
        }

        val iterator = imagesMo.images.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (!imagesMo.imageTypes.contains(key)) {
                iterator.remove()
            }
        }

        val iterator1 = imagesMo.imageTypes.iterator()
        while (iterator1.hasNext()) {
            val key = iterator1.next()
            // Elvis binds tighter than <=, so this drops blank types and types whose list is
            // missing or empty.
            if (TextUtils.isEmpty(key) || imagesMo.images[key] == null || imagesMo.images[key]?.size ?: 0 <= 0) {
                iterator1.remove()
            }
        }

        showTabIndicator(imagesMo.imageTypes)
        // Reset to null so that the following updateList("") is not skipped by its same-type
        // check.
        currentType = null
        updateList("")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_film_pinterest
    }

    override fun initViewContent(layoutView: View, savedInstanceState: Bundle?) {
        super.initViewContent(layoutView, savedInstanceState)

        empty = layoutView.findViewById<View>(R.id.empty) as TextView
        // When the view is recreated and the adapter still holds pictures, the content is shown
        // without waiting for the new request.
        if (adapter.getItemCount() > 0) {
            showState("CoreState")
        }

        tabIndicator = layoutView.findViewById<View>(R.id.tab_indicator) as TypeTabPageIndicator
        tabIndicator?.setOnItemClickListener(this)

        requestData()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getArguments()
        // Without a show id the host activity is closed and showId stays null.
        if (bundle != null && bundle.containsKey("showid")) {
            this.showId = bundle.getString("showid")
        } else {
            getActivity()?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(index: Int) {
        var curSelectedTabTitle = ""
        // Tab 0 is the "all" tab, and tab i maps to imageTypes[i - 1], e.g. with types [a, b]
        // index 2 selects b. An index out of range leaves the title empty but still reports both
        // clicks.
        if (index == 0) {
            updateList("")
            curSelectedTabTitle = TAB_TYPE_ALL
        } else if (imagesMo != null && imagesMo?.imageTypes != null && imagesMo?.imageTypes?.size ?: 0 > index - 1) {
            val key = imagesMo?.imageTypes?.get(index - 1)
            if (key != null) {
                updateList(key)
                curSelectedTabTitle = key
            }
        }

        onUTButtonClick("FilmPinterest_Type")
        onUTButtonClick("Film_stills_tab_changed", "show_id", showId, "photo_type", curSelectedTabTitle)
    }

    fun requestData() {
        val request = TrailersRequest()
        request.showid = showId
        request.isCat = true
        request.field = null
        request.category = 0

        // cache for one day
        val cacheCallback = CacheProperty.configure(request.API_NAME, request.getNetCacheUrl(), 86400000L, true, true, false)
        DoloresRequestBuilder.of(request)
                .withCallback(cacheCallback)
                .executeAsync()
                .doOnKTStart {
                    showState("LoadingState")
                }
                .doOnKTHitCache { isSpecified:Boolean, data:ImagesMo? ->

                }
                .doOnKTSuccess {data:ImagesMo ->
                    handleImagesMo(data)
                }
                .doOnKTFail { status:ApiResult2<ImagesMo> ->
                    showState("NetErrorState")
                }
                .doOnKTFinish {
                    // If neither the success nor the failure callback moved the state out of
                    // loading, falls back to the empty state with its retry button.
                    if (UiUtils.isFragmentAttached(this@FilmPinterestFragment) && state == "LoadingState") {
                        showEmptyState()
                    }
                }
    }

    fun showTabIndicator(types: List<String>?) {
        // Tabs appear only for two or more types; with fewer, the indicator is left as it is.
        if (types == null || types.size <= 1) {
            return
        }

        // Each tab is a fixed 100 dp wide, converted to pixels for the current screen.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).toInt()
        val layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
        tabIndicator?.removeAllTabView()
        // The "all" tab goes first, which produces the index offset used in onItemClick.
        tabIndicator?.addTabView(TAB_TYPE_ALL, layoutParams)
        val size = types.size
        for (i in 0..size - 1) {
            tabIndicator?.addTabView(types[i], layoutParams)
        }
        tabIndicator?.setCurrentItem(0)
        tabIndicator?.setVisibility(View.VISIBLE)
    }

    fun updateList(type: String?) {
        // Returns early when there is no data or when the requested type is already on screen.
        if (imagesMo?.images == null || imagesMo?.images?.isEmpty()!! || imagesMo?.imageTypes == null || imagesMo?.imageTypes?.isEmpty()!! || TextUtils.equals(currentType, type)) {
            return
        }
        this.currentType = type

        val imageList: ArrayList<String?>?
        if (TextUtils.isEmpty(type)) {
            imageList = ArrayList<String?>()
            val imagesMo = imagesMo
            if (imagesMo != null) {
                val length = imagesMo.imageTypes.size
                for (i in 0..length - 1) {
                    if (imagesMo.images.containsKey(imagesMo.imageTypes[i])) {
                        val images = imagesMo.images[imagesMo.imageTypes[i]] ?: ArrayList()
                        imageList.addAll(images)
                    }
                }
            }
            setTitlebarTitle(getString(R.string.trailers_number, imageList?.size))
        } else {
            val imagesMo = imagesMo
            imageList = if (imagesMo != null) imagesMo.images?.get(type) else null
        }

        // An empty or missing list hides the grid and shows the empty text instead.
        if (imageList == null || imageList.isEmpty()) {
            recyclerView.setVisibility(View.GONE)
            empty?.setVisibility(View.VISIBLE)
            return
        } else {
            recyclerView.setVisibility(View.VISIBLE)
            empty?.setVisibility(View.GONE)
        }

        loadTrailers(type, imageList)

    }

    companion object {

        /**
         * This label is also the value reported to tracking when the first tab is clicked.
         */
        protected const val TAB_TYPE_ALL = "全部"
    }

}
