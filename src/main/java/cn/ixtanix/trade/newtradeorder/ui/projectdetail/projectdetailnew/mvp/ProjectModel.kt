/*
 * Holds the state of one project detail page and turns server data into the ordered card list that
 * the page shows. loadList fetches the detail bean, or takes one supplied by the activity, then
 * rebuilds the card creators and sorts them by the server's module order. It then calls
 * setCombineType, which runs the creators, splices in rich-text, highlight, banner, notice and
 * feed-note items, builds the top tabs and pushes the result to the IProjectListener. A refresh
 * load also fetches comments and recommendations, and each arrival re-runs setCombineType, as do
 * the asynchronous notice and rich-text callbacks when their content changes. Paging counters, the
 * expanded flag and the accumulated feed notes persist between calls and are reset only by a
 * refresh load.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import android.app.Activity
import android.content.DialogInterface

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponApplyDataBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.request.CouponReceiveRequest
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.ItemBuyBtnBean
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean
import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.bean.ProjectDetailCommentBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.ProjectItemRepository
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.ProjectNewDetailRepository
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.Version
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.FollowRelationRequest
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.ProjectAllRecommendDetailRequest
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.ProjectFeedRecommendRequest
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.ProjectUserTaskRequest
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.ProjectWantSeeRecommendRequest
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.BackImgTextInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.CombineType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.FollowRelationBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailTitleBarInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RenderControl
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantFrom
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IDetailBeanFromActivity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectMoreListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.utils.validateCid
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async.ViewDataBackListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil
import cn.ixtanix.uikit.view.DMThemeDialog

import com.alibaba.pictures.bricks.bean.NoteBean
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy

import java.util.ArrayList

import com.alibaba.pictures.dolores.response.DoloresResponse
import unnamed.AppEnvironment
import unnamed.ArtistsInfoDataCreator
import unnamed.BannerDataCreator
import unnamed.BottomEdgeDataCreator
import unnamed.BrandInfoDataCreator
import unnamed.CompositeViewDataCreator
import unnamed.ProjectContextCache
import unnamed.DescriptionViewDataCreator
import unnamed.DetailHeaderViewDataCreator
import unnamed.DoloresRequestBuilder
import unnamed.FaqViewDataCreator
import unnamed.HeaderViewDataCreator
import unnamed.HighlightViewDataCreator
import unnamed.ImgTextSplitPresenter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async.ImportantNoticeAsyncViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import unnamed.LocalWantCache
import unnamed.LocationSdk
import unnamed.LoginManagerProxy
import unnamed.MerchCardViewDataCreator
import unnamed.ModuleOrderHelper
import unnamed.MtopRequestConfig
import unnamed.NoteViewDataCreator
import unnamed.ProductDetailTracker
import unnamed.ProjectBannerViewDataCreator
import unnamed.ProjectCommentDataCreator
import unnamed.ProjectDetailHeaderCreator
import unnamed.ProjectDetailHelper
import unnamed.ProjectInteractionCreator
import unnamed.ProjectMarketingCreator
import unnamed.PurchaseGuideTipsCreator
import unnamed.RatingWantingDataCreator
import unnamed.RecommendProjectCreator
import unnamed.RecommendProjectItem
import unnamed.RecommendTitleViewDataCreator
import unnamed.RecommendViewDataCreator
import unnamed.RegionInfoProxy
import unnamed.RepositoryCallback
import unnamed.SessionCacheManager
import unnamed.ServiceTipsDataCreator
import unnamed.ShowGuideViewDataCreator
import unnamed.TourVenueServiceDataCreator
import unnamed.TypedItem

/**
 * kyeParam seeds the two asynchronous processors created in init, while the methods read project
 * ids through keyParam2, which this class uses but does not declare.
 */
