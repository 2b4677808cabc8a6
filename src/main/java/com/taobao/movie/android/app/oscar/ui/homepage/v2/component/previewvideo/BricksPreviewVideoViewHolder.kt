/*
 * Renders a horizontally paged strip of preview-video cards inside a home page list, and handles
 * clicks on them. parseModelImpl turns the item's child nodes into a video list and a matching
 * list of action maps, and bindData pushes both into the pager adapter. onCreate builds the
 * adapter and a PreviewVideoListManager, which asks checkVideoVisible whether the strip is on
 * screen. Card taps open a detail link, and button taps either run a buy action or toggle the
 * "want" status through ChangeFavorViewModel. FavoriteManager callbacks keep each card's button in
 * step with want changes made elsewhere.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.previewvideo

import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.pictures.videobase.manager.VideoListManager
import com.velnotor.onearch.adapter.GenericVirtualLayoutManager
import com.velnotor.onearch.adapter.state.StateViewManager
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.video.PreviewVideoListManager
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.BricksHomePreviewVideoView
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.BricksPreviewVideoPagerAdapter
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.presenter.video.ReportVideoViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.uiInfo.PreviewVideoModuleVO
import com.taobao.movie.android.utils.OscarUtilV2
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.view.render.DefaultViewHolder
import unnamed.BooleanUtil
import unnamed.ContentEventBuilder
import unnamed.DensityUtil
import unnamed.JsonUtils
import unnamed.runAfterLoginActivity
import unnamed.ResourceUtils
import unnamed.ToastHelper
import unnamed.appendSpmdIndex
import unnamed.UtTracker
import unnamed.WantedTipHelper
import unnamed.showStatusFlag

/**
 * Registers with FavoriteManager in onCreate and unregisters in onRecycled, so favorite callbacks
 * reach only holders that are in use.
 */
class BricksPreviewVideoViewHolder(itemView: View) : BaseViewHolder<Any>(itemView),FavoriteManager.notifyFavorite {
    private val previewVideoPager: ViewPager
    private lateinit var previewVideoPagerAdapter:BricksPreviewVideoPagerAdapter

    private lateinit var previewVideoModuleVO:PreviewVideoModuleVO
    /**
     * Holds one map per child node, in child order and keyed by action name; "buy", "want" and
     * "item" are read here by page position.
     */
    private var actionMapList: List<HashMap<String, Action>> = emptyList()
    internal var changeFavorViewModel: ChangeFavorViewModel? = null
    private var reportVideoViewModel: ReportVideoViewModel? = null
    private var previewVideoManger: PreviewVideoListManager? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    internal var wantedTipUtil: WantedTipHelper? = null

