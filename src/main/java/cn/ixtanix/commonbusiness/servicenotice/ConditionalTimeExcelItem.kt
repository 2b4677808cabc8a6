/*
 * Renders one row of a conditional refund rule table, in one of two modes: a single full-width
 * description, or a time-slot cell paired with a refund-terms cell. In the second mode,
 * setConditionalRuleData builds the time range text with formatTimestamp and picks the terms text
 * from queryType. It then asks getRenderType whether the row is past, current or upcoming, and
 * styles the row to match. setPioneerTheme only changes how the current-row tag looks, so it must
 * be called before setConditionalRuleData. Every method first checks the InstrumentAPI hook and,
 * if supported, hands the call to surgeonFlag instead of running its own body.
 */
package cn.ixtanix.commonbusiness.servicenotice

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.DensityUtil
import unnamed.FansCountFormatter
import unnamed.StringBuilderUtil
import unnamed.StringConcatUtils
import unnamed.StringJoiner

/**
 * 条件退票节点信息display
 */
class ConditionalTimeExcelItem : LinearLayout {
    /**
     * Shown only in single-description mode, where setConditionalDes hides the time container and
     * the terms view.
     */
    private var mSingleDesc: TextView? = null
    private var mTimeSlotContainer: FrameLayout? = null
    /**
     * Read only when getRenderType returns 1, to choose the current-tag background and text color.
     */
    private var pioneerTheme: Boolean = false

    companion object {
        /**
         * When InstrumentAPI.support reports a key as supported, this is dereferenced with !!, and
         * the dispatched result replaces the method's own work.
         */
        @Transient private var surgeonFlag: ISurgeon? = null
    }
    /**
     * Both constructors inflate immediately, so the child view fields are filled before any setter
     * runs.
     */
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private var mTimeSlot: TextView? = null
    private var mTimeCurrentTag: TextView? = null
    private var mDesc: TextView? = null

