/*
 * Binds the community head layout, whose root must be a ConstraintLayout, to typed fields. The
 * static bind looks up eighteen child ids under a root the caller already has and keeps fifteen of
 * them in public final fields, plus the root in rootView. If a lookup fails, bind throws
 * NullPointerException naming the first id that was not found. getRoot hands back that same root.
 * Static bind and getRoot both first offer the call to the static IpChange hook, which can supply
 * the result instead of the local code.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class CommunityAiyiHeadLayoutBinding implements ViewBinding {
    /**
     * Found under R.id.btn_card_buy_tickets; this is the first lookup, so a layout lacking it
     * fails before the root is cast.
     */
    @NonNull
    public final TextView buyTicketsButton;
    @NonNull
    public final LinearLayout cardBottomTimeLayout;
    @NonNull
    public final FrameLayout cardFestivalLayout;
    /**
     * Found under R.id.tv_top_card_festival_title and must be a TextView.
     */
    @NonNull
    public final TextView festivalTitleText;
    /**
     * Hook shared by static bind and by every instance's getRoot; each of them checks it with
     * AndroidInstantRuntime.support before running its own code.
     */
    private static transient IpChange $ipChange = null;
    @NonNull
    public final TextView openCloseTimeText;
    /**
     * Plain View fields, so any view class placed under the overlay_gradient, overlay_top_card,
     * overlay_top_card_click and overlay_top_card_gradient ids is accepted.
     */
    @NonNull
    public final View overlayGradient;
    @NonNull
    public final View overlayTopCard;
    @NonNull
    public final View overlayTopCardClick;
    @NonNull
    public final View overlayTopCardGradient;
    @NonNull
    public final TextView raidersText;
    /**
     * The remaining-time text is split across three views: value, prefix and suffix. bind looks
     * them up in that order, so a missing value view is reported before a missing prefix view.
     */
    @NonNull
    public final TextView remainingTimePrefixText;
    @NonNull
    public final TextView remainingTimeSuffixText;
    @NonNull
    public final TextView remainingTimeText;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A MoImageView found under R.id.img_top_card_festival.
     */
    @NonNull
    public final MoImageView topCardImage;
    /**
     * Found under R.id.list_top_card_festival; the binding only holds the reference, so the caller
     * has to attach any adapter or layout manager.
     */
    @NonNull
    public final RecyclerView topCardList;

    /**
     * Private, so instances come only from bind, which passes views it has already checked as
     * non-null; bind passes the same root object as both rootView and rootLayout.
     */
    private CommunityAiyiHeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyTicketsButton, @NonNull CardView cardTopFestival, @NonNull MoImageView communityAiyiHeadImg, @NonNull ConstraintLayout rootLayout, @NonNull MoImageView topCardImage, @NonNull LinearLayout cardBottomTimeLayout, @NonNull FrameLayout cardFestivalLayout, @NonNull RecyclerView topCardList, @NonNull View overlayGradient, @NonNull View overlayTopCard, @NonNull View overlayTopCardClick, @NonNull View overlayTopCardGradient, @NonNull TextView personNumText, @NonNull TextView festivalTitleText, @NonNull TextView openCloseTimeText, @NonNull TextView raidersText, @NonNull TextView remainingTimeText, @NonNull TextView remainingTimePrefixText, @NonNull TextView remainingTimeSuffixText) {
        super();
        this.rootView = rootView;
        this.buyTicketsButton = buyTicketsButton;
        this.topCardImage = topCardImage;
        this.cardBottomTimeLayout = cardBottomTimeLayout;
        this.cardFestivalLayout = cardFestivalLayout;
        this.topCardList = topCardList;
        this.overlayGradient = overlayGradient;
        this.overlayTopCard = overlayTopCard;
        this.overlayTopCardClick = overlayTopCardClick;
        this.overlayTopCardGradient = overlayTopCardGradient;
        this.festivalTitleText = festivalTitleText;
        this.openCloseTimeText = openCloseTimeText;
        this.raidersText = raidersText;
        this.remainingTimeText = remainingTimeText;
        this.remainingTimePrefixText = remainingTimePrefixText;
        this.remainingTimeSuffixText = remainingTimeSuffixText;
    }

    /**
     * Walks a fixed sequence of ids with one nested null check per view, so the first missing view
     * stops the walk. id is reassigned before each lookup, so it always holds the id that the
     * final exception reports.
     */
    @NonNull
    public static CommunityAiyiHeadLayoutBinding bind(@NonNull View view) {
        IpChange change = CommunityAiyiHeadLayoutBinding.$ipChange;
        // When the hook accepts this key, it receives only the view, since no instance exists yet,
        // and its result is returned without any lookups.
        if (AndroidInstantRuntime.support(change, "1966343083")) {
            return (CommunityAiyiHeadLayoutBinding) change.ipc$dispatch("1966343083", new Object[]{view});
        }
        int id = R.id.btn_card_buy_tickets;
        TextView buyTicketsButton = ViewBindings.findChildViewById(view, id);
        if(buyTicketsButton != null) {
            id = R.id.card_top_festival;
            CardView cardTopFestival = ViewBindings.findChildViewById(view, id);
            if(cardTopFestival != null) {
                id = R.id.community_aiyi_head_img;
                MoImageView communityAiyiHeadImg = ViewBindings.findChildViewById(view, id);
                if(communityAiyiHeadImg != null) {
                    // The cast runs only after the first three children are found; a root that is
                    // not a ConstraintLayout throws ClassCastException here instead of the
                    // missing-view exception.
                    ConstraintLayout rootLayout = (ConstraintLayout)view;
                    id = R.id.img_top_card_festival;
                    MoImageView topCardImage = ViewBindings.findChildViewById(view, id);
                    if(topCardImage != null) {
                        id = R.id.layout_card_bottom_time;
                        LinearLayout cardBottomTimeLayout = ViewBindings.findChildViewById(view, id);
                        if(cardBottomTimeLayout != null) {
                            id = R.id.layout_card_festival;
                            FrameLayout cardFestivalLayout = ViewBindings.findChildViewById(view, id);
                            if(cardFestivalLayout != null) {
                                id = R.id.list_top_card_festival;
                                RecyclerView topCardList = ViewBindings.findChildViewById(view, id);
                                if(topCardList != null) {
                                    id = R.id.overlay_gradient;
                                    View overlayGradient = ViewBindings.findChildViewById(view, id);
                                    if(overlayGradient != null) {
                                        id = R.id.overlay_top_card;
                                        View overlayTopCard = ViewBindings.findChildViewById(view, id);
                                        if(overlayTopCard != null) {
                                            id = R.id.overlay_top_card_click;
                                            View overlayTopCardClick = ViewBindings.findChildViewById(view, id);
                                            if(overlayTopCardClick != null) {
                                                id = R.id.overlay_top_card_gradient;
                                                View overlayTopCardGradient = ViewBindings.findChildViewById(view, id);
                                                if(overlayTopCardGradient != null) {
                                                    id = R.id.person_num_text;
                                                    TextView personNumText = ViewBindings.findChildViewById(view, id);
                                                    if(personNumText != null) {
                                                        id = R.id.tv_top_card_festival_title;
                                                        TextView festivalTitleText = ViewBindings.findChildViewById(view, id);
                                                        if(festivalTitleText != null) {
                                                            id = R.id.tv_top_card_open_close_time;
                                                            TextView openCloseTimeText = ViewBindings.findChildViewById(view, id);
                                                            if(openCloseTimeText != null) {
                                                                id = R.id.tv_top_card_raiders;
                                                                TextView raidersText = ViewBindings.findChildViewById(view, id);
                                                                if(raidersText != null) {
                                                                    id = R.id.tv_top_card_remaining_time;
                                                                    TextView remainingTimeText = ViewBindings.findChildViewById(view, id);
                                                                    if(remainingTimeText != null) {
                                                                        id = R.id.tv_top_card_remaining_time_prefix;
                                                                        TextView remainingTimePrefixText = ViewBindings.findChildViewById(view, id);
                                                                        if(remainingTimePrefixText != null) {
                                                                            id = R.id.tv_top_card_remaining_time_suffix;
                                                                            TextView remainingTimeSuffixText = ViewBindings.findChildViewById(view, id);
                                                                            if(remainingTimeSuffixText != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null views.
                                                                                return new CommunityAiyiHeadLayoutBinding(rootLayout, buyTicketsButton, cardTopFestival, communityAiyiHeadImg, rootLayout, topCardImage, cardBottomTimeLayout, cardFestivalLayout, topCardList, overlayGradient, overlayTopCard, overlayTopCardClick, overlayTopCardGradient, personNumText, festivalTitleText, openCloseTimeText, raidersText, remainingTimeText, remainingTimePrefixText, remainingTimeSuffixText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. The message names that view: for example,
        // if R.id.layout_card_festival is absent, the five lookups before it succeed, the cast
        // passes, and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Gives the hook the first chance and casts its result to ConstraintLayout; otherwise returns
     * the root captured by bind.
     */
    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommunityAiyiHeadLayoutBinding.$ipChange;
        if(AndroidInstantRuntime.support(change, "1260385074")) {
            return (ConstraintLayout) change.ipc$dispatch("1260385074", new Object[]{this});
        }

        return this.rootView;
    }
}
