package unnamed

import com.taobao.movie.android.app.oscar.ui.homepage.v2.HomeAsyncViewHelper
import com.youku.arch.v3.view.preload.AsyncViewSetting

/** The layouts the home page inflates ahead of time (HomeAsyncViewHelper keeps the list). */
object AsyncViewSettingsProvider {
    @JvmStatic
    fun provide(): List<AsyncViewSetting> = HomeAsyncViewHelper.getAsyncViewSettings()
}
