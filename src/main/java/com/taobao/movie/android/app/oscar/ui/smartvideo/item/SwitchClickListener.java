/*
 * Routes clicks from many screens through one listener object that stores three captured values in
 * generic slots plus an integer kind. Each constructor fixes kind and fills the slots with the
 * objects it receives. On a click, onClick switches on kind, casts the slots back to the types
 * that constructor took, and either handles the click inline (kinds 0, 4 and 12) or passes the
 * three values and the clicked view to a static handler on the owning class. A kind's constructor
 * and its case must agree on which slot holds which type, or the casts in onClick throw
 * ClassCastException.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy;
import com.alibaba.pictures.cornerstone.util.DisplayHepler;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.DogCat;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.ut.TrackInfo;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView;
import com.taobao.movie.android.app.search.v2.component.film.SearchResultFilmCardWrapper;
import com.taobao.movie.android.app.search.v2.component.film.SearchResultFilmWrapper;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.FlashRedPacketViewHolder;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentDetailItem;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.FilmDetailBaseInfoViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model.FilmBaseInfoMo;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.furthercomment.FilmDetailFurtherCommentViewHolderV2;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopRecommendVideoViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopVideoListView;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.video.FilmDetailVideoListViewHolder;
import com.taobao.movie.android.app.ui.product.item.TicketDetailFoodSaleView;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleDataItem;
import com.taobao.movie.android.arch.recyclerview.RecyclerItem;
import com.taobao.movie.android.commonui.widget.MoTipPopWindow;
import com.taobao.movie.android.commonui.widget.tablayout.ITabsControl;
import com.taobao.movie.android.commonui.widget.tablayout.TabsLayout;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.viewmodel.ScheduleActivityBannerMo;
import com.taobao.movie.android.integration.profile.model.RedPacket;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.model.comment.ShowComment;
import com.galvemex.android.h5container.ui.GalveMexH5Fragment;
import com.galvemex.android.h5container.ui.GalveMexUCH5Fragment;
import com.youku.arch.v3.IItem;

/**
 * Shared click listener; {@code kind} selects which handler receives the three captured values.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * The three slots are typed Object, so what each one holds depends on kind, and onClick casts
     * it back using the types the matching constructor accepted.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set only by the constructors, to a value from 0 to 16, and used only to pick the branch in
     * onClick.
     */
    public final int kind;

    /**
     * The clicked view is passed on to every delegated handler, but the inline cases 0, 4 and 12
     * never read it.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Handles the click here by forwarding the media and feed models to the holder's
            // item-event listener with event code 156.
            case 0: {
                FeedBusinessMediaFavorItemHolder holder = (FeedBusinessMediaFavorItemHolder) this.first;
                MediaMo mediaMo = (MediaMo) this.second;
                FeedInfoModel feedInfoModel = (FeedInfoModel) this.third;
                RecyclerExtDataItem.OnItemEventListener listener = holder.listener;
                // If the holder has no listener, the click is silently dropped.
                if (listener != null) {
                    listener.onEvent(156, mediaMo, feedInfoModel);
                }
                return;
            }
            case 1:
                SurpriseRedCouponView.onCouponClick((SurpriseRedCouponView) this.first, (RedPacket) this.second, (SurpriseRedCouponView.CouponReceiveListener) this.third, view);
                return;
            case 2:
                SearchResultFilmCardWrapper.onFilmCardClick((SearchResultFilmCardWrapper) this.first, (ShowMo) this.second, (Action) this.third, view);
                return;
            case 3:
                SearchResultFilmWrapper.onFilmClick((SearchResultFilmWrapper) this.first, (ShowMo) this.second, (Action) this.third, view);
                return;
            // Handles the click here: it logs a click event, then opens the tag's link or shows
            // its tip anchored to the image.
            case 4: {
                TagVO tagVO = (TagVO) this.first;
                Context context = (Context) this.second;
                MoImageView moImageView = (MoImageView) this.third;
                // The click is logged before the tag content is checked, so a click is recorded
                // even when the tag has neither a URL nor a tip.
                DogCat.INSTANCE.click().controlName("SpecialTagClick").spmParts("SpecialTag", "denter").commit();
                // A non-empty jump URL takes precedence and the tip is never shown. If both fields
                // are empty, nothing visible happens after logging.
                if (!TextUtils.isEmpty(tagVO.tagJumpUrl)) {
                    NavigatorProxy.INSTANCE.handleUrl(context, tagVO.tagJumpUrl);
                } else if (!TextUtils.isEmpty(tagVO.tagTip)) {
                    MoTipPopWindow window = new MoTipPopWindow(context);
                    DisplayHepler displayHelper = DisplayHepler.INSTANCE;
                    // The arrow sizes are given in dp and converted to pixels through
                    // DisplayHepler. For example, 10 dp is 30 px on a screen with density 3.0.
                    window.configPopArrowStyle(displayHelper.dp2px(10.0F), displayHelper.dp2px(4.0F));
                    // Unlike the arrow sizes, this horizontal margin is passed without dp
                    // conversion.
                    window.configPopHorMargin(24.0F);
                    window.setTips(tagVO.tagTip, Float.valueOf(12.0F), Integer.valueOf(-1));
                    // The popup is anchored to the tag's image view, not to the clicked view, with
                    // no extra offset.
                    window.showAsDropDownAuto(moImageView, 0.0F, 0.0F);
                }
                return;
            }
            case 5:
                FlashRedPacketViewHolder.onRedPacketClick((FlashRedPacketViewHolder) this.first, (FlashRedPacketMo) this.second, (RecyclerExtDataItem.OnItemEventListener) this.third, view);
                return;
            case 6:
                FilmCommentDetailItem.ViewHolder.onCommentClick((FilmCommentDetailItem.ViewHolder) this.first, (ShowComment) this.second, (RecyclerItem) this.third, view);
                return;
            case 7:
                FilmDetailBaseInfoViewHolder.onBaseInfoClick((FilmBaseInfoMo) this.first, (TextView) this.second, (FilmDetailBaseInfoViewHolder) this.third, view);
                return;
            case 8:
                // The argument order here is first, third, second. The kind-8 constructor stores
                // the media model in second and the view holder in third, so this call hands the
                // handler (TrackInfo, holder, MediaMo).
                FilmDetailFurtherCommentViewHolderV2.onMediaClick((TrackInfo) this.first, (FilmDetailFurtherCommentViewHolderV2) this.third, (MediaMo) this.second, view);
                return;
            case 9:
                FilmDetailTopVideoListView.FilmDetailTopVideoItem.onTopVideoClick((FilmDetailTopVideoListView) this.first, (FilmDetailTopVideoListView.FilmDetailTopVideoItem) this.second, (FilmDetailTopRecommendVideoViewHolder) this.third, view);
                return;
            case 10:
                FilmDetailVideoListViewHolder.onVideoClick((FilmDetailVideoListViewHolder) this.first, (SmartVideoMo) this.second, (IItem) this.third, view);
                return;
            case 11:
                TicketDetailFoodSaleView.onSaleClick((TicketDetailFoodSaleView) this.first, (Sale69Mo) this.second, (String) this.third, view);
                return;
            // Handles the click here by opening the banner's activity URL, using a context taken
            // from the schedule holder's item view.
            case 12: {
                RecyclerDataItem item = (FilmScheduleDataItem) this.first;
                RecyclerView.ViewHolder holder = (FilmScheduleDataItem.ViewHolder) this.second;
                ScheduleActivityBannerMo banner = (ScheduleActivityBannerMo) this.third;
                Cornerstone.navigator().handleUrl(item.getContext(holder.itemView), banner.activityUrl);
                return;
            }
            case 13:
                FilmScheduleDataItem.onTagClick((FilmScheduleDataItem) this.first, (TagVO) this.second, (ExFlowLayout) this.third, view);
                return;
            case 14:
                TabsLayout.onTabClick((TabsLayout) this.first, (ITabsControl) this.second, (TabsLayout.OnClickTabListener) this.third, view);
                return;
            case 15:
                GalveMexH5Fragment.onMenuItemClick((GalveMexH5Fragment) this.first, (JSONObject) this.second, (View.OnClickListener) this.third, view);
                return;
            // Kind 16, set only by the GalveMexUCH5Fragment constructor, lands here. No
            // constructor sets any other value outside 0 to 15.
            default:
                GalveMexUCH5Fragment.onMenuItemClick((GalveMexUCH5Fragment) this.first, (JSONObject) this.second, (View.OnClickListener) this.third, view);
                return;
        }
    }

    /**
     * Kind 7. The film model goes in first, the text view in second and the holder in third, which
     * is the order onBaseInfoClick receives them.
     */
    public SwitchClickListener(FilmBaseInfoMo filmBaseInfoMo, TextView textView, FilmDetailBaseInfoViewHolder filmDetailBaseInfoViewHolder) {
        this.kind = 7;
        this.first = filmBaseInfoMo;
        this.second = textView;
        this.third = filmDetailBaseInfoViewHolder;
    }

    /**
     * Kind 8. The assignment order differs from the parameter order: the holder goes in third and
     * the media model in second, which case 8 relies on when it reorders the arguments.
     */
    public SwitchClickListener(TrackInfo trackInfo, FilmDetailFurtherCommentViewHolderV2 filmDetailFurtherCommentViewHolderV2, MediaMo mediaMo) {
        this.kind = 8;
        this.first = trackInfo;
        this.third = filmDetailFurtherCommentViewHolderV2;
        this.second = mediaMo;
    }

    /**
     * Kind 9 captures the list view, the item being bound and the recommend-video holder for
     * onTopVideoClick.
     */
    public SwitchClickListener(FilmDetailTopVideoListView filmDetailTopVideoListView, FilmDetailTopVideoListView.FilmDetailTopVideoItem filmDetailTopVideoItem, FilmDetailTopRecommendVideoViewHolder filmDetailTopRecommendVideoViewHolder) {
        this.kind = 9;
        this.first = filmDetailTopVideoListView;
        this.second = filmDetailTopVideoItem;
        this.third = filmDetailTopRecommendVideoViewHolder;
    }

    /**
     * Kind 10 captures the video list holder, the video model and the component item.
     */
    public SwitchClickListener(FilmDetailVideoListViewHolder filmDetailVideoListViewHolder, SmartVideoMo smartVideoMo, IItem iItem) {
        this.kind = 10;
        this.first = filmDetailVideoListViewHolder;
        this.second = smartVideoMo;
        this.third = iItem;
    }

    /**
     * Kind 11 captures the food sale view, its sale model and a string that is passed through
     * unchanged to onSaleClick.
     */
    public SwitchClickListener(TicketDetailFoodSaleView ticketDetailFoodSaleView, Sale69Mo sale69Mo, String str) {
        this.kind = 11;
        this.first = ticketDetailFoodSaleView;
        this.second = sale69Mo;
        this.third = str;
    }

    /**
     * Kind 12 keeps the holder because case 12 derives its navigation context from the holder's
     * item view.
     */
    public SwitchClickListener(FilmScheduleDataItem filmScheduleDataItem, FilmScheduleDataItem.ViewHolder viewHolder, ScheduleActivityBannerMo scheduleActivityBannerMo) {
        this.kind = 12;
        this.first = filmScheduleDataItem;
        this.second = viewHolder;
        this.third = scheduleActivityBannerMo;
    }

    /**
     * Kind 13 captures the schedule item, the clicked tag and the flow layout it sits in.
     */
    public SwitchClickListener(FilmScheduleDataItem filmScheduleDataItem, TagVO tagVO, ExFlowLayout exFlowLayout) {
        this.kind = 13;
        this.first = filmScheduleDataItem;
        this.second = tagVO;
        this.third = exFlowLayout;
    }

    /**
     * Kind 14 captures the tab layout, the tab control and the tab click listener that onTabClick
     * receives.
     */
    public SwitchClickListener(TabsLayout tabsLayout, ITabsControl iTabsControl, TabsLayout.OnClickTabListener onClickTabListener) {
        this.kind = 14;
        this.first = tabsLayout;
        this.second = iTabsControl;
        this.third = onClickTabListener;
    }

    /**
     * Kinds 15 and 16 take the same JSONObject and listener types and differ only in the fragment
     * class. That fragment type picks whether onClick reaches case 15 or the default branch.
     */
    public SwitchClickListener(GalveMexH5Fragment galveMexH5Fragment, JSONObject jSONObject, View.OnClickListener onClickListener) {
        this.kind = 15;
        this.first = galveMexH5Fragment;
        this.second = jSONObject;
        this.third = onClickListener;
    }

    public SwitchClickListener(GalveMexUCH5Fragment galveMexUCH5Fragment, JSONObject jSONObject, View.OnClickListener onClickListener) {
        this.kind = 16;
        this.first = galveMexUCH5Fragment;
        this.second = jSONObject;
        this.third = onClickListener;
    }

    /**
     * Kind 0 is handled inline: case 0 reads the listener field from the holder stored here.
     */
    public SwitchClickListener(FeedBusinessMediaFavorItemHolder feedBusinessMediaFavorItemHolder, MediaMo mediaMo, FeedInfoModel feedInfoModel) {
        this.kind = 0;
        this.first = feedBusinessMediaFavorItemHolder;
        this.second = mediaMo;
        this.third = feedInfoModel;
    }

    /**
     * Kind 1 captures the coupon view, its red packet and the receive listener for onCouponClick.
     */
    public SwitchClickListener(SurpriseRedCouponView surpriseRedCouponView, RedPacket redPacket, SurpriseRedCouponView.CouponReceiveListener couponReceiveListener) {
        this.kind = 1;
        this.first = surpriseRedCouponView;
        this.second = redPacket;
        this.third = couponReceiveListener;
    }

    /**
     * Kinds 2 and 3 take the same ShowMo and Action types. The wrapper class picks which search
     * result handler runs.
     */
    public SwitchClickListener(SearchResultFilmCardWrapper searchResultFilmCardWrapper, ShowMo showMo, Action action) {
        this.kind = 2;
        this.first = searchResultFilmCardWrapper;
        this.second = showMo;
        this.third = action;
    }

    public SwitchClickListener(SearchResultFilmWrapper searchResultFilmWrapper, ShowMo showMo, Action action) {
        this.kind = 3;
        this.first = searchResultFilmWrapper;
        this.second = showMo;
        this.third = action;
    }

    /**
     * Kind 4 is handled inline. It needs a Context for navigation and for building the popup, and
     * the image view as the popup anchor.
     */
    public SwitchClickListener(TagVO tagVO, Context context, MoImageView moImageView) {
        this.kind = 4;
        this.first = tagVO;
        this.second = context;
        this.third = moImageView;
    }

    /**
     * Kind 5 captures the red packet holder, its model and the item-event listener for
     * onRedPacketClick.
     */
    public SwitchClickListener(FlashRedPacketViewHolder flashRedPacketViewHolder, FlashRedPacketMo flashRedPacketMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        this.kind = 5;
        this.first = flashRedPacketViewHolder;
        this.second = flashRedPacketMo;
        this.third = onItemEventListener;
    }

    /**
     * Kind 6 captures the comment holder, the comment and the recycler item for onCommentClick.
     */
    public SwitchClickListener(FilmCommentDetailItem.ViewHolder viewHolder, ShowComment showComment, RecyclerItem recyclerItem) {
        this.kind = 6;
        this.first = viewHolder;
        this.second = showComment;
        this.third = recyclerItem;
    }
}
