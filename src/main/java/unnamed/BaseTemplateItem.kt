/*
 * Base for handlers tied to one template of one business, identified by bizId and templateId.
 * Subclasses must implement onBindData; the exposure, item-view and result hooks default to doing
 * nothing, so a subclass overrides only the ones it needs.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.gaiaxholder.GaiaXUtParamsGenerator
import com.youku.gaiax.GaiaX
import com.youku.gaiax.api.data.EventParams

abstract class BaseTemplateItem(val bizId: String, val templateId: String) {

    /**
     * Joins the two ids with an underscore, e.g. bizId home and templateId card give home_card;
     * the string is rebuilt on every read.
     */
    val key: String
        get() = "${bizId}_$templateId"

    abstract fun onBindData(
        itemView: View,
        activity: Activity,
        params: EventParams,
        variableData: JSONObject?,
        position: Int,
        paramsGenerator: GaiaXUtParamsGenerator?
    )

    open fun onItemExposed(
        itemView: View,
        activity: Activity,
        variableData: JSONObject?,
        position: Int,
        paramsGenerator: GaiaXUtParamsGenerator?
    ) {
    }

    open fun onBindItemView(
        itemView: View,
        activity: Activity,
        variableData: JSONObject?,
        position: Int,
        paramsGenerator: GaiaXUtParamsGenerator?
    ) {
    }

    open fun onBindResult(
        params: GaiaX.Params,
        resultView: View,
        itemView: View,
        activity: Activity,
        variableData: JSONObject?,
        position: Int,
        paramsGenerator: GaiaXUtParamsGenerator?
    ) {
    }
}
