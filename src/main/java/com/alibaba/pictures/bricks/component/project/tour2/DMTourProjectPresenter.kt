/*
 * Presents a tour project card. It reads the card type and the page bundle's tab title, sets the
 * view's expand state and binds the model. View callbacks for the item, tour-city, add-more-city
 * and footer entries each look up a named Action with getAction and pass its trackInfo to
 * UserTrackProviderProxy. Clicks on the item, a city or add-more then navigate through
 * NavProviderProxy, while the footer click only records tracking. On the tab that isAllTab
 * detects, click tracking also gets a tab-type index looked up from the card type. moreClick
 * doesn't navigate; it posts a tab-switch message to the event handler.
 */
package com.alibaba.pictures.bricks.component.project.tour2

import android.text.TextUtils
import android.view.View
import com.alibaba.pictures.bricks.bean.isInTour
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.event.EventHandler
import java.util.HashMap

open class DMTourProjectPresenter(
    mClassName: String,
    vClassName: String,
    renderView: View,
    eventHandler: EventHandler,
    tag: String?
) : AbsPresenter<IItem<ItemValue>, DMTourProjectModel, DMTourProjectView>(
    mClassName,
    vClassName,
    renderView,
    eventHandler,
    tag
), DMTourProjectContract.Presenter {

    /**
     * This flag gates only utProjectClick; the city, add-more and footer clicks ignore it.
     */
    private var isClickable: Boolean = true
    /**
     * This is recomputed before each click report; it is empty off the all tab, and then no extra
     * argument is added.
     */
    private var searchTabTypeIndexTarget = ""
    /**
     * init overwrites this default with the item's type string, and the value serves as the key
     * for SuggestionUTConstants.findItemByType.
     */
    private var leve3CardType = "7595"

    private fun isAllTab(): Boolean {
        val pageContext = item.pageContext
        val bundle = pageContext.bundle
        // A missing bundle or tab_title compares unequal, so it yields false.
        return "全部" == bundle?.getString("tab_title")
    }

    private fun getAddMoreAction(): Action? {
        // The action key depends on isInTour of the model's ipStatus: in tour uses ipAddMoreCity,
        // otherwise tourAddMoreCity.
        return if (isInTour(model.value.ipStatus)) {
            getAction("ipAddMoreCity")
        } else {
            getAction("tourAddMoreCity")
        }
    }

    override fun init(item: IItem<ItemValue>) {
        super.init(item)
        // A failure while reading item.type leaves the default card type in place.
        try {
            if (!TextUtils.isEmpty(item.type.toString())) {
                leve3CardType = item.type.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without a model value, init stops here, so the view keeps its previous expand state and
        // is not bound.
        val model = model.value ?: return
        val bundle = item.pageContext.bundle
        val tabTitle = bundle?.getString("tab_title")
        // The expand state changes only when a tab title exists: it becomes false on the all tab
        // and true on any other tab.
        if (!TextUtils.isEmpty(tabTitle)) {
            view.mExpandState = "全部" != tabTitle
        }

        view.bindData(model)
    }

    override fun moreCityClick(i: Int) {
        val action = getAddMoreAction()
        if (action != null) {
            // The tracking args are changed in place before the click is reported. Navigation
            // still happens when trackInfo is null.
            action.trackInfo?.run {
                searchTabTypeIndexTarget = if (isAllTab()) {
                    SuggestionUTConstants.findItemByType(leve3CardType)
                } else {
                    ""
                }
                if (!TextUtils.isEmpty(searchTabTypeIndexTarget)) {
                    args?.put(
                        SuggestionUTConstants.getTabTypeIndex(),
                        searchTabTypeIndexTarget
                    )
                }
                UserTrackProviderProxy.click(this, true)
            }
            NavProviderProxy.getProxy().toUri(item.pageContext.activity, action)
        }
    }

    override fun moreClick() {
        val bundle = item.pageContext.bundle
        // The index falls back to 1 when the bundle or the key is absent.
        val tabIndex = bundle?.getInt("performance_tab_index", 1) ?: 1
        val map = HashMap<String, Any>()
        map["tabIndex"] = tabIndex
        eventHandler.onMessage("switch_search_result_tab", map)
    }

    fun setClickable(clickable: Boolean) {
        isClickable = clickable
    }

    override fun utMoreCityExpose(view: View?, tabId: Int) {
        val action = getAddMoreAction()
        action?.trackInfo?.run {
            UserTrackProviderProxy.expose(view, this)
        }
    }

    override fun utMoreClick() {
        getAction("footer")?.trackInfo?.run {
            searchTabTypeIndexTarget = if (isAllTab()) {
                SuggestionUTConstants.findItemByType(leve3CardType)
            } else {
                ""
            }
            if (!TextUtils.isEmpty(searchTabTypeIndexTarget)) {
                args?.put(
                    SuggestionUTConstants.getTabTypeIndex(),
                    searchTabTypeIndexTarget
                )
            }
            UserTrackProviderProxy.click(this, true)
        }
    }

    override fun utMoreExpose(view: View) {
        getAction("footer")?.trackInfo?.run {
            UserTrackProviderProxy.expose(view, this)
        }
    }

    override fun utProjectClick() {
        // When clicks are disabled, neither tracking nor navigation runs.
        if (isClickable) {
            val action = getAction("item")
            if (action != null) {
                action.trackInfo?.run {
                    searchTabTypeIndexTarget = if (isAllTab()) {
                        SuggestionUTConstants.findItemByType(leve3CardType)
                    } else {
                        ""
                    }
                    if (!TextUtils.isEmpty(searchTabTypeIndexTarget)) {
                        args?.put(SuggestionUTConstants.getTabTypeIndex(), searchTabTypeIndexTarget)
                    }
                    UserTrackProviderProxy.click(this, true)
                }
                NavProviderProxy.getProxy().toUri(item.pageContext.activity, action)
            }
        }
    }

    override fun utProjectExpose(view: View) {
        getAction("item")?.trackInfo?.run {
            UserTrackProviderProxy.expose(view, this)
        }
    }

    override fun utTourCityClick(city: String?, tabId: Int) {
        // The action key carries the tab id; for example, tabId 2 looks up tourCityVOList_2, which
        // the matching exposure also uses.
        val action = getAction("tourCityVOList_$tabId")
        if (action != null) {
            action.trackInfo?.run {
                searchTabTypeIndexTarget = if (isAllTab()) {
                    SuggestionUTConstants.findItemByType(leve3CardType)
                } else {
                    ""
                }
                if (!TextUtils.isEmpty(searchTabTypeIndexTarget)) {
                    args?.put(
                        SuggestionUTConstants.getTabTypeIndex(),
                        searchTabTypeIndexTarget
                    )
                }
                UserTrackProviderProxy.click(
                    this, true
                )
            }
            NavProviderProxy.getProxy().toUri(item.pageContext.activity, action)
        }
    }

    override fun utTourCityExpose(view: View?, city: String?, tabId: Int) {
        val action = getAction("tourCityVOList_$tabId")
        // Exposure sends trackInfo unchanged, without the tab-type index that clicks add.
        action?.trackInfo?.run {
            UserTrackProviderProxy.expose(view, this)
        }
    }
}
