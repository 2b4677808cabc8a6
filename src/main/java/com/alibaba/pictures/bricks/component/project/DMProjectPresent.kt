/*
 * Initialises a project card. It records the item type for click tracking and tags the track info
 * with a fragment label. It picks a page type from the hosting fragment and lets the view holder
 * render. It then sizes the poster and chooses a background by page type, pioneer mode and card
 * kind. Finally it reports exposure itself, since auto exposure is switched off. Subclasses
 * override the page-type accessors so that they start from their own type.
 */
package com.alibaba.pictures.bricks.component.project

import android.text.TextUtils
import android.view.View
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.fragment.NewChannelFragment
import com.alibaba.pictures.bricks.showfilm.ShowFilmListFragment
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.event.EventHandler
import unnamed.DensityUtil
import unnamed.FansCountFormatter
import unnamed.TrackArgsProvider

open class DMProjectPresent(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, parentPath: String?) : AbsPresenter<IItem<ItemValue>, DMProjectModel, DMProjectView>(mClassName, vClassName, view, eventHandler, parentPath), DMProjectContract.Presenter {
    /**
     * Only read through the base getters; subclasses override those getters with their own field.
     */
    private var pageType = DMProjectViewPageType.DEFAULT
    /**
     * The card type used for all-tab click tracking. init replaces it with the item's type; a null
     * type becomes the text null and still replaces it.
     */
    private var leve3CardType: String = "7587"

    private fun isAllTab(): Boolean {
        val bundle = item.pageContext.bundle
        // False when there is no bundle; true only when tab_title equals the fixed label.
        return "全部" == bundle?.getString("tab_title")
    }

    open fun getPageType(): DMProjectViewPageType {
        return pageType
    }

    override fun init(item: IItem<ItemValue>) {
        super.init(item)
        try {
            item.let {
                if (!TextUtils.isEmpty("${it.type}")) {
                    leve3CardType = "${it.type}"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val data = this.model.value
        val isPioneer = isPioneerOpen()
        val fragmentArgs = item.component.pageContext?.fragment?.arguments
        // A non-empty titlelabel is copied only into an args map that already exists; no map is
        // created here.
        fragmentArgs?.getString("titlelabel")?.run {
            val trackInfo = itemAction?.trackInfo
            if (!TextUtils.isEmpty(this)) {
                trackInfo?.args?.put("titlelabel", this)
            }
        }
        val viewHolder = view.fetchViewHolder()
        // The fragment class must match exactly. The overridable setter is used, so the artist and
        // discover subclasses can also have their type replaced here.
        if (item.pageContext.fragment?.javaClass == NewChannelFragment::class.java) {
            setPageType(DMProjectViewPageType.NEW_CHANNEL_PAGE)
        } else if (item.pageContext.fragment?.javaClass == ShowFilmListFragment::class.java) {
            setPageType(DMProjectViewPageType.SHOW_FILM_LIST)
        }
        viewHolder.handleView(data, getPageType(), true, isDegrade())

        // Without an activity, the poster keeps its existing size.
        this.item.pageContext.activity?.let {
            if (getPageType() == DMProjectViewPageType.SEARCH_PAGE) {
                viewHolder.setPosterViewParam(DensityUtil.dpToPxInt(it, 63), DensityUtil.dpToPxInt(it, 84))
            } else if (getPageType() == DMProjectViewPageType.ARTIST_PAGE) {
                viewHolder.setPosterViewParam(DensityUtil.dpToPxInt(it, 76), DensityUtil.dpToPxInt(it, 101))
            } else if (viewHolder.isPioneerUIModeV2(getPageType())) {
                viewHolder.setPosterViewParam(DensityUtil.dpToPx(it, 90f), DensityUtil.dpToPx(it, 120f))
            } else {
                viewHolder.setPosterViewParam(DensityUtil.dpToPxInt(it, 80), DensityUtil.dpToPx(it, 106.3f))
            }
        }


        if (getPageType() == DMProjectViewPageType.ARTIST_PAGE) { //艺人页：displayNum 非 0 时，最后一个卡片使用底部圆角背景
            val componentCount = item.component.childCount
            val curIndex = item.index
            // A displayNum that parses to 0, with 0 passed as the fallback, gives every card
            // square corners. Otherwise, with 5 children, only index 4 gets the 12-radius bottom.
            var resId: Int = if (FansCountFormatter.parseInt(item.component.property.data?.getString("displayNum"), 0) == 0) {
                R.drawable.bg_component_bottom_round_0_solid_white
            } else {
                if (curIndex == componentCount - 1) {
                    R.drawable.bg_component_bottom_round_12_solid_white
                } else {
                    R.drawable.bg_component_bottom_round_0_solid_white
                }
            }
            viewHolder.itemView.setBackgroundResource(resId)
        } else {
            // A card with a comboDispatchId or the isReferItem flag gets the shared track args
            // merged in, creating the map if it is absent.
            val isReferCard = !TextUtils.isEmpty(data.comboDispatchId)
            if (isReferCard || data.isReferItem) {
                itemAction?.trackInfo?.apply {
                    if (args == null) {
                        args = HashMap()
                    }
                    args?.putAll(TrackArgsProvider.getArgs())
                }
                if (isPioneer) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bricks_item_top_card_bg_pionner_r12)
                } else {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bricks_item_top_card_bg_r6)
                }
            } else {
                // Bottom-left type 311 selects the recommend-style top background; any other type
                // gets the normal card background.
                if (data?.bottomLeft?.type == "311") {
                    if (isPioneer) {
                        viewHolder.itemView.setBackgroundResource(R.drawable.bricks_item_new_recommend_top_card_bg_pioneer_r12)
                    } else {
                        viewHolder.itemView.setBackgroundResource(R.drawable.bricks_item_new_recommend_top_card_bg_r6)
                    }
                } else {
                    if (isPioneer) {
                        viewHolder.itemView.setBackgroundResource(R.drawable.bricks_item_normal_card_bg_pionner_r12)
                    } else {
                        viewHolder.itemView.setBackgroundResource(R.drawable.bricks_item_normal_card_bg_r6)
                    }
                }
            }
        }


        UserTrackProviderProxy.expose(view.renderView, itemAction?.trackInfo)
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        if (isAllTab()) {
            // Adds the tab index entry only when the card type maps to a non-empty value and the
            // args map already exists.
            val tab_value = SuggestionUTConstants.findItemByType(leve3CardType)
            if (!TextUtils.isEmpty(tab_value)) {
                val trackInfo1 = itemAction?.trackInfo
                trackInfo1?.args?.put(SuggestionUTConstants.getTabTypeIndex(), tab_value)
            }
        }
    }

    open fun setPageType(pageType: DMProjectViewPageType) {
        this.pageType = pageType
    }

    override fun enableAutoExposeTrack(): Boolean {
        // Exposure is reported by the explicit expose call at the end of init.
        return false
    }
}
