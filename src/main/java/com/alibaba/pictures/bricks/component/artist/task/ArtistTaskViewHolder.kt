/*
 * Renders an artist task card: a header with a title, a subtitle, a benefit image and a countdown
 * to the end time, then up to two task rows whose buttons open a page, draw a reward or show a
 * toast, depending on the task status. bindData fills the header and starts the timer through
 * handleTimerDisplay. It then lays out the rows through handleTasks, which calls handleTaskItem
 * once per shown row. A successful draw opens a result dialog; any button on that dialog calls
 * refreshCuArtistTasks. That method fetches the task statuses again by id and writes the merged
 * list back into the bound bean before re-rendering. firstTaskBean, secondTaskBean and
 * drawAlertDialog are state that persists across binds.
 */
package com.alibaba.pictures.bricks.component.artist.task

import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.bricks.component.artist.task.bean.ArtistTaskInfoBean
import com.alibaba.pictures.bricks.component.artist.task.bean.ArtistTaskItemBean
import com.alibaba.pictures.bricks.component.artist.task.bean.RewardDrawResultBean
import com.alibaba.pictures.bricks.component.artist.task.request.ArtistRewardDrawRequest
import com.alibaba.pictures.bricks.component.artist.task.request.ArtistTaskListInfoRequest
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.bricks.view.DMCountDownViewV2
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.kit.dialog.PicturesKitAlterDialog
import com.alibaba.pictures.kit.ui.TMFontTypeface
import com.alibaba.pictures.kit.ui.TMTextView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.state.StateViewManager
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import java.util.ArrayList

import unnamed.AppEntry
import unnamed.DisplayHelper
import unnamed.DoloresRequestBuilder
import unnamed.LoginManagerProxy
import com.alibaba.pictures.bricks.util.isPioneerOpen
import unnamed.ShapeBuilder
import unnamed.ThemeAttrUtils

class ArtistTaskViewHolder(view: View) : BaseViewHolder<ArtistTaskInfoBean>(view) {

    val view: View = view

    val taskInfoBlock: View? = view.findViewById(R.id.channel_artist_active_task_info_block)
    val taskInfoBlockLeft: View? = view.findViewById(R.id.channel_artist_active_task_info_block_left)
    val taskInfoDes: TextView? = view.findViewById(R.id.channel_artist_active_task_des)
    val taskInfoTitle: TextView? = view.findViewById(R.id.channel_artist_active_task_title)
    val taskInfoImg: MoImageView? = view.findViewById(R.id.channel_artist_active_task_image)
    val countDownViewPre: TextView? = view.findViewById(R.id.channel_artist_active_task_count_down_pre)
    val countDownView: DMCountDownViewV2? = view.findViewById(R.id.channel_artist_active_task_count_down)

    val taskErrorStatusDesTV: TextView? = view.findViewById(R.id.channel_artist_active_task_status_des)
    val firstTaskItemView: View? = view.findViewById(R.id.channel_artist_active_task_item_first)
    val taskDivider: View? = view.findViewById(R.id.channel_artist_active_task_item_divider)
    val secondTaskItemView: View? = view.findViewById(R.id.channel_artist_active_task_item_second)
    var firstTaskBean: ArtistTaskItemBean? = null
    var secondTaskBean: ArtistTaskItemBean? = null
    /**
     * Created lazily by showDrawResultDialog and reused for later draws; each call configures it
     * again in full.
     */
    var drawAlertDialog: PicturesKitAlterDialog? = null

