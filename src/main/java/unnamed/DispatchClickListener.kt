/*
 * Routes many different click handlers through one View.OnClickListener class. Each constructor
 * takes three objects of fixed types, stores them in legacyValue, value and third, and sets a kind
 * code from 0 to 19, one code per constructor. onClick switches on that code, casts the three
 * fields back to the types that constructor accepted, and passes them with the clicked view to a
 * handler called on the matching class. Kinds 6 and 15 are handled inline instead, with tracking,
 * navigation or a tip popup done right here. The constructor chosen therefore decides which
 * handler a click reaches.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.HomeBannerVideoView
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieActionCardViewHolder
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem
import com.taobao.movie.android.app.ui.cinema.view.viewholder.FlashRedPacketViewHolder
import com.taobao.movie.android.app.ui.common.WantedNormalTipDialog
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentDetailItem
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.FilmDetailBaseInfoViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model.FilmBaseInfoMo
import com.taobao.movie.android.app.ui.filmdetail.v2.component.furthercomment.FilmDetailFurtherCommentViewHolderV2
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopRecommendVideoViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopVideoListView
import com.taobao.movie.android.app.ui.filmdetail.v2.component.video.FilmDetailVideoListViewHolder
import com.taobao.movie.android.app.ui.product.item.TicketDetailFoodSaleView
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleDataItem
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.MoTipPopWindow
import com.taobao.movie.android.commonui.widget.tablayout.ITabsControl
import com.taobao.movie.android.commonui.widget.tablayout.TabsLayout
import com.taobao.movie.android.integration.friend.model.MediaMo
import com.taobao.movie.android.integration.order.model.Sale69Mo
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.viewmodel.ScheduleActivityBannerMo
import com.taobao.movie.android.integration.profile.model.RedPacket
import com.taobao.movie.android.integration.profile.model.TagVO
import com.taobao.movie.android.model.comment.ShowComment
import com.galvemex.android.h5container.ui.GalveMexH5Fragment
import com.galvemex.android.h5container.ui.GalveMexUCH5Fragment
import com.youku.arch.v3.IItem

import kotlin.jvm.internal.Ref

/**
 * All four fields are vals set once in every constructor, so none can be reassigned after
 * construction.
 */
class DispatchClickListener : View.OnClickListener {
    /**
     * Selects the branch in onClick; it must stay paired with the field types its constructor
     * stored, because onClick casts without checking and a mismatch would throw ClassCastException
     * at click time.
     */
    val kind: Int
    /**
     * First slot, usually the object that owns the click, but not for every kind: kinds 0, 4 and 5
     * keep an Action here, kind 10 a FilmBaseInfoMo, kind 11 a TrackInfo and kind 6 a TagVO.
     */
    val legacyValue: Any?
    val value: Any?
    val third: Any?

    constructor(owner: Action, value: HomeBannerVideoView, third: BannerMo) {
        // Kind 0 stores the three arguments in declaration order; most constructors below follow
        // the same pattern with a different code.
        kind = 0
        legacyValue = owner
        this.value = value
        this.third = third
    }

    /**
     * Codes are not assigned in declaration order: this constructor is kind 11 while the next is
     * kind 1, so find a branch by the number set in the body, not by position.
     */
    constructor(
        owner: TrackInfo,
        value: FilmDetailFurtherCommentViewHolderV2,
        third: MediaMo
    ) {
        kind = 11
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: MovieActionCardViewHolder,
        value: String,
        third: IItem<*>
    ) {
        kind = 1
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: SurpriseRedCouponView,
        value: RedPacket,
        third: SurpriseRedCouponView.CouponReceiveListener
    ) {
        kind = 3
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: FlashRedPacketViewHolder,
        value: FlashRedPacketMo,
        third: RecyclerExtDataItem.OnItemEventListener<*>
    ) {
        kind = 7
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: WantedNormalTipDialog,
        value: IconFontTextView,
        third: Ref.IntRef
    ) {
        kind = 8
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: FilmCommentDetailItem.ViewHolder,
        value: ShowComment,
        third: RecyclerItem
    ) {
        kind = 9
        legacyValue = owner
        this.value = value
        this.third = third
    }

