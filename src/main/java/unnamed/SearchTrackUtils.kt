/*
 * Builds user-tracking events for search result items through UtTracker.builder. trackClickFull
 * records clicks and trackExposure records exposures, while trackSimpleClick and
 * trackClickWithInfo are thinner entry points that end in trackClickFull. Fixed key and action
 * names are exposed as properties. Every member first checks InstrumentAPI.support for its
 * numbered slot on the shared surgeonFlag and, when that slot is supported, passes its arguments
 * to the dispatcher in place of the local body.
 */
package unnamed

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object SearchTrackUtils {
    @Transient
    private var surgeonFlag: ISurgeon? = null
    @JvmStatic
    fun trackClickFull(
        ctrlName: String,
        id: String,
        rankInModule: Int,
        rankInAll: Int,
        moduleRank: Int,
        movieType: Int,
        keyword: String,
        buttonType: Int?,
        trackInfo: String?,
        isOpen: Boolean? = true
    ) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>(
                    ctrlName,
                    id,
                    rankInModule,
                    rankInAll,
                    moduleRank,
                    movieType,
                    keyword,
                    buttonType,
                    trackInfo,
                    isOpen
                )
            )
        } else {
            // The location string turns 1-based ranks into 0-based indices: moduleRank 2 and
            // rankInModule 3 give search_list.sp_item_module1_item2, and a rank of 0 would put -1
            // into the string.
            val clickCat = UtTracker.builder.clickBuilder()
                .o(ctrlName)
                .A("search_list.sp_item_module" + (moduleRank - 1) + "_item" + (rankInModule - 1))
                .w("item_id", id)
                .w("rank_in_all", rankInAll.toString() + "")
                .w("rank_in_module", rankInModule.toString() + "")
                .w("module_rank", moduleRank.toString() + "")
                .w("type", movieType.toString() + "")
                .w("keyword", keyword)
            // Optional fields are added only when non-null, so the event never carries them as
            // empty or "null" values.
            if (buttonType != null) {
                clickCat.w("button_type", buttonType.toString() + "")
            }
            if (trackInfo != null) {
                clickCat.w("track_info", trackInfo)
            }
            // A null isOpen skips the u call entirely.
            if (isOpen != null) {
                clickCat.u(isOpen)
            }
            // n is called only after every optional field has been set on the builder.
            clickCat.n()
        }
    }

    /**
     * Binds exposure tracking to view under the name SearchResultExpose, with the same item fields
     * as clicks except button type.
     */
    @JvmStatic
    @JvmOverloads
    fun trackExposure(
        view: View,
        id: String,
        rankInModule: Int,
        rankInAll: Int,
        moduleRank: Int,
        movieType: Int,
        keyword: String,
        buttonType: Int?,
        trackInfo: String?
    ) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1", arrayOf<Any?>(
                    view,
                    id,
                    rankInModule,
                    rankInAll,
                    moduleRank,
                    movieType,
                    keyword,
                    null,
                    trackInfo
                )
            )
        } else {
            // Uses the same 0-based location format as clicks: moduleRank 1 and rankInModule 1
            // give search_list.sp_item_module0_item0.
            val exposureDog = UtTracker.builder.exposureBuilder(view).j("SearchResultExpose")
                .y("search_list.sp_item_module" + (moduleRank - 1) + "_item" + (rankInModule - 1))
                .s("item_id", id)
                .s("rank_in_all", rankInAll.toString() + "")
                .s("rank_in_module", rankInModule.toString() + "")
                .s("module_rank", moduleRank.toString() + "")
                .s("type", movieType.toString() + "")
                .s("keyword", keyword)
            if (trackInfo != null) {
                exposureDog.s("track_info", trackInfo)
            }
            exposureDog.k()
        }
    }

    /**
     * Each getter below returns a fixed tracking key or action name; for example, buttonTypeKey is
     * "button_type" and buyAction is "buy". When its slot, 3 through 9 in declaration order, is
     * supported, the dispatcher's result is cast to String instead, and a non-String result throws
     * ClassCastException.
     */
    @JvmStatic
    val buttonTypeKey: String
        get() {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                return surgeonFlag!!.`surgeon$dispatch`("3", arrayOfNulls<Any>(0)) as String
            }
            return "button_type"
        }
    @JvmStatic
    val buyAction: String
        get() {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                return surgeonFlag!!.`surgeon$dispatch`("4", arrayOfNulls<Any>(0)) as String
            }
            return "buy"
        }
    @JvmStatic
    val presellAction: String
        get() {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                return surgeonFlag!!.`surgeon$dispatch`("5", arrayOfNulls<Any>(0)) as String
            }
            return "presell"
        }
    @JvmStatic
    val wantAction: String
        get() {
            if (InstrumentAPI.support(surgeonFlag, "6")) {
                return surgeonFlag!!.`surgeon$dispatch`("6", arrayOfNulls<Any>(0)) as String
            }
            return "want"
        }
    @JvmStatic
    val cancelWantAction: String
        get() {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                return surgeonFlag!!.`surgeon$dispatch`("7", arrayOfNulls<Any>(0)) as String
            }
            return "cancel_want"
        }
    @JvmStatic
    val playMovieAction: String
        get() {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                return surgeonFlag!!.`surgeon$dispatch`("8", arrayOfNulls<Any>(0)) as String
            }
            return "play_movie"
        }
    @JvmStatic
    val movieInfoAction: String
        get() {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                return surgeonFlag!!.`surgeon$dispatch`("9", arrayOfNulls<Any>(0)) as String
            }
            return "movie_info"
        }

    /**
     * Passes null buttonType and trackInfo to trackClickFull, so only the item fields are
     * recorded, but isOpen keeps its default true and u(true) still runs.
     */
    @JvmStatic
    @JvmOverloads
    fun trackSimpleClick(
        ctrlName: String, id: String, rankInModule: Int,
        rankInAll: Int, moduleRank: Int, movieType: Int, keyword: String
    ) {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "14",
                arrayOf<Any?>(
                    ctrlName,
                    id,
                    rankInModule,
                    rankInAll,
                    moduleRank,
                    movieType,
                    keyword
                )
            )
        } else {
            trackClickFull(
                ctrlName,
                id,
                rankInModule,
                rankInAll,
                moduleRank,
                movieType,
                keyword,
                null,
                null
            )
        }
    }

    /**
     * Forwards every argument unchanged and leaves isOpen at its default true; trackClickFull
     * drops a null buttonType or trackInfo.
     */
    @JvmStatic
    @JvmOverloads
    fun trackClickWithInfo(
        ctrlName: String, id: String,
        rankInModule: Int,
        rankInAll: Int, moduleRank: Int,
        movieType: Int,
        keyword: String,
        buttonType: Int?,
        trackInfo: String?
    ) {
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "12",
                arrayOf<Any?>(
                    ctrlName,
                    id,
                    rankInModule,
                    rankInAll,
                    moduleRank,
                    movieType,
                    keyword,
                    null,
                    trackInfo
                )
            )
        } else {
            trackClickFull(
                ctrlName,
                id,
                rankInModule,
                rankInAll,
                moduleRank,
                movieType,
                keyword,
                buttonType,
                trackInfo
            )
        }
    }
}
