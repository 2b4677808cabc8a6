/*
 * Decides from server popup config whether to show the want-see tips overlay. It fetches the
 * popups for "performTab" and takes the first one whose eventType is "wantSeeClick". It parses
 * that popup's item value JSON into a WantSeeActionBean and copies the title, subtitle, Lottie and
 * jump URL onto the HomeNewPage page source. Then it hands that source to the overlay and animates
 * it in. The return value is true whenever a matching popup exists, even if parsing yields
 * nothing.
 */
package com.taobao.movie.android.app.oscar.ui.util

import androidx.fragment.app.FragmentActivity
import cn.ixtanix.common.util.JsonUtil
import cn.ixtanix.commonbusiness.base.PermissionsHelper
import cn.ixtanix.rank.view.WantSeeTips
import com.alibaba.yymidservice.popup.PopupLauncher
import com.alibaba.yymidservice.popup.popupcenter.ut.UTHelperPopupCallbackImpl
import com.alibaba.yymidservice.popup.request.bean.PopupDetailBean
import com.taobao.movie.android.utils.LogUtil
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy

class WantActionShow {

  fun showWantSeeTips(activity: FragmentActivity, extra: String?, wantSeeTips: WantSeeTips): Boolean {
    val jsonObj = PopupLauncher.getInstance().getPopupDetailList(activity, "performTab")
    /** 创建埋点回调  */
    val utHelper: UTHelperPopupCallbackImpl =
      UTHelperPopupCallbackImpl(activity)
    var showWantSeePopup = false
    // A null or empty popup list means no overlay is shown and false is returned.
    if (jsonObj == null || jsonObj!!.size <= 0) {
      return false
    }
    var popupDetailBean: PopupDetailBean? = null
    // The break means only the first matching popup is used; later duplicates are ignored.
    for (i in jsonObj) {
      if ("wantSeeClick" == i.eventType) {
        // 拿到wantSeeClick事件类型的弹窗
        popupDetailBean = i as PopupDetailBean?
        break
      }
    }
    if (popupDetailBean != null) {
      showWantSeePopup = true
      LogUtil.e("DMHomeFragment", "showWantSee 演出点击详情使用接口返回数据")
      val wantSeeActionBean =
        JsonUtil.parseObject(
          popupDetailBean.item?.value,
          WantSeeActionBean::class.java
        )
      // 加载遮罩层文案和点击后跳转的的链接
      wantSeeActionBean?.let {
        // The setters change the HomeNewPage object itself, so these texts remain for any later
        // reader of that page source.
        WantSeeTips.PageSource.HomeNewPage.also {
          it.setTitle(wantSeeActionBean.title)
          // The subtitle depends on whether notifications are enabled for the app, choosing
          // between the two texts in the bean.
          it.setSubTitle(
            if (PermissionsHelper.isNotificationOpen(AppInfoProviderProxy.getAppContext())) wantSeeActionBean.subTitleOpenNotify else wantSeeActionBean.subTitleUnOpenNotify
          )
          it.setLottie(wantSeeActionBean.lottie)
          it.setJumpUrl(wantSeeActionBean.jumpUrl)
        }
      }
      // This runs even when parsing returned null, so the overlay then shows whatever HomeNewPage
      // already held.
      wantSeeTips.setPageSource(WantSeeTips.PageSource.HomeNewPage)
      wantSeeTips.showAnim()
    }
    return showWantSeePopup
  }
}
