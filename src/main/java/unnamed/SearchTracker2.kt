package unnamed

import android.view.View
import com.alibaba.pictures.bricks.channel.activity.BricksChannelPageTabFragment
import com.alibaba.pictures.bricks.util.UTUtil

/**
 * Both click methods and trackExposureWithText write the same "presetword" key on UTUtil.a(), so
 * each call replaces the value stored by the previous one.
 */
object SearchTracker2 {

    fun trackPresetSearch(keyword: String) {
        UTUtil.a().put("presetword", keyword)
        UtTracker.newClickCat()
                .v(BricksChannelPageTabFragment.b())
                .B(BricksChannelPageTabFragment.b(), "top", "search")
                .u(true)
                .n()
    }

    /**
     * 曝光预设搜索词
     */
    fun trackExposure(view: View?) {
        // Unlike trackExposureWithText, this stores no "presetword" before the exposure is built.
        UtTracker.newViewExposureDog(view)
                .r(BricksChannelPageTabFragment.b())
                .z(BricksChannelPageTabFragment.b(), "top", "search")
                .k()
    }

    fun trackSearchTextClick(text: String?) {
        UTUtil.a().put("presetword", text)
        UtTracker.newClickCat()
                .v(BricksChannelPageTabFragment.b())
                .B(BricksChannelPageTabFragment.b(), "top", "searchtext")
                .u(true)
                .n()
    }

    /**
     * 曝光搜索文字栏位置预设搜索词
     */
    fun trackExposureWithText(view: View?, searchText: String?) {
        // The object that receives "presetword" is the one passed to t(), so this exposure is
        // given this call's text.
        UTUtil.a().run {
            put("presetword", searchText)
            UtTracker.newViewExposureDog(view)
                    .r(BricksChannelPageTabFragment.b())
                    .z(BricksChannelPageTabFragment.b(), "top", "searchtext").t(this)
                    .k()
        }
    }

}