    /**
     * Styles the countdown once per holder: the day field is shown, it uses the PuHui typeface
     * with 1dp horizontal padding and a transparent background, and digits and colons are size 11
     * in black.
     */
    init {
        countDownView?.showDayTv(true)
        countDownView?.setTimeTvTypeFace(TMTextView.getTypefaceFor(countDownView?.context, TMFontTypeface.PuHui))
        countDownView?.setTimeTvPadding(DisplayHelper.instance.dpToPxInt(1f), 0, DisplayHelper.instance.dpToPxInt(1f), 0)
        countDownView?.setTimeTvBackgroundColor(0)
        countDownView?.setColonTvSize(11f)
        countDownView?.setHourTvTextSize(11f)
        countDownView?.setMinuteTvTextSize(11f)
        countDownView?.setSecondTvTextSize(11f)
        countDownView?.setColonTvTextColorHex("#000000")
        countDownView?.setHourTvTextColor("#000000")
        countDownView?.setMinuteTvTextColor("#000000")
        countDownView?.setSecondTvTextColor("#000000")
    }

    override fun initData() {
        super.initData()
    }


    /**
     * 处理具体的数据填充
     */
    override fun bindData(item: IItem<ItemValue>) {
        // Every field is read through getValue(), the currently bound bean, so a rebind always
        // reflects the new item.
        taskInfoTitle?.text = getValue().title
        taskInfoDes?.text = getValue().subTitle
        taskInfoImg?.visibility = View.VISIBLE
        taskInfoImg?.setUrl(getValue().benefitPic)
        val itemAction = itemAction
        // info is null when the item action has no track info, and then the exposure below is
        // skipped.
        val info = createOneTrackInfo(itemAction?.trackInfo, "item")

        // 处理时间倒计时展示
        handleTimerDisplay(getValue().endTime)

        // 曝光
        info?.let {
            UserTrackProviderProxy.expose(taskInfoBlock, it)
        }

        // The click is tracked even when actionUrl is empty; navigation happens only for a
        // non-empty URL.
        taskInfoBlock?.setOnClickListener {
            UserTrackProviderProxy.click(info, true)
            if (!getValue().actionUrl.isNullOrEmpty()) {
                AppEntry.navigator.from(context).withUrl(getValue().actionUrl).toPage()
            }
        }

        // 处理任务展示问题
        handleTasks(getValue().judgeTaskValid(), (getValue() as ArtistTaskInfoBean).tasks)
    }

    /**
     * Returns true when the end time has passed, or when it is null, since null counts as 0.
     * Otherwise it starts a countdown and returns false. Example: an endTime 10000 ms after
     * TimeSyncer's synced now gives a surplusTime of 10000, so the view counts down 10 s.
     */
    fun handleTimerDisplay(taskTime: Long?) :Boolean{
        // 处理时间倒计时展示
        val surplusTime = (taskTime ?: 0L) - TimeSyncer.currentTimeMillis()
        // 时间到了的处理
        if (surplusTime <= 0) {
            countDownView?.stopCountDown()
            countDownView?.renderDisplayUI(0)
            return true
        }
        // The running countdown is stopped before the new time is set, so a reused holder does not
        // keep counting the previous item's time.
        countDownView?.stopCountDown()
        countDownView?.setCountTime(surplusTime)?.startCountDown()
        // The end listener reads getValue() when it fires, so it re-runs the task layout for
        // whichever bean is bound at expiry, now that judgeTaskValid may return false.
        countDownView?.setCountDownEndListener {
            // 时间到了之后需要刷新页面的状态
            handleTasks(getValue().judgeTaskValid(), (getValue() as ArtistTaskInfoBean).tasks)
        }
        return false
    }

