/*
 * Shows the user's ticket-grab reservations as a sectioned list, built from ReservationManager's
 * local store, or an empty state that links to the grab page. On each resume, reloadData chooses
 * between the empty view and the list. When there is data, loadCache builds the rows and hands
 * them to GrabAdapter, and ReservationSyncer is then asked to load reserved items; pull-to-refresh
 * asks it again. The syncer is built with this fragment and needs a context, which onResume
 * supplies if it was missing. onViewCreated must run first so that the adapter and the refresh
 * listener exist before any rows are set.
 */
package cn.ixtanix.mine.grablist

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.bricks.base.PicturesBaseFragment
import com.alibaba.pictures.bricks.component.reservation.ReservationBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.TDialog
import com.alibaba.pictures.picturesbiz.NavUri
import com.alibaba.pictures.picturesbiz.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.youku.arch.v3.util.DisplayUtil

import unnamed.NavigatorProxy
import unnamed.ReservationManager
import unnamed.ReservationSyncer
import unnamed.ScreenUtil
import unnamed.StatusBarUtil
import unnamed.UtTracker
import unnamed.ViewStyleHelper

/**
 * 抢票列表
 */
class MyGrabbingListFragment : PicturesBaseFragment() {

    /**
     * Null until initView finds the RecyclerView, so loadCache's setItems call does nothing while
     * it is null.
     */
    private var mAdapter: GrabAdapter? = null

    /**
     * Built during field initialization, before the fragment is attached, so context can be null
     * here; onResume fills it in.
     */
    private var dataUtil: ReservationSyncer = ReservationSyncer(context, this)
    private var venueTitle: TextView? = null
    private var appNavbar: View? = null
    override fun getUtPageName(): String? = "snatchticketremind"

    override fun getLayoutResId(): Int = R.layout.fragment_grab_list

    override fun getRefreshLayoutResId(): Int = R.id.listview_refresh

