/*
 * Shows a bottom-anchored dialog for one task: the first task detail of a UserMultiTaskValueBean
 * drives a countdown to its end time, a prize panel, a task condition list and an animated top
 * background. onViewCreated binds the views and calls loadData, and refreshData calls it again
 * with new data. loadData starts a TimeCountDownManagerImpl whose listener feeds day, hour, minute
 * and second strings into four MTabDigit views. When the countdown finishes or the end time has
 * already passed, the dialog shows a toast, calls onMarketingActivityEnded and dismisses itself.
 * The lifecycle callbacks pause and resume the GE player, restart the countdown after a pause, and
 * cancel the countdown and destroy the player on destroy.
 */
package cn.ixtanix.trade.view

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.util.DPUtil
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.ITimeCountDownManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.OnTimeCountDownListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.TimeCountDownManagerImpl
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.TaskListAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailTitleBarInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import com.alibaba.pictures.bricks.util.imageloader.BricksGEPlayer
import com.alibaba.pictures.tradecore.R
import com.antgroup.galacean.effects.GEPlayer
import unnamed.ColorResolver
import unnamed.ProductDetailTracker

/**
 * The constructor values are kept as fields and read in onViewCreated and loadData. The callback
 * is passed on to TaskListAdapter and is also used when the activity ends. Errors from any of the
 * four MTabDigit views arrive through onDigitError.
 */
