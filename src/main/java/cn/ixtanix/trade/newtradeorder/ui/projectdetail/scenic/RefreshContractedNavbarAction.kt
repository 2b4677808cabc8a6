/*
 * Updates the venue navbar from a VenueTopBean: title text, share button and follow action. The
 * share button shows only when the bean carries share data; its exposure is then tracked, its
 * touch area widened and its click routed through OnClickRouter. onShareClick builds the share
 * bundle from the share bean, starts sharing and sends the click track event.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import android.os.Bundle
import android.view.View

import com.alibaba.pictures.bricks.bean.VenueTopBean
import com.alibaba.pictures.tradecore.R
import com.velnotor.oneservice.ut.UserTrackProviderProxy

import unnamed.DurationFormatter
import unnamed.OnClickRouter
import unnamed.ShareManagerFacade
import unnamed.TouchAreaUtils

/**
 * 场馆置顶 UI 刷新处理
 */
class RefreshContractedNavbarAction(private val fragment: ScenicDetailFragment,
                                    private val top: VenueTopBean) : () -> Unit {
  override fun invoke() {
    fragment.venueTitle?.text = top.nickname
    val shareContainer = fragment.realView?.findViewById<View>(R.id.navbar_share_layout)
    val share = top.share
    if (share != null) {
      shareContainer?.visibility = View.VISIBLE
      // Exposure is logged only when the page info has a bar_share action with track info and the
      // share view exists.
      fragment.topBasePageInfo?.action?.get("bar_share")?.trackInfo?.let {
        if (shareContainer != null) {
          UserTrackProviderProxy.expose(shareContainer, it)
        }
      }

      //扩大点击区域
      shareContainer?.let {
        TouchAreaUtils.expandTouchAreaLater(it, 5)
      }

      shareContainer?.setOnClickListener(OnClickRouter(share, fragment))
    } else {
      // Without share data the button is removed from layout entirely.
      shareContainer?.visibility = View.GONE
    }

    //关注
    fragment.initFollowAction(top)
  }

  companion object {

    @JvmStatic
    fun onShareClick(bean: VenueTopBean.ShareBean, fragment: ScenicDetailFragment, view: View) {
      val bundle = Bundle()
      bundle.putString("title", bean.shareTitle)
      bundle.putString("message", bean.shareSubTitle)
      bundle.putString("producturl", bean.shareUrl)
      bundle.putString("projectName", bean.shareTitle)
      bundle.putBoolean("showGenerateImage", true)
      bundle.putString("shareImageStyle", "artistImage")
      // Image keys are added only when the share image is non-empty.
      if (!DurationFormatter.instance.isEmpty(bean.shareImage)) {
        bundle.putString("imageurl", bean.shareImage)
        bundle.putString("projectImage", bean.shareImage)
      }

      bundle.putString("from_source", "VenueDetail")
      // The activity and its decor view may be null here and are passed as they are.
      ShareManagerFacade.instance.doShare(fragment.getActivity(), bundle, fragment.getActivity()?.window?.decorView)

      // 分享点击埋点
      fragment.topBasePageInfo?.action?.get("bar_share")?.trackInfo?.let {
        UserTrackProviderProxy.click(it)
      }
    }
  }
}