    /**
     * Routes pager item clicks: a tap on the card body opens the detail page, and a tap on the
     * action button buys or toggles want.
     */
    private val onItemClickListener = object : OnItemClickListener {
        override fun onItemChildClick(childView: View, position: Int) {
            // Reads previewVideoModuleVO, which parseModelImpl sets; the lateinit field throws if
            // a click arrives before any parse.
            if (childView.id == R.id.btn_action && position < previewVideoModuleVO.videoList.size) {
                val smartVideoMo = previewVideoModuleVO.videoList.getOrNull(position) ?: return
                val show: ShowMo = smartVideoMo.show
                // Shows on sale (PRE or NORMAL) run the "buy" action, while every other sold type
                // toggles the user's want status.
                if (show.soldType == "PRE" || show.soldType == "NORMAL") {
                    pageContext.activity?.let {
                        // The buy tracking and navigation run only once a login is in place.
                        it.runAfterLoginActivity {
                            actionMapList.getOrNull(position)?.get("buy")?.let {
                                it.trackInfo?.let { trackInfo -> trackInfo.args["is_want"] = show.showStatusFlag() }
                                UserTrackProviderProxy.click(it.trackInfo, true)
                                NavProviderProxy.getProxy().toUri(context, it)
                            }
                        }
                    }
                } else {
                    pageContext.activity?.let { activity ->
                        activity.runAfterLoginActivity {
                            val stateViewManager = pageContext.fragment as? StateViewManager.IStateFeature
                            stateViewManager?.showLoadingDialog(activity, "")
                            // Falls back to smartVideoMo.showId when the show carries no id, and
                            // passes the current status so the view model can flip it.
                            changeFavorViewModel?.changeFavor(show.id
                                ?: smartVideoMo.showId, show.userShowStatus.toInt())?.doOnKTSuccess {
                                stateViewManager?.hideLoadingDialog(activity)
                                // Redraws the button from the updated show, so the card shows the
                                // new want state without a rebind.
                                changeFavorViewModel?.onFavorSuccess(it, show, wantedTipUtil)
                                (itemView as? BricksHomePreviewVideoView)?.setupButton(show)
                            }?.doOnKTFail {
                                stateViewManager?.hideLoadingDialog(activity)
                                if (OscarUtilV2.isTppClient) {
                                    ToastHelper.showToast(0, ResourceUtils.getString(R.string.error_system_failure), false)
                                } else if (show.userShowStatus == 0) {
                                    ToastHelper.showToast(0, "想看失败了，请稍后重试哦", false)
                                }
                            }
                        }

                        // This tracking sits outside the login block, so the want click is logged
                        // right away, even before any login finishes.
                        actionMapList.getOrNull(position)?.get("want")?.let {
                            it.trackInfo?.let { trackInfo -> trackInfo.args["is_want"] = show.showStatusFlag() }
                            UserTrackProviderProxy.click(it.trackInfo, false)
                        }
                    }
                }
            }
        }

        override fun onItemClick(itemView: View, position: Int) {
            goToVideoDetail(position)
        }
    }


    init {
        previewVideoPager = itemView.findViewById(R.id.pager_preview_videos)
    }


    /**
     * Only an "item" action triggers anything, so a page without one ignores the tap.
     */
    private fun goToVideoDetail(position: Int) {
        val action = actionMapList.getOrNull(position)?.get("item")
        if(action != null){
            val trackInfo = action.trackInfo
            // The last adapter page gets no is_want flag, no spm-url event and no sqm parameter;
            // only earlier pages are treated as video cards.
            if(position < previewVideoPagerAdapter.count -1){
                trackInfo?.let { it.args["is_want"] = previewVideoModuleVO.videoList[position].show?.showStatusFlag() }
            }

            UserTrackProviderProxy.click(trackInfo, true)


            if (position < previewVideoPagerAdapter.count -1) {

                // For example, position 2 sends "<pageSpm>.NewAndHotTrailer.dcard_2".
                UtTracker.instance.sendCustomMap(
                    hashMapOf(
                        "spm-url" to "${UtTracker.instance.pageSpm}.NewAndHotTrailer.dcard_$position"
                    )
                )

                val sqmType = ContentEventBuilder.create("dianying.dy.content.1")
                    .setPage("home_newhotpreview")
                    .setParams("cnt_content_type", "video", "cnt_content_id", previewVideoModuleVO.videoList.get(position).id + "")
                    .build()

                // append "sqm" to the action url unless it already carries one
                var actionUrl = action.actionUrl
                if (actionUrl != null && !TextUtils.isEmpty("sqm")) {
                    val uri = Uri.parse(actionUrl)
                    if (uri.getQueryParameter("sqm") == null) {
                        actionUrl = uri.buildUpon().appendQueryParameter("sqm", sqmType).toString()
                    }
                }
                // The action object is the one stored in actionMapList, so the rewritten URL
                // persists and later taps find sqm already present.
                action.actionUrl = actionUrl
            }

            NavProviderProxy.getProxy().toUri(context, action)
        }
    }

