/*
 * Shows a film's comment tags as an expandable flow of keyword chips, and reports clicks and
 * exposures for them by hand. bindData calls intiCommentTabInfo. That method copies value.tabs
 * into tabList, hides the container when the list is empty, replaces the exposure layout listener,
 * builds the expand button and gives mAdapter to the ExpandFlowLayout. It then posts refreshTabs,
 * which sets the data. Each chip built by mAdapter shares one select listener, which records
 * currentTabCode, sends a click event and opens the tag's forward URI. currentFeaturedLogoNum and
 * featuredLogoMap are never reset, so they carry over across binds.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model.CommentTagInfoMo
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.CommentKeyWordTextView
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.ExpandFlowLayout
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailCommentTagBlockV2Binding
import com.taobao.movie.android.integration.oscar.model.TabShowComment
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import java.util.HashMap
import java.util.Locale
import unnamed.AppEntry
import unnamed.putTrackArg
import unnamed.trackClick
import unnamed.trackExpose

class FilmDetailCommentTagInfoViewHolderV2(itemView: View) : BaseViewHolder<CommentTagInfoMo>(itemView) {

    var binding: OscarFilmDetailCommentTagBlockV2Binding = OscarFilmDetailCommentTagBlockV2Binding.bind(itemView)

    override fun bindData(item: IItem<ItemValue>) {
        // The item argument is unused; the tags come from value, the holder's bound model.
        intiCommentTabInfo()
    }

    private var currentKeyWordText: CommentKeyWordTextView? = null

    /**
     * position is the chip index that createView passes to setIndex.
     */
    private inner class CommentTabSelectListener : CommentKeyWordTextView.OnSelectedListener {
        override fun onSelect(view: View?, tabInfo: TabShowComment.TabInfo?, position: Int) {
            tabInfo ?: return
            // On the next rebuild, createView compares this code with each chip's code to pick
            // currentKeyWordText.
            currentTabCode = tabInfo.code
            val item = getAction("commentTag")
            item?.trackInfo?.let {
                it.spmd = "item_$position"
                // is_emotion is the tag type as an Int, or 0 when the type is null.
                it.putTrackArg("comment_tag", tabInfo.title ?: "")
                    .putTrackArg("is_emotion", "${tabInfo.type?.toInt() ?: 0}")
                    .putTrackArg("tm_vip", if (TabShowComment.TabInfo.isVipTab(tabInfo.code)) "1" else "0")
                    .trackClick(true)
            }
            // With no activity, the click is still tracked but nothing opens; a null forward URI
            // is passed as an empty string.
            pageContext.activity?.let {
                AppEntry.session.handleUrl(
                    it,
                    tabInfo.tabForwardUri ?: ""
                )
            }
        }

    }

    private var currentFeaturedLogoNum = 0
    private fun intiCommentTabInfo() {
        // When tabs is null, the method returns before touching the container's visibility or
        // tabList, so the previous state stays.
        val tabs = value.tabs ?: return
        if (tabs.isEmpty()) {
            binding.container.visibility = View.GONE;
            return
        }
        binding.container.visibility = View.VISIBLE;
        // tabList is cleared and refilled so it holds only the current tags.
        tabList.clear()
        for (index in 0 until tabs.size) {
            tabList.add(tabs[index])
        }
        val expandTagContainer = binding.expandTagContainer
        // Report an exposure for every tag once the container's bounds change
        exposeLayoutListener?.let { expandTagContainer.removeOnLayoutChangeListener(it) }
        // The old listener is removed first so that repeated binds do not stack listeners and
        // report each tag several times.
        val layoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                val count = expandTagContainer.childCount
                if (count > 0) {
                    for (index in 0 until count) {
                        val childAt = expandTagContainer.getChildAt(index)
                        // Children whose tag is not a TabInfo are skipped; spmd uses the child
                        // index, so the third child reports item_2.
                        if (childAt.tag is TabShowComment.TabInfo) {
                            val tag = childAt.tag as TabShowComment.TabInfo
                            val item = getAction("commentTag")
                            item?.trackInfo?.let {
                                it.spmd = "item_$index"
                                it.putTrackArg("comment_tag", tag.title ?: "")
                                    .putTrackArg("is_emotion", "${tag.type ?: 0}")
                                    .putTrackArg("tm_vip", if (TabShowComment.TabInfo.isVipTab(tag.code)) "1" else "0")
                                    .trackExpose(v)
                            }

                        }
                    }
                }
            }
        }
        exposeLayoutListener = layoutListener
        expandTagContainer.addOnLayoutChangeListener(layoutListener)
        // A new expand button is inflated on each bind with no parent, so its FrameLayout params
        // are set by hand.
        mExpandBtnView = LayoutInflater.from(context).inflate(R.layout.oscar_common_comment_tag_expand_view, null)
        mExpandBtnView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        mExpandTv = mExpandBtnView?.findViewById(R.id.history_text_ift) as TextView?
        mExpandBtnView?.setOnClickListener { onExpandBtnClick(it) }
        expandTagContainer.setExpandBtnView(object : ExpandFlowLayout.ExpandBtnView {
            override fun getExpandBtnView(): View? {
                return mExpandBtnView
            }

            override fun setExpand(expanded: Boolean) {
                // Shows the up glyph when expanded and the down glyph when collapsed.
                mExpandTv?.setText(if (expanded) R.string.icon_font_up_small else R.string.icon_font_down_small)
            }
        })
        expandTagContainer.setAdapter(mAdapter)
        // Posting makes setData run on a later main-thread turn rather than inside bindData.
        itemView.post { refreshTabs() }
    }

    private fun onExpandBtnClick(view: View) {
        // The adapter gets the new state before isExpand is flipped to match it.
        mAdapter.setExpand(!isExpand)
        isExpand = !isExpand
    }

    private fun refreshTabs() {
        mAdapter.setData(tabList)
    }

    private var isExpand = false
    private var currentTabCode: String? = null
    private var mExpandBtnView: View? = null
    private var onSelectedListener = CommentTabSelectListener()
    private val featuredLogoMap: HashMap<String, Int> = HashMap()
    private var mExpandTv: TextView? = null
    private var exposeLayoutListener: View.OnLayoutChangeListener? = null
    private val mAdapter: ExpandFlowLayout.ExpandAdapter<TabShowComment.TabInfo> = object :
        ExpandFlowLayout.ExpandAdapter<TabShowComment.TabInfo>() {
        override fun createView(
            parent: ViewGroup,
            view: View?,
            item: TabShowComment.TabInfo?,
            index: Int
        ): View {
            val tabInfo: TabShowComment.TabInfo? = item
            val keywordTextView = CommentKeyWordTextView(context, null)
            tabInfo ?: return keywordTextView
            // A tag with a null type or code gets a blank chip, with no index and no listener.
            val type = tabInfo.type?.toInt() ?: return keywordTextView
            val code = tabInfo.code ?: return keywordTextView
            // Type 1 tags are featured; their logo index cycles through 0..2
            keywordTextView.setCommentTabInfo(
                tabInfo,
                if (type == 1) currentFeaturedLogoNum else -1
            )
            // Consecutive type-1 tags get logos 0, 1, 2, 0 and so on; because the counter is not
            // reset, a new bind carries on from the last value.
            if (type == 1) {
                featuredLogoMap[code] = currentFeaturedLogoNum
                currentFeaturedLogoNum += 1
                currentFeaturedLogoNum %= 3
            }
            keywordTextView.setIndex(index)
            keywordTextView.setOnSelectListener(onSelectedListener)
            // featuredLogoMap is keyed by code, so duplicate codes keep the latest logo index.
            keywordTextView.setKeyWordUnselected(if (type == 1) featuredLogoMap[code] ?: -1 else -1)
            // The match ignores case under the default locale, so "ABC" matches "abc"; an empty
            // currentTabCode matches nothing.
            if (!currentTabCode.isNullOrEmpty() && TextUtils.equals(
                    code.lowercase(Locale.getDefault()),
                    currentTabCode?.lowercase(Locale.getDefault()) ?: ""
                )
            ) {
                currentKeyWordText = keywordTextView
            }
            return keywordTextView
        }

    }
    private var tabList: ArrayList<TabShowComment.TabInfo> = ArrayList()
    override fun onItemClick(view: View) {}
    /**
     * Automatic tracking is off; the select listener and the layout listener send clicks and
     * exposures themselves.
     */
    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoAction(): Boolean {
        return false
    }
}
