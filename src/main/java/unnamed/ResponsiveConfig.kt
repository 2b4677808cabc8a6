/*
 * Responsive-layout config that reports no pad or fold device, zero sizes and no pad optimisation.
 * Only the responsive switch is read from ConfigCenter2, and it defaults to on.
 */
package unnamed

import com.alibaba.pictures.responsive.IConfig

class ResponsiveConfig : IConfig {

  override fun hitPad(): Boolean {
    return false
  }

  override fun hitFold(): Boolean {
    return false
  }

  override fun getSplitScreenStandardWidthDp(): Int {
    return 0
  }

  override fun getPhoneStandardWidthDp(): Int {
    return 0
  }

  override fun getPhoneScreenInches(): Double {
    return 0.0
  }

  override fun isOpenResponsiveSwitch(): Boolean {
    return "true" == ConfigCenter2.getConfig().getString("enableResponsiveLayout", "true")
  }

  override fun isUsePadOpt(): Boolean {
    return false
  }
}
