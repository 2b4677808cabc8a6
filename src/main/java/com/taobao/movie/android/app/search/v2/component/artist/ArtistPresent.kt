/*
 * Presenter for one artist result in search. On init it reads the keyword and tab title from the
 * page bundle. On the all-results tab it picks a card background and divider from the item's
 * position, then sends the avatar, highlighted name, profession and works to the view. The keyword
 * stays in a field so that a later click can store it.
 */
package com.taobao.movie.android.app.search.v2.component.artist

import android.text.TextUtils
import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.taobao.movie.android.app.search.v2.SearchConstant
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.HighlightUtil
import unnamed.SearchHistoryHelper

class ArtistPresent(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?,
) : AbsPresenter<GenericItem<ItemValue>, ArtistModel, ArtistView>(
    mClassName,
    vClassName,
    view,
    eventHandler,
    extra
), ArtistContract.Presenter {

    /**
     * Set in init from the page bundle; if the bundle is missing it stays null, and onItemClick
     * passes that null to saveKeyword.
     */
    private var keyword: String? = null

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        keyword = item.pageContext.getBundle()?.getString("keyword", "")
        val tabTitle = item.pageContext.getBundle()?.getString("tab_title", "")
        // Only the all-results tab draws position-dependent cards; other tabs just hide the
        // divider and leave the background alone. Example: with three artists, the first gets a
        // top-rounded card with a divider, the middle a normal card with a divider, and the last a
        // bottom-rounded card without one.
        if (tabTitle == SearchResultTabEnum.ALL.content) {
            // Tested before the first and last cases, so an item flagged as only child gets the
            // fully rounded card with no divider even if it is also flagged first or last.
            if (isOnlyChild) {
                view.renderBackground(SearchConstant.ResultItemType.ROUND_CARD)
                view.hideDividerLine()
            } else if (isFirstChild) {
                view.renderBackground(SearchConstant.ResultItemType.TOP_ROUND_CARD)
                view.showDividerLine()
            } else if (isLastChild) {
                view.renderBackground(SearchConstant.ResultItemType.BOTTOM_ROUND_CARD)
                view.hideDividerLine()
            } else {
                view.renderBackground(SearchConstant.ResultItemType.NORMAL_CARD)
                view.showDividerLine()
            }
        } else {
            view.hideDividerLine()
        }
        view.renderArtistAvatar(model.getValue().avatar)
        // Falls back to the English name only when the main name is null or empty; in both
        // branches the keyword matches are highlighted.
        if (TextUtils.isEmpty(model.getValue().artisteName)) {
            view.renderArtistName(HighlightUtil.highlight(model.getValue().artisteNameEn, keyword))
        } else {
            view.renderArtistName(HighlightUtil.highlight(model.getValue().artisteName, keyword))
        }
        view.renderProfession(model.getValue().profession)
        view.renderMasterpiece(model.getValue().works)
    }

    override fun enableRankInAll(): Boolean = true

    override fun onItemClick(view: View) {
        // Only the search keyword is saved (to the search history), not the clicked artist.
        SearchHistoryHelper.saveKeyword(keyword)
    }

}
