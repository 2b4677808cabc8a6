/*
 * Renders one film search result by hosting one of two wrappers inside the render FrameLayout.
 * When showMo.specCardStyle is set it uses a card-style SearchResultFilmCardWrapper, otherwise a
 * plain SearchResultFilmWrapper. Only one wrapper is kept: switching style builds the new wrapper,
 * inserts its block view at index 0 and removes the old one. The divider line is shown or hidden
 * from the item's card shape. Later calls such as updateFavoriteStatus and getBtnType go to
 * whichever wrapper is current. Each method forwards to the companion surgeonFlag under its key
 * when supported.
 */
package com.taobao.movie.android.app.search.v2.component.film

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsView
import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.trade.R
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.SearchResultFilmCardWrapper
import unnamed.SearchResultFilmWrapper

@StabilityInferred(parameters = 0)
class FilmView(private val rootView: View) : AbsView<GenericItem<ItemValue>, FilmModel, FilmPresent>(rootView), FilmContract.View {
    /**
     * May be missing from the layout; the divider handling in renderView then does nothing.
     */
    private var dividerView // 底部绘制切割线的方式
            : View?

    private var normalViewWrapper: SearchResultFilmWrapper? = null

    /**
     * After renderView has run on a FrameLayout, at most one of cardViewWrapper and
     * normalViewWrapper is non-null.
     */
    private var cardViewWrapper: SearchResultFilmCardWrapper? = null
    fun getView(): View {
        val flag: ISurgeon? = surgeonFlag
        return if (InstrumentAPI.support(flag, "1")) {
            flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as View
        } else rootView
    }

    /**
     * A null showMo leaves the view unchanged. keyword, type and itemType are pushed to the
     * wrapper on every call, not only at creation, so a reused view picks up new values. requestId
     * is only used on the dispatch path.
     */
    override fun renderView(showMo: ShowMo?, keyword: String?, type: Int, itemType: ResultItemType, requestId: Int) {
        val flag: ISurgeon? = surgeonFlag
        if (!InstrumentAPI.support(flag, "2")) {
            if (showMo == null) return
            val divider: View? = dividerView
            if (divider != null) { // 底部为divider
                // The divider shows under TOP_ROUND_CARD and NORMAL_CARD items. BOTTOM_ROUND_CARD,
                // ROUND_CARD and any other type hide it.
                when (itemType) {
                    ResultItemType.BOTTOM_ROUND_CARD, ResultItemType.ROUND_CARD -> divider.setVisibility(View.GONE)
                    ResultItemType.TOP_ROUND_CARD, ResultItemType.NORMAL_CARD -> divider.setVisibility(View.VISIBLE)
                    else -> divider.setVisibility(View.GONE)
                }
            }
            // A type of 2 hides the divider whatever the item type chose above.
            if (type == 2) {
                dividerView?.setVisibility(View.GONE)
            }
            val renderView: View? = getRenderView()
            // Wrappers are only built when the render view is a FrameLayout; otherwise only the
            // divider changes.
            if (renderView is FrameLayout) {
                var anchorView: View? = null
                if (showMo.specCardStyle) {
                    // The wrapper is built once and reused. Its block view is added at index 0, so
                    // it is drawn beneath the FrameLayout's other children.
                    if (cardViewWrapper == null) {
                        cardViewWrapper = SearchResultFilmCardWrapper(renderView.getContext(), getPresenter(), itemType, keyword, type) // 卡片样式的wrapper
                        cardViewWrapper!!.build(renderView)
                        anchorView = cardViewWrapper!!.getBlockView()
                        renderView.addView(anchorView, 0)
                    }
                    // When switching from plain to card style, the old block view is removed and
                    // its wrapper dropped, so a later return to plain style builds a fresh one.
                    if (normalViewWrapper != null) {
                        anchorView = normalViewWrapper!!.getBlockView()
                        if (null != anchorView) {
                            renderView.removeView(anchorView)
                        }
                        normalViewWrapper = null
                    }
                    cardViewWrapper?.setResultParams(itemType, keyword, type)
                    cardViewWrapper?.updateData(showMo)
                } else {
                    if (normalViewWrapper == null) {
                        normalViewWrapper = SearchResultFilmWrapper(renderView.getContext(), getPresenter()!!, itemType, keyword, type) // 普通样式的wrapper
                        normalViewWrapper!!.build(renderView)
                        anchorView = normalViewWrapper!!.getBlockView()
                        renderView.addView(anchorView, 0)
                    }
                    // This is the mirror case: when switching from card to plain style, the card
                    // wrapper is removed and dropped.
                    if (cardViewWrapper != null) {
                        anchorView = cardViewWrapper!!.getBlockView()
                        if (null != anchorView) {
                            renderView.removeView(anchorView)
                        }
                        cardViewWrapper = null
                    }
                    normalViewWrapper?.updateDisplayParams(itemType, keyword, type)
                    normalViewWrapper?.updateData(showMo)
                }
            }
        } else flag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, showMo, keyword, type, itemType, requestId))
    }

    /**
     * Prefers the plain wrapper's track spm, then the card wrapper's statusKey. It returns an
     * empty string when no wrapper exists or both give null.
     */
    override fun getBtnType(): String {
            val flag: ISurgeon? = surgeonFlag
            return if (InstrumentAPI.support(flag, "4")) {
                flag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as String
            } else {
                val normalWrapper: SearchResultFilmWrapper? = normalViewWrapper
                if (null != normalWrapper) {
                    val key: String? = normalWrapper.getTrackSpm()
                    if (null != key) {
                        return key
                    }
                }
                val cardWrapper: SearchResultFilmCardWrapper? = cardViewWrapper
                if (null != cardWrapper) {
                    val key: String? = cardWrapper.statusKey
                    if (null != key) {
                        return key
                    }
                }
                ""
            }
        }

    /**
     * Pushes the updated show into whichever wrapper exists; before the first render nothing
     * happens.
     */
    override fun updateFavoriteStatus(showMo: ShowMo?) {
        val flag: ISurgeon? = surgeonFlag
        if (!InstrumentAPI.support(flag, "3")) {
            normalViewWrapper?.updateData(showMo)
            cardViewWrapper?.updateData(showMo)
        } else {
            flag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, showMo))
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * dividerView is assigned here, after the other property initialisers have run in declaration
     * order.
     */
    init {
        dividerView = rootView.findViewById(R.id.divider_line)
    }
}
