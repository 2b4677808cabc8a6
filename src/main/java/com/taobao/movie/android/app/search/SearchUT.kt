/*
 * Sends search-result click and exposure tracking events through DogCat, building an spm string
 * from module and item ranks plus a fixed set of parameters. Every click variant funnels into
 * trackItemClick and the exposure variant into exposeItemWithButton, while the trailing getters
 * return fixed key strings.
 */
package com.taobao.movie.android.app.search

import android.view.View
import com.alibaba.pictures.ut.DogCat
import unnamed.ClickLabelBuilder
import unnamed.DogKeyBuilder

fun trackItemClick(
    ctrlName: String,
    id: String,
    rankInModule: Int,
    rankInAll: Int,
    moduleRank: Int,
    type: Int,
    keyword: String,
    buttonType: Int? = null,
    trackInfo: String? = null,
    flag: Boolean? = true
) {
    DogCat.INSTANCE.clickCat().apply {
        // The ranks are passed 1-based but the spm suffix is 0-based, so moduleRank 2 and
        // rankInModule 3 append "1_item2" after the built label.
        spm(
            ClickLabelBuilder.build(this, ctrlName, "search_list.sp_item_module")
                .append(moduleRank - 1)
                .append("_item")
                .append(rankInModule - 1)
                .toString()
        )
        param("item_id", id)
        param("rank_in_all", rankInAll.toString())
        param("rank_in_module", rankInModule.toString())
        param("module_rank", moduleRank.toString())
        param("type", type.toString())
        param("keyword", keyword)
        // Optional fields are added only when non-null, so a null argument omits the parameter
        // entirely instead of sending an empty value.
        buttonType?.run { param("button_type", toString()) }
        trackInfo?.run { param("track_info", this) }
        // flag defaults to true, and an explicit null skips setFlag altogether.
        flag?.let { setFlag(it) }
    }.send()
}

fun trackItemClickDefault(
    ctrlName: String,
    id: String,
    rankInModule: Int,
    rankInAll: Int,
    moduleRank: Int,
    type: Int,
    keyword: String,
) {
    trackItemClick(ctrlName, id, rankInModule, rankInAll, moduleRank, type, keyword)
}

fun trackItemClickWithButton(
    ctrlName: String,
    id: String,
    rankInModule: Int,
    rankInAll: Int,
    moduleRank: Int,
    type: Int,
    keyword: String,
    buttonType: Int?,
    trackInfo: String?,
) {
    trackItemClick(ctrlName, id, rankInModule, rankInAll, moduleRank, type, keyword, buttonType, trackInfo)
}

fun exposeItem(
    view: View,
    id: String,
    rankInModule: Int,
    rankInAll: Int,
    moduleRank: Int,
    type: Int,
    keyword: String,
) {
    // Passing null for both optional fields means no button_type or track_info parameter is sent.
    exposeItemWithButton(view, id, rankInModule, rankInAll, moduleRank, type, keyword, null, null)
}

fun exposeItemWithButton(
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
    // Unlike the click path, exposure is tied to the given view, always uses the fixed name
    // "SearchResultExpose" instead of a caller-supplied ctrlName, and sets no flag.
    val exposureDog = DogCat.INSTANCE.exposureDog(view)
    exposureDog.spm(
        DogKeyBuilder.build(exposureDog, "SearchResultExpose", "search_list.sp_item_module")
            .append(moduleRank - 1)
            .append("_item")
            .append(rankInModule - 1)
            .toString()
    )
    exposureDog.param("item_id", id)
    exposureDog.param("rank_in_all", rankInAll.toString())
    exposureDog.param("rank_in_module", rankInModule.toString())
    exposureDog.param("module_rank", moduleRank.toString())
    exposureDog.param("type", type.toString())
    exposureDog.param("keyword", keyword)
    buttonType?.run { exposureDog.param("button_type", toString()) }
    trackInfo?.run { exposureDog.param("track_info", this) }
    exposureDog.send()
}

fun getWantKey(): String {
    return "want"
}

fun getCancelWantKey(): String {
    return "cancel_want"
}

fun getPresellKey(): String {
    return "presell"
}

fun getBuyKey(): String {
    return "buy"
}

fun getMovieInfoKey(): String {
    return "movie_info"
}

fun getButtonTypeKey(): String {
    return "button_type"
}

fun getPlayMovieKey(): String {
    return "play_movie"
}