    private fun initView(){
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                this
            )
            return
        }
        // Inflates with this view as the root, so the findViewById calls below resolve inside this
        // row.
        inflate(context, R.layout.layout_condition_excel_item,this)
        mSingleDesc = findViewById(R.id.conditional_rule_single_des)
        mTimeSlotContainer = findViewById(R.id.conditional_rule_time_container)
        mTimeSlot = findViewById(R.id.conditional_rule_time)
        mTimeCurrentTag = findViewById(R.id.conditional_rule_current_tag)
        mDesc = findViewById(R.id.conditional_rule_des)
    }



    /**
     * Compares calendar years in the default time zone and omits the year when they match. For
     * example, a timestamp in the same year as refTime gives "MM/dd HH:mm", while one in the
     * following year gives "yyyy/MM/dd HH:mm".
     */
    fun formatTimestamp(timestamp: Long, refTime: Long): String {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "6",
                this,
                timestamp,
                refTime
            ) as String
        }
        // 获取参考时间的年份
        val refCalendar = Calendar.getInstance().apply { timeInMillis = refTime }
        val refYear = refCalendar.get(Calendar.YEAR)

        // 获取待格式化时间的年份
        val textCalendar = Calendar.getInstance().apply { timeInMillis = timestamp }
        val textYear = textCalendar.get(Calendar.YEAR)

        // 格式化日期
        val dateFormat = if (textYear == refYear) {
            SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        }

        return dateFormat.format(textCalendar.time)
    }

    /**
     * Switches to single-description mode.
     */
    fun setConditionalDes(des:String){
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "2",
                this,
                des
            )
            return
        }
        mSingleDesc?.visibility = View.VISIBLE
        mTimeSlotContainer?.visibility = View.GONE
        mDesc?.visibility = View.GONE
        mSingleDesc?.text = des
    }

    /**
     * Times are epoch milliseconds compared against currentTime. An endTime of 0 means the rule
     * has no end. lastItem rounds the outer bottom corners of the row.
     */
    fun setConditionalRuleData(
        startTime: Long,
        endTime:Long,
        currentTime:Long,
        queryType:Int,
        rate:Int,
        lastItem:Boolean){
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "4",
                this,
                startTime,
                endTime,
                currentTime,
                queryType,
                rate,
                lastItem
            )
            return
        }
        mSingleDesc?.visibility = View.GONE
        mTimeSlotContainer?.visibility = View.VISIBLE
        mDesc?.visibility = View.VISIBLE

        // A 9dp corner radius converted to pixels, used only when lastItem is true.
        val radius = DensityUtil.dpToPxInt(context, 9).toFloat()
        // 创建一个非静态的 GradientDrawable
        val gradientDrawable1 = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE

            // 设置描边
            setStroke(1, Color.parseColor("#D5D7DB"))
            // 设置 corner radius
            val radii = floatArrayOf(
                // 左上、右上、右下角圆角半径为0
                0f, 0f,
                0f, 0f,
                0f, 0f,
                // 最后一项时左下角为圆角
                if (lastItem) radius else 0f, if (lastItem) radius else 0f,
            )
            // GradientDrawable reads cornerRadii as x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so this rounds only the bottom-left corner.
            cornerRadii = radii
        }
        val gradientDrawable2 = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor("#E6F3F5F8"))
            // 设置描边
            setStroke(1, Color.parseColor("#D5D7DB"))
            // 设置 corner radius
            val radii = floatArrayOf(
                // 左上、右上角圆角半径为0
                0f, 0f,
                0f, 0f,
                // 最后一项时右下角为圆角
                if (lastItem) radius else 0f, if (lastItem) radius else 0f,
                0f, 0f
            )
            // The mirror of the time cell's shape: the bottom-right corner is rounded, and a fill
            // color is added.
            cornerRadii = radii
        }
        mDesc?.background = gradientDrawable2
        mTimeSlotContainer?.background = gradientDrawable1

        // When both times are positive, the text is "start 至 end". When only the start is positive
        // and the end is 0, it is "start 之后". Any other combination leaves the text empty.
        val timeBuilder = if(startTime > 0 && endTime > 0){
            StringJoiner.join(
                formatTimestamp(startTime,currentTime),
                " 至 ",
                formatTimestamp(endTime,currentTime)
            )
        }else if(startTime > 0 && endTime ==0L){
            StringConcatUtils.concat(
                formatTimestamp(startTime,currentTime),
                " 之后")
        }else {
            ""
        }
        mTimeSlot?.text = timeBuilder

        // 1 shows a ticket-price percentage, and 2 and 3 have fixed texts. Every other value falls
        // to the last branch.
        when(queryType){
            1 ->{
                val builder = StringBuilderUtil.createBuilder("票价")
                // rate is in hundredths of a percent. For example, 8000 becomes 80.0 before
                // formatting, and '%' is appended after it.
                val percent = FansCountFormatter.format(rate.toDouble()/100)
                builder.append(percent).append('%')
                mDesc?.text = builder.toString()
            }
            2 ->{
                mDesc?.text = "免费退票"
            }
            3 ->{
                mDesc?.text = "暂停退票"
            }
            else->{
                mDesc?.text = "停止退票"
            }

        }

        //根据当前时间和表项情况决定文本显示效果
        val case = getRenderType(startTime,endTime,currentTime)
        // Case 0 marks a slot whose end has passed, case 1 the slot containing currentTime, and
        // case 2 one not yet reached.
        when(case){
            0->{
                //使用横断线
                mTimeSlot?.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                mDesc?.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                mTimeSlot?.setTextColor(Color.parseColor("#959AA5"))
                mDesc?.setTextColor(Color.parseColor("#959AA5"))
            }
            1->{
                //显示当前时间标志
                mTimeCurrentTag?.visibility = View.VISIBLE
                // The default theme and the pioneer theme each use their own drawable and text
                // color for the tag.
                if(!pioneerTheme){
                    mTimeCurrentTag?.setBackgroundResource(R.drawable.bg_conditional_current_tag)
                    mTimeCurrentTag?.setTextColor(Color.parseColor("#FF4886"))
                }else{
                    mTimeCurrentTag?.setBackgroundResource(R.drawable.bg_conditional_current_tag_green)
                    mTimeCurrentTag?.setTextColor(Color.parseColor("#FF5000"))
                }
                mTimeSlot?.setTextColor(Color.parseColor("#2E333E"))
                // Fake bold changes the view's own Paint, so it applies to all text drawn by this
                // view.
                mTimeSlot?.paint?.setFakeBoldText(true)
                mDesc?.setTextColor(Color.parseColor("#2E333E"))
                mDesc?.paint?.setFakeBoldText(true)
            }
            2->{
                //正常黑色显示
                mTimeSlot?.setTextColor(Color.parseColor("#2E333E"))
                mDesc?.setTextColor(Color.parseColor("#2E333E"))
            }
        }

    }
    fun setPioneerTheme(pioneerTheme:Boolean){
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "3",
                this,
                pioneerTheme
            )
            return
        }
        this.pioneerTheme = pioneerTheme
    }


    /**
     * Returns 1 when currentTime is after startTime and endTime is 0 or later than currentTime. It
     * returns 0 when endTime is nonzero and currentTime is past it, and 2 otherwise.
     */
    private fun getRenderType(startTime: Long, endTime:Long, currentTime:Long):Int {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "5",
                this,
                startTime,
                endTime,
                currentTime
            ) as Int
        }
        // The branches are tried in order. Traced with start=100, end=200: current=50 gives 2, 150
        // gives 1, 250 gives 0, and exactly 200 falls to the last branch and gives 2. With end=0,
        // any current above start gives 1.
        val result = if(endTime ==0L && currentTime > startTime){
            //如果没有结束时间且当前时间大于起始时间，直接显示当前时间标记
            1
        }else if(currentTime <= startTime){
            //如果当前时间还未抵达起始时间，留黑，等待
            2
        }else if(startTime+1L<= currentTime && currentTime < endTime){
            //如果当前时间大于起始时间且小于结束时间，显示当前时间标记
            1
        }else if(currentTime > endTime){
            //如果当前时间大于结束时间，显示删除线效果
            0
        }else{
            //其他情况保持留黑
            2
        }
        return result
    }

}
