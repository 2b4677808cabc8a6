package unnamed

import com.taobao.movie.android.common.widget.MemberUpgradeUTManager

/**
 * Whether a home popup may be shown now: the switch that the home popup manager sets on
 * [MemberUpgradeUTManager] (on while the home tab is shown).
 */
object PopupSwitch {

    @JvmStatic
    fun isEnabled(): Boolean = MemberUpgradeUTManager.INSTANCE.isUpgradeEnabled()
}
