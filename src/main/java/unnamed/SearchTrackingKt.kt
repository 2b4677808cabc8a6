/*
 * Builds and sends analytics events for search results through the DogCat tracking library: a
 * click event and a view exposure event. Each event carries the item id, its rank overall and
 * within its module, the module's rank, a type code and the search keyword. Both functions build
 * the same spm string from the ranks and add the optional fields only when they are given.
 */
@file:JvmName("SearchTrackingKt")

package unnamed

import android.view.View
import com.alibaba.pictures.ut.ClickCat
import com.alibaba.pictures.ut.DogCat
import com.alibaba.pictures.ut.ExposureDog

@JvmOverloads
fun trackClick(
    ctrlName: String,
    id: String,
    rankInModule: Int,
    rankInAll: Int,
    moduleRank: Int,
    type: Int,
    keyword: String,
    buttonType: Int? = null,
    trackInfo: String? = null,
    clickFlag: Boolean? = true
) {
    // The spm turns 1-based ranks into 0-based ones: moduleRank 2 and rankInModule 3 give
    // "search_list.sp_item_module1_item2". rankInAll is sent only as an argument.
    val cat: ClickCat = DogCat.click().controlName(ctrlName)
        .spm("search_list.sp_item_module" + (moduleRank - 1) + "_item" + (rankInModule - 1))
        .arg("item_id", id)
        .arg("rank_in_all", rankInAll.toString())
        .arg("rank_in_module", rankInModule.toString())
        .arg("module_rank", moduleRank.toString())
        .arg("type", type.toString())
        .arg("keyword", keyword)
    // Null optionals are skipped, so the event then has no button_type or track_info key at all.
    if (buttonType != null) {
        cat.arg("button_type", buttonType.toString())
    }
    if (trackInfo != null) {
        cat.arg("track_info", trackInfo)
    }
    // clickFlag defaults to true, and an explicit null skips setFlag entirely.
    if (clickFlag != null) {
        cat.setFlag(clickFlag)
    }
    cat.send()
}

@JvmOverloads
fun trackExposure(
    view: View,
    id: String,
    rankInModule: Int,
    rankInAll: Int,
    moduleRank: Int,
    type: Int,
    keyword: String,
    buttonType: Int? = null,
    trackInfo: String? = null
) {
    // The exposure is bound to the view under the fixed name "SearchResultExpose" and uses the
    // same spm format as clicks.
    val dog: ExposureDog = DogCat.exposure(view).setExposureName("SearchResultExpose")
        .exposeSpm("search_list.sp_item_module" + (moduleRank - 1) + "_item" + (rankInModule - 1))
        .arg("item_id", id)
        .arg("rank_in_all", rankInAll.toString())
        .arg("rank_in_module", rankInModule.toString())
        .arg("module_rank", moduleRank.toString())
        .arg("type", type.toString())
        .arg("keyword", keyword)
    if (buttonType != null) {
        dog.arg("button_type", buttonType.toString())
    }
    if (trackInfo != null) {
        dog.arg("track_info", trackInfo)
    }
    dog.expose()
}

/** The same as trackExposure with every argument given. */
fun trackExposureDetailed(
    view: View,
    id: String,
    rankInModule: Int,
    rankInAll: Int,
    moduleRank: Int,
    type: Int,
    keyword: String,
    buttonType: Int?,
    trackInfo: String?
) {
    trackExposure(view, id, rankInModule, rankInAll, moduleRank, type, keyword, buttonType, trackInfo)
}