    /**
     * 处理任务列表展示
     */
    fun handleTasks(isValidate: Boolean, tasks: ArrayList<ArtistTaskItemBean>?) {
        // Only tasks[0] and tasks[1] are rendered, and any further tasks are ignored. An invalid
        // or empty list hides both rows and the divider and shows the status text instead.
        if (isValidate && !tasks.isNullOrEmpty()) {
            taskErrorStatusDesTV?.visibility = View.GONE
            // A single task gets a 48dp row with the divider and second row hidden. With two or
            // more tasks, the first row shrinks to 28dp.
            if (tasks.size == 1) {
                // 只有一个任务时只展示第一项
                firstTaskBean = tasks[0]
                // Cleared so that a second task from an earlier bind does not linger in this
                // holder.
                secondTaskBean = null
                firstTaskItemView?.visibility = View.VISIBLE
                taskDivider?.visibility = View.GONE
                secondTaskItemView?.visibility = View.GONE
                firstTaskItemView?.layoutParams?.height = DisplayHelper.instance.dpToPxInt(48f)

                handleTaskItem(firstTaskItemView, firstTaskBean, 0)
            } else {
                firstTaskItemView?.visibility = View.VISIBLE
                taskDivider?.visibility = View.VISIBLE
                secondTaskItemView?.visibility = View.VISIBLE
                firstTaskBean = tasks[0]
                secondTaskBean = tasks[1]

                firstTaskItemView?.layoutParams?.height = DisplayHelper.instance.dpToPxInt(28f)
                handleTaskItem(firstTaskItemView, firstTaskBean, 0)
                handleTaskItem(secondTaskItemView, secondTaskBean, 1)
            }
        } else {
            taskErrorStatusDesTV?.visibility = View.VISIBLE
            firstTaskItemView?.visibility = View.GONE
            taskDivider?.visibility = View.GONE
            secondTaskItemView?.visibility = View.GONE
        }
    }

    // 进行中
    val TASK_STATUS_2_FINISH = "0"
    // 可领取
    val TASK_STATUS_2_DRAW = "1"
    // 已领取
    val TASK_STATUS_2_CHECK = "2"
    // 已参与
    val TASK_STATUS_LOST = "3"

