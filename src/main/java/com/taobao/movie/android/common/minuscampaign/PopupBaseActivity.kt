/*
 * Serves as a base activity for popup screens. On creation it reads a serializable map of named
 * actions from the intent under POPUP_ACTION, takes spma, spmb and spmc from the track info of the
 * "item" action, then rebuilds the map so each value is re-parsed from its JSON string. The close,
 * confirm and item tracking methods pass that map to a PopupUtImpl, and isPopupVailid asks the
 * same object. Configuration changes go to a ResponsiveLayoutController built in onCreate, and
 * responsiveLayout is then called with the dialog width.
 */
package com.taobao.movie.android.common.minuscampaign

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.commonui.component.BaseActivity

import unnamed.DisplayHelper
import unnamed.JsonUtil
import unnamed.Logger4
import unnamed.PicBaseDialogScreen
import unnamed.PopupUtImpl
import unnamed.ResponsiveLayoutController

open class PopupBaseActivity : BaseActivity(),
        IResponsivePage {
    /**
     * Stays null until onCreate finds a map or a setter sets one, and each tracking call passes it
     * on as it stands.
     */
    private var actionPopup: HashMap<String, JSONObject?>? = null

    private var appSpma: String? = ""
    private var pageName: String? = ""
    private var pageSpmb: String? = ""
    private var moduleSpmc: String? = ""

    open fun responsiveLayout(width: Int) {

    }

    /**
     * Recomputed on every read from the activity and a 351dp margin, with no caching.
     */
    val usageScreenWidth: Int
        get() {
            val margin = DisplayHelper.dpToPxInt(351f)
            return PicBaseDialogScreen.getDialogWidth(this, this, margin)
        }

    private val impl: PopupUtImpl = PopupUtImpl()

    /**
     * This needs onCreate to have run first, since the lateinit controller is used here. The
     * controller sees the config before and after the superclass handles it, and subclasses get
     * responsiveLayout last.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        responsiveActivityStateManager.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
        responsiveActivityStateManager.notifyLayout(newConfig)
        responsiveLayout(usageScreenWidth)
    }

    private lateinit var responsiveActivityStateManager: ResponsiveLayoutController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        responsiveActivityStateManager = ResponsiveLayoutController(this, this)
        try {
            // A missing extra also passes this check, and the safe cast then leaves actionPopup
            // null. The cast does not check the entry types.
            if (intent?.getSerializableExtra(POPUP_ACTION) is HashMap<*, *>?) {
                actionPopup = intent?.getSerializableExtra(POPUP_ACTION) as?  HashMap<String, JSONObject?>
            }
            actionPopup?.also { actionMap ->
                // the spm values come from the track info of the "item" action
                if (actionMap.containsKey("item")) {
                    // A null or blank JSON string skips parsing, so the spm fields keep their
                    // empty-string defaults.
                    JsonUtil.toSafeJsonString(actionMap["item"])?.also {
                        if(it.isNotBlank()) {
                            JsonUtil.parseWithClass(it, Action::class.java)?.apply {
                                trackInfo?.also {
                                    pageSpmb = it.spmb
                                    moduleSpmc = it.spmc
                                    appSpma = it.spma
                                }
                            }
                        }
                    }
                }

                // The map is replaced by a new one. Null keys are dropped, and each value goes
                // through a JSON string round trip into a JSONObject.
                actionPopup = hashMapOf<String, JSONObject?>().apply {
                    actionMap.forEach {
                        it.key?.let { key ->
                            put(key, JsonUtil.parseJsonObject(JsonUtil.toSafeJsonString(it.value)))
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // If the rebuild throws, the assignment never happens, so actionPopup keeps the map
            // cast straight from the intent.
            e.printStackTrace()
            Logger4.error("PopupBaseActivity", Unit.toString())
        }


    }

    override fun onResponsiveLayout(newConfig: Configuration?, screenWidth: Int, layoutType: Boolean) {

    }

    @JvmOverloads
    fun closeBtnUt(trackMap:HashMap<String?, String?>?,btnAbtest: Boolean = false){
        impl.closeUt(trackMap,actionPopup,btnAbtest)
    }

    @JvmOverloads
    fun confirmBtnUt(trackMap: HashMap<String?, String?>?,btnAbtest: Boolean = true){
        impl.confirmUt(trackMap,actionPopup,btnAbtest)
    }

    @JvmOverloads
    fun itemPopupUt(view: View?,trackMap:HashMap<String?, String?>?,btnAbtest: Boolean = true) {
       impl.itemUt(view, trackMap , actionPopup, btnAbtest)
    }


    companion object {
        const val POPUP_ACTION = "popupAction"
    }

    fun getActionPopup(): HashMap<String, JSONObject?>? {

        return actionPopup
    }

    fun setActionPopup(actionPopup: HashMap<String, JSONObject?>?) {

        this.actionPopup = actionPopup
    }

    fun getAppSpma(): String? {

        return appSpma
    }

    fun setAppSpma(appSpma: String?) {

        this.appSpma = appSpma
    }

    fun getPageName(): String? {

        return pageName
    }

    fun setPageName(pageName: String?) {

        this.pageName = pageName
    }

    fun getPageSpmb(): String? {

        return pageSpmb
    }

    fun setPageSpmb(pageSpmb: String?) {

        this.pageSpmb = pageSpmb
    }

    fun getModuleSpmc(): String? {

        return moduleSpmc
    }

    fun setModuleSpmc(moduleSpmc: String?) {

        this.moduleSpmc = moduleSpmc
    }

    /**
     * Falls back to false when the check returns null.
     */
    val isPopupVailid: Boolean
        get() = impl.isValid(actionPopup) ?: false
}
