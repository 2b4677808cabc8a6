/*
 * Adapts the film search model for an artist result list. After the base parsing it forces the
 * plain film style by clearing specCardStyle, sets origin to 2, and picks a card shape from the
 * component's "displayNum" setting and this item's index. With specCardStyle false, FilmView
 * builds its plain SearchResultFilmWrapper rather than the card wrapper.
 */
package com.taobao.movie.android.app.search.v2.component.film

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.BooleanUtil

@StabilityInferred(parameters = 0)
class FilmModel4Artist : FilmModel() {
    override fun parseModelImpl(item: GenericItem<ItemValue>) {
        val flag: ISurgeon? = surgeonFlag
        if (!InstrumentAPI.support(flag, "1")) {
            super.parseModelImpl(item)
            val showMo: ShowMo? = getShowMo()
            if (showMo != null) {
                // This overrides whatever style the base parse set on the show.
                showMo.specCardStyle = false
            }
            origin = 2
            val totalSize: Int = item.component.getChildCount()
            val pos: Int = item.index
            val data: JSONObject? = item.component.getProperty().getData()
            // If displayNum parses to 0, every item stays a normal card. Otherwise only the last
            // child becomes BOTTOM_ROUND_CARD. For example, with displayNum 3 and 4 children,
            // indexes 0 to 2 are NORMAL_CARD and index 3 is BOTTOM_ROUND_CARD.
            if (BooleanUtil.parseInt(data?.getString("displayNum"), 0) == 0) {
                itemType = ResultItemType.NORMAL_CARD
            } else {
                if (totalSize - 1 == pos) {
                    itemType = ResultItemType.BOTTOM_ROUND_CARD
                } else {
                    itemType = ResultItemType.NORMAL_CARD
                }
            }
        } else {
            flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, item))
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