    /**
     * 处理具体的任务数据
     */
    fun handleTaskItem(itemView: View?, taskBeanP: ArtistTaskItemBean?, taskBeanPos: Int) {
        // Fills one row by looking up its child views. Returns without effect if either the bean
        // or the row view is null. taskBeanPos becomes the tracking spmd, for example 1 gives
        // "task_1".
        taskBeanP ?: return
        itemView ?: return

        val taskTitle = itemView.findViewById<TextView>(R.id.channel_artist_task_item_title)
        val taskSubTitle = itemView.findViewById<TextView>(R.id.channel_artist_task_item_subtitle)
        val taskGoButtonBlock = itemView.findViewById<View>(R.id.channel_artist_task_item_btn_block)
        val taskProgressNum = itemView.findViewById<TextView>(R.id.channel_artist_task_item_progress)
        val taskGoButton = itemView.findViewById<TMTextView>(R.id.channel_artist_task_item_btn)
        val taskGoButtonLoading = itemView.findViewById<ProgressBar>(R.id.channel_artist_task_item_btn_loading)

        taskTitle?.text = taskBeanP.taskTitle
        taskSubTitle?.text = taskBeanP.taskSubTitle

        // The progress text comes from genTaskProgressDes, passed through
        // setTextOrVisibilityDefault.
        taskProgressNum?.let {
            it.setTextOrVisibilityDefault(
                taskBeanP.genTaskProgressDes()
            )
        }

        // createOneTrackInfo copies args into a fresh map, so the per-task args added below do not
        // leak into the item's shared trackInfo or the other row.
        val taskItemTrackInfo = createOneTrackInfo(itemAction?.trackInfo, "task_$taskBeanPos")
        // 补充任务的埋点参数
        taskItemTrackInfo?.let {
            it.args?.put("taskId", taskBeanP.taskId ?: "")
            it.args?.put("taskStatus", taskBeanP.taskStatus ?: "")
            it.args?.put("type", taskBeanP.taskStatus ?: "")
        }

        // 曝光
        taskItemTrackInfo?.let {
            UserTrackProviderProxy.expose(itemView, it)
        }

        // The pioneer style uses PuHui with 6dp corners; otherwise the button uses FakeBold with
        // 25dp corners.
        val roundRadius: Float
        if (isPioneerOpen()) {
            taskGoButton?.loadTMFontTypeface(TMFontTypeface.PuHui)
            roundRadius = DisplayHelper.instance.dpToPx(6F)
        } else {
            taskGoButton?.loadTMFontTypeface(TMFontTypeface.FakeBold)
            roundRadius = DisplayHelper.instance.dpToPx(25F)
        }

        // Falls back to "去完成" when the status description is null, for example after
        // clearOldTaskStatus.
        taskGoButton?.text = taskBeanP.taskStatusDesc ?: "去完成"
        taskGoButtonLoading?.visibility = View.GONE

        // Logged-out users always see the button, and tapping it triggers login. For logged-in
        // users a null status makes the button INVISIBLE, which still keeps its layout space.
        if (!LoginManagerProxy.isLogin()) {
            taskGoButtonBlock?.visibility = View.VISIBLE
        } else {
            if (taskBeanP.taskStatus == null) {
                // 默认隐藏
                taskGoButtonBlock?.visibility = View.INVISIBLE
            } else {
                taskGoButtonBlock?.visibility = View.VISIBLE
            }
        }

        // 处理go按钮的颜色
        val cbColor = when {
            (taskBeanP.taskStatus == TASK_STATUS_2_DRAW) -> {
                ThemeAttrUtils.resolveColor(context, R.attr.cb_red)
            }
            (taskBeanP.taskStatus == TASK_STATUS_LOST) -> {
                ThemeAttrUtils.resolveColor(context, R.attr.color_neutral_4)
            }
            else -> {
                ThemeAttrUtils.resolveColor(context, R.attr.cb_primary)
            }
        }

        // The fill is chosen per status: "1" uses cb_red, "3" uses color_neutral_4, and every
        // other status, null included, uses cb_primary. Example: status "1" in the pioneer style
        // gives a cb_red fill with 6dp corners.
        val gradientDrawable = ShapeBuilder.create()
            .solidColor(cbColor)
            .cornerRadius(roundRadius)
            .build()
        taskGoButtonBlock?.background = gradientDrawable

        // A logged-out tap only starts login and is not tracked. Otherwise "0" and "2" open
        // taskUrl and count as a jump, "1" starts drawLottery and "3" shows a toast. A null or
        // unknown status does nothing but is still tracked.
        taskGoButtonBlock?.setOnClickListener {
            if (!LoginManagerProxy.isLogin()) {
                LoginManagerProxy.doLogin(true, null)
                return@setOnClickListener
            }
            var jumped = false
            when (taskBeanP.taskStatus) {
                TASK_STATUS_2_FINISH, TASK_STATUS_2_CHECK -> {
                    AppEntry.navigator.from(context).withUrl(taskBeanP.taskUrl).toPage()
                    jumped = true
                }
                TASK_STATUS_2_DRAW -> {
                    drawLottery(taskBeanP.taskId)
                }
                TASK_STATUS_LOST -> {
                    BricksToastUtil.showToast("你已参与过该活动")
                }
            }
            // Reports jumped = true only for the statuses that navigated.
            taskItemTrackInfo?.let {
                UserTrackProviderProxy.click(it, jumped)
            }
        }
    }


    /**
     * 清空任务的状态信息
     */
    fun clearOldTaskStatus(olds: ArrayList<ArtistTaskItemBean>?):  ArrayList<ArtistTaskItemBean>?{
        // Nulls the status, URL, description and progress counts on each bean in place, keeping
        // ids and titles, and returns the same list. Once re-rendered, logged-in users then see no
        // button, because the status is null.
        olds?.forEach {
            it?.taskStatus = null
            it?.taskUrl = null
            it?.taskStatusDesc = null
            it?.completedConditionNum = null
            it?.totalConditionNum = null
        }
        return olds
    }