    override fun onResume() {
        super.onResume()
        // Supplies the context the syncer may have missed at construction.
        if (dataUtil.context == null) {
            dataUtil.context = context
        }

        // The syncer runs only when local reservations exist, because the empty-state path returns
        // false.
        if (reloadData()) {
            dataUtil.loadReservedItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appNavbar = getRealView()?.findViewById(R.id.id_list_title_layout)
        venueTitle = getRealView()?.findViewById(R.id.title_tv)
        setStatusBar()
        initView(view)
        initDialogTip()
    }

    private fun initDialogTip() {
        // The exposure event is sent on every click, but the click event is committed only when a
        // dialog could be built, which requires a non-null activity.
        getRealView()?.findViewById<View>(R.id.item_title_tip)
            ?.setOnClickListener { tipView ->
                UtTracker.tracker.exposureView(tipView).setTrackParams("info", "btn").send()
                val dnaPopUpWindow = getDnaPopUpWindow(activity)
                if (dnaPopUpWindow != null) {
                    dnaPopUpWindow.show()
                    UtTracker.tracker.clickEvent().setJump(false).setClickParams("info", "btn").commit()
                }
            }
    }

    private fun initView(view: View) {
        val recyclerView: RecyclerView? = view.findViewById(R.id.id_list_recycler)
        if (recyclerView != null) {
            // Item animations are off, so replacing the rows shows no change animation.
            recyclerView.itemAnimator = null
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 4.5dp above and below each item leaves 9dp between neighbouring items.
                    outRect.top = DisplayUtil.dip2px(view.context, 4.5f)
                    outRect.bottom = DisplayUtil.dip2px(view.context, 4.5f)
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // The !! throws if the fragment has no activity.
            mAdapter = GrabAdapter(activity!!)
            recyclerView.adapter = mAdapter
        }

        view.findViewById<View>(R.id.title_back_btn)
            .setOnClickListener {
                if (activity?.isFinishing!!.not()) {
                    activity?.finish()
                }
            }

        // Without a refresh layout the rest of this setup is skipped; the listener and flags below
        // apply to that layout.
        with(getRefreshLayout() ?: return) {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh runs the same sync that onResume starts.
                    dataUtil.loadReservedItems()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
            setEnableRefresh(true)
            // Load more is switched off, and onLoadMore has no body.
            setEnableLoadMore(false)
        }
    }

    /**
     * Rebuilds the adapter rows from stored reservations. It keeps status 1 items and status 0
     * items whose start-sell time is not before today. It sorts them by sortedTime ascending, with
     * the newest createTime first on ties. It then inserts type 1 header rows and ends with a type
     * 2 row. Without a context, the adapter receives an empty list.
     */
    private fun loadCache() {
        val source = mutableListOf<ReservationBean>()
        context?.let {
            val reservations = ReservationManager.instance.loadReservations(it).values
            val today =
                reservations.filter { item -> item.status == 0 && ReservationManager.instance.isBeforeToday(item.startSellTimeFromProjectDetail).not() || item.status == 1 }
            val sorted = today.sortedWith(ThenByCreateTimeComparator(ByTimeComparator<ReservationBean>()))
            var needWaiting = true

            // Example: sorted [A today, B today with status 0, C later] becomes [today header, A,
            // B, waiting header, C, type 2 row]. If the first item is not within today, it gets
            // the waiting header instead, because the first branch fails and needWaiting starts
            // true.
            sorted.forEachIndexed { index, reservationBean ->
                if (index == 0 && reservationBean.isTimeWithinToday()) {
                    source.add(ReservationBean().apply {
                        type = 1
                        projectName = "今天开抢"
                    })
                } else if (reservationBean.isTimeWithinToday() && reservationBean.status == 0) {
                    needWaiting = true
                } else if (reservationBean.isTimeWithinToday().not() && needWaiting) {
                    // Cleared so that the waiting header goes before the first later item only,
                    // not before each one.
                    needWaiting = false
                    source.add(ReservationBean().apply {
                        type = 1
                        projectName = "等待开抢"
                    })
                }
                // Each reservation is added after any header it triggered.
                source.add(reservationBean)
            }

            // This closing row is appended even when no reservation passed the filter.
            source.add(ReservationBean().apply {
                type = 2
                projectName = "等待开抢"
            })
        }
        mAdapter?.setItems(source)
    }

    /**
     * On API 23 and up, the placeholder is sized to the status bar height and shown, and light
     * status-bar mode is set; below that, the placeholder is hidden.
     */
    private fun setStatusBar() {
        val statusBarPlaceholder: View? = getRealView()?.findViewById(R.id.top_status_bar_space)
        val activity = activity
        activity?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
                statusBarPlaceholder?.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    statusBarHeight
                )
                statusBarPlaceholder?.visibility = View.VISIBLE
                StatusBarUtil.setStatusBarColor(this, true, R.color.black)
                StatusBarUtil.setStatusBarLightMode(true, activity)
            } else {
                StatusBarUtil.setStatusBarColor(this, false, R.color.black)
                statusBarPlaceholder?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds, without showing, a modal tip dialog and returns null for a null context. Touches
     * outside do not close it; the confirm button dismisses it.
     */
    fun getDnaPopUpWindow(context: Context?): Dialog? {
        context ?: return null
        val convertView: View = LayoutInflater.from(context).inflate(
            R.layout.layout_common_redbtn_dialog,
            null
        )
        val dataCleanerDialog = TDialog(context, R.style.transparent_dialog_style)
        dataCleanerDialog.setContentView(
            convertView, FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        dataCleanerDialog.setCanceledOnTouchOutside(false)
        // Width is 75% of the screen width and height is 1.2 times that, so a 1080px-wide screen
        // gives 810 by 972.
        var realHeight = (ScreenUtil.getScreenWidth(context) * 0.75).toInt()
        val width = realHeight
        realHeight = (realHeight * 1.2).toInt()

        val parmas1 = LinearLayout.LayoutParams(width, realHeight)

        convertView.findViewById<View>(R.id.damai_theme_dialog_layout).layoutParams = parmas1
        convertView.findViewById<View>(R.id.damai_theme_dialog_confirm_btn)
            .setOnClickListener { dataCleanerDialog.dismiss() }

        // The scroll area is given the same height as the outer dialog layout.
        convertView.findViewById<View>(R.id.damai_theme_dialog_content_scroll)
            .layoutParams
            .height = realHeight
        val window = dataCleanerDialog.window
        if (window != null) {
            val lp = window.attributes
            // Dims the content behind the dialog to half strength; FLAG_DIM_BEHIND makes dimAmount
            // take effect.
            lp.dimAmount = 0.5f
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dataCleanerDialog
    }

    /**
     * Returns false and shows the empty state when the reservation store is empty. Otherwise it
     * shows the list, fills it through loadCache and returns true. A null context is treated as
     * not empty, so the list path runs and loadCache sets an empty list.
     */
    fun reloadData(): Boolean {
        if (context?.let { ReservationManager.instance.loadReservations(it).values.isEmpty() } == true) {
            getRealView()?.findViewById<View>(R.id.id_list_empty_view)?.let {
                it.visibility = View.VISIBLE
                UtTracker.tracker.exposureView(it).setTrackParams("findmore", "btn").send()
                // In pioneer mode the empty state gets a different image and the pioneer text
                // styles.
                if (isPioneerOpen()) {
                    val img = it.findViewById<ImageView>(R.id.id_list_empty_img)
                    ViewStyleHelper.applyCoverImageStyle(it.context, img)
                    img.setImageResource(R.drawable.pioneer_page_common_error)
                    val empty = it.findViewById<TextView>(R.id.id_list_empty_text)
                    val emptyHint = it.findViewById<TextView>(R.id.id_list_empty_text_hint)
                    ViewStyleHelper.applyTitleTextStyle(it.context, empty)
                    ViewStyleHelper.applySubtitleTextStyle(it.context, emptyHint)
                }
            }
            getRealView()?.findViewById<View>(R.id.listview_refresh)?.visibility = View.GONE
            // The empty-state button opens the grab page and commits a click event with jump set.
            getRealView()?.findViewById<View>(R.id.item_grab_empty_click)
                ?.setOnClickListener {
                    NavigatorProxy.instance.handleUri(requireContext(), NavUri.page("grab").build())
                    UtTracker.tracker.clickEvent().setJump(true).setClickParams("findmore", "btn").commit()
                }
            return false
        }
        // Both visibilities are reset here because an earlier call may have shown the empty state.
        getRealView()?.findViewById<View>(R.id.id_list_empty_view)?.visibility = View.GONE
        getRealView()?.findViewById<View>(R.id.listview_refresh)?.visibility = View.VISIBLE
        loadCache()
        return true
    }

    override fun enableUTReport(): Boolean = true
    companion object {
        const val TAG = "MyXGrabbingListFragment"
    }
}
