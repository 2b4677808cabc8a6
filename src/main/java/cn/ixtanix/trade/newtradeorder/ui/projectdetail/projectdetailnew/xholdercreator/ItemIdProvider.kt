/*
 * Supplies an "item_id" pair built from the holder's mProjectId as text, reading the id again on
 * every invoke.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo.ProjectInfoViewHolder

class ItemIdProvider(private val holder: ProjectInfoViewHolder) : Function0<Pair<String, String>> {
    override fun invoke(): Pair<String, String> {
        return "item_id" to holder.mProjectId.toString()
    }
}
