/*
 * Builds a channel banner block: a header image, a background image under it, and a row of up to
 * four clickable banner images. bindData reads the component's tracking spmc and turns each child
 * node into an AtmosBannerMo tagged with that spmc and its index. With fewer than two banners it
 * removes the component; otherwise updateCardData lays everything out. Header and background
 * heights scale from a 702-unit design width, and the remaining width is split among the banners,
 * whose height follows a fixed ratio for each count.
 */
package com.alibaba.pictures.bricks.component.channel.atmosbanner

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.RoundingParams
import unnamed.ThemeStyler
import unnamed.UtTracker

class AtmosphereBannerViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
  /**
   * Gap between banners, in dp; it is converted to pixels both for the width split and for each
   * banner's end margin.
   */
  private val bannerSpace = 6f
  var headerImg: MoImageView? = itemView.findViewById(R.id.bricks_atmosphere_banner_block_header)
  var bottomImg: MoImageView? = itemView.findViewById(R.id.bricks_atmosphere_banner_block_bottom)
  /**
   * Holds the last spmc found; if a later bind has none, the previous value stays.
   */
  var spmC: String = "banner"
  var bannerContainer: LinearLayout? =
    itemView.findViewById(R.id.bricks_atmosphere_banner_container)

  override fun bindData(item: IItem<ItemValue>) {
    // This must run before the children loop, because that loop copies spmC into every child.
    item.component.property.data?.getJSONObject("action")?.getString("item")?.let {
      AppEntry.eventBus.parseJson(it, Action::class.java)?.trackInfo?.let { trackInfo ->
        trackInfo.spmc?.let { spmcValue ->
          spmC = spmcValue
        }
      }
    }

    val topBannerData =
      item.component.property.data?.toJavaObject(BannerTopBean::class.java)
    val bannerDataList = ArrayList<AtmosBannerMo>()

    item.property.children?.let { componentList ->
      componentList.forEachIndexed { index, node ->
        node.data?.let { nodeData ->
          val mo = nodeData.toJavaObject(AtmosBannerMo::class.java)
          // 动态设置营销坑位的 spmCD
          mo.action?.item?.let { actionItem ->
            actionItem.trackInfo?.let { trackInfo ->
              trackInfo.spmc = spmC
              // The index is appended to the existing spmd, so each slot reports a distinct value.
              trackInfo.spmd = trackInfo.spmd + index
            }
          }

          // Only the first four children are kept, because getBannerHeight has ratios for one to
          // four banners only.
          if (bannerDataList.size < 4) {
            bannerDataList.add(mo)
          }
        }
      }
    }

    // Zero or one banner removes the whole component, and a failed removal is only logged.
    if (bannerDataList.size <= 1) {
      try {
        // banner不足两张则不渲染该组件
        item.component.module.removeComponent(item.component)
      } catch (e: Exception) {
        AppEntry.deviceInfo.e("AtmosphereBannerViewHolder", e.toString())
      }
    } else {
      itemView.visibility = View.VISIBLE
      updateCardData(topBannerData, bannerDataList)
    }
  }

  /**
   * 根据屏幕计算出banner总区域的实际宽度
   */
  fun getRootViewWidth(): Int {
    // Screen width minus the list margin on both sides.
    return DisplayHelper.instance.screenWidth - ThemeStyler.listMargin * 2
  }

  fun updateCardData(
    headerData: BannerTopBean?,
    bannerList: ArrayList<AtmosBannerMo>?
  ) {
    val realwidth = getRootViewWidth()

    headerImg?.apply {
      // A 140:702 ratio, so a 702 px wide area gets a 140 px header.
      layoutParams.height = 140 * realwidth / 702

      this.setUrl(headerData?.image)

      //营销坑位未配置组合DispatchId，则取banner里的第一个banner;
      if (headerData?.comboDispatchId.isNullOrEmpty() && !bannerList.isNullOrEmpty()) {
        // This writes the first banner's id into headerData itself, before the exposure below
        // reads it.
        headerData?.comboDispatchId = bannerList[0]?.comboDispatchId
      }

      UtTracker.instance.exposure(this).spm("superbanner", "mainitem")
        .arg("dispatch_id", headerData?.comboDispatchId).report()

      this.setOnClickListener {
        AppEntry.navigator.from(context).withUrl(headerData?.jumpUrl).open()
        UtTracker.instance.click().withSpm("superbanner", "mainitem")
          .withArg("dispatch_id", headerData?.comboDispatchId).send()
      }
    }

    bottomImg?.apply {
      this.setRadiusClipModel(true)
      this.setRoundingParams(RoundingParams.RoundingParamsBuilder()
        .setCornersRadii(0f, 0f, DisplayHelper.instance.dpToPx(12.0f), DisplayHelper.instance.dpToPx(12.0f)))
      // A 176:702 ratio, with the bottom corners rounded to 12 dp.
      this.layoutParams.height = 176 * realwidth / 702 // = 1/4
      this.setUrl(headerData?.backgroundImage ?: null)
    }

    val bannerSize = bannerList?.size ?: 0
    val width = getBannerWidth(realwidth, bannerSize)
    val height = getBannerHeight(width, bannerSize)

    // Old banners are cleared so a rebind does not stack duplicates.
    bannerContainer?.removeAllViews()
    // Every banner except the last gets an end margin, matching the gaps subtracted in
    // getBannerWidth.
    bannerList?.forEachIndexed { index, bannerData ->
      val isNotTheLast = index < bannerSize - 1
      val bannerView = createBannerImageView(width, height, bannerData, index, isNotTheLast)

      bannerContainer?.addView(bannerView)
    }
  }

  fun getBannerWidth(rootViewWidth: Int, bannerSize: Int): Int {
    if (bannerSize <= 0) {
      return 0
    }
    //总宽度为rootViewWidth左右两边各留边距
    val marginWidth = ThemeStyler.smallMargin * 2
    val separatorWidth = DisplayHelper.instance.dpToPxInt(bannerSpace * (bannerSize - 1))

    // Example: with a 702 px width, smallMargin of 24 px, three banners and a density of 3, the
    // gaps are 12 dp, or 36 px, so (702 - 48 - 36) / 3 = 206 px; integer division drops any
    // remainder.
    return (rootViewWidth - marginWidth - separatorWidth) / bannerSize
  }

  fun getBannerHeight(width: Int, bannerSize: Int): Int {
    var height = 0
    // Any count outside 1 to 4 leaves the height at 0. Example: for three banners 206 px wide, 206
    // * 140 / 210 = 137 px.
    when (bannerSize) {
      1 -> {
        height = width * 140 / 654
      }
      2 -> {
        height = width * 140 / 321
      }
      3 -> {
        height = width * 140 / 210
      }
      4 -> {
        height = width * 140 / 154
      }
    }

    return height
  }

  fun createBannerImageView(
    width: Int,
    height: Int,
    mo: AtmosBannerMo?,
    index: Int,
    isNotTheLast: Boolean
  ): MoImageView {
    return MoImageView(context).apply {
      // MarginLayoutParams is used so that marginEnd can be set just below.
      layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)

      if (isNotTheLast) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
          marginEnd = DisplayHelper.instance.dpToPxInt(bannerSpace)
        }
      }

      this.layoutParams.height = height
      this.layoutParams.width = width
      this.setRoundingParams(
        RoundingParams.RoundingParamsBuilder.Companion.fromCornersRadius(
          DisplayHelper.instance.dpToPx(9.0f)
        )
      )
      // The border is set on the rounding params just installed, so it follows the 9 dp corners.
      roundingParams?.setBorderWidth(2f)
      roundingParams?.setBorderColor(ColorResolver.instance.getColor(R.color.color_bricks_primary_white))

      viewState.setPlaceholderImage(R.drawable.bricks_image_bg_pioneer_r9)
      viewState.setFailureImage(R.drawable.bricks_image_bg_pioneer_r9)
      viewState.setScaleType(MoImageView.GScaleType.CENTER_CROP)

      this.setUrl(mo?.image)

      this.setOnClickListener {
        AppEntry.navigator.from(context).withUrl(mo?.jumpUrl).open()
        // The click and the exposure below both use "item_" plus the index as the spm, so each
        // slot is tracked on its own.
        UtTracker.instance.click().withSpm("superbanner", "item_$index")
          .withArg("dispatch_id", mo?.comboDispatchId).send()
      }

      UtTracker.instance.exposure(this).spm("superbanner", "item_$index").arg("dispatch_id", mo?.comboDispatchId)
        .report()
    }
  }
}
