/*
 * Tab strip that shows one rounded text tab per video category and links the tabs to a ViewPager2.
 * Each constructor hides the selection indicator and installs the style listener. setTagsViewPager
 * then adds click tracking and attaches a TabLayoutMediator, whose configuration strategy builds
 * each tab through configureTab; configureTab also registers exposure tracking. The same category
 * list and show id reach both the click listener and the mediator, so tab positions must index
 * that list.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.VideoListCategory
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TrackingBuilder

class VideoTagsTabLayout : TabLayout {

    constructor(context: Context) : super(context) {
        setSelectedTabIndicatorHeight(0)
        addOnTabSelectedListener(TabStyleListener())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setSelectedTabIndicatorHeight(0)
        addOnTabSelectedListener(TabStyleListener())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setSelectedTabIndicatorHeight(0)
        addOnTabSelectedListener(TabStyleListener())
    }

    fun setTagsViewPager(
        viewPager: ViewPager2,
        categoryList: List<VideoListCategory>,
        showID: String
    ) {
        // With an empty list, no mediator is attached, so no tabs are created and no click
        // listener is added.
        if (categoryList.isEmpty()) {
            return
        }
        addOnTabSelectedListener(TagTabSelectedListener(categoryList, showID))
        // Here autoRefresh is true, so tabs are rebuilt when the pager's adapter changes.
        // smoothScroll is false, so tapping a tab jumps to its page without animation.
        TabLayoutMediator(
            this,
            viewPager,
            true,
            false,
            EventListenerHub(categoryList, showID)
        ).attach()
    }

    private fun configureTab(
        categoryList: List<VideoListCategory>,
        showID: String,
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.customView = TextView(context).apply {
            textSize = 12f
            gravity = Gravity.CENTER
            setPadding(
                DensityUtil4.dpToPxInt(8f),
                DensityUtil4.dpToPxInt(6f),
                DensityUtil4.dpToPxInt(8f),
                DensityUtil4.dpToPxInt(6f)
            )
            // This initial look equals TabStyleListener's unselected state, so a tab that was
            // never selected matches one that lost selection.
            ShapeBuilder.create()
                .setSolidColor(ResourceUtils.getColor(R.color.transparent_black_022))
                .setCornerRadius(DensityUtil4.dpToPx(14f))
                .applyTo(this)
            setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_60_white))
        }

        // A category without a tag keeps its styled but empty text view and gets no exposure
        // tracking.
        val tag = categoryList[position].tag ?: return

        (tab.customView as TextView).text = "${tag.title} ${tag.num}"

        // Exposure tracking for the tag tab
        TrackingBuilder().apply {
            setView(tab.customView)
            setExposeOnce(true)
            setEventName("FastVideoListTagExpose")
            setSpm("listtag.ditem_[${position}]")
            addArg { "videotag_type" to tag.type.toString() }
            addArg { "show_id" to showID }
            commit()
        }
    }

    /**
     * Declared inner so that it can call the enclosing layout's private configureTab for each
     * position the mediator creates.
     */
    private inner class EventListenerHub(
        private val categoryList: List<VideoListCategory>,
        private val showID: String
    ) :
        TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            configureTab(categoryList, showID, tab, position)
        }
    }

}
