/*
 * Shows a bottom sheet that lists joinable teams for one SKU, grouped by price tier, and passes
 * join or launch choices to a router. onViewCreated reads the arguments, finds the views and wires
 * two adapters: a horizontal tier bar and a vertical team list. Each onResume re-reads the
 * arguments, queries the tier list and the notice messages, and routes results through showState
 * and refreshPageRenderData. refreshPageRenderData picks the selected tier from mSelectedRuleId
 * and feeds it to both adapters. Calling updateParams before the next onResume is how a caller
 * swaps the SKU.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceParams
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeam
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request.SkuQuerySpliceGroupRequest
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter.SpliceJoinTeamAdapter
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter.SpliceOrderActivityLevelAdapter
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.request.SpliceOrderNoticePopMsgRequest
import com.alibaba.pictures.bricks.bottomsheet.AbsSheetFragment
import com.alibaba.pictures.bricks.bottomsheet.SheetStyle
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setBoldDefaultTypeface
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.dolores.response.BizResponseType
import com.alibaba.pictures.picturesbiz.R
import com.velnotor.onearch.adapter.state.StateViewManager
import com.youku.arch.v3.page.state.State
import unnamed.ColorResolver
import unnamed.DoloresRequestBuilder
import unnamed.SpliceJoinSelection

/**
 * Listens both to clicks from the team list and to refresh and report clicks from the generic
 * state views.
 */
