/*
 * Turns a SeedlingCardEvent into UTF-8 JSON bytes and back: the card goes through
 * JsonToSeedlingCardConvertor from ConvertorFactory, and the action and params share the card's
 * top-level object under "action" and "param".
 */
package com.oplus.pantanal.seedling.convertor

import com.oplus.pantanal.seedling.bean.SeedlingCard
import com.oplus.pantanal.seedling.util.BaseVideoListPresenter
import com.oplus.pantanal.seedling.util.Logger
import unnamed.SeedlingCardEvent
import org.json.JSONException
import org.json.JSONObject

class ByteArrayToCardEventConvertor : IConvertor<ByteArray, SeedlingCardEvent> {

    @Throws(JSONException::class)
    override fun from(data: SeedlingCardEvent): ByteArray {
        Logger.i("SEEDLING_SUPPORT_SDK(3000004)", "encodeSeedlingCardEvent card=${data.card}")
        val jsonObj = ConvertorFactory.get(JsonToSeedlingCardConvertor::class.java).from(data.card) as JSONObject
        // These are written onto the card's own JSON object, so a card field already named
        // "action" or "param" is replaced.
        jsonObj.put("action", data.action)
        jsonObj.put("param", data.params)
        val s = jsonObj.toString()
        return s.encodeToByteArray()
    }

    override fun to(data: ByteArray): SeedlingCardEvent {
        Logger.i("SEEDLING_SUPPORT_SDK(3000004)", "use json to decode,size = ${data.size}")
        val jsonObj = JSONObject(data.decodeToString())
        // optInt yields 0 when "action" is absent or cannot be read as an int.
        val action = jsonObj.optInt("action")
        // A missing "param" gives an empty object, so the event's params are never null.
        val params = if(jsonObj.has("param")) jsonObj.getJSONObject("param") else JSONObject()
        Logger.i("SEEDLING_SUPPORT_SDK(3000004)", "card = $jsonObj   action = $action  decodeSeedlingCardEvent param = $params")
        // carry the card identification keys between the event object and its params
        BaseVideoListPresenter.copyKeys(jsonObj, params, "service_id", "card_create_type", "card_size", "seedling_entrance", "page_id", "upk_version_code", "SecondTermTraceContext", "service_instance_id")
        // The card is read from the whole object, which still holds the "action" and "param"
        // entries.
        val card = ConvertorFactory.get(JsonToSeedlingCardConvertor::class.java).to(jsonObj) as SeedlingCard
        return SeedlingCardEvent(card, action, params)
    }

}
