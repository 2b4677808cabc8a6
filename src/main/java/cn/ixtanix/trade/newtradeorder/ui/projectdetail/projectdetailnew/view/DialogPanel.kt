package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.PurchaseGuide

/**
 * The real-name / pandemic notice of the detail page. When the detail asks for the real-name popup
 * (or the item is a nucleic-acid-test item), a dialog names the credentials the tickets need; it is
 * shown once per project and page. Its button scrolls the service view (if the page has one) into
 * sight, where the full rules stand.
 */
class DialogPanel(private val activity: Activity?, private val serviceViewProvider: () -> View?) {

    private var shownFor: String? = null

    fun updateData(item: ProjectItem?, showRealNamePopup: Boolean?, projectId: String?, purchaseGuide: PurchaseGuide?) {
        val host = activity ?: return
        if (item == null || host.isFinishing || shownFor == projectId) {
            return
        }
        val isNat = item.isProjectNATType()
        if (showRealNamePopup != true && !isNat) {
            return
        }
        shownFor = projectId
        val names = item.realName?.getCredentialNames()?.mapNotNull { it.getName() }?.joinToString("、")
        val message = StringBuilder(if (isNat) "本项目观演需满足防疫要求，请购票前确认。" else "本项目为实名制购票，一证一票。")
        if (!names.isNullOrEmpty()) {
            message.append("\n支持证件：").append(names)
        }
        if (!purchaseGuide?.purchaseGuideUrl.isNullOrEmpty()) {
            message.append("\n购票须知请见服务说明。")
        }
        AlertDialog.Builder(host)
            .setMessage(message)
            .setPositiveButton("知道了") { _, _ ->
                serviceViewProvider()?.let { it.parent?.requestChildFocus(it, it) }
            }
            .show()
    }
}