class UserMultiTaskDialog constructor(
    private var activity: Activity?,
    private var projectId: String?,
    private var venueAddress: String?,
    private var titleBarInfo: ProjectDetailTitleBarInfo?,
    private var userMultiTaskValueBean: UserMultiTaskBean.UserMultiTaskValueBean,
    private var taskInteractionCallback: TaskInteractionCallback?,
) : DialogFragment(), MTabDigit.DigitErrorListener {

    /**
     * Passed to TaskListAdapter for the task rows. The dialog itself only ever calls
     * onMarketingActivityEnded.
     */
    interface TaskInteractionCallback {
        fun onTaskRequestSuccess(needSyncData: Boolean)

        /**
         * 营销活动已结束
         * */
        fun onMarketingActivityEnded()

        /**
         * 关闭弹窗
         * */
        fun dismissDialog()
    }

    private var mDayDigit: MTabDigit? = null
    private var mHourDigit: MTabDigit? = null
    private var mMinuteDigit: MTabDigit? = null
    private var mSecondDigit: MTabDigit? = null
    /**
     * Kept so that onResume can work out the remaining time again from the same end time.
     */
    private var mEndTime: Long? = null
    private var mOnTimeCountDownListener: OnTimeCountDownListener? = null
    private var mTimeCountDownManager: ITimeCountDownManager? = null
    /**
     * Set in onPause and cleared in onResume, so the countdown restarts only on a resume that
     * follows a pause, not on the first resume.
     */
    private var isOnPauseExecuted: Boolean = false
    private var mTopBgGEContainer: FrameLayout? = null
    private var mTopGEPlayer: BricksGEPlayer? = null
    private var mCostPrice: TextView? = null
    private var mStartFee: TextView? = null
    private var mCouponTitle: TextView? = null
    private var mCouponSubTitle: TextView? = null
    private var mPrizeNotWin: TextView? = null
    private var mPrizeWinResult: DMIconFontTextView? = null
    private var mTaskListRv: RecyclerView? = null
    private var mBottomSubmitTv: TextView? = null
    /**
     * The bean last given to loadData. The submit click reads its first task id for tracking.
     */
    private var mUserMultiTaskValueBean: UserMultiTaskBean.UserMultiTaskValueBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_user_multi_task_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the window stays full width, sized to its content and pinned to
        // the bottom.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBottomSubmitTv = view.findViewById(R.id.user_task_dialog_bottom_submit)
        mBottomSubmitTv?.setOnClickListener {
            // When there is no task detail, the tracked id is the string "null", because toString
            // is called on a null Long.
            ProductDetailTracker.trackTaskPopConfirmEvent(projectId, mUserMultiTaskValueBean?.taskDetails?.firstOrNull()?.taskId.toString())
            dismiss()
        }
        mTopBgGEContainer = view.findViewById(R.id.user_task_dialog_top_container)

        // 初始化数字
        mDayDigit = view.findViewById(R.id.user_task_dialog_count_down_day)
        mHourDigit = view.findViewById(R.id.user_task_dialog_count_down_hour)
        mMinuteDigit = view.findViewById(R.id.user_task_dialog_count_down_min)
        mSecondDigit = view.findViewById(R.id.user_task_dialog_count_down_second)

        // Each digit reports failures to onDigitError, which hides all four digits.
        mDayDigit?.setListener(this)
        mHourDigit?.setListener(this)
        mMinuteDigit?.setListener(this)
        mSecondDigit?.setListener(this)

        // Each digit's character list comes from MTabDigit.getUnits with its own range: 100 for
        // days, 24 for hours and 60 for minutes and seconds. updateFlipDigitView looks up the
        // countdown strings in these lists.
        mDayDigit?.setChars(MTabDigit.getUnits(100))
        mHourDigit?.setChars(MTabDigit.getUnits(24))
        mMinuteDigit?.setChars(MTabDigit.getUnits(60))
        mSecondDigit?.setChars(MTabDigit.getUnits(60))

        mCostPrice = view.findViewById(R.id.user_task_dialog_cost_price)
        mStartFee = view.findViewById(R.id.user_task_dialog_start_fee)
        mCouponTitle = view.findViewById(R.id.user_task_dialog_coupon_title)
        mCouponSubTitle = view.findViewById(R.id.user_task_dialog_coupon_sub_title)
        mPrizeNotWin = view.findViewById(R.id.user_task_dialog_prize_not_win)
        mPrizeWinResult = view.findViewById(R.id.user_task_dialog_prize_win_result)
        mTaskListRv = view.findViewById(R.id.user_task_dialog_task_list)
        mTaskListRv?.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

        // Uses the bean passed to the constructor. Later data arrives through refreshData.
        loadData(userMultiTaskValueBean)
    }

    /**
     * A null bean is ignored, so the dialog keeps showing what it has. Only a direct null call to
     * loadData would dismiss it.
     */
    fun refreshData(userMultiTaskValueBean: UserMultiTaskBean.UserMultiTaskValueBean?) {
        userMultiTaskValueBean?.let {
            loadData(it)
        }
    }

    /**
     * Only the first task detail is shown. The countdown and the background animation are started
     * before the views are filled. On later calls the existing countdown manager is reused.
     */
    private fun loadData(userMultiTaskValueBean: UserMultiTaskBean.UserMultiTaskValueBean?) {
        mUserMultiTaskValueBean = userMultiTaskValueBean
        if (userMultiTaskValueBean == null) {
            dismiss()
            return
        }
        val taskDetail = userMultiTaskValueBean.taskDetails?.firstOrNull()
        mEndTime = taskDetail?.endTime
        // A null end time leaves the countdown alone. An end time already in the past ends the
        // activity and dismisses the dialog.
        initializeCountdownAndStart(mEndTime)
        loadTopBgGE()

        taskDetail?.let { taskDetails ->
            // 动态构造 contentList，并在末尾添加一个空对象
            taskDetails.userTaskConditionList?.toMutableList()?.apply {
                // The list always ends with a blank TaskConditionBean, so 2 conditions give the
                // adapter 3 rows. A null condition list means no adapter is set.
                add(UserMultiTaskBean.TaskConditionBean()) // 添加一个空对象
            }?.let { contentList ->
                mTaskListRv?.run {
                    adapter = TaskListAdapter(activity, contentList, userMultiTaskValueBean.encryptUserId, taskDetails.taskId ?: 0L, projectId, venueAddress, titleBarInfo, taskInteractionCallback)
                }
            }

            taskDetails.taskPrizeInfo?.let { taskPrizeInfo ->
                taskPrizeInfo.costPriceText.let {
                    // Cost price text of 4 or more characters, such as "1000", uses size 18 with
                    // the 20F margin. Shorter text, such as "99", uses size 27 with the 10F
                    // margin.
                    val layoutParams = mCostPrice?.layoutParams as ConstraintLayout.LayoutParams
                    if (it.length >= 4) {
                        mCostPrice?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                        layoutParams.setMargins(0, DPUtil.a(20F), 0, 0)
                    } else {
                        mCostPrice?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27f)
                        layoutParams.setMargins(0, DPUtil.a(10F), 0, 0)
                    }
                    mCostPrice?.layoutParams = layoutParams
                    mCostPrice?.text = it
                }
                taskPrizeInfo.couponTitle?.let { mCouponTitle?.text = it }
                taskPrizeInfo.couponSubTitle?.let { mCouponSubTitle?.text = it }
                taskPrizeInfo.startFee?.let { mStartFee?.text = it }
            }
        }

        val rewardStatus = taskDetail?.rewardStatus
        val applyStatus = taskDetail?.applyStatus

        // WIN shows the claimed icon. NOT_WIN with UNDONE shows the not-won text. NOT_WIN with
        // DONE_ISSUED shows the sold-out icon and a toast. Any other pair, or a missing status,
        // hides both views.
        if (rewardStatus != null && applyStatus != null) {
            when {
                rewardStatus == "WIN" -> {
                    mPrizeNotWin?.visibility = View.GONE
                    mPrizeWinResult?.visibility = View.VISIBLE
                    mPrizeWinResult?.text = ColorResolver.resolveString(R.string.iconfont_yilingqu)
                }

                rewardStatus == "NOT_WIN" && applyStatus == "UNDONE" -> {
                    mPrizeNotWin?.visibility = View.VISIBLE
                    mPrizeWinResult?.visibility = View.GONE
                }

                rewardStatus == "NOT_WIN" && applyStatus == "DONE_ISSUED" -> {
                    mPrizeNotWin?.visibility = View.GONE
                    mPrizeWinResult?.visibility = View.VISIBLE
                    ToastUtil.showToast("优惠券被抢光啦，下次早点来哦")
                    mPrizeWinResult?.text = ColorResolver.resolveString(R.string.iconfont_lingguangle)
                }

                else -> {
                    mPrizeNotWin?.visibility = View.GONE
                    mPrizeWinResult?.visibility = View.GONE
                }
            }
        } else {
            mPrizeNotWin?.visibility = View.GONE
            mPrizeWinResult?.visibility = View.GONE
        }
        // Registers tracking on the submit view with the first task id. If that view is missing,
        // the dialog is dismissed instead.
        mBottomSubmitTv?.apply { ProductDetailTracker.trackTaskPopConfirm(this, projectId, userMultiTaskValueBean.taskDetails?.firstOrNull()?.taskId.toString()) } ?: dismiss()
    }

    /**
     * The remaining time is the end time minus now; an end 90,000 ms ahead counts down from
     * 90,000. Zero or less goes straight to timeCountDownFinished.
     */
    private fun initializeCountdownAndStart(endTime: Long?) {
        // 检查 endTime 是否为空
        if (endTime == null) return
        // 计算剩余时间
        val remainingTime = endTime - System.currentTimeMillis()
        // 检查剩余时间是否大于0
        if (remainingTime > 0) {
            // The listener and the manager are created once and then reused, so onResume and
            // refreshData only reset the millis and start the countdown again.
            if (mOnTimeCountDownListener == null) {
                mOnTimeCountDownListener = object : OnTimeCountDownListener {

                    /**
                     * 倒计时开始
                     *
                     * @param days    天
                     * @param hours   时
                     * @param minutes 分
                     * @param seconds 秒
                     */
                    override fun onCountDownStart(days: String, hours: String, minutes: String, seconds: String) {
                        updateCountDownTime(days, hours, minutes, seconds)
                    }

                    /**
                     * 倒计时
                     */
                    override fun onCountDownTip(millisUntilFinished: Long, days: String, hours: String, minutes: String, seconds: String) {
                        updateCountDownTime(days, hours, minutes, seconds)
                    }

                    /**
                     * 倒计时结束
                     */
                    override fun onCountDownFinished(millisUntilFinished: Long) {
                        timeCountDownFinished()
                    }
                }
            }
            // 创建计时管理器实例
            if (mTimeCountDownManager == null) {
                mTimeCountDownManager = TimeCountDownManagerImpl.create(mOnTimeCountDownListener)
            }
            // 开始倒计时
            mTimeCountDownManager?.setCountDownMillis(remainingTime)
            mTimeCountDownManager?.startCountDown()
        } else {
            timeCountDownFinished()
        }
    }

    /**
     * Shared by the countdown's finish callback and the already-expired path. Both show the same
     * toast, notify the callback and dismiss.
     */
    private fun timeCountDownFinished() {
        ToastUtil.showToast("抱歉～活动结束了哦")
        taskInteractionCallback?.onMarketingActivityEnded()
        dismiss()
    }

    private fun updateCountDownTime(days: String, hours: String, minutes: String, seconds: String) {
        // Any exception from a digit update is printed, and the remaining digits for that tick are
        // skipped.
        try {
            updateFlipDigitView(mDayDigit, days)
            updateFlipDigitView(mHourDigit, hours)
            updateFlipDigitView(mMinuteDigit, minutes)
            updateFlipDigitView(mSecondDigit, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flips the digit only when the new value is the entry right after the shown one, wrapping
     * from the last index to 0 (for seconds, from index 59 to 0). Any other jump sets the
     * character directly. Nothing happens while the digit has no top char.
     */
    private fun updateFlipDigitView(flipDigitView: MTabDigit?, count: String) {
        if (flipDigitView == null)
            return
        val topChar = flipDigitView.topChar
        val lists = flipDigitView.chars ?: return

        if (topChar != null) {
            val size = lists.size
            val dateIndex = lists.indexOf(count)
            val oldCurrentIndex = topChar.index
            val isCurrent = dateIndex == oldCurrentIndex + 1 || (dateIndex == 0 && oldCurrentIndex == size - 1)
            if (isCurrent) {
                flipDigitView.start()
            } else {
                flipDigitView.setChar(dateIndex)
            }
        }
    }

    /**
     * One failing digit hides all four, so the countdown is never shown with digits missing.
     */
    override fun onDigitError(e: Exception?) {
        mDayDigit?.visibility = View.GONE
        mHourDigit?.visibility = View.GONE
        mMinuteDigit?.visibility = View.GONE
        mSecondDigit?.visibility = View.GONE
    }

    private fun loadTopBgGE() {
        val displayMetrics = activity?.resources?.displayMetrics
        // The width is the screen width in pixels, capped at 1440, or 0 when there is no activity.
        val width = if (displayMetrics == null) 0 else displayMetrics.widthPixels
        val layoutParams = mTopBgGEContainer?.layoutParams as FrameLayout.LayoutParams
        if (width > 1440) {
            layoutParams.width = 1440
        } else {
            layoutParams.width = width
        }
        mTopBgGEContainer?.layoutParams = layoutParams

        // 在这里进行GE渲染
        context?.let { context ->
            mTopGEPlayer?.destroy()
            // The previous player is destroyed and the field cleared first, so repeated loadData
            // calls keep at most one player.
            mTopGEPlayer = null
            // 创建BricksGEPlay对象并传入配置架构
            val player = BricksGEPlayer(context, GEPlayer.a())
            // 设置降级兜底图图片
            val downgradePicUrl = "https://mdn.alipayobjects.com/graph_jupiter/afts/img/A*qtYLSZLPQ6cAAAAAAAAAAAAADsF2AQ/original"
            // The downgrade image and the resource address are fixed strings. The container is
            // added before loadAndPlay.
            player.setDowngradeImage(downgradePicUrl)
            // 设置资源地址
            val url = "https://mdn.alipayobjects.com/mars/afts/file/A*rzK5SK6dwRgAAAAAAAAAAAAADlB4AQ"
            player.setUrl(url)
            // 设置容器
            player.addContainer(mTopBgGEContainer)
            // 加载资源并开始播放
            player.loadAndPlay()
            mTopGEPlayer = player
        }
    }

    override fun onPause() {
        super.onPause()
        // 当页面 OnPause 时调用 GEPlayer 暂停动画播放方法
        mTopGEPlayer?.pause()
        isOnPauseExecuted = true
    }

    override fun onResume() {
        super.onResume()
        // 当页面 OnResume 时调用 GEPlayer 重新播放动画方法
        mTopGEPlayer?.resume()
        // Restarting works out the time left again from mEndTime, so time spent paused is counted.
        // If the activity ended meanwhile, the dialog is dismissed here.
        if (isOnPauseExecuted) {
            // 重新计算并开始倒计时
            initializeCountdownAndStart(mEndTime)

            isOnPauseExecuted = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled and the player destroyed, whether or not either was ever
        // started.
        mTimeCountDownManager?.cancelCountDown()
        // 当页面 OnDestroy 时调用 GEPlayer 的销毁方法
        mTopGEPlayer?.destroy()
    }

    companion object {
        const val TAG = "UserMultiTaskDialog"
    }
}
