/*
 * Shows a horizontal strip of days, each row labelled "今天" for today or else a tag or weekday,
 * plus a short date, with a background that marks the row's place in the current selection.
 * setDays stores the day list and the selected list, fetches today, and redraws every row. Each
 * bind reads these shared fields, and a row click passes the bound day and the selected list to
 * the listener. A pioneer flag, read once from app config, swaps every selection background for
 * its pioneer variant.
 */
package cn.ixtanix.projectfiltercopy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.calendarcopy.bean.Day
import cn.ixtanix.commonbusiness.calendarcopy.utils.CalendarUtils
import com.alibaba.pictures.R
import unnamed.AppEnvironment
import unnamed.CollectionUtils

/**
 * The view holders reach this listener through calendarListener.
 */
class DaysAdapter(private val listener: OnHorCalendarListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var days: List<Day>? = null
    private var selectedDays: List<Day>? = null
    private var today: Day? = null
    /**
     * Both lists are replaced together, and today is fetched again on each call so the "今天" label
     * follows the current date. notifyDataSetChanged rebinds every row because a new selection can
     * change the background of any row.
     */
    fun setDays(
        days: List<Day>?,
        selectdedDays: List<Day>?,
    ) {
        this.days = days
        selectedDays = selectdedDays
        today = CalendarUtils.getToday()
        notifyDataSetChanged()
    }

    /**
     * The flag is read on first use and then stays fixed for the adapter's life. A null config
     * provider counts as false.
     */
    private val pioneerMode: Boolean by lazy {
        AppEnvironment.getAppConfigProvider()?.getIsPioneerOpen() ?: false
    }

    override fun getItemCount(): Int {
        // A null day list gives an empty strip rather than a crash.
        return if (null != days) days!!.size else 0
    }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DayVh(LayoutInflater.from(parent.context).inflate(R.layout.copy_filter_hor_day_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DayVh
        days?.get(position)?.let { vh.bindView(it, position) }
    }

    val calendarListener: OnHorCalendarListener
        get() = listener

    inner class DayVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tipView: TextView = itemView.findViewById(R.id.id_day_top_tip)
        private val dateView: TextView = itemView.findViewById(R.id.id_day_top_date)
        /**
         * The day most recently bound to this holder. It stays null until the first bind, so taps
         * before then are ignored.
         */
        private var mDay: Day? = null
        private var mPos = 0

        init {
            // The click handler is set once per holder, but it reads mDay at tap time, so after
            // recycling it reports the day now shown.
            itemView.setOnClickListener {
                if (mDay != null) {
                    calendarListener.onCalendarClick(mDay!!, selectedDays)
                }
            }
        }

       fun bindView(day: Day, pos: Int) {
            mPos = pos
            mDay = day
            // Day equality decides today, so a Day equal to today's counts even if it is a
            // different object.
            if (today == day) {
                tipView.text = "今天"
            } else {
                // A tag takes precedence over the weekday text.
                tipView.text = if (day.tag != null) day.tag else day.weekStr
            }
            dateView.text = day.toSimpleShortDateString()
            // The size of the selection picks the shape: none, a single pill, a left/right pair,
            // or left, middle and right pieces.
            val selectNum: Int = CollectionUtils.getSize(selectedDays)
            if (selectNum <= 0) {
                // Backgrounds are cleared explicitly because recycled views may still carry an
                // earlier highlight.
                itemView.background = null
            } else if (selectNum == 1) {
                if ((selectedDays?.indexOf(day) ?: -1) >= 0) {
                    if (pioneerMode) {
                        itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_single_pioneer)
                    } else {
                        itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_single)
                    }
                } else {
                    itemView.background = null
                }
            } else if (selectNum == 2) {
                // With two days selected, the first gets the left cap and the second the right
                // cap. For example, with [Mon, Tue], Mon is left_two, Tue is right_two, and every
                // other row is cleared.
                val index: Int = selectedDays?.indexOf(day) ?: -1
                   when (index) {
                    0 -> {
                        if (pioneerMode) {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_left_two_pioneer)
                        } else {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_left_two)
                        }
                    }

                    1 -> {
                        if (pioneerMode) {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_right_two_pioneer)
                        } else {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_right_two)
                        }
                    }

                    else -> itemView.background = null
                }
            } else {
                // The order of selectedDays, not the position in days, decides the ends. For
                // example, with [Mon, Tue, Wed], Mon has index 0 and gets left, Wed has index 2 =
                // 3 − 1 and gets right, and Tue gets middle.
                val index: Int = selectedDays?.indexOf(day) ?: -1
                if (index < 0) {
                    itemView.background = null
                } else {
                    if (index == 0) {
                        if (pioneerMode) {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_left_pioneer)
                        } else {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_left)
                        }
                    } else if (index == selectNum - 1) {
                        if (pioneerMode) {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_right_pioneer)
                        } else {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_right)
                        }
                    } else {
                        if (pioneerMode) {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_middle_pioneer)
                        } else {
                            itemView.setBackgroundResource(R.drawable.bricks_hor_calendar_item_select_middle)
                        }
                    }
                }
            }
        }
    }
}
