/*
 * Shows the want-see tip when the activity's "performTab" popups include a "wantSeeClick" entry,
 * first copying that entry's parsed JSON into the shared page source. The Boolean result tells the
 * caller whether the tip was shown.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import cn.ixtanix.commonbusiness.base.PermissionsHelper
import cn.ixtanix.rank.view.WantSeeTips

import com.taobao.movie.android.app.oscar.ui.util.WantSeeActionBean

class WantSeeTipsPresenter {
    fun showWantSeeTips(activity: FragmentActivity, cityCode: String?, wantSeeTips: WantSeeTips): Boolean {
        val manager = PopupManager.getInstance()
        val popups = manager.getPopups(activity, "performTab")
        if (popups != null && popups.size > 0) {
            // Only the first matching popup is used; with none, the block is skipped and the
            // method returns false.
            popups.firstOrNull { it.eventType == "wantSeeClick" }?.let { bean ->
                Logger4.log("DMHomeFragment", "showWantSee 演出点击详情使用接口返回数据")
                val actionBean =
                    JsonUtils.fromJsonObject(bean.item?.value, WantSeeActionBean::class.java)
                // The shared page source is filled from the popup data, the tip is shown either way
                actionBean?.let {
                    WantSeeTips.PageSource.SourceHolder.shared.apply {
                        title = it.title
                        // The subtitle variant depends on whether notifications are currently
                        // enabled.
                        subTitle = if (AppContext2.getContext()
                                .let { PermissionsHelper.areNotificationsEnabled(it) }
                        ) it.subTitleOpenNotify else it.subTitleUnOpenNotify
                        lottie = it.lottie
                        jumpUrl = it.jumpUrl
                    }
                }
                // If parsing gave null, the holder keeps whatever values it already had.
                wantSeeTips.pageSource = WantSeeTips.PageSource.SourceHolder.shared
                wantSeeTips.showAnim()
                return true
            }
        }

        return false
    }
}
