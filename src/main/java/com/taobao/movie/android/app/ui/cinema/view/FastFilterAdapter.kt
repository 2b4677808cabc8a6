/*
 * Shows a row of quick-filter chips built from a CinemasPageFilter, marks the ones already chosen,
 * and reports the chosen set to a FastFilterListener on every tap. At construction the adapter
 * tags the page filter's lists with a filter type, then rebuilds the current selection from that
 * filter's comma-separated code strings. Binding gives each chip a type from its groupId and
 * checks it against the selection with isSameFilter, whose rule depends on a switch read once at
 * construction. Taps repaint the chip directly and edit the shared selectedFilters list.
 */
package com.taobao.movie.android.app.ui.cinema.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter
import com.taobao.movie.android.trade.R
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.ColorTheme
import unnamed.CollectionUtils6
import unnamed.DisplayHelper
import unnamed.ShapeBuilder
import unnamed.UtTracker
import unnamed.bindText

/**
 * 快选
 */
class FastFilterAdapter(
    private val context: Context,
    list: CinemasPageFilter,
    private val listener: FastFilterListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private var fastFilters: List<CinemaFilterMo>
    /**
     * Read once here; it decides both whether init stamps types on the page filter's lists and
     * whether isSameFilter matches on type or on title.
     */
    private var fastFilterEnabled = AppEntry.notifyGroups().isExpected("fastFilterSwitch", "on", true)
    private var cinemasPageFilter: CinemasPageFilter
    /**
     * Adds happen in place, but removal swaps in a new list, so a listener keeping an earlier
     * reference may hold a stale one.
     */
    private var selectedFilters: MutableList<CinemaFilterMo> = ArrayList()

    init {
        cinemasPageFilter = list
        if (fastFilterEnabled) {
            // Types are written onto the page filter's own objects, so entries later picked from
            // these lists by generateSelectedFilters carry a type to compare; language filters get
            // TYPE_VERSION too, as both are looked up from versionCode.
            cinemasPageFilter.supportFilters?.forEach{ it.type = CinemaFilterMo.FilterType.TYPE_FEATURE}
            cinemasPageFilter.versionFilters?.forEach{ it.type = CinemaFilterMo.FilterType.TYPE_VERSION}
            cinemasPageFilter.languageFilters?.forEach{ it.type = CinemaFilterMo.FilterType.TYPE_VERSION}

            cinemasPageFilter.brandFilters?.forEach{ it.type = CinemaFilterMo.FilterType.TYPE_BRAND}

            cinemasPageFilter.memberSupportFilters?.forEach{ it.type = CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE}

        }
        fastFilters = list.fastFilters ?: ArrayList()
        // Runs after the stamping above, since the entries it returns are those same tagged
        // objects.
        selectedFilters = generateSelectedFilters(cinemasPageFilter)
    }


    //比较两个对象是否相等
    private fun isSameFilter(filter1: CinemaFilterMo, filter2: CinemaFilterMo): Boolean {
        // With the switch on, code and type must both match, e.g. code "x" as TYPE_VERSION does
        // not match "x" as TYPE_FEATURE; with it off, code and title must match.
        return if (fastFilterEnabled) {
            filter1.code == filter2.code && filter1.type == filter2.type
        } else {
            filter1.code == filter2.code && filter1.title == filter2.title
        }
    }


    /**
     * 根据code和list找到含有此code的filter
     */
    private fun findFilterByCode(
        fast: List<CinemaFilterMo?>?,
        code: String?
    ): CinemaFilterMo? {
        // Returns null for an empty list, otherwise the first element whose code equals the given
        // one; TextUtils.equals and the safe call keep null elements or codes from throwing.
        if (CollectionUtils6.isEmpty(fast)) {
            return null
        }

        for (i in fast!!) {
            if (TextUtils.equals(i?.code, code)) {
                return i
            }
        }

        return null
    }

    override fun getItemCount(): Int {
        return fastFilters.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.fast_filter_item, parent, false)
        val holder = FastFilterViewHolder(context, root)
        return holder
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as FastFilterViewHolder

        val filter = fastFilters[position]

        //当前item是属于哪个filter,默认为特点(比如品牌属于特点)
        val filterType = when (filter.groupId) {
            "supportList" -> CinemaFilterMo.FilterType.TYPE_FEATURE
            "externalSupport" -> CinemaFilterMo.FilterType.TYPE_EXTERNAL
            "versionCode" -> CinemaFilterMo.FilterType.TYPE_VERSION
            "memberSupport" -> CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE
            else -> CinemaFilterMo.FilterType.TYPE_FEATURE
        }
        filter.type = filterType

        // Uses the same equality rule as a tap, so a chip shown as selected is one a tap would
        // remove.
        var isSelected = false
        for (selected in selectedFilters) {
            if (isSameFilter(selected, filter)) {
                isSelected = true
                break
            }
        }
        if (isSelected) {
            viewHolder.bindData(filter, position, true)
        } else {
            viewHolder.bindData(filter, position, false)
        }

    }


    /**
     * mIsSelected is seeded from the selection on each bind and flipped locally on tap without
     * notifying the adapter, so the chip repaints itself.
     */
    inner class FastFilterViewHolder(mContext: Context, itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private var mIsSelected: Boolean = false
        private val itemText: TextView = itemView.findViewById(R.id.fast_filter_item_text)

        /**
         * Both states share a 6dp rounded fill on the text view; unselected uses fixed hex colors,
         * selected picks between two color resources through ColorTheme.selectColor.
         */
        private fun setColorBySelect(isSelected: Boolean) {
            if (!isSelected) { // 未选择
                val colorResolver = ColorResolver.instance
                itemText.setTextColor(colorResolver.parseColor("#2e333e"))
                ShapeBuilder.create()
                    .setCornerRadius(DisplayHelper.instance.dpToPx(6f))
                    .setSolidColor(colorResolver.parseColor("#f5f6f8"))
                    .applyTo(itemText)

            } else {
                itemText.setTextColor(ColorTheme.selectColor(R.color.color_FF335C, R.color.color_FF7600))
                ShapeBuilder.create()
                    .setCornerRadius(DisplayHelper.instance.dpToPx(6f))
                    .setSolidColor(ColorTheme.selectColor(R.color.color_0FFF335C, R.color.color_1AFF7600))
                    .applyTo(itemText)
            }
        }

        /**
         * An exposure event is sent on every bind, so rebinding a position reports it again; pos
         * is captured by the click handler and used as the spm item index.
         */
        fun bindData(data: CinemaFilterMo, pos: Int, isSelected: Boolean) {

            //动态曝光
            UtTracker.instance.exposure(itemView)
                .setEventName("FastSelectExpose")
                .setSpm("fastselect", "ditem_${pos}")
                .setArgs("isSelect", if(!isSelected) "0" else "1", "value", data.title, "code", data.code)
                .send()

            mIsSelected = isSelected
            itemText.bindText(data.title)
            itemView.setOnClickListener ClickListener@{
                // Toggled first so the click event's isSelect and the repaint reflect the new
                // state.
                mIsSelected = !mIsSelected
                UtTracker.instance.click()
                    .setEventName("FastSelectClick")
                    .setSpm("fastselect", "ditem_${pos}")
                    .setArgs("isSelect", if(mIsSelected) "1" else "0", "value", data.title, "code", data.code)
                    .send()

                //选择效果
                setColorBySelect(mIsSelected)

                // The list is edited by membership, not by mIsSelected, so the chip's color and
                // the selection agree only while the bound state matched the list.
                val select = fastFilters[pos]
                if (isContainInSelectList(select)) {
                    removeSelectItem(select)
                } else {
                    selectedFilters.add(select)
                }

                // The listener receives selectedFilters itself, not a copy.
                listener.onFilter(selectedFilters)
            }

            //选择效果
            setColorBySelect(mIsSelected)
        }

        //判断当前点击项是否含在list中,是返回true,否返回false
        private fun isContainInSelectList(filterMo: CinemaFilterMo): Boolean {

            if (CollectionUtils6.isEmpty(selectedFilters)) {
                return false
            }
            for (select in selectedFilters) {
                if (isSameFilter(select, filterMo)) {
                    return true
                }
            }
            return false
        }

        //移除选中项
        private fun removeSelectItem(filterMo: CinemaFilterMo) {
            if (CollectionUtils6.isEmpty(selectedFilters)) {
                return
            }

            // Every matching entry is dropped, so duplicates from a repeated code such as "a,a"
            // all go with one tap.
            val tempSelectFilter = ArrayList<CinemaFilterMo>()
            for (select in selectedFilters) {
                if (!isSameFilter(select, filterMo)) {
                    tempSelectFilter.add(select)
                }
            }
            selectedFilters = tempSelectFilter
        }

    }

    /**
     * Rebuilds the selection in a fixed order: time, support, version and language, brand, member
     * support, external; codes with no matching filter are skipped.
     */
    private fun generateSelectedFilters(cinemasPageFilter: CinemasPageFilter): MutableList<CinemaFilterMo> {
        val temp = ArrayList<CinemaFilterMo>()
        // 获取选择的时间
        if (!TextUtils.isEmpty(cinemasPageFilter.time)) {
            // Time has no list to look it up in, so a bare entry holding only the code and
            // TYPE_TIME is made.
            val mo = CinemaFilterMo()
            mo.code = cinemasPageFilter.time
            mo.type = CinemaFilterMo.FilterType.TYPE_TIME
            temp.add(mo)
        }

        // 获取选择的特点
        if (!TextUtils.isEmpty(cinemasPageFilter.supportList)) {
            // Trailing empty pieces are dropped, e.g. "a,b," gives a and b, but the inner empty
            // piece of "a,,b" stays and is looked up like any code.
            val supports = cinemasPageFilter.supportList.split(
                        (",").toRegex()
                    ).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (support in supports) {
                val filter = findFilterByCode(cinemasPageFilter.supportFilters, support)
                if (filter != null) {
                    temp.add(filter)
                }
            }
        }

        // 获取选择的版本或语言
        if (!TextUtils.isEmpty(cinemasPageFilter.versionCode)) {
            val versions =
                        cinemasPageFilter.versionCode.split(
                            (",").toRegex()
                        ).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Each code is searched in both the version and language lists, so a code present in
            // both adds two entries.
            for (version in versions) {
                val versionFilter = findFilterByCode(cinemasPageFilter.versionFilters, version)
                if (versionFilter != null) {
                    temp.add(versionFilter)
                }

                val languageFilter = findFilterByCode(cinemasPageFilter.languageFilters, version)
                if (languageFilter != null) {
                    temp.add(languageFilter)
                }
            }
        }

        // 获取选择的品牌组
        if (!TextUtils.isEmpty(cinemasPageFilter.brandCode)) {
            val brandCodes =
                        cinemasPageFilter.brandCode.split(
                            (",").toRegex()
                        ).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (brandCode in brandCodes) {
                val mo = findFilterByCode(cinemasPageFilter.brandFilters, brandCode)
                if (mo != null) {
                    temp.add(mo)
                }
            }
        }

        // 获取选择的会员支持组
        if (!TextUtils.isEmpty(cinemasPageFilter.memberSupport)) {
            val memberCodes =
                        cinemasPageFilter.memberSupport.split(
                            (",").toRegex()
                        ).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (memberCode in memberCodes) {
                val mo = findFilterByCode(cinemasPageFilter.memberSupportFilters, memberCode)
                if (mo != null) {
                    temp.add(mo)
                }
            }
        }

        // 获取选择的快捷选择
        if (!TextUtils.isEmpty(cinemasPageFilter.externalSupport)) {
            val externals =
                        cinemasPageFilter.externalSupport.split(
                            (",").toRegex()
                        ).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (external in externals) {
                // These entries are the same objects the chips bind, so their type is the one
                // onBindViewHolder writes.
                val mo = findFilterByCode(cinemasPageFilter.fastFilters, external)
                if (mo != null) {
                    temp.add(mo)
                }
            }
        }

        return temp
    }
}
