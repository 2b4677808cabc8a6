/*
 * Binds one tour or artist project row in a RecyclerView: poster, tour name with keyword
 * highlighting, tour description and an optional snap-up countdown. Every handleView overload
 * funnels into the four-argument form, which stores the bean, copies the highlight word lists and
 * records the degrade flag. It then calls loadData to fill the views, and loadData calls
 * handleTimerDisplay to start or hide the countdown. The running timer is kept in the TimerView's
 * tag, so a rebind or a detach can find and cancel it. The attach listener uses itemBean to
 * rebuild the timer, and the click listener reads the bean back from the itemView tag that
 * loadData sets.
 */
package com.alibaba.pictures.bricks.component.project.tour2

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.project.DMProjectViewPageType
import com.alibaba.pictures.bricks.component.project.TimerView
import com.alibaba.pictures.bricks.component.project.WeakRefCountDownTimer
import com.alibaba.pictures.bricks.component.project.bean.DMProjectItemBean
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean
import com.alibaba.pictures.bricks.view.DMPosterView
import com.alibaba.pictures.dolores.time.TimeSyncer

import unnamed.KeywordHighlighter
import unnamed.ProjectNavigator

class DMTourArtistProjectViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
    private var mContext: Context = context
    private var mPosterView: DMPosterView? = null
    private var mProjectTourNameTv: TextView? = null
    private var mProjectTourDescNameTv: TextView? = null
    private var llProjectRight: LinearLayout? = null
    var divLine: View? = null
        private set
    private var mTimeLayout: TimerView? = null
    /**
     * Set from the last handleView argument on every non-null bind; when true, handleTimerDisplay
     * hides the timer and returns before starting any countdown.
     */
    var isDegradeData: Boolean? = null

    /**
     * 操作热词数据
     */
    private var mHighlightWordColumn: MutableList<String> = mutableListOf()
    /**
     * Both lists are replaced only when the new bean supplies a non-empty list, so a later bean
     * with a null or empty list keeps the words from the previous bind.
     */
    private var mHighlightWord: MutableList<String> = mutableListOf()

    /**
     * The last bound bean; the attach listener passes it to handleTimerDisplay to rebuild the
     * countdown when the row returns to the window.
     */
    var itemBean: DMProjectItemBean? = null
    /**
     * Starts false, so the first attach after construction does not rebuild the timer; only an
     * attach that follows a detach does, and it then resets the flag.
     */
    var detachedFlag: Boolean? = false

    private var mOnClickListener: View.OnClickListener? = null
    private var spaceView: View? = null

    private var mHighIndex = 0

    init {
        val view = this.itemView
        initView(view)
    }

    @SuppressLint("NewApi")
    private fun initView(view: View) {
        val dmProjectItemView = view
        spaceView = dmProjectItemView.findViewById(R.id.space)
        spaceView?.visibility = View.VISIBLE
        mPosterView = view.findViewById(R.id.poster)
        mProjectTourNameTv = view.findViewById(R.id.tv_project_tourName)
        mProjectTourDescNameTv = view.findViewById(R.id.tv_project_tourDesc)
        llProjectRight = view.findViewById(R.id.ll_project_right)
        divLine = view.findViewById(R.id.ll_search_bottom_div)
        var mTimeLayoutContainer = view.findViewById<TimerView>(R.id.dm_project_timer_view)
        mTimeLayout = mTimeLayoutContainer
        mTimeLayout?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (detachedFlag == true) {
                    handleTimerDisplay(itemBean)

                    detachedFlag = false
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                detachedFlag = true

                // Cancelling on detach stops ticks for a view that is off screen, and clearing the
                // tag means the next handleTimerDisplay finds no old timer to cancel.
                val weakRefTimer =
                    mTimeLayout?.tag as? WeakRefCountDownTimer
                weakRefTimer?.apply {
                    cancel()
                    mTimeLayout?.tag = null
                }
            }
        })
    }

    private fun loadData(bean: DMProjectItemBean?,
                         mDMProjectViewPageType: DMProjectViewPageType?,
                         isNeedJustifyAfterConvert: Boolean) {
        if (null == bean) {
            return
        }

        // The click listener reads this tag back to get the schema, id, name and picture used for
        // navigation.
        itemView.tag = bean
        mPosterView?.setImageUrl(bean.verticalPic)
        mProjectTourDescNameTv?.apply {
            this.text = bean.tourDesc
        }
        val context = mContext
        val textView = mProjectTourNameTv
        val tourName = bean.tourName
        // The tour name is passed with the "tourName" column key and both highlight lists copied
        // in handleView.
        KeywordHighlighter.Companion.applyHighlight(context, textView, tourName, "tourName", mHighlightWordColumn,mHighlightWord)
        mProjectTourNameTv?.gravity = Gravity.CENTER_VERTICAL
        handleTimerDisplay(bean)
        mPosterView?.setImageViewMaskVisibility(View.GONE)
    }



    //跳转Schema
    fun setOnItemClickListener(onClickListener: View.OnClickListener) {
        mOnClickListener = onClickListener
        // If the tag is null or the cast throws, the exception is swallowed and the click is
        // ignored, with no callback and no navigation.
        itemView?.setOnClickListener { view ->
            var projectItemBean: ProjectItemBean? = null
            try {
                projectItemBean = view.tag as ProjectItemBean?
            } catch (e: Exception) {
            }

            if (null == projectItemBean) {
                return@setOnClickListener
            }

            // The supplied callback runs before navigation starts.
            if (null != mOnClickListener) {
                onClickListener.onClick(view)
            }
            ProjectNavigator.navigateToProject(mContext, projectItemBean.schema, projectItemBean.id,
                projectItemBean.name, projectItemBean.verticalPic)
        }
    }

    fun handleView(bean: DMProjectItemBean?, isNeedJustifyAfterConvert: Boolean) {
        handleView(bean, null, isNeedJustifyAfterConvert, false)
    }

    fun handleView(bean: DMProjectItemBean?, projectViewPageType: DMProjectViewPageType?, isNeedJustifyAfterConvert: Boolean) {
        handleView(bean, projectViewPageType, isNeedJustifyAfterConvert, false)
    }

    fun handleView(bean: DMProjectItemBean?) {
        handleView(bean, null, true, false)
    }

    fun handleView(bean: DMProjectItemBean?, projectViewPageType: DMProjectViewPageType?) {
        handleView(bean, projectViewPageType, true, false)
    }

    /**
     * The shorter overloads default isNeedJustifyAfterConvert to true and
     * isNeedCaulithmicParameter to false. A null bean returns at once and leaves the previous
     * itemBean and views untouched.
     */
    fun handleView(bean: DMProjectItemBean?, projectViewPageType: DMProjectViewPageType?, isNeedJustifyAfterConvert: Boolean, isNeedCaulithmicParameter: Boolean) {
        if (null == bean) {
            return
        }
        itemBean = bean
        if (bean.highlightWordColumn != null && bean.highlightWordColumn.isNotEmpty()){
            mHighlightWordColumn.clear()
            mHighlightWordColumn.addAll(bean.highlightWordColumn!!)
        }
        if (bean.highlightWord!= null && bean.highlightWord.isNotEmpty()){
            mHighlightWord.clear()
            mHighlightWord.addAll(bean.highlightWord!!)
        }
        // This must be set before loadData, because handleTimerDisplay reads it during the same
        // call.
        isDegradeData = isNeedCaulithmicParameter
        this.loadData(bean, projectViewPageType, isNeedJustifyAfterConvert)
    }

    private fun handleTimerDisplay(detailBean: DMProjectItemBean?) {
        if (null == detailBean) {
            return
        }
        // The view is hidden and any old timer is cancelled first, so a recycled row never shows a
        // countdown left over from an earlier bean.
        mTimeLayout?.visibility = View.GONE
        if (mTimeLayout?.tag is WeakRefCountDownTimer) {
            (mTimeLayout?.tag as WeakRefCountDownTimer?)?.cancel()
            mTimeLayout?.tag = null
        }
        //降级数据不展示倒计时
        if (isDegradeData == true) {
            return
        }
        //倒计时抢购数据处理
        val calSnapUpCountDownTime = detailBean.calSnapUpCountDownTime(TimeSyncer.currentTime())
        if (calSnapUpCountDownTime > 0) {
            // An empty string is passed when the bean has no snap-up info or sale time.
            mTimeLayout?.setPerformTime(detailBean.snapUpInfo?.onSaleTime?:"", "")
            val countDownTimer: CountDownTimer =
                WeakRefCountDownTimer(calSnapUpCountDownTime, 1000L, mTimeLayout)
            countDownTimer.start()
            mTimeLayout?.setVisibleGoneAfterTimeout()
            mTimeLayout?.markBricksStyle()
            // Storing the timer here lets the next bind or a detach find it and cancel it.
            mTimeLayout?.tag = countDownTimer
            mTimeLayout?.visibility = View.VISIBLE
        } else {
            // Any zero or negative result takes this branch and leaves the timer hidden.
            mTimeLayout?.setTimeUp()
            mTimeLayout?.visibility = View.GONE
        }
    }

    companion object

}