class ProjectModel(context: Activity, kyeParam: KeyParam, activity: IDetailBeanFromActivity?) : ProjectContract.ProjectDetailModel(context, kyeParam, activity) {
    /**
     * Cleared at the start of every loadList and replaced by requestSku, so a SKU never outlives a
     * detail reload; read back through skuBean.
     */
    private var sku: SkuBean? = null
    /**
     * True from the start of loadList until its callback succeeds or fails; hasMore returns this
     * value.
     */
    private var detailLoading = false
    /**
     * Null until the first successful detail load; loadList checks it before replacing it to tell
     * a first fill from an update.
     */
    private var detailNew: ProjectDetailNewBean? = null
    private var comments: ProjectDetailCommentBean? = null
    /**
     * Set from the first recommend page by loadAllRecommend, then replaced by each further page
     * fetched in queryReminder.
     */
    private var wantSeeRecommend: RecommendProjectWrapper? = null
    private var projectAllRecommendDetailModel: ProjectAllRecommendDetailModel? = null
    private var topTabs: List<TopTab>? = null
    /**
     * Assigned by loadList; until then setCombineType still builds the list but has nowhere to
     * deliver it.
     */
    private var listener: IProjectListener? = null
    /**
     * The item that findItemOfType35 picked out of the last combined list; currentItem returns it.
     */
    private var listData: TypedItem<*>? = null
    /**
     * Card creators in their built order, refilled by buildCards; setCombineType iterates
     * viewDataCreators instead, and ModuleOrderHelper.sortByModuleOrder is the only place in this
     * class that receives both lists.
     */
    private val detailCards = ArrayList<ViewDataCreator<*>>()
    private val viewDataCreators = ArrayList<ViewDataCreator<*>>()
    /**
     * Rich-text items shown while folded; expandList holds the extra items that are only combined
     * in when expanded is true.
     */
    private val topList = ArrayList<TypedItem<*>>()
    private val expandList = ArrayList<TypedItem<*>>()
    /**
     * The type-36 item from a previous combine, cast to RecommendProjectItem; it is only
     * overwritten when a later combine finds such an item, so it can outlive the list it came
     * from.
     */
    private var bannerCard: RecommendProjectItem? = null
    /**
     * Important-notice items from noticeProcessor; null until its first callback, and inserted
     * after the detail cards on every combine.
     */
    private var sublist: ArrayList<TypedItem<*>>? = null
    private val topDataProcessor: ImgTextSplitPresenter
    private val noticeProcessor: ImportantNoticeAsyncViewDataCreator
    private val cacheManager = SessionCacheManager.getInstance()
    /**
     * Set by checkCanBuy and reset to false by a refresh load; it decides whether expandList is
     * combined and whether expandList changes trigger a re-combine.
     */
    private var expanded = false
    /**
     * Feed note cards accumulated across loadMore pages, appended to the end of every combined
     * list and cleared only by a refresh load.
     */
    private val feedNotes = ArrayList<TypedItem<NoteBean>>()
    /**
     * Both counters restart at 1 on refresh and are pre-incremented before each request, so the
     * first extra page requested is page 2; a failed request decrements them so a retry asks for
     * the same page.
     */
    private var wantSeePage = 1
    private var feedPage = 1