    /**
     * Here the model goes into legacyValue and the view holder into third, the reverse of most
     * neighbors; onClick passes them to onFilmNameIconClick in that same order.
     */
    constructor(
        owner: FilmBaseInfoMo,
        value: TextView,
        third: FilmDetailBaseInfoViewHolder
    ) {
        kind = 10
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: FilmDetailTopVideoListView,
        value: FilmDetailTopVideoListView.TopVideoItem,
        third: FilmDetailTopRecommendVideoViewHolder
    ) {
        kind = 12
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: FilmDetailVideoListViewHolder,
        value: SmartVideoMo,
        third: IItem<*>
    ) {
        kind = 13
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: TicketDetailFoodSaleView,
        value: Sale69Mo,
        third: String
    ) {
        kind = 14
        legacyValue = owner
        this.value = value
        this.third = third
    }

    /**
     * FilmScheduleDataItem has two constructors told apart by their second and third parameter
     * types: a view holder with a banner model gives kind 15, a TagVO with an ExFlowLayout gives
     * kind 16.
     */
    constructor(
        owner: FilmScheduleDataItem,
        value: FilmScheduleDataItem.ViewHolder,
        third: ScheduleActivityBannerMo
    ) {
        kind = 15
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: FilmScheduleDataItem,
        value: TagVO,
        third: ExFlowLayout
    ) {
        kind = 16
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: TabsLayout,
        value: ITabsControl,
        third: TabsLayout.OnClickTabListener
    ) {
        kind = 17
        legacyValue = owner
        this.value = value
        this.third = third
    }

    /**
     * Kind 6 takes a tag, a Context and the image view that anchors the tip popup; onClick handles
     * it inline rather than delegating.
     */
    constructor(
        owner: TagVO,
        value: Context,
        third: MoImageView
    ) {
        kind = 6
        legacyValue = owner
        this.value = value
        this.third = third
    }

    /**
     * The two H5 fragment constructors take identical JSONObject and listener arguments and differ
     * only in the fragment type, which picks kind 18 or 19.
     */
    constructor(
        owner: GalveMexH5Fragment,
        value: JSONObject,
        third: View.OnClickListener
    ) {
        kind = 18
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: GalveMexUCH5Fragment,
        value: JSONObject,
        third: View.OnClickListener
    ) {
        kind = 19
        legacyValue = owner
        this.value = value
        this.third = third
    }

