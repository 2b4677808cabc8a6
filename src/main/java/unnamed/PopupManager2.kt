package unnamed

import com.taobao.movie.android.app.home.alerttask.IHomeLocationGuide
import com.taobao.movie.android.app.home.alerttask.IHomeSecondFloorAnim
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager.ITransVideoShowDelegate
import com.taobao.movie.android.app.home.popup.PopupCallback
import com.taobao.movie.android.app.home.popup.PopupManager
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.BannerMo

/**
 * The home popups under the names the pages use; the work is done by [PopupManager].
 */
object PopupManager2 {

    @JvmField
    val instance: PopupManager2 = this

    /** Whether the home tab is the one shown. */
    val isHomeTabSelected: Boolean
        get() = PopupManager.isHomePage()

    @JvmName("homeTabSelected")
    fun isHomeTabSelected(): Boolean = PopupManager.isHomePage()

    /** The home tab is shown and the app is in the foreground. */
    fun shouldShowOnForeground(): Boolean = PopupManager.isForegroundHomeTab()

    fun initPopup(activity: BaseActivity, callback: PopupCallback?) = PopupManager.initPopup(activity, callback)

    /** "init", "backHome" or another event that may bring up popups. */
    fun onPopupEvent(eventType: String?) = PopupManager.triggerEvent(eventType)

    fun onHomeTabSelected() = PopupManager.onHomeTabSelected()

    fun setAppForeground(foreground: Boolean) = PopupManager.setAppForeground(foreground)

    fun setLoginState(changed: Boolean) = PopupManager.setLoginStateChanged(changed)

    fun resetEventStatus(loginActionRecall: Boolean) = PopupManager.resetEventStatus(loginActionRecall)

    /** Drops the state of the last popup run, e.g. when the main page goes away. */
    fun reset() = PopupManager.onPopupComplete()

    fun tryShowMemberGreeting() = PopupManager.showMemberGreetingIfVisible()

    fun getTransVideoShowDelegate(): ITransVideoShowDelegate? = PopupManager.getTransVideoShowDelegate()

    fun setTransVideoShowDelegate(delegate: ITransVideoShowDelegate) = PopupManager.setTransVideoShowDelegate(delegate)

    fun setHomeSecondFloorData(bannerMo: BannerMo?, anim: IHomeSecondFloorAnim?) =
        PopupManager.setHomeSecondFloorData(bannerMo, anim)

    fun getSecondFloorBanner(): BannerMo? = PopupManager.getSecondFloorBanner()

    fun getSecondFloorAnim(): IHomeSecondFloorAnim? = PopupManager.getSecondFloorAnim()

    val locationGuide: IHomeLocationGuide?
        get() = PopupManager.getLocationGuide()

    fun setLocationGuide(guide: IHomeLocationGuide?) = PopupManager.setLocationGuide(guide)
}