class SpliceJoinTeamFragment : AbsSheetFragment(), SpliceJoinTeamAdapter.IItemClickListener,
    StateViewManager.IStateViewListener {

    /** 拼团订单任务调度执行路由 */
    var mSpliceOrderRouter: ISpliceOrderRouter? = null

    /** 当前 sku id，取自 mSpliceParams */
    var mSkuId: String? = null

    /** 页面参数，从 arguments 中读取 */
    var mSpliceParams: SpliceParams? = null

    /** 当前选中对应的 ruleId */
    var mSelectedRuleId: String? = null

    /**
     * Tier from the current list whose ruleId matches mSelectedRuleId, or the fallback chosen in
     * refreshPageRenderData; stays null for an empty list.
     */
    var mSelectedItemModel: SplicePrice? = null

    /**
     * Last non-null list given to refreshPageRenderData. showState checks it to decide whether old
     * content stays visible while loading.
     */
    var mSpliceOrderListModels: List<SplicePrice>? = null

    var activityLevelListAdapter: SpliceOrderActivityLevelAdapter? = null

    var pageAdapter: SpliceJoinTeamAdapter? = null

    var closeBtn: View? = null

    /**
     * Holds coreStateView plus at most one state view, which showState adds.
     */
    var contentRootView: FrameLayout? = null
    var topTitleLayout: View? = null
    var topTitleLayoutTitle: TextView? = null
    /**
     * Real page content; showState never removes it and only toggles its visibility.
     */
    var coreStateView: View? = null

    var levelBtnContainer: RecyclerView? = null

    var spliceOrderTeams: RecyclerView? = null

    var noticeFlipperView: SpliceOrderNoticeFlipperView? = null

    /**
     * Assigned in onViewCreated; until then createStateView yields null and no state view appears.
     */
    var stateViewManagerDelegate: StateViewManager.IStateViewDelegate? = null

    /**
     * Returns null when the fragment has no context or the container is missing; the context value
     * is only used as that guard.
     */
    private fun createStateView(state: State, listener: StateViewManager.IStateViewListener): View? {
        val context = context ?: return null
        val parentView = contentRootView ?: return null
        return stateViewManagerDelegate?.createStateView(requireContext(), parentView, state, listener)?.contentView
    }

    override fun getContentResId(): Int {
        return R.layout.pop_fragment_splice_join_team_layout
    }

    override fun getSheetStyle(): SheetStyle {
        return SheetStyle.H_RATIO_60_FIXED
    }

    fun initPageArguments() {
        // The safe cast leaves mSpliceParams null when the argument is absent, so mSkuId is null
        // too.
        mSpliceParams = arguments?.getParcelable<SpliceParams>(KEY_SPLICE_PARAMS) as? SpliceParams
        mSkuId = mSpliceParams?.skuId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the adapters below read mSpliceParams?.itemId.
        initPageArguments()

        /**
         * 页面状态管理 -->
         */
        stateViewManagerDelegate = StateViewManager.getInstance().getStateViewDelegate("general_page")

        topTitleLayout = view.findViewById<View>(R.id.id_sku_splice_pop_top_layout)
        topTitleLayoutTitle = view.findViewById<TextView>(R.id.id_sku_splice_pop_title)
        closeBtn = view.findViewById<View>(R.id.id_sku_splice_pop_close)
        noticeFlipperView = view.findViewById<SpliceOrderNoticeFlipperView>(R.id.id_sku_splice_pop_top_flipper_view)
        noticeFlipperView?.setAnimationDuration(300)
        contentRootView = view.findViewById<FrameLayout>(R.id.splice_order_pop_content_container)

        coreStateView = view.findViewById<View>(R.id.splice_order_pop_content_core_state)
        levelBtnContainer = view.findViewById<RecyclerView>(R.id.splice_order_level_btn_container)
        levelBtnContainer?.setNestedScrollingEnabled(false)
        levelBtnContainer?.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))

        spliceOrderTeams = view.findViewById<RecyclerView>(R.id.id_sku_splice_pop_teams_recyclerview)
        spliceOrderTeams?.setLayoutManager(LinearLayoutManager(context))
        closeBtn?.setOnClickListener { dismissFragment() }

        var activityLevelListAdapterLocal = SpliceOrderActivityLevelAdapter()
        activityLevelListAdapterLocal.setProjectId(mSpliceParams?.itemId)
        activityLevelListAdapterLocal.setItemClickListener(object :
            SpliceOrderActivityLevelAdapter.IItemClickListener {
            override fun onItemClick(position: Int, model: SplicePrice?) {
                // A null model or a tap on the tier that is already selected is ignored, so no
                // duplicate request is sent.
                if (model == null || model._isSelected) {
                    return
                }

                /**
                 * 切换选中档位，刷新选中状态并重新请求拼团列表
                 */
                mSelectedRuleId = model.ruleId
                // Re-rendering the cached list marks the new tier at once, before the fresh query
                // returns and renders again.
                refreshPageRenderData(mSpliceOrderListModels)
                refreshSpliceOrderTeams()
            }
        })
        this.activityLevelListAdapter = activityLevelListAdapterLocal
        levelBtnContainer?.setAdapter(this.activityLevelListAdapter)

        var spliceAdapterLocal = SpliceJoinTeamAdapter()
        spliceAdapterLocal.setItemClickListener(this)
        spliceAdapterLocal.setProjectItemId(mSpliceParams?.itemId)

        this.pageAdapter = spliceAdapterLocal
        spliceOrderTeams?.setAdapter(this.pageAdapter)


        // Both branches set the title bar background; only the typeface treatment differs.
        if (isPioneerOpen()) {
            topTitleLayout?.setBackground(
                ColorResolver
                    .drawable(R.drawable.sku_splice_pop_layer_top_bg_pioneer)
            )
            (topTitleLayoutTitle as? PuHuiTiTextView)?.enablePuHui()
        } else {
            topTitleLayout?.setBackground(
                ColorResolver.drawable(R.drawable.sku_splice_pop_layer_top_bg)
            )
            topTitleLayoutTitle?.let { setBoldDefaultTypeface(it) }
        }
    }

    /**
     * A null list returns early and leaves all state as it was. Otherwise every item gets its
     * position stamped and a selected flag set from mSelectedRuleId.
     */
    private fun refreshPageRenderData(renderData: List<SplicePrice>?) {
        renderData ?: return

        this.mSpliceOrderListModels = renderData

        mSelectedItemModel = null
        renderData.forEachIndexed { index, item ->
            item.index = index
            if (mSelectedRuleId == item.ruleId) {
                item._isSelected = true
                mSelectedItemModel = item
            } else {
                item._isSelected = false
            }
        }


        /**
         * 本地没有有效的选中记录时，优先选中首个 flowList 不为空的档位，否则选中第一个
         */
        if (mSelectedItemModel == null && renderData.isNotEmpty()) {
            // Fallback example: tiers A (empty flowList), B (non-empty), C. At index 0, A is
            // selected. At B, A is deselected, B is selected and the loop breaks. If no tier has a
            // flowList, A stays selected.
            run loop@{
                renderData.forEachIndexed { index, it ->
                    if (index == 0 || !it.flowList.isNullOrEmpty()) {
                        mSelectedItemModel?._isSelected = false
                        mSelectedRuleId = it.ruleId
                        it._isSelected = true
                        mSelectedItemModel = it
                    }

                    if (it.flowList.isNullOrEmpty().not()) {
                        return@loop
                    }
                }
            }
        }

        // The team list always renders the selected tier, which may be null.
        this.pageAdapter?.setSplicePrice(mSelectedItemModel)
        // Only a single tier hides the tier bar; a list of zero or several tiers shows it.
        if (renderData.size == 1) {
            this.levelBtnContainer?.setVisibility(View.GONE)
        } else {
            this.levelBtnContainer?.setVisibility(View.VISIBLE)
        }

        this.activityLevelListAdapter?.setData(renderData)
    }

    override fun onItemClick(viewType: Int, model: SplicePrice?, bean: SpliceTeam?) {
        // A join needs both the tier and the team to be non-null. A launch passes the page
        // parameters instead, and the tier argument is not used.
        if (viewType == SpliceJoinTeamAdapter.getJoinTeamType()) {
            if (model != null && bean != null) {
                val joinSelection = SpliceJoinSelection(model, bean)
                mSpliceOrderRouter?.joinOneSpliceOrder(joinSelection)
            }
        } else if (viewType == SpliceJoinTeamAdapter.getLaunchOneType()) {
            mSpliceOrderRouter?.launchOneSpliceOrder(mSpliceParams)
        }
    }


    /**
     * 展示页面状态
     */
    fun showState(state: State) {
        // Collects every child except coreStateView, meaning any earlier state view, so only one
        // state view is present after this call.
        val childViewList: MutableList<View> = ArrayList()
        contentRootView?.getChildCount()?.let {
            for (i in 0 until it) {
                val childAt = contentRootView?.getChildAt(i)
                if (childAt == coreStateView) {
                    continue
                }
                // Indices run from 0 to childCount - 1, so getChildAt is non-null here.
                childViewList.add(childAt!!)
            }
        }

        childViewList.forEach {
            contentRootView?.removeView(it)
        }

        if (state == State.SUCCESS) {
            coreStateView?.setVisibility(View.VISIBLE)
        } else {
            val renderData = mSpliceOrderListModels
            // A reload that already has data keeps the old list visible behind the loading view. A
            // first load, an empty result or an error hides the core content.
            if (state == State.LOADING && renderData.isNullOrEmpty().not()) {
                coreStateView?.setVisibility(View.VISIBLE)
            } else {
                coreStateView?.setVisibility(View.GONE)
            }

            val stateView = createStateView(state, this)
            stateView?.let { contentRootView?.addView(stateView) }
        }
    }


    /**
     * Retries the tier query from an error or empty view and reports the click as handled.
     */
    override fun onRefreshClick(): Boolean {
        refreshSpliceOrderTeams()
        return true
    }

    override fun onReportClick(): Boolean {
        return false
    }

    fun refreshSpliceOrderTeams() {
        val queryRequest = SkuQuerySpliceGroupRequest()
        queryRequest.skuId = mSkuId

        // The sequence is LOADING first, then SUCCESS, NO_DATA, NO_NETWORK or FAILED. On NO_DATA
        // the previous mSpliceOrderListModels is kept, so a later LOADING can still show stale
        // content.
        DoloresRequestBuilder.withRequest(queryRequest).executeAsync().doOnKTStart {
                showState(State.LOADING)
            }.doOnKTSuccess { bizData ->
                if (bizData?.spliceOrderList.isNullOrEmpty()) {
                    showState(State.NO_DATA)
                } else {
                    // The state is switched before rendering, so the core view is visible when the
                    // adapters receive the data.
                    showState(State.SUCCESS)
                    refreshPageRenderData(bizData?.spliceOrderList)
                }
            }.doOnKTFail { e ->
                if (e.responseCode() == BizResponseType.NET_WORK_ERROR.code) {
                    showState(State.NO_NETWORK)
                } else {
                    showState(State.FAILED)
                }
            }
    }

    /**
     * Replaces the arguments bundle only. The new parameters take effect when initPageArguments
     * next runs, in onViewCreated or onResume. With the reset flag, the fallback in
     * refreshPageRenderData chooses the tier again.
     */
    fun updateParams(spliceParams: SpliceParams, isNeedResetSelectedRuleId: Boolean) {
        val bundle = Bundle().apply {
            putParcelable(KEY_SPLICE_PARAMS, spliceParams)
        }
        arguments = bundle
        if (isNeedResetSelectedRuleId) {
            mSelectedRuleId = null
            mSelectedItemModel = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Arguments are re-read because updateParams may have replaced them while the fragment was
        // paused.
        initPageArguments()

        // A null itemId leaves the adapters holding their previous id.
        val finalItemId = mSpliceParams?.itemId
        if (finalItemId != null) {
            activityLevelListAdapter?.setProjectId(finalItemId)
            pageAdapter?.setProjectItemId(finalItemId)
        }
        // Every resume reloads the tiers, including returning from another screen.
        refreshSpliceOrderTeams()

        fetchSpliceNoticeMsg()
    }

    fun fetchSpliceNoticeMsg() {
        var request = SpliceOrderNoticePopMsgRequest()
        // On success the flipper is shown with the finished-user list. On failure it becomes
        // INVISIBLE rather than GONE, so the title layout keeps its space.
        DoloresRequestBuilder.withRequest(request).executeAsync().doOnKTSuccess { bizData ->
                noticeFlipperView?.setVisibility(View.VISIBLE)
                noticeFlipperView?.setNoticeData(bizData.finishUserList)
            }.doOnKTFail { e ->
                noticeFlipperView?.setVisibility(View.INVISIBLE)
            }
    }

    companion object {

        /**
         * Passes the reset flag so a new sheet starts with no remembered tier; the router is
         * attached after the arguments.
         */
        fun newInstance(
            spliceParams: SpliceParams,
            spliceOrderRouter: ISpliceOrderRouter
        ): SpliceJoinTeamFragment {
            val fragment = SpliceJoinTeamFragment()
            fragment.updateParams(spliceParams, true)
            fragment.mSpliceOrderRouter = spliceOrderRouter
            return fragment
        }

        /**
         * Used both to write the arguments in updateParams and to read them back in
         * initPageArguments.
         */
        private val KEY_SPLICE_PARAMS = "splice_Params"
    }
}
