/*
 * Presents an IP card item: it reads the bound model, then either lists tour cities or shows
 * artist cards in the view. It also attaches click and exposure tracking, and it navigates through
 * the item's actions. Every interaction method follows the same sequence: fetch an Action by key,
 * tag its tracking args with the search tab type index when the page is the all tab, report the
 * click, then navigate. Tapping a city's want button starts a city-want request with this
 * presenter as listener. The request's start and finish callbacks show and hide the fragment's
 * loading dialog.
 */
package com.alibaba.pictures.bricks.component.ip

import android.text.TextUtils
import android.view.View
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.bean.ipStatusToStatus
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantService
import com.alibaba.pictures.bricks.util.isTppClient
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.event.EventHandler
import unnamed.CardBackgroundHelper
import unnamed.CityWantSourceFactory

class DMIPPresenter(
    mClassName: String,
    vClassName: String,
    renderView: View,
    eventHandler: EventHandler,
    tag: String?
) :
    AbsPresenter<IItem<ItemValue>, DMIPModel, DMIPView>(
        mClassName,
        vClassName,
        renderView,
        eventHandler,
        tag
    ), CityWantService.WantCityRequestStateListener, DMIPContract.Presenter {

    /**
     * Key handed to SuggestionUTConstants.findItemByType to get the tab type index added to
     * tracking args. init overwrites it with the item's type text, so the default applies only
     * until init runs.
     */
    private var leve3CardType = "7593"

    companion object {
        /**
         * Upper bound on city stations drawn inline; longer lists are cut to this many and the
         * full count is handed to the "more" footer.
         */
        private const val CITY_LIST_MAX_SIZE = 7
        const val FROM_IP_DETAIL_PREFIX = "from_ip_detail_"
        const val FROM_IP_PRESENT_PREFIX = "from_ip_present_"
    }

    /**
     * True only when the page bundle has a tab_title equal to the fixed title; a missing bundle or
     * key gives false.
     */
    private fun isAllTab(): Boolean {
        return this@DMIPPresenter.item.pageContext.bundle?.getString("tab_title") == "全部"
    }

    private fun obtainSearchTabTypeIndex(): String {
        return SuggestionUTConstants.findItemByType(leve3CardType)
    }

    override fun init(item: IItem<ItemValue>) {
        super.init(item)
        // Nothing is bound when the model has no value, so every later model.value access here can
        // only see null if the value changes meanwhile.
        val dramaIpBean = model.value ?: return
        try {
            // Interpolating item.type yields text even for null, so the catch only guards the
            // string conversion.
            if (!TextUtils.isEmpty("${item.type}")) {
                leve3CardType = "${item.type}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getView().bindData(dramaIpBean, model.value?.ipStatus ?: 0)
        // The city list is shown only when stations exist and the status maps to PRODUCT_ALREADY;
        // every other case falls back to the artist cards and hides the city list and footer.
        if (model.value?.cityStationList?.isEmpty() == false) {
            if (ipStatusToStatus(model.value?.ipStatus ?: 0)?.value == ArtistTourNoticeBean.Status.PRODUCT_ALREADY.value) {
                val cList: MutableList<ArtistTourCityBean>
                // Example: 10 stations gives cList as the first 7 (a subList view of the model
                // list). Outside the all tab, the footer is told 10. On the all tab the footer is
                // hidden.
                if (model.value?.cityStationList?.size ?: 0 > CITY_LIST_MAX_SIZE) {
                    cList = model.value?.cityStationList?.subList(0, CITY_LIST_MAX_SIZE)
                        ?: arrayListOf()
                    if (isAllTab()) {
                        getView().hideMoreFooter()
                    } else {
                        getView().renderMoreFooter(
                            model.value?.cityStationList?.size ?: 0,
                            getAction("cityFooter")
                        )
                    }
                } else {
                    getView().hideMoreFooter()
                    cList = model.value?.cityStationList ?: arrayListOf()
                }
                // Built index-aligned with cList: a null entry keeps the slot of a city whose
                // action or trackInfo is missing, so the view can match tracking to position.
                val citiesActions = mutableListOf<TrackInfo?>()
                val moreCityaction = getAction("tourAddMoreCity")

                for (index in 0 until cList.size) {
                    val tempCityAction = getAction("cityStationList_$index")
                    if (tempCityAction != null && tempCityAction.trackInfo != null) {
                        if (isAllTab() && !TextUtils.isEmpty(obtainSearchTabTypeIndex())
                            && tempCityAction.trackInfo.args != null
                        ) {
                            // Writes into the args map of the Action held by the item, so the tag
                            // persists on that shared object for later clicks too.
                            tempCityAction.trackInfo.args[SuggestionUTConstants.getTabTypeIndex()] =
                                obtainSearchTabTypeIndex()
                        }
                        citiesActions.add(index, tempCityAction.trackInfo)
                    } else {
                        citiesActions.add(index, null)
                    }
                }
                var addMoreTrack: TrackInfo? = null
                if (moreCityaction != null && moreCityaction.trackInfo != null) {
                    if (isAllTab() && !TextUtils.isEmpty(obtainSearchTabTypeIndex())
                        && moreCityaction.trackInfo.args != null
                    ) {
                        moreCityaction.trackInfo.args[SuggestionUTConstants.getTabTypeIndex()] =
                            obtainSearchTabTypeIndex()
                    }
                    addMoreTrack = moreCityaction.trackInfo
                }
                // 刷新状态
                if ((model.value?.refreshIndex ?: -1) >= 0) {
                    refreshCityView(model.value?.refreshIndex ?: 0)
                    model.value?.refreshIndex = -1
                } else {
                    getView().renderCityList(
                        model.value?.ipStatus?.toInt() ?: 0,
                        cList, citiesActions, addMoreTrack
                    )
                }
                // Artist cards are hidden whenever the city list branch runs, so at most one of
                // the two sections is shown.
                getView().hideArtist()
            } else {
                getView().hideCityList()
                getView().hideMoreFooter()
                getView().renderArtiste(model.value?.artistCardVOList)
            }
        } else {
            getView().hideCityList()
            getView().hideMoreFooter()
            getView().renderArtiste(model.value?.artistCardVOList)
        }
        if (isAllTab()) {
            // On the all tab a divider is drawn under every card except the last child, together
            // with the shared card background; other tabs clear both.
            getView().setBottomLine(!isLastChild)
            CardBackgroundHelper.applyCardBackground(this, getView().renderView)
        } else {
            getView().setBottomLine(false)
            CardBackgroundHelper.clearCardBackground(getView().renderView)
        }
    }

    private fun refreshCityView(refreshIndex: Int) {
        // getOrNull passes null to the view when the index is outside the station list rather than
        // throwing.
        getView().refreshTourCityView(
            refreshIndex,
            model.value?.cityStationList?.getOrNull(refreshIndex)
        )
    }

    /**
     * Listener callback at the start of a city-want request; the dialog appears only when the
     * hosting fragment is a BaseFragment.
     */
    override fun doOnKTStart() {
        (item.pageContext.fragment as? BaseFragment)?.showLoadingDialog(
            item.pageContext.activity, null, true
        )
    }

    override fun doOnKTFinish() {
        (item.pageContext.fragment as? BaseFragment)?.hideLoadingDialog(item.pageContext.activity)
    }

    override fun artistTrackClick(artistId: String?, index: Int) {
        // Artist actions are keyed by list position, so index must match the order of
        // artistCardVOList.
        val action = getAction("artistCardVOList_$index")
        action?.let {
            if (it.trackInfo != null) {
                if (isAllTab() && !TextUtils.isEmpty(obtainSearchTabTypeIndex())) {
                    it.trackInfo.args?.put(
                        SuggestionUTConstants.getTabTypeIndex(),
                        obtainSearchTabTypeIndex()
                    )
                }
                UserTrackProviderProxy.click(it.trackInfo, true)
            }
            // Navigation happens whenever the action exists, even if it has no trackInfo and no
            // click was reported.
            NavProviderProxy.getProxy().toUri(getItem().pageContext.activity, it)
        }
    }

    override fun artistTrackExpose(view: View?, artistId: String?, index: Int) {
        val action = getAction("artistCardVOList_$index")
        action?.let {
            if (it.trackInfo != null) {
                // Exposure reports the trackInfo as stored, without adding the tab type index that
                // clicks get.
                UserTrackProviderProxy.expose(view, action.trackInfo)
            }
        }
    }

    override fun gotoIpDramaBrandPage() {
        // Uses the item-level action rather than a keyed one; a null action means no tracking and
        // no navigation.
        val action = itemAction
        action?.let {
            if (it.trackInfo != null) {
                if (isAllTab() && !TextUtils.isEmpty(obtainSearchTabTypeIndex())) {
                    it.trackInfo.args?.put(
                        SuggestionUTConstants.getTabTypeIndex(),
                        obtainSearchTabTypeIndex()
                    )
                }
                UserTrackProviderProxy.click(it.trackInfo, true)
            }
            NavProviderProxy.getProxy().toUri(getItem().pageContext.activity, it)
        }
    }

    override fun moreCityClick() {
        val action = getAction("tourAddMoreCity")
        action?.let {
            if (it.trackInfo != null) {
                if (isAllTab() && !TextUtils.isEmpty(obtainSearchTabTypeIndex())
                    && it.trackInfo.args != null
                ) {
                    it.trackInfo.args[SuggestionUTConstants.getTabTypeIndex()] = obtainSearchTabTypeIndex()
                }
                UserTrackProviderProxy.click(it.trackInfo, true)
            }
        }
        // Unlike the artist click, navigation here is guarded only by a non-null activity and is
        // attempted even when the action is null.
        if (getItem().pageContext.activity != null) {
            NavProviderProxy.getProxy().toUri(getItem().pageContext.activity, action)
        }
    }

    override fun gotoProductPage(action: Action?) {
        action?.let {
            if (it.trackInfo != null) {
                if (isAllTab() && !TextUtils.isEmpty(obtainSearchTabTypeIndex()) &&
                    it.trackInfo.args != null
                ) {
                    it.trackInfo.args[SuggestionUTConstants.getTabTypeIndex()] =
                        obtainSearchTabTypeIndex()
                }
                UserTrackProviderProxy.click(it.trackInfo, true)
            }
        }

        if (getItem().pageContext.activity != null) {
            NavProviderProxy.getProxy().toUri(getItem().pageContext.activity, action)
        }
    }

    override fun clickCityWantBtn(cityId: String, cityName: String, operateType: String) {
        // Matches the first station whose cityId is equal; an unknown cityId makes this method a
        // no-op.
        val cityBean = model.value?.cityStationList?.firstOrNull {
            it.cityId == cityId
        }
        cityBean?.let {
            // The page name depends on which client is running and is passed into every source
            // variant.
            val pageName = (if (isTppClient()) {
                CityWantRequest.PageName.TPP_SEARCH_DETAIL
            } else {
                CityWantRequest.PageName.DM_SEARCH_DETAIL
            }).getValue()
            // Station type 2 builds a POI source, 3 a URL source; any other type builds an area
            // source that also carries the city id and name.
            val sourceBeans = when (it.type) {
                2 -> CityWantSourceFactory.createPoiSource(
                    operateType,
                    cityBean.targetId,
                    pageName
                )
                3 -> CityWantSourceFactory.createUrlSource(
                    operateType,
                    cityBean.targetId,
                    pageName
                )
                else -> CityWantSourceFactory.createAreaSource(
                    cityId,
                    cityName,
                    operateType,
                    cityBean.targetId,
                    pageName
                )
            }
            // Passes this presenter as the state listener, which drives the loading dialog
            // callbacks. The tag is the present prefix plus the model id, e.g. id 42 gives
            // from_ip_present_42.
            CityWantService.requestCityWantAndPost(
                cityId,
                cityName,
                sourceBeans,
                this,
                "$FROM_IP_PRESENT_PREFIX${model.value?.id}"
            )
        }
    }
}
