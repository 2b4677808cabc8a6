/*
 * Maps project ids to item names taken from a ProjectDetailNewBean, using one map shared through
 * the companion object; writes and removals ignore null ids, and reads return null for them.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean

class StaticProject {

    companion object {

        private val cache = hashMapOf<String,ProjectInfo>()

        fun getCache():HashMap<String,ProjectInfo>{
            return cache
        }

        /**
         * Overwrites any entry for the same id; a non-null id with a null bean throws
         * NullPointerException at the !!, while a null item stores a null name.
         */
        fun cacheProject(projectId:String?,bean: ProjectDetailNewBean?){
            projectId?.let {
                val map = getCache()
                map[projectId] = ProjectInfo().apply {
                    setItemName(bean!!.item?.itemName)
                }
            }
        }

        fun remove2(projectId: String?){
            projectId?.run {
                getCache().remove(this)
            }
        }

        /**
         * Also returns null for an id that was never cached or was already removed.
         */
        fun getProjectInfo(projectId: String?): ProjectInfo? {
           return projectId?.run { getCache()[this] }
        }

    }

    class ProjectInfo{
        internal var itemName : String? = null

        fun getItemName(): String? {
            return itemName
        }

        fun setItemName(itemName: String?) {
            this.itemName = itemName
        }

    }

}
