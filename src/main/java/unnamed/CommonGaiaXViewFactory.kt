/*
 * Builds a view for a GaiaX template: it inflates the common container layout, finds its
 * FrameLayout and has GaiaXBuilder render into it. The builder gets an empty string in place of
 * any null info, and a minimum width of 0. The default ratio and the default delegate are computed
 * again on each call, and the default delegate is a new event provider for the activity.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.R
import com.velnotor.gaiax.container.gaiax.GaiaXBuilder
import com.velnotor.gaiax.container.gaiax.PictureGaiaXDelegate
import com.velnotor.gaiax.container.gaiax.PictureGaiaXEventProvider

class CommonGaiaXViewFactory {
    companion object {
        fun createView(activity: Activity, gaiaInfo: String?, templateId: String, gaiaOrderInfo: String?,
                       orderScm: JSONObject?, ratio: Float = DisplayUtils6.getWidthRatio(), yyDelegate: PictureGaiaXDelegate = PictureGaiaXEventProvider(activity) , isEnbleSwipe: Boolean = true, useDX: Boolean = true): View {
            // Inflating with a null parent means the root's own layout parameters are not applied,
            // and the view is not attached; the caller must add it.
            val view: View = activity.layoutInflater.inflate(R.layout.component_common_gaiax, null)
            val layout = view.findViewById<View>(R.id.component_common_gaiax_layout) as FrameLayout
            GaiaXBuilder().renderGaiaX(container = layout, activity = activity,
                    gaiaInfo = gaiaInfo ?: "",
                    gaiaTemplateId = templateId,
                    gaiaOrderInfo = gaiaOrderInfo ?: "",
                    orderScm = orderScm,
                    widthRatio = ratio,
                    minWidth = 0,
                    delegate = yyDelegate,
                    isEnbleSwipe = isEnbleSwipe,
                    useDX = useDX
            )
            return view
        }
    }
}
