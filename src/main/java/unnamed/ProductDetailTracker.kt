/*
 * Builds analytics events for a product detail page: each public method fills an argument map,
 * mostly keyed by item_id, and passes it with the page name product_detail, a block name and a
 * segment name to one tracking builder. Most events come in pairs. One variant takes no view and
 * commits through CustomEventFactory or UtTracker.customBuilder, usually with an explicit realtime
 * flag. The other takes a View and sends through ExposureTrackerFactory or UtTracker.clickBuilder.
 * The object keeps no mutable state, so calls are independent and need no order. Bottom-bar view
 * events all go through trackBottomEvent, and the methods at the end are aliases that forward to
 * earlier ones.
 */
package unnamed

import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab

/**
 * A Kotlin object, so there is exactly one instance; it holds only the self-reference below, and
 * every method builds its maps fresh on each call.
 */
object ProductDetailTracker {
    /** This object, for callers that read ProductDetailTracker.instance. */
    @JvmField
    val instance: ProductDetailTracker = this


    /**
     * Shared sender for the bottom-bar view events: block "bottom", with seat as the segment. For
     * example, trackBuy(v, "123") sends segment "buy" with item_id "123". projectId reaches
     * SingleEntryMaps.of exactly as given, so a null id is not filtered out here.
     */
    private fun trackBottomEvent(seat: String, view: View?, projectId: String?) {
        // A null view means no event at all; projectId is not checked, so a null id alone does not
        // stop the send.
        if (view != null) {
            val args = SingleEntryMaps.of("item_id", projectId)
            ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "bottom", seat).args(args).send()
        }
    }

    /**
     * Picks the name prefix and extra id from the bean. A strategy bean adds content_id and uses
     * "item_", a group bean adds tips_id and uses "item_pro_", and any other bean adds nothing and
     * uses "item_". isTypeStrategy is tested first, so a bean that passes both checks counts as
     * strategy.
     */
    fun trackTipsTag(type: Int?, projectId: String?, bean: InFieldCommentsBean) {
        // A null projectId becomes an empty string, which keeps the map's value type as non-null
        // String.
        val args = hashMapOf("item_id" to (projectId ?: ""))
        val partial: String
        when {
            bean.isTypeStrategy() -> {
                args["content_id"] = bean.id
                partial = "item_"
            }
            bean.isTypeGROUP() -> {
                args["tips_id"] = bean.id
                partial = "item_pro_"
            }
            else -> {
                partial = "item_"
            }
        }
        // Hands the prefix and type to TrackNameBuilder together with a builder that already has
        // the page set, block "tips" and the args. The result is committed with realtime false.
        // trackTipsClick builds its segment from the same prefix and type directly.
        TrackNameBuilder.build(partial, type, UtTracker.instance.customBuilder().setPage("product_detail"), "tips", args)
                .setRealtime(false).commit()
    }

    /**
     * Repeats the classification in trackTipsTag. The two when blocks must stay in step, or the
     * view-bound event and the view-less event would report different ids or prefixes for the same
     * tip.
     */
    fun trackTipsClick(view: View, type: Int?, projectId: String?, bean: InFieldCommentsBean) {
        val args = hashMapOf("item_id" to (projectId ?: ""))
        val partial: String
        when {
            bean.isTypeStrategy() -> {
                args["content_id"] = bean.id
                partial = "item_"
            }
            bean.isTypeGROUP() -> {
                args["tips_id"] = bean.id
                partial = "item_pro_"
            }
            else -> {
                partial = "item_"
            }
        }
        // The segment is the prefix joined to type. For example, a group bean with type 2 gives
        // "item_pro_2". A null type is rendered by the string template as "null", giving
        // "item_null".
        UtTracker.instance.clickBuilder(view).page("product_detail").spm("tips", "$partial$type").args(args).send()
    }

    /**
     * Sends only when projectId is non-null. trackSquare applies the same guard to the view-less
     * "tips"/"square" event.
     */
    fun trackTipsSquare(view: View, projectId: String?) {
        if (projectId != null) {
            val args = SingleEntryMaps.of("item_id", projectId)
            ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "tips", "square").args(args).send()
        }
    }

    /**
     * All three values must be non-null; if any is missing, nothing is committed. The name is
     * built from prefix "item_" and type under block "banner".
     */
    fun trackBanner(type: Int?, projectId: String?, dispatchId: String?) {
        if (type != null && projectId != null && dispatchId != null) {
            val args = hashMapOf("item_id" to projectId, "dispatch_id" to dispatchId)
            TrackNameBuilder.build("item_", type, UtTracker.instance.customBuilder().setPage("product_detail"), "banner", args)
                    .setRealtime(false).commit()
        }
    }

    /**
     * Same guard as trackBanner. Here the segment is written out directly, so type 1 gives
     * "item_1". The two ids go in through TwoEntryMaps.of.
     */
    fun trackBannerItemClick(view: View, type: Int?, projectId: String?, dispatchId: String?) {
        if (type != null && projectId != null && dispatchId != null) {
            val args = TwoEntryMaps.of("item_id", projectId, "dispatch_id", dispatchId)
            UtTracker.instance.clickBuilder(view).page("product_detail").spm("banner", "item_$type").args(args).send()
        }
    }

    /**
     * itemId is non-null by signature, so item_id is always present. This sends a view-bound
     * "relatedproduct"/"btn" event.
     */
    fun trackRelatedProductButtonClick(view: View, itemId: String) {
        val args = hashMapOf("item_id" to itemId)
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "relatedproduct", "btn").args(args).send()
    }

    /**
     * The view-less partner of the related-product button. No realtime flag is set here, so the
     * builder's own default applies.
     */
    fun trackRelatedProductButton(itemId: String) {
        val args = hashMapOf("item_id" to itemId)
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("relatedproduct", "btn").setArgs(args).commit()
    }

    /**
     * The segment includes the type, for example type 3 gives "projectposter_3". It is committed
     * with realtime true.
     */
    fun trackProjectPoster(itemId: String, type: Int) {
        val args = hashMapOf("item_id" to itemId)
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("details", "projectposter_$type").setArgs(args)
                .setRealtime(true).commit()
    }

    /**
     * Uses the same "details" block and "projectposter_$type" segment as trackProjectPoster, so
     * both variants report under one name.
     */
    fun trackProjectPosterClick(view: View, itemId: String, type: Int) {
        val args = hashMapOf("item_id" to itemId)
        UtTracker.instance.clickBuilder(view).page("product_detail").spm("details", "projectposter_$type").args(args).send()
    }

    /**
     * The folded state is encoded in the "type" arg: true gives "1" and false gives "0".
     */
    fun trackMoreItem(isFolded: Boolean, itemId: String) {
        val args = hashMapOf("item_id" to itemId, "type" to if (isFolded) "1" else "0")
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("details", "moreitem").setArgs(args).commit()
    }

    /**
     * Encodes isFolded the same way as trackMoreItem, so the view-bound and view-less events carry
     * matching type values.
     */
    fun trackMoreItemClick(view: View, isFolded: Boolean, itemId: String) {
        val args = hashMapOf("item_id" to itemId, "type" to if (isFolded) "1" else "0")
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "details", "moreitem").args(args).send()
    }

    /**
     * Null projectId, bizType and bizId become empty strings, but categoryId is passed as given.
     * The map's value type is therefore String?, and project_category can be null.
     */
    fun trackArtistItem(projectId: String?, bizType: String?, bizId: String?, categoryId: String?) {
        val args = hashMapOf("item_id" to (projectId ?: ""), "biz_type" to (bizType ?: ""), "biz_id" to (bizId ?: ""), "project_category" to categoryId)
        CustomEventFactory.create(UtTracker.instance, "product_detail", "artist", "item", args).setRealtime(false).commit()
    }

    fun trackArtistItemClick(view: View, projectId: String?, bizType: String?, bizId: String?, categoryId: String?) {
        val args = hashMapOf("item_id" to (projectId ?: ""), "biz_type" to (bizType ?: ""), "biz_id" to (bizId ?: ""), "project_category" to categoryId)
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "artist", "item").args(args).send()
    }

    /**
     * Long?.toString() turns a null projectId into the text "null" rather than leaving the key
     * out. The event is committed with realtime true.
     */
    fun trackGrabAppointmentBottom(projectId: Long?) {
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "bottom", "grabappointment", args).setRealtime(true).commit()
    }

    /**
     * Sends "bottom"/"vipbuy" with realtime false. A null projectId goes out as the text "null".
     */
    fun trackVipBuyBottom(projectId: Long?) {
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "bottom", "vipbuy", args).setRealtime(false).commit()
    }

    /**
     * Sends "bottom"/"vipselect" with realtime false. The view-bound counterpart is
     * trackVipSelect.
     */
    fun trackVipSelectBottom(projectId: Long?) {
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "bottom", "vipselect", args).setRealtime(false).commit()
    }

    /**
     * 底部栏 预约
     */
    fun trackGrabAppointment(v: View?, projectId: String?) {
        // The seat matches the segment of trackGrabAppointmentBottom, so the view-bound and
        // view-less events share one name.
        trackBottomEvent("grabappointment", v, projectId)
    }

    fun trackVipBuyClick(v: View?, projectId: String?) {
        // Sends the same event as trackVipBuy; both pass the seat "vipbuy".
        trackBottomEvent("vipbuy", v, projectId)
    }

    fun trackSelect(v: View?, projectId: String?) {
        // The view-less partner with the same "bottom"/"select" name is trackSelectBottom.
        trackBottomEvent("select", v, projectId)
    }

    fun trackStockCheckin(v: View?, projectId: String?) {
        // A null view sends nothing, through the guard in trackBottomEvent.
        trackBottomEvent("stock_checkin", v, projectId)
    }

    fun trackOnsaleCheckin(v: View?, projectId: String?) {
        // Sends seat "onsale_checkin" under block "bottom".
        trackBottomEvent("onsale_checkin", v, projectId)
    }

    fun trackSkuPending(v: View?, projectId: String?) {
        // Sends seat "skupending" under block "bottom".
        trackBottomEvent("skupending", v, projectId)
    }

    /**
     * 通告
     */
    fun trackAnnouncement(projectId: Long?) {
        // Block "top" with segment "announcement", realtime false. A null id becomes the text
        // "null".
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "top", "announcement", args).setRealtime(false).commit()
    }

    /**
     * 通告
     */
    fun trackAnnouncementClick(view: View, projectId: Long?) {
        // Same block and segment as trackAnnouncement, sent against the given view.
        val args = hashMapOf("item_id" to projectId.toString())
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "top", "announcement").args(args).send()
    }

    /**
     * 海报
     */
    fun trackPoster(projectId: Long?) {
        // Block "top" with segment "poster", realtime false.
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "top", "poster", args).setRealtime(false).commit()
    }

    /**
     * 海报
     */
    fun trackPosterClick(view: View, projectId: Long?) {
        // Same block and segment as trackPoster, so both variants share one name.
        val args = hashMapOf("item_id" to projectId.toString())
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "top", "poster").args(args).send()
    }

    fun trackDiscountSelect(projectId: Long?) {
        // Sets the single item_id arg with setArg instead of a map, and commits with realtime
        // true.
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("bottom", "discountselect")
                .setArg("item_id", projectId.toString()).setRealtime(true).commit()
    }

    fun trackDiscountSelectClick(v: View?, projectId: String?) {
        // The view-bound partner of trackDiscountSelect; it sends seat "discountselect" through
        // trackBottomEvent.
        trackBottomEvent("discountselect", v, projectId)
    }

    /**
     * item_id is added only when projectId is non-null. activity_id is stored even when null,
     * because the map allows null values. usercode is read from LoginManagerProxy on each call.
     * The event is committed with realtime true.
     */
    fun trackAnnualPromotion(projectId: Long?, activityId: String?) {
        val args = hashMapOf<String, String?>()
        if (projectId != null) {
            args["item_id"] = projectId.toString()
        }
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        args["activity_id"] = activityId
        CustomEventFactory.create(UtTracker.instance, "product_detail", "center", "annualpromotion", args).setRealtime(true).commit()
    }

    fun trackAnnualPromotionClick(view: View, projectId: Long?, activityId: String?) {
        val args = hashMapOf<String, String?>()
        if (projectId != null) {
            args["item_id"] = projectId.toString()
        }
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        args["activity_id"] = activityId
        // pageSpm sets page, block and segment in one call. It uses the same
        // product_detail/center/annualpromotion triple as trackAnnualPromotion.
        UtTracker.instance.clickBuilder(view).pageSpm("product_detail", "center", "annualpromotion").args(args).send()
    }

    /**
     * Same item_id and usercode rules as trackAnnualPromotion, but with no activity id. The block
     * is "preferentialexplain" and the segment is "enter".
     */
    fun trackPreferentialExplain(projectId: Long?) {
        val args = hashMapOf<String, String?>()
        if (projectId != null) {
            args["item_id"] = projectId.toString()
        }
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        CustomEventFactory.create(UtTracker.instance, "product_detail", "preferentialexplain", "enter", args).setRealtime(false).commit()
    }

    /**
     * rlDiscountLayout is simply the view the event is sent against. The args follow the same
     * rules as trackPreferentialExplain.
     */
    fun trackPreferentialExplainClick(rlDiscountLayout: View, projectId: Long?) {
        val args = hashMapOf<String, String?>()
        if (projectId != null) {
            args["item_id"] = projectId.toString()
        }
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        UtTracker.instance.clickBuilder(rlDiscountLayout).pageSpm("product_detail", "preferentialexplain", "enter").args(args).send()
    }

    /**
     * The map holds non-null Strings, so a null projectId leaves item_id out. The event can then
     * go out with an empty map.
     */
    fun trackWishCity(projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        CustomEventFactory.create(UtTracker.instance, "product_detail", "center", "wishcity", args).setRealtime(false).commit()
    }

    /**
     * Builds the same args as trackWishCity, under block "center" and segment "wishcity".
     */
    fun trackWishCityClick(view: View, projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "center", "wishcity").args(args).send()
    }

    /**
     * usercode comes from LoginManagerProxy. A null projectId becomes "null". The type arg is "1"
     * when isWanted is true and "0" otherwise.
     */
    fun trackWantFavorite(projectId: Long?, isWanted: Boolean) {
        val args = hashMapOf("item_id" to projectId.toString(), "usercode" to LoginManagerProxy.instance.getDMUserId(), "type" to if (isWanted) "1" else "0")
        CustomEventFactory.create(UtTracker.instance, "product_detail", "want", "favorite", args).setRealtime(false).commit()
    }

    /**
     * Uses block "want" and segment "favorite", sent against the view, with usercode read on each
     * call.
     */
    fun trackWantFavoriteClick(view: View, projectId: Long?, isWanted: Boolean) {
        val args = hashMapOf("item_id" to projectId.toString(), "usercode" to LoginManagerProxy.instance.getDMUserId(), "type" to if (isWanted) "0" else "1")
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "want", "favorite").args(args).send()
    }

    /**
     * 点击anchor
     */
    fun trackAnchorTab(view: View, bean: TopTab, itemId: String) {
        // Maps the tab title to a segment name using five fixed titles, which give evaluate,
        // recommend, details, relatedproduct and notice. Any other title yields null.
        val segName = when (bean.title) {
            "热评" -> "evaluate"
            "推荐" -> "recommend"
            "详情" -> "details"
            "周边" -> "relatedproduct"
            "须知" -> "notice"
            else -> null
        }
        // An unknown title returns with no event. This table must match the one in
        // trackAnchorTabItem so that both variants name the same tabs.
        when (segName) {
            null -> return
            else -> ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "anchor", segName).arg("item_id", itemId).send()
        }
    }

    /**
     * 点击anchor
     */
    fun trackAnchorTabItem(bean: TopTab, itemId: String) {
        // The same title table as trackAnchorTab. Adding a tab means adding it to both tables.
        val segName = when (bean.title) {
            "热评" -> "evaluate"
            "推荐" -> "recommend"
            "详情" -> "details"
            "周边" -> "relatedproduct"
            "须知" -> "notice"
            else -> null
        }
        // A null segment returns early. Otherwise the builder with page and spm already set is
        // passed to TrackFieldUtil.commitWithArg with the single item_id pair and false.
        when (segName) {
            null -> return
            else -> TrackFieldUtil.commitWithArg(UtTracker.instance.customBuilder().setPage("product_detail").setSpm("anchor", segName), "item_id", itemId, false)
        }
    }

    /**
     * The segment carries the index, for example index 0 gives "commonproblem_0". item_id is left
     * out when projectId is null.
     */
    fun trackCommonProblem(projectId: String?, index: Int) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("commonproblem", "commonproblem_$index").setArgs(args).commit()
    }

    /**
     * Uses the same index-based segment as trackCommonProblem, so the two variants line up per
     * question.
     */
    fun trackCommonProblemClick(view: View, projectId: String?, index: Int) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        UtTracker.instance.clickBuilder(view).page("product_detail").spm("commonproblem", "commonproblem_$index").args(args).send()
    }

    /**
     * The fixed segment "commonproblem_more" sits in the same block as the indexed questions.
     */
    fun trackCommonProblemMore(projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("commonproblem", "commonproblem_more").setArgs(args).commit()
    }

    /**
     * The view-bound partner of trackCommonProblemMore, with the same block and segment.
     */
    fun trackCommonProblemMoreClick(view: View, projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "commonproblem", "commonproblem_more").args(args).send()
    }

    /**
     * Block "center" with segment "servicedivbtn". item_id appears only when projectId is
     * non-null.
     */
    fun trackServiceDivButton(view: View, projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "center", "servicedivbtn").args(args).send()
    }

    /**
     * Despite its name, this uses block "center", not "bottom". It is the view-less partner of
     * trackServiceDivButton.
     */
    fun trackServiceDivButtonBottom(projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        CustomEventFactory.create(UtTracker.instance, "product_detail", "center", "servicedivbtn", args).setRealtime(false).commit()
    }

    /**
     * desc and item_id are each added only when non-null. If both are null, the event carries an
     * empty map.
     */
    fun trackSeatMap(desc: String?, projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        if (desc != null) {
            args["desc"] = desc
        }
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("center", "seatmap").setArgs(args).commit()
    }

    /**
     * Applies the same optional-key rules as trackSeatMap, under "center"/"seatmap".
     */
    fun trackSeatMapClick(view: View, desc: String?, projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        if (desc != null) {
            args["desc"] = desc
        }
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "center", "seatmap").args(args).send()
    }

    /**
     * Block "address" with segment "item". item_id is added only when present.
     */
    fun trackAddressItem(view: View, projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "address", "item").args(args).send()
    }

    /**
     * Despite the name, this sends "address"/"item", the same name as trackAddressItem, with no
     * realtime flag set.
     */
    fun trackAddressItemBottom(projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("address", "item").setArgs(args).commit()
    }

    /**
     * Block "center" with segment "venuenamebtn".
     */
    fun trackVenueNameButton(view: View, projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "center", "venuenamebtn").args(args).send()
    }

    /**
     * The view-less partner of trackVenueNameButton, with the same block and segment.
     */
    fun trackVenueNameBottom(projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("center", "venuenamebtn").setArgs(args).commit()
    }

    /**
     * The segment carries the tour index, for example index 2 gives "tour_item_2". city and
     * item_id are added only when non-null. The event is committed with realtime false.
     */
    fun trackTourItem(city: String?, index: Int, projectId: String?) {
        val args = mutableMapOf<String, String?>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        if (city != null) {
            args["city"] = city
        }
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("center", "tour_item_$index").setArgs(args).setRealtime(false).commit()
    }

    /**
     * Uses the same index-based segment and optional keys as trackTourItem.
     */
    fun trackTourItemClick(view: View, city: String?, index: Int, projectId: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        if (city != null) {
            args["city"] = city
        }
        UtTracker.instance.clickBuilder(view).page("product_detail").spm("center", "tour_item_$index").args(args)
                .send()
    }

    /**
     * project_phase and item_id are optional keys. The event is committed with realtime true.
     */
    fun trackStrategyWaist(projectId: String?, projectPhase: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        if (projectPhase != null) {
            args["project_phase"] = projectPhase
        }
        CustomEventFactory.create(UtTracker.instance, "product_detail", "center", "strategywaist", args).setRealtime(true).commit()
    }

    /**
     * Uses the same optional keys and the same "center"/"strategywaist" name as
     * trackStrategyWaist.
     */
    fun trackStrategyWaistClick(view: View, projectId: String?, projectPhase: String?) {
        val args = hashMapOf<String, String>()
        if (projectId != null) {
            args["item_id"] = projectId
        }
        if (projectPhase != null) {
            args["project_phase"] = projectPhase
        }
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "center", "strategywaist").args(args).send()
    }

    /** Click on the ticket tips' "go set" button; project_phase as in trackStrategyWaist. */
    fun trackGotoSetClick(projectId: String?, projectPhase: String?) {
        // Delegates entirely, so this sends exactly the strategywaist event; a receiver cannot
        // tell it apart from a trackStrategyWaist call.
        trackStrategyWaist(projectId, projectPhase)
    }

    fun trackTopFavorite(projectId: Long?, isFavorite: Boolean?) {
        // Only true gives "1"; both false and null give "0". A null projectId becomes "null".
        val args = hashMapOf("item_id" to projectId.toString(), "type" to if (isFavorite == true) "1" else "0")
        CustomEventFactory.create(UtTracker.instance, "product_detail", "top", "favorite", args).setRealtime(false).commit()
    }

    /**
     * A null view sends nothing.
     */
    fun trackTopFavoriteClick(v: View?, projectId: String?, isFavorite: Boolean?) {
        if (v == null) {
            return
        }
        val args = SingleEntryMaps.of("item_id", projectId)
        // Writing to the map after SingleEntryMaps.of compiles only because that call returns a
        // mutable map. item_id keeps projectId even when it is null.
        args["type"] = if (isFavorite == true) "1" else "0"
        ExposureTrackerFactory.create(UtTracker.instance, v, "product_detail", "top", "favorite").args(args).send()
    }

    /**
     * An empty or null performId leaves ip_id out and sets score_type to "project". For example,
     * performId "77" adds ip_id "77" and sets score_type "ip". An empty score is skipped the same
     * way.
     */
    fun trackScoreDescription(projectId: String?, performId: String?, score: String?) {
        val args = SingleEntryMaps.of("item_id", projectId)
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        if (!performId.isNullOrEmpty()) {
            args["ip_id"] = performId
        }
        if (!score.isNullOrEmpty()) {
            args["score"] = score
        }

        // Reads the same condition as the ip_id check above, so ip_id is present exactly when
        // score_type is "ip".
        args["score_type"] = if (performId.isNullOrEmpty()) "project" else "ip"

        CustomEventFactory.create(UtTracker.instance, "product_detail", "score", "score_description", args).setRealtime(true).commit()
    }

    /**
     * Starts with item_id, which may be null, and usercode, then applies the same ip_id, score and
     * score_type rules as trackScoreDescription.
     */
    fun trackScoreDescriptionClick(view: View, projectId: String?, performId: String?, score: String?) {
        val args = hashMapOf<String, String?>("item_id" to projectId,
                "usercode" to LoginManagerProxy.instance.getDMUserId())
        if (!performId.isNullOrEmpty()) {
            args["ip_id"] = performId
        }
        if (!score.isNullOrEmpty()) {
            args["score"] = score
        }

        args["score_type"] = if (performId.isNullOrEmpty()) "project" else "ip"

        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "score", "score_description").args(args).send()
    }

    /**
     * pre_content_type is fixed at "ranklist" and pre_content_id holds categoryId. A null
     * projectId becomes "null".
     */
    fun trackRankList(view: View, projectId: Long?, categoryId: String?) {
        val args = hashMapOf(
                "item_id" to projectId.toString(),
                "usercode" to LoginManagerProxy.instance.getDMUserId(),
                "pre_content_id" to categoryId,
                "pre_content_type" to "ranklist")
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "center", "ranklist").args(args).send()
    }

    /**
     * The same args as trackRankList, committed with realtime true.
     */
    fun trackRankListBottom(projectId: Long?, categoryId: String?) {
        val args = hashMapOf(
                "item_id" to projectId.toString(),
                "usercode" to LoginManagerProxy.instance.getDMUserId(),
                "pre_content_id" to categoryId,
                "pre_content_type" to "ranklist")
        CustomEventFactory.create(UtTracker.instance, "product_detail", "center", "ranklist", args).setRealtime(true).commit()
    }

    /**
     * is_exclusivepurchase is always "0" here. preemptiontype is reported under the key
     * preemption_stage.
     */
    fun trackAddToRemind(view: View, projectId: String?, remindtype: String?, preemptiontype: String?) {
        val args = hashMapOf(
                "item_id" to projectId,
                "remind_type" to remindtype,
                "preemption_stage" to preemptiontype,
                "is_exclusivepurchase" to "0")
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "preemption_area", "addtoremind").args(args).send()
    }

    /**
     * Builds the same four keys as trackAddToRemind, starting from a two-entry map and adding the
     * other two.
     */
    fun trackPreemptionRemind(projectId: String?, remindtype: String?, preemptiontype: String?) {
        val args = TwoEntryMaps.of("item_id", projectId, "remind_type", remindtype)
        args["preemption_stage"] = preemptiontype
        args["is_exclusivepurchase"] = "0"
        CustomEventFactory.create(UtTracker.instance, "product_detail", "preemption_area", "addtoremind", args).setRealtime(false).commit()
    }

    /**
     * statuscode is reported under preemption_btn_status. The segment is "exchangebtn".
     */
    fun trackPreemptionExchange(projectId: String?, preemptiontype: String?, statuscode: String?) {
        val args = TwoEntryMaps.of("item_id", projectId, "preemption_stage", preemptiontype)
        args["preemption_btn_status"] = statuscode
        args["is_exclusivepurchase"] = "0"
        CustomEventFactory.create(UtTracker.instance, "product_detail", "preemption_area", "exchangebtn", args).setRealtime(false).commit()
    }

    fun trackPreemptionExchangeClick(v: View?, projectId: String?, preemptiontype: String?, statuscode: String?) {
        // A null view returns before any map is built.
        if (v == null) return
        val args = TwoEntryMaps.of("item_id", projectId, "preemption_stage", preemptiontype)
        args["preemption_btn_status"] = statuscode
        args["is_exclusivepurchase"] = "0"
        ExposureTrackerFactory.create(UtTracker.instance, v, "product_detail", "preemption_area", "exchangebtn").args(args).send()
    }

    /**
     * All three ids are required. markPopup is added to the taskpop view events before send.
     */
    fun trackTaskPopFollow(view: View, projectId: String?, artistId: String?, taskid: String?) {
        if (projectId == null || artistId == null || taskid == null) {
            return
        }
        val args = TwoEntryMaps.of("item_id", projectId, "baccount_id", artistId)
        args["taskId"] = taskid

        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "taskpop", "follow").args(args).markPopup().send()
    }

    /**
     * Only projectId and taskid are checked here. artistId goes into baccount_id as given, unlike
     * trackTaskPopFollow, which requires it.
     */
    fun trackTaskPopFollowEvent(projectId: String?, artistId: String?, taskid: String?) {
        if (projectId != null && taskid != null) {
            val args = TwoEntryMaps.of("item_id", projectId, "baccount_id", artistId)
            args["taskId"] = taskid

            CustomEventFactory.create(UtTracker.instance, "product_detail", "taskpop", "follow", args).setRealtime(false).commit()
        }
    }

    /**
     * Both ids are required. The event is sent with markPopup.
     */
    fun trackTaskPopFavorite(view: View, projectId: String?, taskid: String?) {
        if (projectId != null && taskid != null) {
            val args = TwoEntryMaps.of("item_id", projectId, "taskId", taskid)

            ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "taskpop", "favorite").args(args).markPopup().send()
        }
    }

    /**
     * The view-less partner of trackTaskPopFavorite, with the same guard and keys.
     */
    fun trackTaskPopFavoriteEvent(projectId: String?, taskid: String?) {
        if (projectId != null && taskid != null) {
            val args = hashMapOf("item_id" to projectId, "taskId" to taskid)

            CustomEventFactory.create(UtTracker.instance, "product_detail", "taskpop", "favorite", args).setRealtime(false).commit()
        }
    }

    /**
     * Both ids are required. The "share" segment is marked as popup.
     */
    fun trackTaskPopShare(view: View, projectId: String?, taskid: String?) {
        if (projectId != null && taskid != null) {
            val args = TwoEntryMaps.of("item_id", projectId, "taskId", taskid)

            ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "taskpop", "share").args(args).markPopup().send()
        }
    }

    /**
     * The view-less share event, committed with realtime false.
     */
    fun trackTaskPopShareEvent(projectId: String?, taskid: String?) {
        if (projectId != null && taskid != null) {
            val args = hashMapOf("item_id" to projectId, "taskId" to taskid)

            CustomEventFactory.create(UtTracker.instance, "product_detail", "taskpop", "share", args).setRealtime(false).commit()
        }
    }

    /**
     * Only projectId is required. taskid is passed on as given, even when null.
     */
    fun trackTaskPopConfirm(view: View, projectId: String?, taskid: String?) {
        if (projectId != null) {
            val args = TwoEntryMaps.of("item_id", projectId, "taskId", taskid)

            ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "taskpop", "confirm").args(args).markPopup().send()
        }
    }

    /**
     * Same single guard as trackTaskPopConfirm, committed with realtime false.
     */
    fun trackTaskPopConfirmEvent(projectId: String?, taskid: String?) {
        if (projectId != null) {
            val args = TwoEntryMaps.of("item_id", projectId, "taskId", taskid)

            CustomEventFactory.create(UtTracker.instance, "product_detail", "taskpop", "confirm", args).setRealtime(false).commit()
        }
    }

    /**
     * isAdd is reported under the key "success". The event is flagged with markDiagnostic before
     * commit.
     */
    fun trackFavoriteCache(itemId: String, isAdd: String?, status: String?) {
        val args = hashMapOf(
                "item_id" to itemId,
                "success" to isAdd,
                "status" to status)
        CustomEventFactory.create(UtTracker.instance, "product_detail", "favor", "cache", args).setRealtime(false).markDiagnostic().commit()
    }

    /**
     * All three values are required. The ints are turned to text, for example isFollowed 1 becomes
     * task_status "1".
     */
    fun trackMarketingTask(projectId: String?, isFollowed: Int?, taskId: Int?) {
        if (projectId != null && isFollowed != null && taskId != null) {
            val args = SingleEntryMaps.of("item_id", projectId)
            args["task_status"] = isFollowed.toString()
            args["taskId"] = taskId.toString()

            CustomEventFactory.create(UtTracker.instance, "product_detail", "marketing", "task", args).setRealtime(false).commit()
        }
    }

    fun trackMarketingTaskClick(view: View, projectId: String?, isFollowed: Int?, taskId: Int?) {
        if (projectId != null && isFollowed != null && taskId != null) {
            val args = SingleEntryMaps.of("item_id", projectId)
            args["task_status"] = isFollowed.toString()
            args["taskId"] = taskId.toString()

            ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "marketing", "task").args(args).send()
        }
    }

    /*艺人关注*/
    fun trackArtistFollow(projectId: String?, bizType: String?, bizId: String?, categoryId: String?) {

        // Same defaulting as trackArtistItem: three ids become "" when null, while categoryId
        // stays as given.
        val args = hashMapOf(
                "item_id" to (projectId ?: ""),
                "biz_type" to (bizType ?: ""),
                "biz_id" to (bizId ?: ""),
                "project_category" to categoryId)

        CustomEventFactory.create(UtTracker.instance, "product_detail", "artist", "follow", args).setRealtime(false).commit()

    }

    /*艺人关注*/
    fun trackArtistFollowClick(view: View, projectId: String?, bizType: String?, bizId: String?, categoryId: String?) {

        // Uses the same map rules as trackArtistFollow, sent against the view.
        val args = hashMapOf(
                "item_id" to (projectId ?: ""),
                "biz_type" to (bizType ?: ""),
                "biz_id" to (bizId ?: ""),
                "project_category" to categoryId)

        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "artist", "follow").args(args).send()

    }

    /*艺人详情*/
    fun trackArtistDetail(type: Int?, projectId: String?, bizType: String?, bizId: String?, categoryId: String?) {

        // Unlike trackArtistFollow, categoryId is also defaulted to "", so every value is a
        // non-null String.
        val args = hashMapOf(
                "item_id" to (projectId ?: ""),
                "biz_type" to (bizType ?: ""),
                "biz_id" to (bizId ?: ""),
                "project_category" to (categoryId ?: ""))
        // The "artistdetail_" prefix and type go to TrackNameBuilder under block "artist", and the
        // result is committed with realtime false.
        TrackNameBuilder.build("artistdetail_", type, UtTracker.instance.customBuilder().setPage("product_detail"), "artist", args)
                .setRealtime(false).commit()
    }

    fun trackArtistClick(view: View, type: Int?, projectId: String?, bizType: String?, bizId: String?, categoryId: String?) {
        val args = hashMapOf(
                "item_id" to (projectId ?: ""),
                "biz_type" to (bizType ?: ""),
                "biz_id" to (bizId ?: ""),
                "project_category" to (categoryId ?: ""))
        // The segment is built directly, for example type 4 gives "artistdetail_4"; a null type
        // gives "artistdetail_null".
        UtTracker.instance.clickBuilder(view).page("product_detail").spm("artist", "artistdetail_$type").args(args).send()
    }

    fun trackVipSelect(v: View?, projectId: String?) {
        // Sends seat "vipselect"; the view-less partner is trackVipSelectBottom.
        trackBottomEvent("vipselect", v, projectId)
    }

    fun trackVipBuy(v: View?, projectId: String?) {
        // Sends the same event as trackVipBuyClick.
        trackBottomEvent("vipbuy", v, projectId)
    }

    fun trackBuy(v: View?, projectId: String?) {
        // Sends seat "buy"; the view-less partner is trackBuyBottom.
        trackBottomEvent("buy", v, projectId)
    }

    fun trackGetCouponToBuy(projectId: Long?) {
        // Block "bottom" with segment "getcoupontobuy", realtime true.
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "bottom", "getcoupontobuy", args).setRealtime(true).commit()
    }

    fun trackGetCouponToBuyClick(v: View?, projectId: String?) {
        // The view-bound partner of trackGetCouponToBuy.
        trackBottomEvent("getcoupontobuy", v, projectId)
    }

    fun trackDiscountPurchase(projectId: Long?) {
        // Block "bottom" with segment "discountpurchase", realtime true.
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "bottom", "discountpurchase", args).setRealtime(true).commit()
    }

    fun trackDiscountPurchaseClick(v: View?, projectId: String?) {
        // The view-bound partner of trackDiscountPurchase.
        trackBottomEvent("discountpurchase", v, projectId)
    }

    fun trackSelectBottom(projectId: Long?) {
        // A single setArg call. A null id goes out as "null".
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("bottom", "select").setArg("item_id", projectId.toString()).setRealtime(true).commit()
    }

    fun trackGetCouponToSelect(projectId: Long?) {
        // The view-less partner of trackGetCouponToSelectClick, committed with realtime true.
        UtTracker.instance.customBuilder().setPage("product_detail").setSpm("bottom", "getcoupontoselect").setArg("item_id", projectId.toString()).setRealtime(true).commit()
    }

    fun trackGetCouponToSelectClick(v: View?, projectId: String?) {
        trackBottomEvent("getcoupontoselect", v, projectId)
    }

    fun trackBottomVipBuyEvent(projectId: Long?) {
        // Sends the same block, segment, args and realtime flag as trackVipBuyBottom.
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "bottom", "vipbuy", args)
                .setRealtime(false).commit()
    }

    fun trackBuyBottom(projectId: Long?) {
        // Block "bottom" with segment "buy", realtime true.
        val args = hashMapOf("item_id" to projectId.toString())
        CustomEventFactory.create(UtTracker.instance, "product_detail", "bottom", "buy", args)
                .setRealtime(true).commit()
    }

    /**
     * The caller supplies the segment name. realtime false is set before the spm, and item_id may
     * be null.
     */
    fun trackBottomWidget(widgetName: String, projectId: String?) {
        val args = hashMapOf<String, String?>(
                "item_id" to projectId)
        UtTracker.instance.customBuilder().setPage("product_detail")
                .setRealtime(false)
                .setSpm("bottom", widgetName)
                .setArgs(args)
                .commit()
    }

    /**
     * component and segName are nullable and are passed straight through as block and segment. The
     * event is committed with realtime true.
     */
    fun trackWidgetItem(projectId: String?, component: String?, segName: String?) {
        val args = SingleEntryMaps.of("item_id", projectId)
        CustomEventFactory.create(UtTracker.instance, "product_detail", component, segName, args)
                .setRealtime(true).commit()
    }

    fun trackSquare(projectId: String?) {
        // A null projectId sends nothing, matching the guard in trackTipsSquare.
        if (projectId == null) return
        val args = SingleEntryMaps.of("item_id", projectId)
        CustomEventFactory.create(UtTracker.instance, "product_detail", "tips", "square", args).setRealtime(false).commit()
    }

    /**
     * A starNum of -100 selects segment "more". Any other value gives "evaluate_" plus the number,
     * for example 5 gives "evaluate_5" and null gives "evaluate_null".
     */
    fun trackScoreEvaluate(projectId: String?, starNum: Int?) {
        val args = SingleEntryMaps.of("item_id", projectId)
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        UtTracker.instance.customBuilder().setPage("product_detail")
                .setSpm("score", if (starNum == -100) "more" else "evaluate_$starNum")
                .setArgs(args)
                .setRealtime(true)
                .commit()
    }

    fun trackScoreEvaluateClick(view: View, projectId: String?, starNum: Int?) {
        // Uses the same segment rule as trackScoreEvaluate, so both variants name the same star.
        val args = hashMapOf("item_id" to projectId, "usercode" to LoginManagerProxy.instance.getDMUserId())
        UtTracker.instance.clickBuilder(view).page("product_detail")
                .spm("score", if (starNum == -100) "more" else "evaluate_$starNum")
                .args(args)
                .send()
    }

    /**
     * A null view sends nothing. isReminded true gives segment "cancel" and false gives
     * "addtocalendar", matching the two view-less remindme events below.
     */
    fun trackRemindMeClick(v: View?, projectId: String?, isReminded: Boolean) {
        if (v == null) {
            return
        }
        val args = hashMapOf<String, String?>()
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        args["item_id"] = projectId
        UtTracker.instance.clickBuilder(v).page("product_detail").spm("remindme", if (isReminded) "cancel" else "addtocalendar").args(args).send()
    }

    fun trackRemindMeAddToCalendar(projectId: String?) {
        // usercode is added after item_id, which may be null.
        val args = SingleEntryMaps.of("item_id", projectId)
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        CustomEventFactory.create(UtTracker.instance, "product_detail", "remindme", "addtocalendar", args).setRealtime(false).commit()
    }

    fun trackRemindMeCancel(projectId: String?) {
        // Same args as trackRemindMeAddToCalendar, with segment "cancel".
        val args = SingleEntryMaps.of("item_id", projectId)
        args["usercode"] = LoginManagerProxy.instance.getDMUserId()
        CustomEventFactory.create(UtTracker.instance, "product_detail", "remindme", "cancel", args).setRealtime(false).commit()
    }

    fun trackCenterBanner(itemId: String) {
        // Block "center" with segment "banner", realtime true. This is separate from the "banner"
        // block used by trackBanner.
        val args = hashMapOf("item_id" to itemId)
        CustomEventFactory.create(UtTracker.instance, "product_detail", "center", "banner", args).setRealtime(true).commit()
    }

    fun trackCenterBannerClick(view: View, itemId: String) {
        // The view-bound partner of trackCenterBanner.
        val args = hashMapOf("item_id" to itemId)
        ExposureTrackerFactory.create(UtTracker.instance, view, "product_detail", "center", "banner").args(args).send()
    }


    /** The names the detail page's holders call for the trackers above. */
    fun reportWantSeeClick(projectId: Long?, isWanted: Boolean) = trackWantFavorite(projectId, isWanted)

    /**
     * Like reportWantSeeClick, this forwards unchanged, so both send the trackWantFavorite event.
     */
    fun trackWantSeeToggle(projectId: Long?, isWanted: Boolean) = trackWantFavorite(projectId, isWanted)

    /**
     * Forwards to trackScoreEvaluateClick, including its -100 rule.
     */
    fun trackScoreClick(view: View, projectId: String?, starNum: Int?) = trackScoreEvaluateClick(view, projectId, starNum)

    /**
     * Forwards to the annualpromotion view event.
     */
    fun trackBigPromotionClick(view: View, projectId: Long?, activityId: String?) =
        trackAnnualPromotionClick(view, projectId, activityId)

    /**
     * Forwards to the "addtocalendar" event.
     */
    fun trackRemindCalendar(projectId: String?) = trackRemindMeAddToCalendar(projectId)

    /**
     * Forwards to the "cancel" event.
     */
    fun trackRemindCancel(projectId: String?) = trackRemindMeCancel(projectId)
}