    /**
     * 用新数据替换旧任务，并保留旧任务的标题
     */
    fun mergerTaskData(olds: ArrayList<ArtistTaskItemBean>?, news: ArrayList<ArtistTaskItemBean>?): ArrayList<ArtistTaskItemBean>? {
        // 拼接数据
        news?.let{
            // Compares every new task with every old task and copies the title and subtitle from
            // an old task with the same non-empty taskId. New tasks without a match keep their own
            // titles.
            it.forEach {
                newsTask ->
                olds?.forEach {
                    oldTask ->
                    if (newsTask != null && oldTask != null &&
                        !(newsTask.taskId.isNullOrEmpty()) &&
                        newsTask.taskId == oldTask.taskId) {
                        newsTask.taskTitle = oldTask.taskTitle
                        newsTask.taskSubTitle = oldTask.taskSubTitle
                    }
                }
            }
        }

        // An empty response list is returned as is; the old list is returned only when the
        // response is null.
        return news ?: olds
    }

    fun createOneTrackInfo(oldTrackInfo: TrackInfo?, pos: String?): TrackInfo? {
        // Returns null when there is no source TrackInfo, so callers skip tracking.
        oldTrackInfo ?: return null
        // The index is empty when getData() or its extra is null.
        val index = getData()?.extra?.getInt("index") ?: ""
        val trackInfo = TrackInfo()
        trackInfo.spma = oldTrackInfo.spma
        trackInfo.spmb = oldTrackInfo.spmb
        // Example: spmc "c", originSpmd "d" and index 3 give "c_d3". Without an index the result
        // is "c_d".
        trackInfo.spmc = "${oldTrackInfo.spmc}_${oldTrackInfo.originSpmd}$index"
        trackInfo.spmd = pos
        trackInfo.clickEventName = oldTrackInfo.clickEventName
        trackInfo.exposeEventName = oldTrackInfo.exposeEventName
        trackInfo.args = oldTrackInfo.args?.let { HashMap(it) }
        return trackInfo
    }

    /**
     * Refreshes the task statuses after a draw, using the ids of the currently bound tasks.
     */
    fun refreshCuArtistTasks() {
        AppEntry.deviceInfo.d(
                "ArtistTaskViewHolder", "refreshCuArtistTasks:bizid="
                + getValue().bizId + ",bizName=" + getValue().bizName + "，refresh")
        val tasks = (getValue() as ArtistTaskInfoBean).tasks
        // With no tasks there are no ids to query, so no request is made.
        if (tasks.isNullOrEmpty()) {
            return
        }
        var builder = StringBuilder("")
        // Builds a comma-separated id list, with an empty slot for a null id. Example: ids "a",
        // null and "c" give "a,,c".
        tasks.forEachIndexed { index, artistTaskItemBean ->
            if (index != 0) {
                builder.append(",")
            }
            builder.append(artistTaskItemBean?.taskId ?: "")
        }

        DoloresRequestBuilder.of(ArtistTaskListInfoRequest().also {
            request ->
            request.setTaskIds(builder.toString())
        })
            .withContext(context)
            .executeAsync()
            .doOnKTStart {
            }.doOnKTSuccess {
                // The merged list replaces the bean's tasks before re-rendering, so later
                // handleTasks calls, such as the countdown end listener, see the fresh data.
                result ->
                val mergedTasks = mergerTaskData(tasks, result.result)
                (getValue() as ArtistTaskInfoBean).tasks = mergedTasks
                handleTasks(getValue().judgeTaskValid(), mergedTasks)
            }.doOnKTFail {
                // 接口报错
                val clearedTasks = clearOldTaskStatus(tasks)
                (getValue() as ArtistTaskInfoBean).tasks = clearedTasks
                handleTasks(getValue().judgeTaskValid(), clearedTasks)
            }
    }

