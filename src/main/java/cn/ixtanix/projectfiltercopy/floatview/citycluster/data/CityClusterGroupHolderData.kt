/*
 * Pairs an integer type with an optional group and derives a display title, preferring the group's
 * non-empty title over a fixed label chosen by type.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster.data

class CityClusterGroupHolderData(private var type: Int) {

    private var group: CityClusterGroupBean? = null

    fun getGroup(): CityClusterGroupBean? {
        return group
    }

    fun getType(): Int {
        return type
    }

    fun setGroup(group: CityClusterGroupBean?) {
        this.group = group
    }

    fun getDisplayTitle(): String {
        val title = group?.title
        if (!title.isNullOrEmpty()) {
            return title
        }
        // 0: current city group, 1: hot city cluster group
        return when (type) {
            0 -> "当前城市"
            1 -> "热门城市圈"
            else -> ""
        }
    }
}
