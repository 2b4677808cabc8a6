/*
 * Carries a seedling card together with an integer action and its JSON parameters.
 */
package unnamed

import com.oplus.pantanal.seedling.bean.SeedlingCard

import org.json.JSONObject

data class SeedlingCardEvent(val card: SeedlingCard, val action: Int, val params: JSONObject)
