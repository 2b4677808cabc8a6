package unnamed

import android.app.Activity
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.ut.DogCat
import com.velnotor.oneservice.ut.TrackInfo

/**
 * Tracking of a popup placed by the popup centre. A popup comes with its actions, a map from
 * biz code to a PopupAction (a JSONObject); each action carries the "trackInfo" (spm, event
 * names and args) that its clicks and exposures are sent with.
 */
class PopupUtImpl @JvmOverloads constructor(private val activity: Activity? = null) {

    /**
     * Whether the popup is tracked the new way, through its actions' track info; null without
     * actions.
     */
    fun getShowFlag(actions: Map<*, *>?): Boolean? {
        if (actions == null) {
            return null
        }
        return actionsOf(actions).any { trackInfoOf(it) != null }
    }

    /** Whether the popup has an action to track; null without actions. */
    fun isValid(actions: Map<*, *>?): Boolean? {
        if (actions == null) {
            return null
        }
        return actionsOf(actions).isNotEmpty()
    }

    fun confirmUt(userParams: Map<*, *>?, extraParams: Map<*, *>?, isClick: Boolean) {
        click(null, "confirm", userParams, extraParams, isClick)
    }

    fun closeUt(userParams: Map<*, *>?, extraParams: Map<*, *>?, isClick: Boolean) {
        click(null, "close", userParams, extraParams, isClick)
    }

    fun itemUt(view: View?, userParams: Map<*, *>?, extraParams: Map<*, *>?, isClick: Boolean) {
        click(view, "item", userParams, extraParams, isClick)
    }

    /** The popup went away by itself or by the user; [type] says how. */
    fun hide(type: Long, userParams: Map<*, *>?, extraParams: Map<*, *>?) {
        val params = HashMap<String, String>()
        params["hide_type"] = type.toString()
        putAll(params, userParams)
        click(null, "hide", params, extraParams, false)
    }

    fun exposureUt(userId: Long, userParams: Map<*, *>?, extraParams: Map<*, *>?) {
        val params = HashMap<String, String>()
        params["userId"] = userId.toString()
        putAll(params, userParams)
        expose(params, extraParams)
    }

    /** The popup is on screen: its exposure is sent. */
    fun onShow(extraParams: Map<*, *>?) {
        expose(null, extraParams)
    }

    /** The popup was shown: its exposure is sent. */
    fun markShown(extraParams: Map<*, *>?) {
        expose(null, extraParams)
    }

    private fun click(view: View?, name: String, userParams: Map<*, *>?, extraParams: Map<*, *>?, isClick: Boolean) {
        actionsOf(extraParams).forEach { action ->
            val trackInfo = trackInfoOf(action) ?: return@forEach
            val args = argsOf(trackInfo, userParams)
            args["btn_abtest"] = isClick.toString()
            val cat = if (view != null) DogCat.click(view) else DogCat.newClickCat()
            cat.setControlName(trackInfo.clickEventName ?: name)
                .spm(trackInfo.spm)
                .setProperties(args)
                .send()
        }
    }

    private fun expose(userParams: Map<*, *>?, extraParams: Map<*, *>?) {
        actionsOf(extraParams).forEach { action ->
            val trackInfo = trackInfoOf(action) ?: return@forEach
            DogCat.newExposureDog(activity?.window?.decorView)
                .exposeName(trackInfo.exposeEventName)
                .exposeSpm(trackInfo.spm)
                .setProperties(argsOf(trackInfo, userParams))
                .expose()
        }
    }

    private fun actionsOf(actions: Map<*, *>?): List<JSONObject> =
        actions?.values?.filterIsInstance<JSONObject>() ?: emptyList()

    private fun trackInfoOf(action: JSONObject): TrackInfo? =
        try {
            action.getObject(KEY_TRACK_INFO, TrackInfo::class.java)
        } catch (e: Exception) {
            null
        }

    private fun argsOf(trackInfo: TrackInfo, userParams: Map<*, *>?): HashMap<String, String> {
        val args = HashMap<String, String>()
        trackInfo.args?.let { args.putAll(it) }
        putAll(args, userParams)
        return args
    }

    private fun putAll(target: HashMap<String, String>, source: Map<*, *>?) {
        source?.forEach { (k, v) ->
            if (k != null && v != null) {
                target[k.toString()] = v.toString()
            }
        }
    }

    private companion object {
        const val KEY_TRACK_INFO = "trackInfo"
    }
}
