/*
 * A clickable tag for one comment tab that inflates its layout into itself and shows a title, an
 * optional subtitle and a background chosen by whether the tab is featured (type 1).
 * setCommentTabInfo must run first, because it stores the tab, and until then the selected and
 * unselected setters return without changing anything. Clicks reach only onClick, which reports
 * this view, the stored tab and the index from setIndex to onSelectedListener. Every method first
 * offers its call to the companion's ipChange and returns early when that handles it.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonutil.kotlin.setTextOrGone
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.TabShowComment

class CommentKeyWordTextViewV2(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {
    var title: TextView
    var subTitle: TextView
    var container: View
    var tabInfo: TabShowComment.TabInfo? = null

    /**
     * Reported by onClick and set only through setIndex; the index passed to the other setters
     * only picks a background.
     */
    private var index: Int = 0
    var onSelectedListener: OnSelectedListener? = null

    interface OnSelectedListener {
        fun onSelect(tagView: CommentKeyWordTextViewV2?, tabItem: TabShowComment.TabInfo?, index: Int)
    }

    init {
        // The view registers itself through the superclass because the override below ignores any
        // listener passed to it.
        super.setOnClickListener(this)
        LayoutInflater.from(context).inflate(R.layout.oscar_common_tag_v2, this)
        container = findViewById(R.id.comment_tag_container)
        title = findViewById<View>(R.id.comment_tag_text) as TextView
        subTitle = findViewById<View>(R.id.comment_tag_sub_text) as TextView
    }

    // 按位置选择精选标签的背景
    private fun setFeaturedLogoBackground(index: Int) {
        val old = ipChange
        if (old != null && AndroidInstantRuntime.support(old, "-521273330")) {
            old.`ipc$dispatch`(
                "-521273330",
                arrayOf<Any>(this, index)
            )
            return
        }
        // Only positions 0, 1 and 2 get a coloured background, so for index 3 the container keeps
        // whatever background it already had.
        when (index) {
            0 -> container.setBackgroundResource(R.drawable.oscar_common_tag_blue_bg_v2)
            1 -> container.setBackgroundResource(R.drawable.oscar_common_tag_orange_bg_v2)
            2 -> container.setBackgroundResource(R.drawable.oscar_common_tag_pink_bg_v2)
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        val old = ipChange
        if (old != null && AndroidInstantRuntime.support(old, "983022525")) {
            old.`ipc$dispatch`(
                "983022525",
                arrayOf<Any>(this, v)
            )
            return
        }
        if (onSelectedListener != null) {
            // The clicked view is cast back to this class, which holds for the click wired in init
            // because that view is this one.
            onSelectedListener!!.onSelect(v as CommentKeyWordTextViewV2, tabInfo, index)
        }
    }

    /**
     * 设置评论项的样式
     */
    fun setCommentTabInfo(tabInfo: TabShowComment.TabInfo?, index: Int = 0) {
        val old = ipChange
        if (old != null && AndroidInstantRuntime.support(old, "-2005214600")) {
            old.`ipc$dispatch`(
                "-2005214600",
                arrayOf<Any?>(this, tabInfo, index)
            )
            return
        }
        if (tabInfo == null) {
            return
        }
        this.tabInfo = tabInfo
        if (tabInfo.type != null && tabInfo.type == 1) { //判断是否是精选tab 设置相应背景
            setFeaturedLogoBackground(index)
        } else {
            container.setBackgroundResource(R.drawable.oscar_common_tag_white_bg_v2)
        }
        // The whole tag is hidden when the title is null or empty, so a tab that has only a
        // subtitle is not shown.
        visibility = if (tabInfo.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        title.setTextOrGone(tabInfo.title)

        // An empty subtitle hides the subtitle view; otherwise a non-featured subtitle 12 shows as
        // (12) and a featured one shows as 12.
        if (tabInfo.subTitle.isNullOrEmpty()) {
            subTitle.setVisibility(View.GONE)
        } else {
            subTitle.setVisibility(View.VISIBLE)
            subTitle.text = if (tabInfo.type != null && tabInfo.type == 1) tabInfo.subTitle //精选title不需要"()"
            else "(" + tabInfo.subTitle + ")"
        }
    }

    fun setIndex(index: Int) {
        val old = ipChange
        if (old != null && AndroidInstantRuntime.support(old, "-801438585")) {
            old.`ipc$dispatch`(
                "-801438585",
                arrayOf<Any>(this, index)
            )
            return
        }
        this.index = index
    }

    /**
     * Turns the title and subtitle primary red, with the subtitle at half opacity, and reapplies
     * the background by the same rule as setCommentTabInfo; a different index moves a featured tag
     * to that position's colour.
     */
    fun setKeyWordSelected(index: Int) {
        val old = ipChange
        if (old != null && AndroidInstantRuntime.support(old, "-1105418823")) {
            old.`ipc$dispatch`(
                "-1105418823",
                arrayOf<Any>(this, index)
            )
            return
        }
        if (tabInfo == null) {
            return
        }
        title.setTextColor(resources.getColor(R.color.tpp_primary_red))
        subTitle!!.setTextColor(resources.getColor(R.color.tpp_primary_red))
        subTitle!!.alpha = 0.5f
        if (tabInfo!!.type != null && tabInfo!!.type == 1) {
            setFeaturedLogoBackground(index)
        } else {
            container.setBackgroundResource(R.drawable.oscar_common_tag_white_bg_v2)
        }
    }

    /**
     * Restores the main title colour; the subtitle stays at 0.5 alpha in both states.
     */
    fun setKeyWordUnselected(index: Int) {
        val old = ipChange
        if (old != null && AndroidInstantRuntime.support(old, "-729564462")) {
            old.`ipc$dispatch`(
                "-729564462",
                arrayOf<Any>(this, index)
            )
            return
        }
        if (tabInfo == null) {
            return
        }
        title.setTextColor(resources.getColor(R.color.color_tpp_primary_main_title))
        subTitle!!.setTextColor(resources.getColor(R.color.color_tpp_primary_main_title))
        subTitle!!.alpha = 0.5f
        if (tabInfo!!.type != null && tabInfo!!.type == 1) {
            setFeaturedLogoBackground(index)
        } else {
            container.setBackgroundResource(R.drawable.oscar_common_tag_white_bg_v2)
        }
    }

    /**
     * Has the same effect as assigning onSelectedListener directly; passing null stops click
     * reports.
     */
    fun setOnSelectListener(listener: OnSelectedListener?) {
        val old = ipChange
        if (old != null && AndroidInstantRuntime.support(old, "-125159527")) {
            old.`ipc$dispatch`(
                "-125159527",
                arrayOf<Any?>(this, listener)
            )
            return
        }
        onSelectedListener = listener
    }

    /**
     * Drops the given listener so that callers cannot replace the click handling set in init;
     * setOnSelectListener is the way to observe clicks.
     */
    @Deprecated("")
    override fun setOnClickListener(l: OnClickListener?) {
        val old = ipChange
        if (old != null && AndroidInstantRuntime.support(old, "-1287078488")) {
            old.`ipc$dispatch`(
                "-1287078488",
                arrayOf<Any?>(this, l)
            )
            return
        }
    }

    /**
     * This dispatch hook belongs to the class alone; while it is null, every method runs its own
     * body.
     */
    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