    /**
     * 执行抽奖
     */
    private fun drawLottery(taskId: String?) {
        // Requests a draw for taskId. The loading dialog is shown at start and hidden at finish
        // only when context is a PicturesBaseActivity. Success opens the result dialog; failure
        // only shows a toast.
        DoloresRequestBuilder.of(ArtistRewardDrawRequest().also {
            request ->
            request.setTaskId(taskId)
        })
            .withContext(context)
            .executeAsync()
            .doOnKTStart {
                (context as? PicturesBaseActivity)?.let { activity ->
                    StateViewManager.getInstance().getStateViewDelegate("general_page")?.showLoadingDialog(activity)
                }
            }
            .doOnKTSuccess { result ->
                showDrawResultDialog(result)
            }
            .doOnKTFail {
                // 接口报错
                BricksToastUtil.showToast("小助手开小差了，请稍后重试哦")
            }.doOnKTFinish {
                (context as? PicturesBaseActivity)?.let { activity ->
                    StateViewManager.getInstance().getStateViewDelegate("general_page")?.hideLoadingDialog(activity)
                }
            }
    }

    fun showDrawResultDialog(drawResultAlert: RewardDrawResultBean) {
        // Created once per holder and reused for later draws.
        if (drawAlertDialog == null) {
            drawAlertDialog = PicturesKitAlterDialog()
        }

        // Only a drawStatus of "1" counts as success. It selects the lottery image and enables the
        // second button; any other value takes the no-lottery path.
        val drawSuccess = drawResultAlert.drawStatus == "1"
        var defaultImgRes = 0
        defaultImgRes = if (isPioneerOpen()) {
            if (drawSuccess) {
                R.drawable.page_state_pioneer_lottery
            } else {
                R.drawable.page_state_pioneer_no_lottery
            }
        } else {
            if (drawSuccess) {
                R.drawable.page_state_normal_lottery
            } else {
                R.drawable.page_state_normal_no_lottery
            }
        }

        drawAlertDialog?.configTopImg(defaultImgRes)
        drawAlertDialog?.configEnableTouchOutside(false)
        drawAlertDialog?.configTopImgBg(R.drawable.bricks_dialog_top_theme_bg)
        drawAlertDialog?.configTitle(drawResultAlert.title)
        val contentBuilder = StringBuilder("")
        // Uses prizeDesc when it is non-empty, with subTitle on a new line. Example: prizeDesc "A"
        // with subTitle "B" gives "A\nB". Otherwise the content is subTitle alone, or empty.
        if (drawResultAlert.prizeDesc == null || drawResultAlert.prizeDesc?.isEmpty() != false) {
            contentBuilder.append(drawResultAlert.subTitle ?: "")
        } else {
            contentBuilder.append(drawResultAlert.prizeDesc)
            if (!drawResultAlert.subTitle.isNullOrEmpty()) {
                contentBuilder.append("\n${drawResultAlert.subTitle}")
            }
        }

        drawAlertDialog?.configContent(contentBuilder.toString())
        if (isPioneerOpen()) {
            drawAlertDialog?.configFirstActionBg(R.drawable.bricks_dialog_confirm_btn_pioneer_bg)
        } else {
            drawAlertDialog?.configFirstActionBg(
                R.drawable.pic_kit_dialog_confirm_btn_normal_bg
            )
        }

        drawAlertDialog?.configFirstAction("btnFirst", drawResultAlert.buttonText, Color.WHITE)

        // On failure the second action is configured with null text and color, replacing any
        // values from an earlier success.
        if (drawSuccess) {
            drawAlertDialog?.configSecondActionBg(null)
            drawAlertDialog?.configSecondAction("btnSecond", drawResultAlert.subButtonText,
                ThemeAttrUtils.resolveColor(context, R.attr.color_neutral_3))
        } else {
            drawAlertDialog?.configSecondActionBg(null)
            drawAlertDialog?.configSecondAction("btnSecond", null, null)
        }

        // The listener keeps this holder, so every button dismisses the dialog and triggers
        // refreshCuArtistTasks.
        drawAlertDialog?.configActionBtnListener(DrawResultActionListener(drawResultAlert, this))
        drawAlertDialog?.show(context, "channel_artist_task")
    }

}
