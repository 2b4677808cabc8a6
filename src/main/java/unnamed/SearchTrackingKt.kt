package unnamed

import android.view.View
import com.alibaba.pictures.ut.ClickCat
import com.alibaba.pictures.ut.ExposureDog

/**
 * JvmOverloads gives Java callers overloads that omit the trailing defaulted parameters.
 */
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
    // Ranks are 1-based, while the spm indices are 0-based. For example, moduleRank 2 and
    // rankInModule 3 give "search_list.sp_item_module1_item2".
    val cat: ClickCat = UtTracker.instance.click().controlName(ctrlName)
        .spm("search_list.sp_item_module" + (moduleRank - 1) + "_item" + (rankInModule - 1))
        .addArg("item_id", id)
        .addArg("rank_in_all", rankInAll.toString())
        .addArg("rank_in_module", rankInModule.toString())
        .addArg("module_rank", moduleRank.toString())
        .addArg("type", type.toString())
        .addArg("keyword", keyword)
    if (buttonType != null) {
        cat.addArg("button_type", buttonType.toString())
    }
    if (trackInfo != null) {
        cat.addArg("track_info", trackInfo)
    }
    // The default is true. Passing null skips the call and leaves the tracker's own setting.
    if (clickFlag != null) {
        cat.clickFlag(clickFlag)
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
    // Built with the same spm as trackClick so that exposures and clicks on one item match.
    val dog: ExposureDog = UtTracker.instance.exposure(view).exposureName("SearchResultExpose")
        .exposureSpm("search_list.sp_item_module" + (moduleRank - 1) + "_item" + (rankInModule - 1))
        .addExposureArg("item_id", id)
        .addExposureArg("rank_in_all", rankInAll.toString())
        .addExposureArg("rank_in_module", rankInModule.toString())
        .addExposureArg("module_rank", moduleRank.toString())
        .addExposureArg("type", type.toString())
        .addExposureArg("keyword", keyword)
    if (buttonType != null) {
        dog.addExposureArg("button_type", buttonType.toString())
    }
    if (trackInfo != null) {
        dog.addExposureArg("track_info", trackInfo)
    }
    dog.expose()
}
