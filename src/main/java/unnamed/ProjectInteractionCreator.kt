/*
 * Builds a one-item list from the first interaction in the provider's marketing data. Before
 * wrapping it, it writes the project id and the venue address onto that interaction.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectInteraction
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class ProjectInteractionCreator : ViewDataCreator<ProjectInteraction> {
    override fun create(provider: IModelResProvider): List<DataItem<ProjectInteraction>>? {
        val marketing = provider.detailNew?.marketing
        // If there is no marketing or interaction data, no items are produced.
        val interaction = marketing?.interaction ?: return null
        val interactions: MutableList<DataItem<ProjectInteraction>>? = try {
            // An empty interaction list throws here, and the catch below turns that into a null
            // result.
            val projectInteraction = interaction[0]
            // This changes the interaction object taken from the provider in place, so the
            // provider's data carries these fields afterwards.
            projectInteraction.projectId = provider.keyParam.projectIdStr()
            val venue = provider.detailNew?.venue
            projectInteraction.venueAddress = venue?.venueAddr
            val interactions: MutableList<DataItem<ProjectInteraction>> = ArrayList(1)
            provider.detailNew
            interactions.add(ProjectInteractionItem(projectInteraction))
            interactions
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }
        return interactions
    }

    override fun sortName(): String {
        return "mission"
    }
}