    override fun setSkuBean(v: SkuBean?) {
        // Same pattern heads each method: when InstrumentAPI.support accepts this method's key for
        // the current surgeon, the call and its arguments go to surgeon$dispatch and the body is
        // skipped; getters return the dispatch result cast to their type.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, v))
            return
        }
        this.sku = v
    }

    override fun setComments(commentBean: ProjectDetailCommentBean?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, commentBean))
            return
        }
        this.comments = commentBean
    }

    override fun setDetailNew(newBean: ProjectDetailNewBean?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, newBean))
            return
        }
        this.detailNew = newBean
    }

    override fun setProjectAllRecommendDetailModel(detailModel: ProjectAllRecommendDetailModel?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, detailModel))
            return
        }
        this.projectAllRecommendDetailModel = detailModel
    }

    override fun setWantSeeRecommend(recommend: RecommendProjectWrapper?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, recommend))
            return
        }
        this.wantSeeRecommend = recommend
    }

    override fun selectTab(tabIndex: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, tabIndex))
            return
        }
        // Stores the tab index as the version of this project's session cache entry; the null
        // check guards the value returned by getOrCreate.
        val v = cacheManager.getOrCreate(keyParam2.projectId)
        if (v != null) {
            v.version = tabIndex
        }
    }

    override fun hasMore(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "16")) {
            return surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this)) as Boolean
        }
        // Returns detailLoading, so this is true only while a detail request started by loadList
        // is in progress.
        return detailLoading
    }

    /**
     * 加载详情数据，成功后重建卡片并合成列表
     */
    override fun loadList(type: LoadType, listener: IProjectListener) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>(this, type, listener))
            return
        }
        // First entry, pull-to-refresh and login changes count as a full refresh; any other
        // LoadType keeps paging state, feed notes and the expanded flag.
        val isRefresh = LoadType.PULL_REFRESH == type
                || LoadType.FIRST_IN == type
                || LoadType.LOGIN_CHANGED == type
        if (isRefresh) {
            expanded = false
            feedNotes.clear()
            feedPage = 1
            wantSeePage = 1
        }
        // The flag is raised before the request so hasMore reports a load in progress; both
        // callbacks lower it again.
        detailLoading = true
        this.listener = listener
        setSkuBean(null)
        // Marks this project's cache entry as changed before the new data arrives.
        cacheManager.getOrCreate(keyParam2.projectId).markChanged()
        // The same callback serves the network response and the activity-supplied bean, so both
        // paths rebuild cards and combine identically.
        val cb: RepositoryCallback<ProjectDetailNewBean> = object : RepositoryCallback<ProjectDetailNewBean>() {
            override fun onSuccess(bean: ProjectDetailNewBean) {
                validateCid(AppEnvironment.instance.getApplication(), bean)
                // Cards must be rebuilt before sortByModuleOrder below, which reorders them using
                // the new bean's moduleOrder.
                buildCards(bean.renderControl)
                detailLoading = false
                // Read before setDetailNew, so it is false on the first successful load and true
                // on every later reload.
                val updateAdd = getDetailNew() != null
                setDetailNew(bean)
                ModuleOrderHelper.sortByModuleOrder(detailCards, viewDataCreators, bean.renderControl?.moduleOrder)
                // Runs after setDetailNew because it reads getDetailNew and may overwrite the want
                // flag from the local cache before the page is updated.
                syncWantStatus()
                // Starts the notice and rich-text processors; their callbacks can arrive later and
                // trigger further combines.
                loadSublists(type)
                // First combine with the freshly sorted creators; comments and recommendations are
                // not loaded yet, so their cards build from whatever this model currently holds.
                setCombineType(CombineType.DETAIL)
                val info: ProjectDetailTitleBarInfo = buildTitleBarInfo(bean)
                listener.updateDetailPage(type, getDetailNew(), info, updateAdd)
                // 首次进入、下拉刷新或登录变化时才加载评论和推荐
                if (isRefresh) {
                    loadComments(type)
                    loadAllRecommend(type)
                }
            }

            override fun onError(code: String?, msg: String?) {
                detailLoading = false
                // Null code or message become empty strings; the last argument tells the listener
                // whether an earlier detail is still available to show.
                listener.detailFail(code ?: "", msg ?: "", getDetailNew() != null)
            }
        }
        // When the activity supplies a bean, onSuccess runs at once on the calling thread with no
        // request; otherwise a Version.NEW detail request is made for this project id.
        val bean = detailBean?.obtainAndRelease()
        if (bean == null) {
            ProjectNewDetailRepository().requestDetail(Version.NEW, keyParam2.projectIdStr(), cb)
        } else {
            cb.onSuccess(bean)
        }
    }

    fun loadSublists(type: LoadType) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon!!.`surgeon$dispatch`("25", arrayOf<Any?>(this, type))
            return
        }
        // Notice callback, which can fire more than once, for example from cache and then again
        // with fresh data.
        noticeProcessor.process(this, object : ViewDataBackListener<ArrayList<ViewData<out Any?>>> {
            override fun updateSublist(data: ArrayList<ViewData<out Any?>>?, isFromCache: Boolean) {
                val list = data as ArrayList<TypedItem<*>>?
                val oldNoticeSize = if (sublist == null) 0 else sublist!!.size
                val newNoticeSize = if (list == null) 0 else list.size
                // Compared before sublist is overwritten, so the check sees the previous and new
                // lists.
                val listEqual = ProjectDetailHelper.instance.areListsEqual(sublist, list)
                sublist = list
                ProjectDetailHelper.instance.logDebug("New商详：重要通知图文回调：旧重要通知size = " + oldNoticeSize + "  新重要通知size =" + newNoticeSize + " 是否调用列表合成 =" + !listEqual)
                // Identical content skips the combine; for example a cached list followed by an
                // equal fresh list produces only one notice combine.
                if (!listEqual) {
                    setCombineType(CombineType.NOTICE)
                }
            }
        })
        // Rich-text callback, which splits items into the always-shown top list and the
        // expand-only list.
        topDataProcessor.process(this, object : ViewDataBackListener<BackImgTextInfo> {
            override fun updateSublist(dataInfo: BackImgTextInfo?, isFromCache: Boolean) {
                val info = dataInfo as BackImgTextInfo
                val helper = ProjectDetailHelper.instance
                val isEqualTop = helper.areListsEqual(topList, info.topList)
                val isEqualExpand = helper.areListsEqual(expandList, info.expandList)
                // While folded only top-list changes matter, since expand items are not shown;
                // e.g. folded, same top list and a new expand list gives false, so no combine.
                val isUiChanged = if (expanded) !isEqualTop || !isEqualExpand else !isEqualTop
                // Both lists are replaced even when no combine follows, so a later expand shows
                // the latest expand items.
                topList.clear()
                expandList.clear()
                val newTopList = info.topList
                if (newTopList != null) {
                    topList.addAll(newTopList)
                }
                val newExpandList = info.expandList
                if (newExpandList != null) {
                    expandList.addAll(newExpandList)
                }
                ProjectDetailHelper.instance.logDebug("New商详：图文数据回调 ：初始化图文List size=" + topList.size + ", 折叠图文List size=" + expandList.size
                        + " 已展示的「初始化图文List」与本次回调的 内容是否相同=" + isEqualTop
                        + " 新旧折叠List内容是否相同=" + isEqualExpand
                        + " 是否需要刷新UI =" + isUiChanged)
                if (isUiChanged) {
                    setCombineType(CombineType.RICH_TEXT)
                }
            }
        })
    }

    override fun setCombineType(type: CombineType) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon!!.`surgeon$dispatch`("24", arrayOf<Any?>(this, type))
            return
        }
        // The list is rebuilt from scratch on every call, so repeated combines never duplicate
        // items; the type argument only appears in the log line.
        val tempList: MutableList<TypedItem<*>> = ArrayList<TypedItem<*>>()
        // Creators run in viewDataCreators order, and empty or null results are skipped.
        for (creator in viewDataCreators) {
            val childs = creator.create(this)
            if (childs != null && !childs.isEmpty()) {
                tempList.addAll(childs)
            }
        }
        val helper: ProjectDetailHelper = ProjectDetailHelper.instance

        //合成《图文卡片》
        helper.insertImgTextLists(expanded, tempList, topList, expandList)

        //合成《高亮卡片》
        val highlights = HighlightViewDataCreator().create(this)
        helper.insertAfterDetail(highlights, tempList)
        //合成《banner卡片》
        val banners = BannerDataCreator().create(this)
        helper.insertAfterDetail(banners, tempList)
        //合成《重要通知卡片》
        helper.insertAfterDetail(sublist, tempList)
        // Positions are updated before the lookups for the type-35 and type-36 items below.
        helper.updateItemPositions(tempList)
        val listData1: TypedItem<*>? = helper.findItemOfType35(tempList)
        // The listData assignment passes through the same dispatch check as a setter, so a
        // dispatch can replace the assignment.
        val surgeon2 = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon2, "2")) {
            surgeon2!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, listData1))
        } else {
            this.listData = listData1
        }
        val bannerItem = helper.findItemByType(tempList, 36)
        if (bannerItem != null) {
            bannerCard = bannerItem as? RecommendProjectItem
        }
        //Feed流卡片加入列表
        if (!feedNotes.isEmpty()) {
            tempList.addAll(feedNotes)
        }

        //刷新Tab
        topTabs = helper.buildTopTabs(this, tempList)
        // Next-page loading needs canLoadRecommend and, once a recommend model exists, its
        // hasNextPage; e.g. recommend allowed but hasNextPage false gives false, while no model
        // yet leaves just canLoadRecommend.
        var canLoadNextPage: Boolean = canLoadRecommend()
        val recommendModel = getProjectAllRecommendDetailModel()
        if (recommendModel != null) {
            canLoadNextPage = canLoadNextPage && recommendModel.hasNextPage()
        }

        // Without a listener, that is before loadList, the combined list is dropped and only the
        // log line is written.
        if (listener != null) {
            listener!!.updateList(tempList, topTabs, canLoadNextPage)
        }
        ProjectDetailHelper.instance.logDebug("New商详：列表数据合成：触发列表数据合成 type = " + type.name + " 合成卡片数量 = " + tempList.size + " itemId = " + keyParam2.projectIdStr())
    }

    fun syncWantStatus() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon!!.`surgeon$dispatch`("20", arrayOf<Any?>(this))
            return
        }
        // Nothing to sync before the first detail bean arrives.
        val vo = getDetailNew()
        if (vo == null) {
            return
        }
        val helper = ProjectDetailHelper.instance
        // Shares the detail bean with the helper and the context cache under this project id
        // before any want override is applied.
        helper.checkPerformLimit(vo, keyParam2.projectId)
        helper.buildPurchaseGuideUrl(activity, vo, keyParam2.projectId)
        ProjectContextCache.put(keyParam2.projectIdStr(), vo)
        helper.sendProjectSlice(keyParam2.projectIdStr(), vo)
        val isHotProject = vo.actionControl?.hotProject ?: false
        val isUseCache: Boolean = vo.guide?.want?.useLocalCache ?: false
        // The local want cache is used only when the project is marked hot and the want block
        // enables it; either flag missing counts as false.
        if (isHotProject && isUseCache) {
            // 热门项目用本地缓存的想看状态覆盖接口返回值
            val cacheValue: String? = LocalWantCache.read(keyParam2.projectIdStr())
            val status: String
            if (cacheValue != null) {
                // A cached "true" sets the want flag true and any other cached string sets it
                // false, both tracked as status "1"; no cached value leaves the server flag
                // untouched and tracks status "0".
                val isWanted = cacheValue == "true"
                vo.guide?.want?.isSubFlag = isWanted
                status = "1"
            } else {
                status = "0"
            }
            ProductDetailTracker.instance.trackFavoriteCache(keyParam2.projectIdStr(),
                    status,
                    cacheValue)
        }
    }

    override fun checkCanBuy(fromOrPush: Boolean): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "26")) {
            return surgeon!!.`surgeon$dispatch`("26", arrayOf<Any?>(this, fromOrPush)) as Boolean
        }
        // The argument is stored as the expanded flag and the list is re-combined as EXPAND or
        // FOLD; the method returns true whenever the body runs.
        this.expanded = fromOrPush
        setCombineType(if (fromOrPush) CombineType.EXPAND else CombineType.FOLD)
        return true
    }

    override fun requestSku(projectId: String?, sessionId: String?, callback: RepositoryCallback<SkuBean?>?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon!!.`surgeon$dispatch`("30", arrayOf<Any?>(this, projectId, sessionId, callback))
            return
        }
        // Fetches SKU and buy-button data for the given project and session.
        ProjectItemRepository().getSubProjectDetailCheckData(projectId, sessionId, object : RepositoryCallback<SkuBean>() {
            override fun onSuccess(bean: SkuBean) {
                val btn: ItemBuyBtnBean? = bean.itemBuyBtn
                // Without button data only a toast is shown, and neither callback method is
                // invoked.
                if (btn == null) {
                    ToastUtil.show("麦麦开小差了，请稍后重试")
                    return
                }

                // 按钮状态为 230、231 时不保留 SKU
                val btnStatus: Int = btn.btnStatus
                // Status 230 or 231 clears the stored SKU; any other status keeps the returned
                // bean.
                setSkuBean(if (btnStatus == 230 || btnStatus == 231) null else bean)
                val bo: ProjectDetailNewBean? = getDetailNew()
                // Copies the fresh button text, tip and status into the current detail bean's
                // buyButton, if there is one.
                val b = bo?.buyButton
                if (b != null) {
                    b.text = btn.btnText
                    b.tip = btn.btnTips
                    b.status = btn.btnStatus
                }
                if (callback != null) {
                    // Passes skuBean rather than the response, so the callback receives null for
                    // the cleared statuses.
                    callback.onSuccess(skuBean)
                }
            }

            override fun onError(code: String?, msg: String?) {
                if (callback != null) {
                    callback.onError(code, msg)
                }
            }
        })
    }

    fun canLoadRecommend(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "17")) {
            return surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as Boolean
        }
        // A server degrade flag for recommend turns recommendation off; a missing flag counts as
        // false, leaving the decision to isRecommendAvailable.
        val showRecommend: Boolean = getDetailNew()?.actionControl?.degradeControl?.recommend ?: false
        return ProjectDetailHelper.instance.isRecommendAvailable() && !showRecommend
    }

    // 请求推荐数据，成功后按推荐类型重新合成列表
    private fun loadAllRecommend(type: LoadType) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon!!.`surgeon$dispatch`("32", arrayOf<Any?>(this, type))
            return
        }
        // Skipped entirely when recommendation is off, so neither the recommend model nor the
        // want-see wrapper is set.
        if (!canLoadRecommend()) {
            return
        }
        val regionInfoProxy: RegionInfoProxy = RegionInfoProxy.instance
        val location = LocationSdk.getLocationClient().lastKnownLocation
        // Without a known location, 0.0 is sent for both coordinates.
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
        val request = ProjectAllRecommendDetailRequest()
        // Always requests page 1; further want-see pages come from queryReminder and feed pages
        // from loadMore.
        request.setPageNo(1)
        request.setItemId(keyParam2.projectId)
        request.setComboCityId(regionInfoProxy.getCityCode())
        request.comboChannel = AppInfoProviderProxy.getComboChannel()
        request.setLatitude(latitude)
        request.setLongitude(longitude)
        request.setType(1)
        // Success stores the model, wraps its item list as the want-see recommendation and
        // re-combines; failure is ignored and the list stays without recommendations.
        DoloresRequestBuilder.instance.newRequest(request)
                .executeAsync()
                .doOnKTSuccess { detailModel: ProjectAllRecommendDetailModel ->
                    setProjectAllRecommendDetailModel(detailModel)
                    val wrapper = RecommendProjectWrapper()
                    wrapper.setRecommendProjects(detailModel.item)
                    setWantSeeRecommend(wrapper)
                    setCombineType(CombineType.RECOMMEND)
                }
                .doOnKTFail { _: DoloresResponse<ProjectAllRecommendDetailModel> ->
                }
    }

    // 拉取评论，成功后按评论类型重新合成列表
    fun loadComments(type: LoadType) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon!!.`surgeon$dispatch`("23", arrayOf<Any?>(this, type))
            return
        }

        // A server degrade flag for comments skips the request; a missing flag counts as false.
        val comment: Boolean = getDetailNew()?.actionControl?.degradeControl?.comment ?: false
        if (comment) {
            return
        }

        val projectItem: ProjectItem? = getDetailNew()?.item
        if (projectItem == null) {
            return
        }
        // Channel is 10 when the app client name equals the TPP client name and 9 otherwise.
        val channel = if (AppEnvironment.instance.getAppClientName() == APPClient.TPP.getClientName()) 10 else 9
        val showInfoId: Long = keyParam2.projectId
        val cateId: Long = projectItem.categoryId
        // A missing ipId or tour id is sent as an empty string rather than null.
        val lcpId: String = projectItem.ipId ?: ""
        var tourId: String? = ProjectDetailHelper.instance.getTourIdByItemId(keyParam2.projectIdStr(), getDetailNew())
        if (tourId == null) tourId = ""
        val reposity = ProjectItemRepository()
        reposity.retrieveEvaluatesNew(showInfoId, cateId, lcpId, channel, 32, 1, 3, true, tourId, object : RepositoryCallback<ProjectDetailCommentBean>() {
            override fun onSuccess(bean: ProjectDetailCommentBean?) {
                // A null bean is stored as is, and the list is still re-combined.
                setComments(bean)
                setCombineType(CombineType.COMMENT)
            }

            override fun onError(code: String?, msg: String?) {
                // Failures are only reported; the stored comments and the list stay unchanged.
                ProjectDetailXFlushUtil.reportCommentFail(keyParam2.projectIdStr(), code, msg)
            }
        })
    }

    override fun loadMore(listener: IProjectMoreListener) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon!!.`surgeon$dispatch`("22", arrayOf<Any?>(this, listener))
            return
        }

        val surgeon2 = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon2, "34")) {
            surgeon2!!.`surgeon$dispatch`("34", arrayOf<Any?>(this, listener))
            return
        }
        // Feed paging is off when recommendation is off, and the listener is not called in that
        // case.
        if (!canLoadRecommend()) {
            return
        }
        val regionInfoProxy: RegionInfoProxy = RegionInfoProxy.instance
        val location = LocationSdk.getLocationClient().lastKnownLocation
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
        val request = ProjectFeedRecommendRequest()
        request.setItemId(keyParam2.projectId)
        request.setComboCityId(regionInfoProxy.getCityCode())
        // Pre-incremented, so right after a refresh the first call requests page 2.
        request.setPageNo(++feedPage)
        request.setLatitude(latitude)
        request.setLongitude(longitude)
        DoloresRequestBuilder.instance.newRequest(request)
                .executeAsync()
                .doOnKTSuccess { model: ProjectAllRecommendDetailModel.ContentModel ->
                    val notes = NoteViewDataCreator.buildCards(2, model)
                    if (notes != null && !notes.isEmpty()) {
                        // New notes are appended to feedNotes, and setCombineType adds them to the
                        // end of every later combine.
                        feedNotes.addAll(notes)
                    }
                    // The result carries the whole accumulated feedNotes, not just this page; a
                    // null hasNext counts as no further page.
                    val r = LoadResult<List<TypedItem<*>>>(true, feedNotes)
                    val hasNext: Boolean = model.hasNext ?: false
                    listener.finishMore(r, hasNext)
                }
                .doOnKTFail { err: DoloresResponse<ProjectAllRecommendDetailModel.ContentModel> ->
                    feedPage--
                    val r = LoadResult<List<TypedItem<*>>>(false, ArrayList<TypedItem<NoteBean>>())
                    r.returnCode = err.code
                    r.returnMsg = err.message
                    // The counter is rolled back and hasNext is reported true, so the caller can
                    // request the same page again.
                    listener.finishMore(r, true)
                }
    }

    override val currentItem: TypedItem<*>?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as TypedItem<*>?
            }
            return listData
        }

    /**
     * 加载下一页想看推荐，成功后刷新推荐卡片
     *
     * @param listener 回调
     */
    override fun queryReminder(listener: BizListener<Boolean?>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon!!.`surgeon$dispatch`("28", arrayOf<Any?>(this, listener))
            return
        }

        val surgeon2 = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon2, "33")) {
            surgeon2!!.`surgeon$dispatch`("33", arrayOf<Any?>(this, listener))
            return
        }
        val regionInfoProxy: RegionInfoProxy = RegionInfoProxy.instance
        val location = LocationSdk.getLocationClient().lastKnownLocation
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
        val request = ProjectWantSeeRecommendRequest()
        request.setItemId(keyParam2.projectId)
        request.setComboCityId(regionInfoProxy.getCityCode())
        request.comboChannel = AppInfoProviderProxy.getComboChannel()
        request.setLatitude(latitude)
        request.setLongitude(longitude)
        // Pre-incremented for the same reason as feedPage: the first call after a refresh asks for
        // page 2.
        request.setPageNo(++wantSeePage)
        DoloresRequestBuilder.instance.newRequest(request)
                .executeAsync()
                .doOnKTSuccess { projects: RecommendProjects ->
                    if (projects.details == null || projects.details.isEmpty()) {
                        ToastUtil.show("没有更多相似的演出啦")
                        listener.bizFinish(false)
                        return@doOnKTSuccess
                    }
                    listener.bizFinish(true)
                    val wrapper = RecommendProjectWrapper()
                    wrapper.setRecommendProjects(projects)
                    setWantSeeRecommend(wrapper)
                    // Runs after the new wrapper is stored, so the created items reflect the page
                    // just received.
                    val wrapList = RecommendProjectCreator()
                            .create(this@ProjectModel)
                    // The first created item's projects are copied into the banner card's existing
                    // wrapper in place; with no banner card nothing is copied.
                    if (wrapList != null && !wrapList.isEmpty()) {
                        val card = bannerCard
                        val b: RecommendProjectWrapper? = if (card != null) card.value as RecommendProjectWrapper? else null
                        b?.setRecommendProjects(wrapList[0].value?.getRecommendProjects())
                    }
                    // Uses the page listener set by loadList, not this method's parameter, and
                    // refreshes only the banner card, which may be null.
                    this.listener?.updateList(bannerCard)
                }
                .doOnKTFail { err: DoloresResponse<RecommendProjects> ->
                    wantSeePage--
                    ToastUtil.show(err.message)
                    listener.bizFinish(false)
                }
    }

    override fun requestWant(from: WantFrom, listener: BizListener<WantResult>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon!!.`surgeon$dispatch`("27", arrayOf<Any?>(this, from, listener))
            return
        }
        val detail: ProjectDetailNewBean? = getDetailNew()
        val want = detail?.guide?.want
        if (want != null) {
            // Operate type 1 when the user does not currently want the project and 0 when they do,
            // so each call toggles the state.
            val operate: Int = if (!want.isSubFlag) 1 else 0
            val request = CityWantRequest()
            request.setOperateType(operate.toString())
            request.setTargetId(keyParam2.projectIdStr())
            request.setGroup(CityWantRequest.GroupType.PROJECT_GROUP.value)
            request.setTargetType(CityWantRequest.TargetType.ITEM.value)
            request.setPageName(CityWantRequest.PageName.DM_ITEM_DETAIL.value)
            request.setReturnRelationStatus(1)
            DoloresRequestBuilder.instance.newRequest(request)
                    .executeAsync()
                    .doOnKTSuccess { bean: FollowStateBean ->
                        want.isSubFlag = bean.isFollowed
                        if (want.isSubFlag) {
                            // Example: wantNum 10 with a followed response becomes 11; an
                            // unfollowed response at 0 stays 0 because of the floor.
                            want.wantNum = want.wantNum + 1L
                        } else {
                            want.wantNum = (want.wantNum - 1L).coerceAtLeast(0L)
                        }
                        // A missing index is stored as -1.
                        want.subFlagIndex = (bean.index ?: -1)
                        listener.bizFinish(WantResult(true, want.isSubFlag))
                    }
                    .doOnKTFail { err: DoloresResponse<FollowStateBean> ->
                        val r = WantResult(false, want.isSubFlag)
                        r.returnCode = err.returnCode
                        r.returnMsg = err.returnMessage
                        r.bizReturnCode = err.bizReturnCode
                        r.bizReturnMessage = err.bizReturnMessage
                        listener.bizFinish(r)
                    }
            return
        }
        // Without a detail bean or its want block, no request is made and a failure with a false
        // want state is reported.
        listener.bizFinish(WantResult(false, false))
    }

    override fun getKeyParam(): KeyParam {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "14")) {
            return surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this)) as KeyParam
        }
        return keyParam2
    }

    override val skuBean: SkuBean?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "12")) {
                return surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this)) as SkuBean?
            }
            return sku
        }

    override fun getComments(): ProjectDetailCommentBean? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as ProjectDetailCommentBean?
        }
        return comments
    }

    override fun getDetailNew(): ProjectDetailNewBean? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as ProjectDetailNewBean?
        }
        return detailNew
    }

    override fun getProjectAllRecommendDetailModel(): ProjectAllRecommendDetailModel? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            return surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this)) as ProjectAllRecommendDetailModel?
        }
        return projectAllRecommendDetailModel
    }

    override fun getWantSeeRecommend(): RecommendProjectWrapper? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            return surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as RecommendProjectWrapper?
        }
        return wantSeeRecommend
    }

    fun buildCards(control: RenderControl?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this, control))
            return
        }
        // Cleared first so a reload never adds a second set of creators; this is only the starting
        // order, which loadList then re-sorts by moduleOrder.
        detailCards.clear()
        //演出类型使用单独的头部卡片
        val isConcert: Boolean = control?.isConcertType ?: false
        //头部卡片组
        val headerGroup: CompositeViewDataCreator = CompositeViewDataCreator("header")
        // Concert-type pages use a single detail header creator, others use two;
        // TourVenueServiceDataCreator joins the header group in both cases.
        if (isConcert) {
            headerGroup.addCreator(DetailHeaderViewDataCreator())
        } else {
            headerGroup.addCreator(HeaderViewDataCreator())
            headerGroup.addCreator(ProjectDetailHeaderCreator())
        }
        headerGroup.addCreator(TourVenueServiceDataCreator())
        detailCards.add(headerGroup)
        detailCards.add(PurchaseGuideTipsCreator())
        detailCards.add(RatingWantingDataCreator())
        detailCards.add(ProjectInteractionCreator())
        //描述卡片组
        val descriptionGroup: CompositeViewDataCreator = CompositeViewDataCreator("description")
        descriptionGroup.addCreator(DescriptionViewDataCreator())
        descriptionGroup.addCreator(BottomEdgeDataCreator())
        detailCards.add(descriptionGroup)
        detailCards.add(BrandInfoDataCreator())
        detailCards.add(ArtistsInfoDataCreator())
        detailCards.add(MerchCardViewDataCreator())
        detailCards.add(ShowGuideViewDataCreator())
        //评论卡片
        detailCards.add(ProjectCommentDataCreator())
        detailCards.add(ProjectBannerViewDataCreator())
        detailCards.add(ServiceTipsDataCreator())
        //FAQ卡片
        detailCards.add(FaqViewDataCreator())
        detailCards.add(ProjectMarketingCreator())
        //底部推荐卡片组
        val footerGroup: CompositeViewDataCreator = CompositeViewDataCreator("footer")
        footerGroup.addCreator(RecommendTitleViewDataCreator())
        footerGroup.addCreator(RecommendProjectCreator())
        footerGroup.addCreator(NoteViewDataCreator())
        footerGroup.addCreator(RecommendViewDataCreator())
        detailCards.add(footerGroup)
    }

    fun buildTitleBarInfo(bean: ProjectDetailNewBean?): ProjectDetailTitleBarInfo {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "21")) {
            return surgeon!!.`surgeon$dispatch`("21", arrayOf<Any?>(this, bean)) as ProjectDetailTitleBarInfo
        }
        val info = ProjectDetailTitleBarInfo()
        val guide = bean?.guide
        if (guide != null) {
            //评分信息
            val rating = guide.rating
            if (rating != null) {
                info.setRatingStar(rating.star)
                //评分
                val score: Double = rating.rating
                // A score of 0 or below leaves the score descriptions unset, while the star value
                // is always copied when rating exists.
                if (score > 0) {
                    info.setScoreDes(score.toString())
                    info.setScoreSubDes("")
                }
            }
            //想看人数
            val wantNumPair = guide.want?.getWantNumPairV2()
            if (wantNumPair != null) {
                info.setWantNumDes(wantNumPair.first)
                // The first part of the want-number pair is used as is, and the second part gets
                // 想看 appended.
                info.setWantNumSufDes(wantNumPair.second + "想看")
            }
            //想看
            info.setShowWant(guide.want?.isShowWant)
            //用户是否想去
            info.setWantStatus(guide.want?.isSubFlag == true)
        }
        // These fields are copied even when guide is null; null values pass through unchanged.
        info.setGuideCat(bean?.guide?.guideCat)
        info.setApproval(bean?.approval)
        info.setItem(bean?.item)
        info.setVenue(bean?.venue)
        val item = bean?.item
        if (item != null) {
            info.setItemName(item.itemName)
            info.setProjectId(item.itemId)
            val piList = item.itemPics?.itemPicList
            // Only the first picture is used as the poster, and a null entry or URL becomes an
            // empty string.
            if (piList?.isNotEmpty() == true) {
                val posterUrl: String = piList[0]?.getPicUrl() ?: ""
                info.setPosterUrl(posterUrl)
            }
        }
        return info
    }

    override fun getFeedNoteRecommendList(): List<NoteBean>? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            return surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as List<NoteBean>?
        }
        return null
    }

    override fun reloadPage() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon!!.`surgeon$dispatch`("31", arrayOf<Any?>(this))
            return
        }
        // Releases both processors and removes this project's entries from the session cache and
        // ProjectContextCache; it does not send a request itself.
        topDataProcessor.release()
        noticeProcessor.release()
        cacheManager.remove(keyParam2.projectId)
        ProjectContextCache.remove(keyParam2.projectIdStr())
    }

    override fun release() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon!!.`surgeon$dispatch`("36", arrayOf<Any?>(this))
            return
        }
        //领优惠券
        val couponReceiveRequest = CouponReceiveRequest()
        // Requests coupon collection using the detail bean's drawCouponMixedId, which is null if
        // no detail has loaded.
        couponReceiveRequest.couponActSpreadId = getDetailNew()?.marketing?.drawCouponMixedId
        couponReceiveRequest.dmChannel = AppInfoProviderProxy.getDMChannel()
        couponReceiveRequest.asac = "ASAC_PLACEHOLDER"
        couponReceiveRequest.calcNextApplicable = "true"
        couponReceiveRequest.buyerId = LoginManagerProxy.instance.getDMUserId()
        val cw = MtopRequestConfig()
        cw.setFirstFlag(true)
        DoloresRequestBuilder.instance.newRequest(couponReceiveRequest)
                .withFilter(cw)
                .executeAsync()
                .doOnKTSuccess { bean: CouponApplyDataBean ->
                    if (bean.successCoupons != null && bean.successCoupons.size > 0) {
                        ToastUtil.getInstance().showToast(activity, "已为你自动领取可用优惠券哦")
                    } else if (bean.failedCoupons != null && bean.failedCoupons.size > 0 && bean.failedCoupons.get(0).errorCode == "50028") {
                        ToastUtil.getInstance().showToast(activity, "优惠券被领光了，下次早点来哦")
                    } else {
                        ToastUtil.getInstance().showToast(activity, "优惠券领取失败")
                    }
                }
                .doOnKTFail { _: DoloresResponse<CouponApplyDataBean> ->
                    ToastUtil.getInstance().showToast(activity, "优惠券领取失败")
                }
    }

    override fun setReminder(isSet: Boolean, listener: BizListener<Boolean>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon!!.`surgeon$dispatch`("35", arrayOf<Any?>(this, isSet, listener))
            return
        }
        val followRelationRequest = FollowRelationRequest()
        //项目id
        followRelationRequest.targetId = keyParam2.projectId.toString()
        //开售提醒 固定值
        followRelationRequest.targetType = "SALE_REMIND"
        //添加 or 取关
        followRelationRequest.operateType = if (isSet) 1 else 0
        DoloresRequestBuilder.instance.newRequest(followRelationRequest)
                .executeAsync()
                .doOnKTSuccess { bean: FollowRelationBean ->
                    if (activity.isFinishing) {
                        return@doOnKTSuccess
                    }
                    // The listener is called only when success is true; a false or missing
                    // success, or a transport failure, only shows a toast.
                    if (bean.success == true) {
                        if (isSet) {
                            listener.bizFinish(true)
                            // 设置成功
                            DMThemeDialog(activity).setTitleText("开售提醒预约成功")
                                    .setContentText("开售前第一时间通过APP消息推送提醒你～")
                                    .setDialogTheme(DMThemeDialog.DMDialogTheme.THEME_NOTIFICATION)
                                    .setConfirmButton("知道了",
                                            activity.getResources().getColor(R.color.color_ffffff),
                                            DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> })
                                    .setCloseButton(true, null).show()
                        } else {
                            ToastUtil.getInstance().showMessage(activity, "开售提醒已取消，开启提醒可以及时收到开售通知哦～")
                            listener.bizFinish(true)
                        }
                    } else {
                        ToastUtil.getInstance().showMessage(activity, "麦麦开小差了，请稍后重试哦～")
                    }
                }
                .doOnKTFail { _: DoloresResponse<FollowRelationBean> ->
                    ToastUtil.getInstance().showMessage(activity, "麦麦开小差了，请稍后重试哦～")
                }
    }

    override fun requestUserTask(listener: BizListener<UserMultiTaskBean?>, taskId: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon!!.`surgeon$dispatch`("29", arrayOf<Any?>(this, listener, taskId))
            return
        }
        // Exceptions thrown while building or submitting the request are printed, and the listener
        // is not called for them.
        try {
            val request = ProjectUserTaskRequest()
            request.taskIds = taskId.toString()
            request.onlyStarted = true
            DoloresRequestBuilder.instance.newRequest(request)
                    .executeAsync()
                    .doOnKTSuccess { bean: UserMultiTaskBean ->
                        listener.bizFinish(bean)
                    }
                    .doOnKTFail { _: DoloresResponse<UserMultiTaskBean> ->
                        listener.bizFinish(UserMultiTaskBean())
                        ToastUtil.show("获取失败")
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * A single surgeon reference shared by all instances; when support does not accept a key,
         * each method runs its own body.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    init {
        // Both processors are created once per model with the project id string; reloadPage
        // releases them and loadSublists drives them.
        topDataProcessor = ImgTextSplitPresenter(context, kyeParam.projectIdStr())
        noticeProcessor = ImportantNoticeAsyncViewDataCreator(context, kyeParam.projectIdStr())
    }
}
