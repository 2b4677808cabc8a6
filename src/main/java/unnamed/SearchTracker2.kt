/*
 * Sends click and exposure tracking events for two search spots on the channel page, "search" for
 * the preset word and "searchtext" for the search-text bar, each under the page name from
 * BricksChannelPageTabFragment.getDefaultPageName().
 */
package unnamed

import android.view.View
import com.alibaba.pictures.bricks.channel.activity.BricksChannelPageTabFragment

/**
 * Both click methods and trackExposureWithText write the same "presetword" key on presetArgs, so
 * each call replaces the value stored by the previous one.
 */
object SearchTracker2 {

    /**
     * This is singleton state, so the stored presetword is shared by every caller in the process
     * and stays until the next write.
     */
    private val presetArgs = HashMap<String, String?>()

    fun trackPresetSearch(keyword: String) {
        presetArgs.put("presetword", keyword)
        UtTracker.newClickCat()
                .v(BricksChannelPageTabFragment.getDefaultPageName())
                .B(BricksChannelPageTabFragment.getDefaultPageName(), "top", "search")
                .u(true)
                .n()
    }

    /**
     * 曝光预设搜索词
     */
    fun trackExposure(view: View?) {
        UtTracker.newViewExposureDog(view)
                .r(BricksChannelPageTabFragment.getDefaultPageName())
                .z(BricksChannelPageTabFragment.getDefaultPageName(), "top", "search")
                .k()
    }

    fun trackSearchTextClick(text: String?) {
        presetArgs.put("presetword", text)
        UtTracker.newClickCat()
                .v(BricksChannelPageTabFragment.getDefaultPageName())
                .B(BricksChannelPageTabFragment.getDefaultPageName(), "top", "searchtext")
                .u(true)
                .n()
    }

    /**
     * 曝光搜索文字栏位置预设搜索词
     */
    fun trackExposureWithText(view: View?, searchText: String?) {
        // This is the only method that passes presetArgs on, through t(this); the click methods
        // only store into it.
        presetArgs.run {
            put("presetword", searchText)
            UtTracker.newViewExposureDog(view)
                    .r(BricksChannelPageTabFragment.getDefaultPageName())
                    .z(BricksChannelPageTabFragment.getDefaultPageName(), "top", "searchtext").t(this)
                    .k()
        }
    }

}
