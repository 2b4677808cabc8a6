/*
 * After a successful venue load, closes the loading dialog, then opens the buy page if needed.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

/**
 * 场馆加载成功处理
 */
class VenueLoadSuccessAction(private val fragment: ScenicDetailFragment) : () -> Unit {
  override fun invoke() {
    fragment.hideLoadingDialog(fragment.getActivity())
    fragment.openScenicBuyPageIfNeed()
  }
}
