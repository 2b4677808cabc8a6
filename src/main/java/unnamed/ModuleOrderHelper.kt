package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

/** Puts the detail page's cards in the module order the server gives. */
object ModuleOrderHelper {

    /**
     * Refills [target] from [cards]: first the cards named in [moduleOrder] (by sortName), in that
     * order, then the cards it does not name, in their default order. Without an order the default
     * order is kept.
     */
    @JvmStatic
    fun sortByModuleOrder(cards: List<ViewDataCreator<*>>, target: MutableList<ViewDataCreator<*>>, moduleOrder: List<String>?) {
        target.clear()
        val rest = ArrayList(cards)
        moduleOrder?.forEach { name ->
            val named = rest.filter { it.sortName() == name }
            target.addAll(named)
            rest.removeAll(named)
        }
        target.addAll(rest)
    }
}