    /**
     * Reports whether any visible list row is a view holder whose data lists
     * PREVIEW_VIDEO_COMPONENT_TYPE in its "componentTypes" extra; the video manager uses this to
     * decide whether the strip is on screen.
     */
    private fun checkVideoVisible(): Boolean {
        val fragment = pageContext.fragment ?: return false
        val recyclerView = fragment.recyclerView ?: return false
        val layoutManager = recyclerView.layoutManager
        // Visible positions can only be read from GenericVirtualLayoutManager, so any other layout
        // manager counts as not visible.
        if (layoutManager !is GenericVirtualLayoutManager) {
            return false
        }


        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // A negative first position means no rows are laid out yet.
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < firstVisibleItemPosition) {
            return false
        }

        for (i in firstVisibleItemPosition .. lastVisibleItemPosition) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            val containsPreviewVideoComponent = (viewHolder as? DefaultViewHolder)?.data?.extra?.getIntegerArrayList("componentTypes")?.contains(PREVIEW_VIDEO_COMPONENT_TYPE)
            if(BooleanUtil.isTrue(containsPreviewVideoComponent)){
                return true
            }
        }

        return false
    }

    private fun updatePageLimit() {
        // Keeps about one screen of pages alive: a 1080-wide screen with 270-wide items gives
        // ceil(4) - 1 = 3; ViewPager raises values below 1 to 1.
        previewVideoPager.offscreenPageLimit = Math.ceil((DensityUtil.getScreenWidth() / ResourceUtils.getDimension(R.dimen.bricks_preview_item_width)).toDouble())
            .toFloat().toInt() - 1
        previewVideoPager.requestLayout()
    }

    /**
     * Needs onCreate to have built previewVideoPagerAdapter and parseModelImpl to have set
     * previewVideoModuleVO, because both are lateinit and read here.
     */
    override fun bindData(item: IItem<ItemValue>) {

        val fragment = item.pageContext.fragment
        if(fragment != null){
            changeFavorViewModel = fragment.obtainViewModel(ChangeFavorViewModel::class.java)
            reportVideoViewModel = fragment.obtainViewModel(ReportVideoViewModel::class.java)
        }

        // Marks the tab as selected on each bind, so playback handling resumes after the holder is
        // reused.
        previewVideoManger?.setTabSelect(true)
        updatePageLimit()

        previewVideoPager.pageMargin = DensityUtil.dp2px(6f)
        // The adapter is attached when it changes. Later binds only push new data into it.
        if (previewVideoPager.adapter !== previewVideoPagerAdapter) {
            previewVideoPager.setAdapter(previewVideoPagerAdapter)
        }

        // Removes the previous bind's listener first, so repeated binds never stack several page
        // listeners on the pager.
        pageChangeListener?.let { previewVideoPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Every page view is updated, which clears the old selection as well as marking
                // the new page.
                for (i in 0 until previewVideoPagerAdapter.count) {
                    (previewVideoPagerAdapter.getItemView(i) as? BricksHomePreviewVideoView)?.setItemSelected(i == position)
                }
            }
        }
        pageChangeListener = listener
        previewVideoPager.addOnPageChangeListener(listener)


        // Sends the same module and action list that the click handlers index, so adapter pages
        // and action maps share positions.
        previewVideoPagerAdapter.updateVideoData(previewVideoModuleVO, actionMapList)
        previewVideoPagerAdapter.notifyDataSetChanged()

        onRenderListener?.onRenderSuccess(null, itemView, itemView.width, itemView.height)
    }


    /**
     * Matches every card whose show id equals showId, so duplicate entries of one show all update;
     * a null wantCount keeps the old count.
     */
    override fun onFavoriteChange(showId: String?, isFavorite: Boolean, wantCount: Int?, userShowStatus: Int) {
        previewVideoPagerAdapter.getVideoList().forEachIndexed { index, smartVideoMo ->
            val show = smartVideoMo.show
            if (show != null && show.id == showId) {
                show.userShowStatus = userShowStatus
                if (wantCount != null) {
                    show.wantCount = wantCount
                }

                val view = previewVideoPagerAdapter.getItemView(index)
                (view as? BricksHomePreviewVideoView)?.setupButton(show)
            }
        }
    }

    override fun onMessage(type: String, map: Map<String, Any>?): Boolean {
        when (type) {
            "EventBus://fragment/notification/on_fragment_configuration_changed" -> {
                // Screen width can change with configuration, so the offscreen page limit is
                // computed again.
                updatePageLimit()
            }
            "onViewSelected" -> {
                // A missing or non-Boolean "selected" value counts as not selected.
                val selected = map?.get("selected") as? Boolean
                previewVideoManger?.setTabSelect(selected ?: false)
            }
        }

        // Always delegates to super, so handling a message here never consumes it.
        return super.onMessage(type, map)
    }

    override fun onCreate() {
        super.onCreate()
        // Unregistering first makes the registration idempotent, so a holder that is created twice
        // is not notified twice.
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
        wantedTipUtil = WantedTipHelper(context)


        // Stops any manager from an earlier onCreate before a new one takes its place.
        previewVideoManger?.stop(true)
        // Throws if the page has no fragment; the manager and visibility checks depend on the
        // fragment's RecyclerView.
        val manager = PreviewVideoListManager(pageContext.fragment!!).apply {
            bindRecyclerView(pageContext.fragment?.recyclerView, object : VideoListManager.CheckVisibleCallback {
                override fun isItemVisible(): Boolean {
                    return checkVideoVisible()
                }
            })
        }
        // The adapter shares this manager, so the pages it creates and the visibility callback
        // work with the same video manager.
        previewVideoPagerAdapter = BricksPreviewVideoPagerAdapter(context, manager, onItemClickListener)
        previewVideoManger = manager
    }

    override fun onRecycled() {
        super.onRecycled()
        FavoriteManager.getInstance().unRegisterDefault(this@BricksPreviewVideoViewHolder)
    }

    /**
     * Builds fresh lists and swaps them in at the end, so the click handlers never see a
     * half-filled list.
     */
    override fun parseModelImpl(item: IItem<ItemValue>) {
        super.parseModelImpl(item)

        val tempPreviewVideoModuleVO = PreviewVideoModuleVO()

        val tempPreviewVideoList = mutableListOf<SmartVideoMo>()
        val tempActionMapList = mutableListOf<HashMap<String, Action>>()

        // The parent item's spmc is copied onto every child action, so all cards report under the
        // same spmc.
        val itemSpmc = item.property.data?.getJSONObject("action")?.getJSONObject("item")?.getJSONObject("trackInfo")?.getString("spmc")

        item.property.children?.forEachIndexed { index, iNode ->
            val itemIndex = index + 1
            val node = iNode as Node
            // A child whose action fails to parse adds no map, which shifts every later map by one
            // against the video list.
            val actionMap = JsonUtils.parseTypeReference(node.data?.get("action")?.toString(), ActionMapTypeReference())
            if(actionMap != null) {
                actionMap.values.forEach {
                    it.trackInfo.spmc = itemSpmc
                    it.trackInfo.appendSpmdIndex(index)
                    it.trackInfo.args["index"] = itemIndex.toString()
                }
                // Both lists are read with the same page position, so they stay aligned only while
                // every child both parses an action map and has type PREVIEW_VIDEO_ITEM_TYPE.
                tempActionMapList.add(actionMap)
            }

            when (node.type) {
                // Only children of this node type become SmartVideoMo entries; other types still
                // contribute their action maps.
                PREVIEW_VIDEO_ITEM_TYPE -> {
                    node.data?.toJavaObject(SmartVideoMo::class.java)?.let {
                        tempPreviewVideoList.add(it)
                    }
                }
            }
        }


        actionMapList = tempActionMapList
        tempPreviewVideoModuleVO.apply {
            videoList = tempPreviewVideoList
        }
        previewVideoModuleVO = tempPreviewVideoModuleVO
    }

    companion object {
        const val TAG: String = "BricksPreviewVideoViewHolder"

        /**
         * Looked up in each visible row's "componentTypes" extra to find the strip on screen.
         */
        const val PREVIEW_VIDEO_COMPONENT_TYPE = 7915
        /**
         * The node type that parseModelImpl converts into SmartVideoMo.
         */
        const val PREVIEW_VIDEO_ITEM_TYPE = 7918

    }

}
