/*
 * Tab strip that restyles its tab text depending on whether pioneer mode is on, as reported by
 * isPioneerOpen(). Each constructor calls fitPioneerMode to pick the selected and normal text
 * colours. getItemLayoutId supplies each tab's item layout, and onTabPreAdd pads that layout's
 * tab_text by position. setSelectedTab and setUnSelectedTab then switch font, fake bold and
 * vertical padding as selection moves. Each overridden method and fitPioneerMode first asks
 * InstrumentAPI whether the shared companion surgeonFlag supports its own string key; if so, the
 * call is forwarded there with its arguments and the local body is skipped.
 */
package com.alibaba.pictures.bricks.component.general

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.google.android.material.tabs.TabLayout
import unnamed.ColorResolver
import unnamed.DisplayHelper

/**
 * 前排 通用TabLayout
 */
open class PioneerOneTabLayout : OneTabLayout {
    constructor(context: Context) : super(context) {
        fitPioneerMode()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        fitPioneerMode()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        fitPioneerMode()
    }

    /**
     * Sets only the two colour fields, reading isPioneerOpen() at the moment it runs. Being
     * public, it can be called again to re-apply colours after the mode changes. When the handler
     * takes key "1", neither colour is assigned here.
     */
    fun fitPioneerMode() {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "1"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                this
            )
            return
        }
        if (isPioneerOpen()) {
            selectedTabTextColor = ColorResolver.getColor(R.color.color_pioneer_primary_black)
            normalTabTextColor = ColorResolver.getColor(R.color.color_bricks_primary_assist)
        } else {
            selectedTabTextColor = ColorResolver.getColor(R.color.cg_1)
            normalTabTextColor = ColorResolver.getColor(R.color.cg_2)
        }
    }

    /**
     * The tab code below looks up tab_text in each custom view and calls it without a null check,
     * so this layout needs a TextView with that id.
     */
    override fun getItemLayoutId(): Int {
        return if (
            InstrumentAPI.support(
                surgeonFlag,
                "5"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "5",
                this
            ) as Int
        } else {
            R.layout.pioneer_onearch_tab_layout_item
        }
    }

    override fun onTabPreAdd(tab: TabLayout.Tab, position: Int) {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "3"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "3",
                this,
                tab,
                position
            )
            return
        }
        // Padding is applied only after super.onTabPreAdd has run; a tab with no custom view skips
        // the block.
        super.onTabPreAdd(tab, position)
        tab.customView?.run {
            val tab_text = findViewById<TextView>(R.id.tab_text)
            if (position == 0) {
                // 第一个 左侧不padding 右侧9个padding
                tab_text.setPadding(
                    DisplayHelper.dpToPx(0f).toInt(), 0, DisplayHelper.dpToPx(9f).toInt(), 0
                )
            } else {
                // Every later tab gets 9dp on each side, so neighbouring texts sit 9 + 9 = 18dp
                // apart, while the first text starts flush with the strip's left edge.
                tab_text.setPadding(
                    DisplayHelper.dpToPx(9f).toInt(), 0, DisplayHelper.dpToPx(9f).toInt(), 0
                )
            }
        }
    }

    override fun setSelectedTab(tab: TabLayout.Tab, scrolled: Boolean) {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "2"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "2",
                this,
                tab,
                scrolled
            )
            return
        }
        // 前排模式下 不显示indicator
        if (isPioneerOpen()) {
            // Called on every selection, before super.setSelectedTab.
            hideIndicator()
        }

        super.setSelectedTab(tab, scrolled)
        tab.customView?.run {
            val tab_text = findViewById<TextView>(R.id.tab_text)

            // isPioneerOpen() is read again on each selection rather than taken from construction
            // time.
            if (isPioneerOpen()) {
                // Clears fake bold that a non-pioneer selection may have left on this same view;
                // here the PuHuiTi typeface alone marks the selected tab.
                tab_text.paint.isFakeBoldText = false
                // 前排模式下 选中tab使用PuHuiTi字体
                tab_text.typeface = PuHuiTiTextView.getPuHuiTiTypeface()
                // Keeps the side padding set in onTabPreAdd and zeroes top and bottom, dropping
                // the 0.5dp bottom that setUnSelectedTab adds.
                tab_text.setPadding(
                    tab_text.paddingLeft, 0,
                    tab_text.paddingRight, 0
                )

            } else {
                // Outside pioneer mode the selected tab is fake-bolded in the default typeface,
                // with 1dp of bottom padding against 0.5dp for unselected tabs.
                tab_text.paint.isFakeBoldText = true
                tab_text.typeface = Typeface.DEFAULT
                // 加粗后
                tab_text.setPadding(
                    tab_text.paddingLeft, 0,
                    tab_text.paddingRight, DisplayHelper.dpToPx(1f).toInt()
                )
            }
        }
    }


    override fun setUnSelectedTab(tab: TabLayout.Tab, scrolled: Boolean) {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "4"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "4",
                this,
                tab,
                scrolled
            )
            return
        }
        // In both modes an unselected tab goes back to the default typeface without fake bold and
        // keeps its side padding from onTabPreAdd.
        super.setUnSelectedTab(tab, scrolled)
        tab.customView?.run {
            val tab_text = findViewById<TextView>(R.id.tab_text)
            tab_text.setPadding(
                tab_text.paddingLeft, 0,
                tab_text.paddingRight, DisplayHelper.dpToPx(0.5f).toInt()
            )
            tab_text.paint.isFakeBoldText = false
            tab_text.typeface = Typeface.DEFAULT
        }

    }
    
    companion object{
        /**
         * Shared by every instance of this class; each method passes it to InstrumentAPI.support
         * with its own key, "1" to "5".
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
