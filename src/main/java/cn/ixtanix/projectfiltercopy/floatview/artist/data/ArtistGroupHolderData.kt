/*
 * Holds an artist group whose display title is the attached group's title or, failing that, a
 * fixed label picked by its type code.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist.data

class ArtistGroupHolderData(private var type: Int) {

    val displayTitle: String
        get() {
            val title = artistGroup?.title
            if (!title.isNullOrEmpty())
                return title
            // Used when the title is null or empty; types 0 to 2 get fixed labels, and any other
            // type gets an empty string.
            return when (groupType) {
                0 -> "全部艺人"
                1 -> "关注艺人"
                2 -> "更多艺人"
                else -> ""
            }
        }

    var artistGroup: ArtistGroupBean? = null

    val groupType: Int
        get() = type

    /**
     * Same value as groupType.
     */
    val category: Int
        get() = type

    companion object

}
