/*
 * Binds a list of task conditions into rows of a task dialog, each with a title and subtitle taken
 * from displayText and a button whose label, colors and click action depend on the task kind and
 * on whether the finished count has been reached. A click on a pending row opens sharing, sends a
 * follow request, navigates to a profile page or sends a completion request. When the user is
 * logged out, a click records the tracking event and starts login. Results go back to the dialog
 * through taskCallback, which can also dismiss it. The last data position always renders a gap
 * layout instead of a task row.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.CompleteTaskRequest
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.FollowRelationRequest
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailTitleBarInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.view.UserMultiTaskDialog

import com.alibaba.pictures.tradecore.R

import unnamed.DoloresRequestBuilder
import unnamed.inflaterOf
import unnamed.LoginManagerProxy
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker
import unnamed.ShareLauncher
import unnamed.UriNavigator

/**
 * 任务列表适配器
 */
class TaskListAdapter(
    private var activity: Activity?,
    private var data: List<UserMultiTaskBean.TaskConditionBean>,
    private var pageSource: String?,
    private var projectId: Long, // 任务id
    private var projectIdText: String?, // 项目id
    private var address: String?,
    private var titleBarInfo: ProjectDetailTitleBarInfo?,
    private var taskCallback: UserMultiTaskDialog.TaskInteractionCallback?
) : RecyclerView.Adapter<TaskListAdapter.TaskListHolder>() {

    /**
     * Main-looper handler, used only to delay onTaskRequestSuccess after a successful follow
     * request.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * conditionType is checked first, so 100 means share whatever the subtype. Type 3 needs
     * subtype 3, 4 or 7, and anything else gives -1.
     */
    private fun resolveTaskType(bean: UserMultiTaskBean.TaskConditionBean): Int {
        // 任务类型：0 分享，1 想看，2 场馆关注，3 品牌关注，-1 未知
        return if (bean.conditionType == 100) {
            0
        } else if (bean.conditionType == 3 && bean.conditionSubType == 3) {
            2
        } else if (bean.conditionType == 3 && bean.conditionSubType == 4) {
            3
        } else if (bean.conditionType == 3 && bean.conditionSubType == 7) {
            1
        } else {
            -1
        }
    }

    /**
     * Common base so onCreateViewHolder can return either holder; onBindViewHolder tells them
     * apart with type checks.
     */
    abstract class TaskListHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Task row holder; the three views are looked up once when the holder is created.
     */
    class TaskListItemViewHolder(itemView: View) : TaskListHolder(itemView) {
        val titleTv: TextView = itemView.findViewById(R.id.task_list_title)
        val subTitleTv: TextView = itemView.findViewById(R.id.task_list_sub_title)
        val button: TextView = itemView.findViewById(R.id.task_list_button)
    }

    /**
     * Holder for the trailing gap row.
     */
    class TaskListGapHolder(itemView: View) : TaskListHolder(itemView) {
        val gapTv: View = itemView.findViewById(R.id.task_list_gap)
    }

    /**
     * 完成任务请求
     */
    private fun requestCompleteTask(targetId: String, targetType: Int, needUpdateWantSee: Boolean) {
        // An empty target id sends nothing, so no callback fires.
        if (targetId.isEmpty()) {
            return
        }
        // taskId carries the adapter's projectId as text. extParam is JSON built by hand, e.g.
        // targetId "42" with targetType 2 gives {"targetId":"42","targetType":"VENUE"}.
        val request = CompleteTaskRequest().apply {
            this.taskId = projectId.toString()
            val sb = StringBuilder()
            sb.append("{\"targetId\":\"")
            sb.append(targetId)
            sb.append("\",")
            sb.append("\"targetType\":\"")
            // These codes match resolveTaskType's codes; any other value, including share (0),
            // leaves targetType an empty string.
            when (targetType) {
                3 -> {
                    sb.append("BRAND")
                }
                2 -> {
                    sb.append("VENUE")
                }
                1 -> {
                    sb.append("SPECIAL_PROJECT")
                }
                else -> {
                    sb.append("")
                }
            }
            sb.append("\"}")
            this.extParam = sb.toString()
        }
        // The request runs asynchronously; the callback is reached only when returnCode is "0" and
        // returnValue is true, and any other success result does nothing.
        DoloresRequestBuilder.ofBaseRequest(request)
            .executeAsync()
            .doOnKTSuccess { bean ->
                run {
                    if ("0" == bean.returnCode && bean.returnValue == true) {
                        // needUpdateWantSee is passed through unchanged, so each caller decides
                        // how the dialog refreshes.
                        taskCallback?.onTaskRequestSuccess(needUpdateWantSee)
                    }
                }
            }
            .doOnKTFail { failure ->
                run {
                    // Shows the server's error message, or an empty text when there is none.
                    ToastUtil.show(failure.errorMsg ?: "")
                }
            }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the final position is type 1. With 4 items, positions 0–2 are task rows and position 3
     * is the gap, so the last bean's task fields are never shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == data.size - 1) 1 else 0
    }

    override fun onBindViewHolder(holder: TaskListHolder, pos: Int) {
        val bean: UserMultiTaskBean.TaskConditionBean = data[pos]
        if (holder is TaskListItemViewHolder) {
            // "Title;Sub" gives "Title" and "Sub". Text without a semicolon leaves the subtitle
            // empty, and a null displayText clears both.
            holder.titleTv.text = bean.displayText?.split(";")?.get(0) ?: ""
            holder.subTitleTv.text = bean.displayText?.split(";")?.getOrNull(1) ?: ""
            // 任务类型分拣
            val type = resolveTaskType(bean)
            val hasLogined = LoginManagerProxy.instance.isLogin()
            // Missing counts default to -1, so they can never count as finished.
            val hasFinishedCount = bean.hasFinishedCount ?: -1L
            val totalCount = bean.totalCount ?: -1L
            // A row is finished only when the user is logged in and both counts are known. For
            // example, 2 of 2 or 3 of 2 is finished and 1 of 2 is not; logged-out users always see
            // the pending state.
            val hasFinished = hasLogined && (totalCount > -1 && hasFinishedCount > -1) && hasFinishedCount >= totalCount
            val buttonBg: Int
            val buttonText: String
            val buttonTextColor: String
            if (hasFinished) {
                buttonBg = R.drawable.bg_marketing_position_card_button_corner_dark
                // Unknown task kinds get an empty label in both states.
                buttonText = if (type in 0..3) "已完成" else ""
                buttonTextColor = "#69717C"
            } else {
                buttonBg = R.drawable.bg_marketing_position_card_button_corner_light
                buttonText = when (type) {
                    3, 2 -> {
                        "关注"
                    }
                    1 -> {
                        "想看"
                    }
                    0 -> {
                        "去分享"
                    }
                    else -> {
                        ""
                    }
                }
                buttonTextColor = "#FF4886"
            }
            // 按钮文字
            holder.button.text = buttonText
            // 按钮背景与文字颜色
            holder.button.setBackgroundResource(buttonBg)
            // Finished rows get grey text and pending rows get pink text.
            holder.button.setTextColor(Color.parseColor(buttonTextColor))
            // Clickability is set in both branches because holders are recycled between rows.
            if (hasFinished) {
                holder.button.isClickable = false
            } else {
                holder.button.isClickable = true
                // 已关注但任务未完成时，补发完成任务请求
                if ((type in 1..3) && bean.followStatus == true) {
                    requestCompleteTask(bean.conditionTarget ?: "", resolveTaskType(bean), true)
                }
                // The listener captures this row's bean. Login is checked again at click time
                // because it may have changed since binding.
                holder.button.setOnClickListener {
                    if (LoginManagerProxy.instance.isLogin()) {
                        val taskType = resolveTaskType(bean)
                        when (taskType) {
                            0 -> {
                                // "去分享"按钮点击
                                ProductDetailTracker.instance.trackTaskPopShareEvent(projectIdText, projectId.toString())
                                // Sharing opens only when both activity and titleBarInfo exist,
                                // but the dialog is dismissed either way.
                                if (activity != null && titleBarInfo != null) {
                                    val posterUrl: String? = titleBarInfo?.posterUrl
                                    val projectId: Long? = titleBarInfo?.projectId
                                    val itemName: String? = titleBarInfo?.item?.itemName
                                    val showTime: String? = titleBarInfo?.item?.showTime
                                    val venueName: String? = titleBarInfo?.venue?.venueName
                                    var dataId: String? = null
                                    // Scans the whole list, not just this row, and takes the first
                                    // non-null dataId; the result is an empty string if none is
                                    // found.
                                    for (bean in data) {
                                        if (bean.dataId != null) {
                                            dataId = bean.dataId
                                            break
                                        }
                                    }
                                    ShareLauncher.launch(activity, itemName, posterUrl, venueName, showTime, projectId, pageSource ?: "", this@TaskListAdapter.projectId.toString(), dataId ?: "")
                                }
                                taskCallback?.dismissDialog()
                            }
                            1 -> {
                                // 想看
                                ProductDetailTracker.instance.trackTaskPopFavoriteEvent(projectIdText, projectId.toString())
                                // If the target is already followed, only the completion request
                                // is sent, asking for a want-see update.
                                if (bean.followStatus == true) {
                                    requestCompleteTask(bean.conditionTarget ?: "", resolveTaskType(bean), true)
                                } else {
                                    val targetId = bean.conditionTarget ?: ""
                                    if (targetId.isNotEmpty()) {
                                        // If the target is not yet followed, a follow request is
                                        // sent and the dialog stays open.
                                        val wantOpenRequest = FollowRelationRequest()
                                        wantOpenRequest.targetId = targetId
                                        DoloresRequestBuilder.ofBaseRequest(wantOpenRequest)
                                            .executeAsync()
                                            .doOnKTSuccess { result ->
                                                run {
                                                    // On success the callback fires one second later on
                                                    // the main thread; this path sends no completion
                                                    // request.
                                                    if (result?.success == true) {
                                                        // 请求接口成功
                                                        handler.postDelayed({ taskCallback?.onTaskRequestSuccess(true) }, 1000)
                                                    }
                                                }
                                            }
                                            .doOnKTFail { ToastUtil.show("请求失败") }
                                    }
                                }
                            }
                            // Venue and brand share this branch; userType picks which bundle keys
                            // are sent.
                            3, 2 -> {
                                // 场馆，品牌
                                val userType = resolveTaskType(bean)
                                ProductDetailTracker.instance.trackTaskPopFollowEvent(projectIdText, bean.conditionTarget ?: "", projectId.toString())
                                if (bean.followStatus == true) {
                                    // Completes the task without asking for a want-see update.
                                    requestCompleteTask(bean.conditionTarget ?: "", resolveTaskType(bean), false)
                                } else {
                                    // Navigation and dismissal happen only when the activity and
                                    // its baseContext are present.
                                    activity?.baseContext?.let {
                                        val bundle = Bundle()
                                        // Venues send address, userid and a fixed usertype "3";
                                        // brands send brandid and the project id text.
                                        if (userType == 2) {
                                            bundle.putString("address", address)
                                            bundle.putString("userid", bean.conditionTarget)
                                            bundle.putString("usertype", "3")
                                        } else {
                                            bundle.putString("brandid", bean.conditionTarget)
                                            bundle.putString("projectId", projectIdText)
                                        }
                                        UriNavigator.navigate("userprofile", NavigatorProxy.instance, it, bundle)
                                        taskCallback?.dismissDialog()
                                    }
                                }
                            }
                            else -> {}
                        }
                    } else {
                        // 未登录
                        when (resolveTaskType(bean)) {
                            // A logged-out click records the same tracking event as a logged-in
                            // click of that kind, then starts login; no task action runs.
                            0 -> {
                                ProductDetailTracker.instance.trackTaskPopShareEvent(projectIdText, projectId.toString())
                            }
                            3, 2 -> {
                                // 场馆，品牌
                                ProductDetailTracker.instance.trackTaskPopFollowEvent(projectIdText, bean.conditionTarget ?: "", projectId.toString())
                            }
                            1 -> {
                                ProductDetailTracker.instance.trackTaskPopFavoriteEvent(projectIdText, projectId.toString())
                            }
                            else -> {}
                        }
                        LoginManagerProxy.instance.doLoginForResult(
                            activity,
                            Intent(),
                            4132
                        )
                    }
                }
            }
            // Exposure tracking is tied to the button view and runs on each bind, for finished and
            // pending rows alike.
            when (type) {
                0 -> {
                    ProductDetailTracker.instance.trackTaskPopShare(holder.button, projectIdText, projectId.toString())
                }
                3, 2 -> {
                    ProductDetailTracker.instance.trackTaskPopFollow(holder.button, projectIdText, bean.conditionTarget, projectId.toString())
                }
                1 -> {
                    ProductDetailTracker.instance.trackTaskPopFavorite(holder.button, projectIdText, projectId.toString())
                }
                else -> {
                }
            }
        } else if (holder is TaskListGapHolder) {
            // The gap row shows no task data; its view is only made visible.
            holder.gapTv.visibility = View.VISIBLE
        }
    }

    /**
     * viewType 0 inflates a task row and any other value inflates the gap layout, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskListHolder {
        return if (viewType == 0) {
            // The view is inflated with attachToRoot false, since RecyclerView attaches item views
            // itself.
            val v = parent.inflaterOf("parent").inflate(R.layout.task_list_item_layout, parent, false)
            TaskListItemViewHolder(v)
        } else {
            val v = parent.inflaterOf("parent").inflate(R.layout.task_list_gap_layout, parent, false)
            TaskListGapHolder(v)
        }
    }
}
