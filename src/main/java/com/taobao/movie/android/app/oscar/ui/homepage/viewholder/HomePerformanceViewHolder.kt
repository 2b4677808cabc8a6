/*
 * Binds a home page performance module: a title, an optional calendar entrance, up to three tab
 * titles and a horizontal list of performance items held in videoExpressAdapter. onBindItem reads
 * the PerformanceModuleVO, sets the title and entrance, then calls setupPerformanceTabList to
 * reset and show the tab titles. With no tabs it fills the list from the flat performanceList;
 * otherwise it selects tab 0. Tab clicks go through onClickTabList to setTabListSelected, which
 * restyles the titles and rebuilds the items. Every item gets the shared listener, which turns
 * item events into navigation, and the cityCode refreshed on each bind.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.text.TextUtils
import android.view.View
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.Region.RegionBiz
import com.taobao.movie.android.common.item.homepage.HomepagePerformanceItem
import com.taobao.movie.android.common.item.homepage.HomepagePerformanceMoreItem
import com.taobao.movie.android.common.item.homepage.HomepageShowContainerBaseItem
import com.taobao.movie.android.common.location.LocationFactory
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.SchemeBuilder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.PerformanceMo
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO
import com.taobao.movie.android.ut.UtEventBuilder2
import unnamed.UtTracker
import com.taobao.movie.android.utils.CollectionUtils
import com.taobao.movie.android.utils.ResourceUtil

class HomePerformanceViewHolder(itemView: View) : HomepageShowContainerBaseItem.ViewHolder(itemView) {

  /**
   * Set by setTabListSelected, even when that tab's list is empty; stays -1 until the first
   * selection.
   */
  private var currentPos = -1

  /**
   * Read once at construction and read again on every bind, so items built later carry the current
   * region.
   */
  private var cityCode: String = RegionBiz.getUserRegion().cityCode

  /**
   * Shared by every item this holder creates: event 164 navigates to the String in obj2, event 165
   * navigates to the PerformanceMo's jumpUrl; other event types are ignored and false is returned
   * in every case.
   */
  val listener: RecyclerExtDataItem.OnItemEventListener<Any?> = object : RecyclerExtDataItem.OnItemEventListener<Any?> {
    override fun onEvent(eventType: Int, obj: Any?, obj2: Any?): Boolean {
      when (eventType) {
        164 -> if (obj2 is String) {
          MovieNavigator.navigate(context, obj2)
        }
        165 -> if (obj is PerformanceMo) {
          val jumpUrl = obj.jumpUrl
          // When obj2 is a String, jumpUrl is passed through appendParams with an empty parameter
          // array; otherwise jumpUrl is used unchanged.
          val url = if (obj2 is String) SchemeBuilder.appendParams(jumpUrl, *arrayOfNulls<String>(0)) else jumpUrl
          MovieNavigator.navigate(context, url)
        }
      }
      return false
    }
  }

  override fun onBindItem(position: Int, itemData: RecyclerItem) {
    // The cast throws ClassCastException if the item carries anything other than a
    // PerformanceModuleVO.
    val performanceModuleVO = itemData.getData<Any>() as PerformanceModuleVO
    cityCode = RegionBiz.getUserRegion().cityCode
    initTitleContain()
    UtTracker.getInstance().newExposure(vsTitle).setBlock("PerformModuleShow").setSpm("PerformShow.module").addExArg("cityCode", cityCode).track()
    var str: String = if (TextUtils.isEmpty(performanceModuleVO.title)) "" else performanceModuleVO.title
    vsTitle.setText(str)
    // 8 is View.GONE and 0 is View.VISIBLE: an empty calendarText hides the billboard, and b2 then
    // also decides whether its text and click are bound.
    val b2 = if (TextUtils.isEmpty(performanceModuleVO.calendarText)) 8 else 0
    vsBillboardLayout.setVisibility(b2)
    if (b2 == 0) {
      vsEntranceTxt.setText(performanceModuleVO.calendarText)
      vsBillboardLayout.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          // calendarUrl is read at click time, and an empty URL makes the click do nothing.
          val str2 = performanceModuleVO.calendarUrl
          if (!TextUtils.isEmpty(str2)) {
            LocationFactory.getLocationInterface().getLastKnownLocation()
            MovieNavigator.navigate(context, SchemeBuilder.appendParams(str2, *arrayOfNulls<String>(0)))
            val builder = UtEventBuilder2()
            builder.setBlock("PerformModuleRankClick")
            builder.setViewId("PerformShow.top_allitem")
            builder.enableSpmTracking()
          }
        }
      })
    }
    // Runs before the tab count check so that a recycled holder's tab views are reset even when
    // the new data has no tabs.
    setupPerformanceTabList(performanceModuleVO)
    // No tabs: items are rebuilt from the flat list with a trailing More item and a single notify,
    // so four performances give five items.
    if (performanceModuleVO.getPerformanceTabCount() == 0) {
      videoExpressAdapter.removeItemsOfClass(HomepagePerformanceItem::class.java, true)
      videoExpressAdapter.removeItemsOfClass(HomepagePerformanceMoreItem::class.java, true)
      for (performanceMo in performanceModuleVO.performanceList) {
        videoExpressAdapter.addItem(HomepagePerformanceItem(performanceMo, cityCode, listener))
      }
      videoExpressAdapter.addItem(HomepagePerformanceMoreItem(performanceModuleVO, listener))
      videoExpressAdapter.notifyDataSetChanged()
      return
    }
    // With tabs, selecting tab 0 also fills the list.
    setTabListSelected(0, performanceModuleVO)
  }

  private fun setupPerformanceTabList(performanceModuleVO: PerformanceModuleVO) {
    initSoonShowTab()
    // Everything starts hidden (8 is GONE, 4 is INVISIBLE), so a holder that last showed three
    // tabs shows only as many as the new data has.
    vsLayout.visibility = 8
    vsTabEntranceCombineLayout.visibility = 8
    allTabTitles[0].visibility = 4
    allTabTitles[1].visibility = 4
    allTabTitles[2].visibility = 4
    vsDivider2.visibility = 4
    vsDivider3.visibility = 4
    val performanceTabCount = performanceModuleVO.getPerformanceTabCount()
    // A larger tab count also sets up every smaller tab after its own
    when (performanceTabCount) {
      3 -> {
        allTabTitles[2].text = performanceModuleVO.getPerformanceTabName(2)
        allTabTitles[2].visibility = 0
        allTabTitles[2].tag = "2"
        allTabTitles[2].setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            onClickTabList(2, performanceModuleVO)
          }
        })
        vsDivider3.visibility = 0
      }
    }
    when (performanceTabCount) {
      2, 3 -> {
        allTabTitles[1].text = performanceModuleVO.getPerformanceTabName(1)
        allTabTitles[1].visibility = 0
        allTabTitles[1].tag = "1"
        allTabTitles[1].setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            onClickTabList(1, performanceModuleVO)
          }
        })
        vsDivider2.visibility = 0
      }
    }
    // A count outside 1 to 3 leaves all titles invisible and vsLayout gone; the tags set here
    // become the view ids in the exposure events below.
    when (performanceTabCount) {
      1, 2, 3 -> {
        allTabTitles[0].text = performanceModuleVO.getPerformanceTabName(0)
        allTabTitles[0].visibility = 0
        allTabTitles[0].setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            onClickTabList(0, performanceModuleVO)
          }
        })
        allTabTitles[0].tag = "0"
        vsLayout.visibility = 0
      }
    }

    // All three titles are tracked, hidden ones included; any exception from tracking is caught so
    // that binding still finishes.
    for (textView in allTabTitles) {
      try {
        UtTracker.getInstance().newExposure(textView).setBlock("PerformOthersExpose").setSpm("PerformShow.dtab_title").setViewId(textView.tag.toString()).addExArg("tab_name", textView.text.toString()).track()
      } catch (e: Exception) {
        e.printStackTrace()
      }

    }
  }

  private fun onClickTabList(i: Int, performanceModuleVO: PerformanceModuleVO) {
    UtTracker.getInstance().newClick().setBlock("PerformShow.dtab_title").setViewId("PerformOthersTabClick").addExArg("tab_name", performanceModuleVO.getPerformanceTabName(i)).enableSpmTracking()
    setTabListSelected(i, performanceModuleVO)
  }

  /**
   * Restyles the titles first, so when tab i has an empty list the titles switch but the previous
   * tab's items stay in the adapter.
   */
  private fun setTabListSelected(i: Int, performanceModuleVO: PerformanceModuleVO) {
    currentPos = i
    // The fixed range assumes allTabTitles has at least three entries; the chosen one gets the
    // main title colour and fake bold, the others the subtitle colour.
    for (i2 in 0..2) {
      if (i == i2) {
        allTabTitles[i2].setTextColor(ResourceUtil.getColor(R.color.color_tpp_primary_main_title))
        allTabTitles[i2].paint.isFakeBoldText = true
      } else {
        allTabTitles[i2].setTextColor(ResourceUtil.getColor(R.color.color_tpp_primary_subtitle))
        allTabTitles[i2].paint.isFakeBoldText = false
      }
    }
    if (CollectionUtils.isEmpty(performanceModuleVO.getPerformanceList(i))) {
      return
    }
    videoExpressAdapter.removeItemsOfClass(HomepagePerformanceItem::class.java, true)
    videoExpressAdapter.removeItemsOfClass(HomepagePerformanceMoreItem::class.java, true)
    // For a tab with two performances this adds two items tagged with the tab name plus one More
    // item, notifying the adapter after each add.
    for (performanceMo in performanceModuleVO.getPerformanceList(i)) {
      videoExpressAdapter.addItemNotify(HomepagePerformanceItem(performanceMo, cityCode, listener, performanceModuleVO.getPerformanceTabName(i)), true)
    }
    videoExpressAdapter.addItemNotify(HomepagePerformanceMoreItem(performanceModuleVO, listener).setTabName(performanceModuleVO.getPerformanceTabName(i)), true)
    // Scrolls back to the first item so a newly selected tab starts at its beginning.
    rvArticleFilmExpress.scrollToPosition(0)
  }
}
