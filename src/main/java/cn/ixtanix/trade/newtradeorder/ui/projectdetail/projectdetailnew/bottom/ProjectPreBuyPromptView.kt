package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectMemberPrompt

/**
 * The member priority-buying strip above the bottom bar: item name, the members' stage text, the
 * countdown (fed by the page's timer through setCountDownTime) and the purchase-guide entry.
 */
open class ProjectPreBuyPromptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ProjectPromptListener {
        fun showVIPCreditExchange()
        fun onVipRefresh()
    }

    protected val nameView = TextView(context)
    protected val stageView = TextView(context)
    protected val countdownView = TextView(context)
    protected val strategyView = TextView(context)

    private var mProjectId: String? = null
    private var mNotifyListener: ProjectSpecialBuyView.PromptNotifyListener? = null
    protected var activity: Activity? = null
    protected var promptListener: ProjectPromptListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        nameView.setSingleLine(true)
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(stageView)
        addView(countdownView)
        strategyView.text = "购票攻略"
        strategyView.visibility = View.GONE
        addView(strategyView)
    }

    fun setProjectId(projectId: String?) {
        mProjectId = projectId
    }

    fun setNotifyListener(listener: ProjectSpecialBuyView.PromptNotifyListener?) {
        mNotifyListener = listener
    }

    fun setPromptParam(activity: Activity, listener: ProjectPromptListener?) {
        this.activity = activity
        this.promptListener = listener
    }

    fun setOnStrategyClickListener(listener: View.OnClickListener?) {
        strategyView.setOnClickListener(listener)
    }

    /** The strip has no attendee reset entry. */
    fun hideResetAttendees() {
    }

    fun cancelDownAnim() {
        countdownView.clearAnimation()
    }

    /** Shows the guide entry unless the countdown takes the strip; TIMER while the countdown shows. */
    fun setTmLottieStrategy(hide: Boolean): ProjectTimerView.StateEnum? {
        strategyView.visibility = if (hide) View.GONE else View.VISIBLE
        return if (countdownView.visibility == View.VISIBLE) ProjectTimerView.StateEnum.TIMER else ProjectTimerView.StateEnum.INIT
    }

    fun setItemName(name: String?) {
        nameView.text = name
    }

    fun setCountDownTime(day: String?, hour: String?, minute: String?, second: String?) {
        val d = day?.toLongOrNull() ?: 0L
        countdownView.text = (if (d > 0) "${d}天 " else "") + "$hour:$minute:$second"
    }

    /** TIMER when the countdown is shown (visible and not finished), INIT when it is hidden. */
    open fun setCountDownVisibility(visible: Boolean, finished: Boolean, member: ProjectMemberPrompt?): ProjectTimerView.StateEnum? {
        stageView.text = member?.snatchTicketsTag
        val show = visible && !finished
        countdownView.visibility = if (show) View.VISIBLE else View.GONE
        return if (show) ProjectTimerView.StateEnum.TIMER else ProjectTimerView.StateEnum.INIT
    }
}
