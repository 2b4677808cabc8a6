/*
 * Shows a home page module with two title tabs over one horizontal list, one tab for a show module
 * and one for a soon-show module. onInit builds the list and its adapter once per holder.
 * onBindItem inflates the title row on first use, resets visibility, hides the tabs whose lists
 * are empty and picks a tab. onTabClick restyles both titles and loads the chosen list into the
 * adapter. The static sCurrentPosition is shared by every instance, so the last chosen tab carries
 * over to later binds, while favor clicks on items go through login and the view model.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.ui.common.WantTipHelper
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.uiInfo.ShowAndSoonModuleV0
import com.taobao.movie.android.ut.ClickTrackBuilder
import com.taobao.movie.android.ut.ExposeTrackBuilder
import unnamed.UtTracker
import com.taobao.movie.android.utils.CommonUtils
import com.taobao.movie.android.utils.DrawableUtil
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.android.utils.ScreenUtil
import com.taobao.movie.android.utils.ViewBackgroundUtil
import unnamed.ShowAndSoonAdapter

class HomeShowAndSoonViewHolder(itemView: View) : BaseViewHolder(itemView), OnItemClickListener {
    companion object {
        const val POSITION_INIT = -1
        const val POSITION_MAIN_LEFT = 0
        const val POSITION_MAIN_RIGHT = 1
        /**
         * Shared by all holders of this class in the process and never reset here, so a rebound or
         * newly created holder reopens the tab chosen last.
         */
        private var sCurrentPosition = POSITION_INIT
    }

    /**
     * Inflated at most once by initShowOrSoonContain; the nullable view fields below stay null
     * until then, which is why they are always used through safe calls.
     */
    var vsShowSoonTitleContainer: ViewStub = itemView.findViewById(R.id.vs_oscar_adapter_homepage_show_soon_title_container)
    var vsTitleCombineContainerLayout: View? = null
    var vsLeftTitleTextView: TextView? = null
    var vsRightTitleTextView: TextView? = null
    var vsTitleDividerView: View? = null
    var vsEntranceCombineLayout: View? = null
    lateinit var adapter: ShowAndSoonAdapter
    private var viewModel: ChangeFavorViewModel? = null
    var wantedTipUtil: WantTipHelper? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var rvArticleFilmExpress: RecyclerView = itemView.findViewById(R.id.rv_smart_video_express)
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Per-holder selection used to skip repeated onTabClick calls; onBindItem resets it to
     * POSITION_INIT so the tab chosen during a bind always refreshes the adapter.
     */
    private var currentMainPosition: Int = POSITION_INIT

    /**
     * Must run before onBindItem, because adapter is lateinit and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onInit() {
        viewModel = viewModelProvider.get(ChangeFavorViewModel::class.java)
        wantedTipUtil = WantTipHelper(context)
        //文章影片快递
        rvArticleFilmExpress.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        rvArticleFilmExpress.addItemDecoration(ShowAndSoonItemDecoration())
        adapter = ShowAndSoonAdapter()
        adapter.setOnItemClickListener(this)
        // With no item animator, refreshData replacing the whole list is applied without change
        // animations.
        rvArticleFilmExpress.itemAnimator = null
        rvArticleFilmExpress.adapter = adapter

        val layoutParams = itemView.layoutParams
        // Only applies when the parent uses StaggeredGridLayoutManager; full span makes this item
        // cover every column instead of a single one.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true // 将ItemView设置为全屏
            itemView.layoutParams = layoutParams
        }
    }

    /**
     * Runs on every bind and registers click and expose tracking for both titles; tabname "0" and
     * "1" match POSITION_MAIN_LEFT and POSITION_MAIN_RIGHT.
     */
    fun ut() {
        ClickTrackBuilder().apply {
            setView(vsLeftTitleTextView)
            setSpm("MovieStatusTabClick")
            setArgs {
                "tabname" to "0"
            }
        }.track()
        ClickTrackBuilder().apply {
            setView(vsRightTitleTextView)
            setSpm("MovieStatusTabClick")
            setArgs {
                "tabname" to "1"
            }
        }.track()
        ExposeTrackBuilder().apply {
            setView(vsLeftTitleTextView)
            setSpm("MovieStatusTabExpose")
            setArgs {
                "tabname" to "0"
            }
        }.track()
        ExposeTrackBuilder().apply {
            setView(vsRightTitleTextView)
            setSpm("MovieStatusTabExpose")
            setArgs {
                "tabname" to "1"
            }
        }.track()
    }

    private fun initShowOrSoonContain() {
        // A null container doubles as the "not inflated yet" flag, since a ViewStub can be
        // inflated only once and a second inflate throws IllegalStateException.
        if (vsTitleCombineContainerLayout == null) {
            vsShowSoonTitleContainer.inflate()
            vsTitleCombineContainerLayout = itemView.findViewById(R.id.ll_homepage_show_container_combine)
            vsLeftTitleTextView = itemView.findViewById(R.id.tv_homepage_show_container_combine_title_left)
            vsTitleDividerView = itemView.findViewById(R.id.view_homepage_show_container_combine_divider)
            vsRightTitleTextView = itemView.findViewById(R.id.tv_homepage_show_container_combine_title_right)
            vsEntranceCombineLayout = itemView.findViewById(R.id.ll_homepage_show_container_combine_entrance)

            // A 180dp radius exceeds the height of a typical entrance row, so its ends come out
            // fully round, with a white fill and a 0.5dp outline.
            val entranceBg = DrawableUtil.builder().setCornerRadius(ScreenUtil.dpToPxFloat(180f)).setSolidColor(ResourceUtil.getColor(R.color.white)).setStroke(ScreenUtil.dpToPx(0.5f), ResourceUtil.getColor(R.color.common_image_bg_color)).build()
            //set background
            ViewBackgroundUtil.setBackground(vsEntranceCombineLayout, entranceBg)
            DrawableUtil.builder().setStroke(1, 0xFFE2E2E2.toInt()).setCornerRadius(ScreenUtil.dpToPx(12f).toFloat()).applyTo(vsEntranceCombineLayout)
        }
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val moduleData = itemData.getData() as ShowAndSoonModuleV0
        //影片数据
        initShowOrSoonContain()
        ut()
        adapter.setOscarABTest(moduleData.getShowModuleVO().abTest)
        val list = moduleData.getShowModuleVO().showList
        // released only when no show carries tags
        var isRelease = true
        // A null list leaves isRelease true. For example, with three shows where only the second
        // has tags, the loop sets false and stops at the second.
        if (list != null) {
            for (showMo in list) {
                if (!CommonUtils.isEmpty(showMo.showTags)) {
                    isRelease = false
                    break
                }
            }
        }
        adapter.setIfRelease(isRelease)

        // Holders are recycled, so a previous bind may have hidden the whole item or single
        // titles; everything is made visible again before the checks below.
        itemView.visibility = View.VISIBLE
        currentMainPosition = POSITION_INIT
        vsTitleCombineContainerLayout?.visibility = View.VISIBLE
        vsLeftTitleTextView?.visibility = View.VISIBLE
        vsTitleDividerView?.visibility = View.VISIBLE
        vsRightTitleTextView?.visibility = View.VISIBLE

        // The divider appears only when both lists are non-empty; either empty list hides it
        // together with its own title.
        if (CommonUtils.isEmpty(moduleData.getShowModuleVO().showList)) {
            vsLeftTitleTextView?.visibility = View.GONE
            vsTitleDividerView?.visibility = View.GONE
        }

        if (CommonUtils.isEmpty(moduleData.getSoonShowModuleVO().showList)) {
            vsRightTitleTextView?.visibility = View.GONE
            vsTitleDividerView?.visibility = View.GONE
        }

        // New listeners are created on every bind, each holding this holder so the click reaches
        // its tab methods.
        vsLeftTitleTextView?.setOnClickListener(LeftTitleClickListener(this))
        vsRightTitleTextView?.setOnClickListener(RightTitleClickListener(this))
        vsEntranceCombineLayout?.setOnClickListener(EntranceClickListener(this))

        // Falls back to the built-in Chinese titles when the module title is null or empty.
        vsLeftTitleTextView?.text = if (TextUtils.isEmpty(moduleData.getShowModuleVO().title)) "正在热映" else moduleData.getShowModuleVO().title
        vsRightTitleTextView?.text = if (TextUtils.isEmpty(moduleData.getSoonShowModuleVO().title)) "即将上映" else moduleData.getSoonShowModuleVO().title

        // For example, when sCurrentPosition is POSITION_MAIN_RIGHT and both lists have items,
        // this test fails and the next picks the right tab. When the remembered tab is left but
        // the show list is empty, the final clause of the next test picks right. When both lists
        // are empty, the item is hidden.
        if (!CommonUtils.isEmpty(moduleData.getShowModuleVO().showList) && (sCurrentPosition == POSITION_INIT || sCurrentPosition == POSITION_MAIN_LEFT || (sCurrentPosition == POSITION_MAIN_RIGHT && CommonUtils.isEmpty(moduleData.getSoonShowModuleVO().showList)))) {
            //默认选择正在热映Tab
            onTabClick(POSITION_MAIN_LEFT)
        } else if (!CommonUtils.isEmpty(moduleData.getSoonShowModuleVO().showList) && (sCurrentPosition == POSITION_INIT || sCurrentPosition == POSITION_MAIN_RIGHT || CommonUtils.isEmpty(moduleData.getShowModuleVO().showList))) {
            //使用上一次的位置或数据为有的tab
            onTabClick(POSITION_MAIN_RIGHT)
        } else {
            itemView.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the tab is already selected or the holder has no data. Otherwise it
     * records the tab both per holder and in the shared static, then restyles and reloads.
     */
    fun onTabClick(position: Int) {
        val data = getItemData()?.getData() as ShowAndSoonModuleV0?

        if (currentMainPosition == position || data == null) return
        currentMainPosition = position
        sCurrentPosition = position

        val selectedTextSize = 18f
        val unselectedTextSize = 15f

        // The selected title gets black, fake-bold 18dip text and the other gets color1001 at
        // 15dip, so each call fully sets the styling of both titles.
        vsLeftTitleTextView?.setTextColor(if (position == POSITION_MAIN_LEFT) 0xFF000000.toInt() else color1001)
        vsLeftTitleTextView?.paint?.isFakeBoldText = (position == POSITION_MAIN_LEFT)
        vsLeftTitleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (position == POSITION_MAIN_LEFT) selectedTextSize else unselectedTextSize)

        vsRightTitleTextView?.setTextColor(if (position == POSITION_MAIN_RIGHT) 0xFF000000.toInt() else color1001)
        vsRightTitleTextView?.paint?.isFakeBoldText = (position == POSITION_MAIN_RIGHT)
        vsRightTitleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (position == POSITION_MAIN_RIGHT) selectedTextSize else unselectedTextSize)

        if (position == POSITION_MAIN_LEFT) {
            //正在热映
            val bottomList = data.getShowModuleVO().showList
            if (bottomList != null) {
                // Only the left list passes showCount to the adapter; the right list uses its own
                // item layout without a count.
                adapter.refreshData(bottomList, R.layout.oscar_homepage_show_item, data.getShowModuleVO().showCount)
            }
        } else {
            //即将上映
            val bottomList = data.getSoonShowModuleVO().showList
            if (bottomList != null) {
                adapter.refreshData(bottomList, R.layout.oscar_homepage_upcoming_soon_show_item)
            }
        }
        // Scrolling to the start is needed because the list contents were just replaced and the
        // old scroll offset would not fit them.
        rvArticleFilmExpress.scrollToPosition(0)
    }

    /**
     * Set when the holder is constructed, along with the other property initializers, so it is
     * ready before any bind calls onTabClick despite its place below the methods.
     */
    private val color1001 = ResourceUtil.getColor(R.color.color_tpp_primary_subtitle)

    override fun onItemClick(itemView: View, position: Int) {

    }

    override fun onItemChildClick(childView: View, position: Int) {
        // The position indexes the adapter's current list, so the item comes from whichever tab is
        // selected.
        val data = adapter.getItemData(position).getData() as ShowMo
        if (childView.id == R.id.rl_favor) {
            // This click event records userShowStatus as it was before any change.
            UtTracker.getInstance().eventBuilder().setEventName("WantToSeeClick").addParam("show_id", data.id)
                    .addParam("position", "soonshow").addParam("status", data.userShowStatus.toString()).send()
            // The favor request is sent only after login succeeds.
            LoginHelper.runAfterLogin(Runnable {
                // Sends 1 when userShowStatus is 1 and 0 for any other value, such as 0 or 2.
                viewModel?.changeFavor(data.id, if (data.userShowStatus != 1) 0 else 1)
                        ?.doOnSuccess {
                            // The status changes only when the response carries a non-null
                            // showStatus. The tip helper and the success event then see the new
                            // value.
                            it.showStatus?.let { data.userShowStatus = it }
                            wantedTipUtil?.onShowStatusResult(it, data.userShowStatus)
                            UtTracker.getInstance().eventBuilder().setEventName("WantToSeeSuccess").addParam("show_id", data.id)
                                    .addParam("show_name", data.name).addParam("position", "soonshow")
                                    .addParam("status", data.userShowStatus.toString()).send()
                        }?.doOnFailure {
                            // On failure, userShowStatus keeps its old value, and that old value
                            // is what the failure event reports.
                            UtTracker.getInstance().eventBuilder().setEventName("WantToSeeFailure").addParam("show_id", data.id)
                                    .addParam("show_name", data.name).addParam("position", "soonshow")
                                    .addParam("status", data.userShowStatus.toString()).send()
                        }
            })
        }
    }
}
