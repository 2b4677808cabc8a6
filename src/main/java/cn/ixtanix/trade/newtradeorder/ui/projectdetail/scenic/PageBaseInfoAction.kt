/*
 * Deferred task that sets up the contracted venue title on the fragment.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

/**
 * 场馆基础信息处理
 */
class PageBaseInfoAction(private val fragment: ScenicDetailFragment) : () -> Unit {
  override
  operator fun invoke() {
    fragment.initContractedVenueTitle()
  }
}