    /**
     * Parameters arrive as value, third, owner, so the Action lands in legacyValue even though it
     * is listed last; onClick hands value, third and legacyValue to the handler in that order.
     */
    constructor(value: SearchResultFilmCardWrapper, third: ShowMo, owner: Action) {
        kind = 4
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(value: SearchResultFilmWrapper, third: ShowMo, owner: Action) {
        kind = 5
        legacyValue = owner
        this.value = value
        this.third = third
    }

    constructor(
        owner: FavorItemHolder,
        value: MediaMo,
        third: FeedInfoModel
    ) {
        kind = 2
        legacyValue = owner
        this.value = value
        this.third = third
    }

    /**
     * Every branch passes the clicked view v as the last handler argument except the inline kinds
     * 6 and 15.
     */
    override fun onClick(v: View) {
        // Codes 0 through 18 have explicit branches, and everything else falls into the last
        // branch, which treats the fields as the kind 19 fragment triple; since only the
        // GalveMexUCH5Fragment constructor sets 19, every constructed instance reaches its own
        // branch.
        when (kind) {
            0 -> {
                HomeBannerVideoView.onVideoContainerClick(
                    legacyValue as Action,
                    value as HomeBannerVideoView,
                    third as BannerMo,
                    v
                )
            }
            1 -> MovieActionCardViewHolder.onBtnActionClick(
                legacyValue as MovieActionCardViewHolder,
                value as String,
                third as IItem<*>,
                v
            )
            2 -> FavorItemHolder.onFavorClick(
                legacyValue as FavorItemHolder,
                value as MediaMo,
                third as FeedInfoModel,
                v
            )
            3 -> SurpriseRedCouponView.onReceiveClick(
                legacyValue as SurpriseRedCouponView,
                value as RedPacket,
                third as SurpriseRedCouponView.CouponReceiveListener,
                v
            )
            // Kinds 4 and 5 put the fields back into the handler's parameter order: wrapper,
            // ShowMo, then the Action held in legacyValue.
            4 -> SearchResultFilmCardWrapper.onFavoriteClick(
                value as SearchResultFilmCardWrapper,
                third as ShowMo,
                legacyValue as Action,
                v
            )
            5 -> SearchResultFilmWrapper.onWantClick(
                value as SearchResultFilmWrapper,
                third as ShowMo,
                legacyValue as Action,
                v
            )
            6 -> {
                val tag = legacyValue as TagVO
                val context = value as Context
                val image = third as MoImageView
                CinemaInPageItem.ITEM_CLICK_EVENT
                // The click is tracked first, so it is recorded whether or not a jump or tip
                // follows.
                UtTracker.builder.newClick()
                    .controlName("SpecialTagClick")
                    .spm("SpecialTag", "denter")
                    .send()
                // TextUtils.isEmpty treats null and an empty string alike; a jump URL wins over a
                // tip, and a tag with neither only gets the tracking event.
                if (!TextUtils.isEmpty(tag.tagJumpUrl)) {
                    NavigatorProxy.instance.handleUrl(context, tag.tagJumpUrl)
                } else if (!TextUtils.isEmpty(tag.tagTip)) {
                    // The tip popup is built on the context held in value, given an arrow style
                    // from two dp values converted to pixels, and shown as a drop-down anchored to
                    // the MoImageView from third with zero offsets.
                    val p = MoTipPopWindow(context)
                    p.configPopArrowStyle(
                        DisplayHelper.dpToPxInt(10f),
                        DisplayHelper.dpToPxInt(4f)
                    )
                    p.configPopHorMargin(24f)
                    p.setTips(tag.tagTip, 12f, -0x1)
                    p.showAsDropDownAuto(image, 0f, 0f)
                }
            }
            7 -> FlashRedPacketViewHolder.onLoginButtonClick(
                legacyValue as FlashRedPacketViewHolder,
                value as FlashRedPacketMo,
                third as RecyclerExtDataItem.OnItemEventListener<*>,
                v
            )
            8 -> WantedNormalTipDialog.onYoukuCheckIconClick(
                legacyValue as WantedNormalTipDialog,
                value as IconFontTextView,
                third as Ref.IntRef,
                v
            )
            9 -> FilmCommentDetailItem.ViewHolder.onLikeClick(
                legacyValue as FilmCommentDetailItem.ViewHolder,
                value as ShowComment,
                third as RecyclerItem,
                v
            )
            10 -> FilmDetailBaseInfoViewHolder.onFilmNameIconClick(
                legacyValue as FilmBaseInfoMo,
                value as TextView,
                third as FilmDetailBaseInfoViewHolder,
                v
            )
            11 -> FilmDetailFurtherCommentViewHolderV2.onFollowClick(
                legacyValue as TrackInfo,
                value as FilmDetailFurtherCommentViewHolderV2,
                third as MediaMo,
                v
            )
            12 -> FilmDetailTopVideoListView.TopVideoItem.handleItemClick(
                legacyValue as FilmDetailTopVideoListView,
                value as FilmDetailTopVideoListView.TopVideoItem,
                third as FilmDetailTopRecommendVideoViewHolder,
                v
            )
            13 -> FilmDetailVideoListViewHolder.onVideoClick(
                legacyValue as FilmDetailVideoListViewHolder,
                value as SmartVideoMo,
                third as IItem<*>,
                v
            )
            14 -> TicketDetailFoodSaleView.onBuyClick(
                legacyValue as TicketDetailFoodSaleView,
                value as Sale69Mo,
                third as String,
                v
            )
            // Kind 15 opens the banner's activityUrl through AppEntry.session().handleUrl, taking
            // the Context from the holder's item view rather than from the clicked view.
            15 -> {
                val data1 = legacyValue as FilmScheduleDataItem
                val holder = value as FilmScheduleDataItem.ViewHolder
                val item = third as ScheduleActivityBannerMo
                AppEntry.session().handleUrl(
                    holder.itemView.context,
                    item.activityUrl
                )
            }
            16 -> FilmScheduleDataItem.onStarMeetingTagClick(
                legacyValue as FilmScheduleDataItem,
                value as TagVO,
                third as ExFlowLayout,
                v
            )
            17 -> TabsLayout.onTabViewClick(
                legacyValue as TabsLayout,
                value as ITabsControl,
                third as TabsLayout.OnClickTabListener,
                v
            )
            // Kind 18 and the fallback branch call differently named handlers on the two fragment
            // classes with the same argument shape.
            18 -> GalveMexH5Fragment.onMenuItemClick(
                legacyValue as GalveMexH5Fragment,
                value as JSONObject,
                third as View.OnClickListener,
                v
            )
            else -> GalveMexUCH5Fragment.handleOptionMenuClick(
                legacyValue as GalveMexUCH5Fragment,
                value as JSONObject,
                third as View.OnClickListener,
                v
            )
        }
    }
}
