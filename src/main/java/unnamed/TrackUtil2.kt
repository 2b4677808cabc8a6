/*
 * Helpers for analytics tracking. They add arguments to a TrackInfo, read a TrackInfo out of a
 * component's action JSON, and send click or exposure events through the tracking proxy, using
 * default_block for any missing event name.
 */
package unnamed

import android.view.View
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import org.json.JSONException
import org.json.JSONObject

object TrackUtil2 {

	@kotlin.jvm.JvmStatic
	fun putTrackArg(trackInfo: TrackInfo, key: String, value: String): TrackInfo {
		// Changes and returns the same TrackInfo, creating the argument map on first use.
		return trackInfo.apply {
			if (args == null) {
				args = hashMapOf()
			}
			args?.put(key, value)
		}
	}

	@kotlin.jvm.JvmStatic
	@kotlin.jvm.JvmOverloads
	fun getTrackInfo(item: IItem<ItemValue>?, key: String): TrackInfo? {
		// Expects the action to be a JSON object whose entry under the given key holds a trackInfo
		// string, as in {key:{trackInfo:"..."}}; a missing key throws a JSONException.
		if (item != null && item.component.property.data?.getString("action") != null) {
			return try {
				JsonUtils3.d.parseJson(
						JSONObject(item.component.property.data?.getString("action")!!).getJSONObject(key).getString("trackInfo"),
						TrackInfo::class.java)
			} catch (e: JSONException) {
				Logger.e("actionStringParseToJSONObject", "JSONException Error")
				null
			} catch (e: Exception) {
				Logger.e("actionStringParseToJSONObject", "Error")
				null
			}
		}
		return null
	}

	@kotlin.jvm.JvmStatic
	fun trackClick(info: TrackInfo, disableDbl: Boolean = false) {
		if (info.clickEventName.isNullOrEmpty()) {
			info.clickEventName="default_block"
		}
		UserTrackProviderProxy.click(info, disableDbl)
	}

	@kotlin.jvm.JvmStatic()
	fun trackExpose(info: TrackInfo, contentView: View?) {
		// Without a view, nothing is exposed and the info is left unchanged.
		contentView ?: return
		if (info.exposeEventName.isNullOrEmpty()) {
			info.exposeEventName="default_block"
		}
		UserTrackProviderProxy.expose(contentView, info)
	}
}
