/*
 * Binds an inflated head layout, rooted at a ConstraintLayout, to typed references for its child
 * views. The static bind method looks up each required child by resource id in a fixed order. It
 * wraps the nested title view with LayoutAiyiTitleBinding.bind and passes everything to the
 * private constructor. The first id that cannot be found ends the lookup with a
 * NullPointerException naming that id. The constructor fills the public final fields, and a second
 * group of fields aliases the same views under other names. Both getRoot and bind first check the
 * static $surgeonFlag and hand the call to its surgeon$dispatch when InstrumentAPI.support accepts
 * their key.
 */
package com.taobao.movie.android.community.databinding;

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

import com.alibaba.pictures.kit.ui.TMTextView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.community.R;

/**
 * Instances come only from bind, because the constructor is private, and every view field is
 * final, so a binding never changes after construction.
 */
public final class CommunityAiyiHeadLayoutBinding implements ViewBinding {
    /**
     * Shared by all instances as a static; getRoot checks it with key "1" and bind with key "4",
     * and an accepted key replaces that method's own body with the dispatch result.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The view handed to bind, cast there to ConstraintLayout; getRoot returns it whenever no
     * dispatch takes over.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.btn_card_buy_tickets; the same view is also reachable through the alias
     * buyTicketsButton.
     */
    @NonNull
    public final TextView btnCardBuyTickets;

    /**
     * Found under R.id.img_top_card_festival and aliased as topCardImage; bind casts the lookup to
     * MoImageView, so a view of another type under that id fails at the cast.
     */
    @NonNull
    public final MoImageView imgTopCardFestival;

    @NonNull
    public final FrameLayout layoutAction;

    /**
     * A nested binding, not a view: bind finds the view with id layout_aiyi_title and wraps it
     * with LayoutAiyiTitleBinding.bind, and aiyiTitleLayout refers to this same binding object.
     */
    @NonNull
    public final LayoutAiyiTitleBinding layoutAiyiTitle;

    @NonNull
    public final LinearLayout layoutCardBottomTime;

    @NonNull
    public final FrameLayout layoutCardFestival;

    /**
     * Aliased as topCardList; bind casts the view under R.id.list_top_card_festival to
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView listTopCardFestival;

    /**
     * The four overlay fields are typed as plain View, so bind stores whatever view carries each
     * id without a cast, and none of them has an alias field.
     */
    @NonNull
    public final View overlayGradient;

    @NonNull
    public final View overlayTopCard;

    @NonNull
    public final View overlayTopCardClick;

    @NonNull
    public final View overlayTopCardGradient;

    /**
     * bind requires the view under R.id.tv_action to be a TMTextView or a subclass; this field has
     * no alias.
     */
    @NonNull
    public final TMTextView tvAction;

    @NonNull
    public final TextView tvActionTag;

    /**
     * Unlike the other top-card text fields around it, this one has no alias field.
     */
    @NonNull
    public final TextView tvTopCardFestivalTitle;

    @NonNull
    public final TextView tvTopCardOpenCloseTime;

    @NonNull
    public final TextView tvTopCardRaiders;

    /**
     * Each of these three remaining-time fields has its own id in bind and its own alias ending in
     * Text.
     */
    @NonNull
    public final TextView tvTopCardRemainingTime;

    @NonNull
    public final TextView tvTopCardRemainingTimePrefix;

    @NonNull
    public final TextView tvTopCardRemainingTimeSuffix;
    /**
     * Alias fields start here: the constructor sets each one from the primary field holding the
     * same view, so both names always point at one object and either can be used.
     */
    @NonNull
    public final FrameLayout actionLayout;
    @NonNull
    public final TextView actionTagText;
    @NonNull
    public final LayoutAiyiTitleBinding aiyiTitleLayout;
    @NonNull
    public final TextView buyTicketsButton;
    @NonNull
    public final LinearLayout cardBottomTimeLayout;
    @NonNull
    public final FrameLayout cardFestivalLayout;
    @NonNull
    public final TextView openCloseTimeText;
    @NonNull
    public final TextView raidersText;
    @NonNull
    public final TextView remainingTimePrefixText;
    @NonNull
    public final TextView remainingTimeSuffixText;
    @NonNull
    public final TextView remainingTimeText;
    @NonNull
    public final MoImageView topCardImage;
    @NonNull
    public final RecyclerView topCardList;

    /**
     * Called only from bind, which passes the same ConstraintLayout as both rootView and
     * communityAiyiHeadLayout; the primary view fields are assigned first, then every alias is
     * copied from them.
     */
    private CommunityAiyiHeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyTicketsButton, @NonNull CardView cardTopFestival, @NonNull MoImageView communityAiyiHeadImg, @NonNull ConstraintLayout communityAiyiHeadLayout, @NonNull MoImageView imgTopCardFestival, @NonNull FrameLayout layoutAction, @NonNull LayoutAiyiTitleBinding dacu, @NonNull LinearLayout layoutCardBottomTime, @NonNull FrameLayout layoutCardFestival, @NonNull RecyclerView listTopCardFestival, @NonNull View overlayGradient, @NonNull View overlayTopCard, @NonNull View overlayTopCardClick, @NonNull View overlayTopCardGradient, @NonNull TextView personNumText, @NonNull TMTextView tvAction, @NonNull TextView tvActionTag, @NonNull TextView tvTopCardFestivalTitle, @NonNull TextView tvTopCardOpenCloseTime, @NonNull TextView tvTopCardRaiders, @NonNull TextView tvTopCardRemainingTime, @NonNull TextView tvTopCardRemainingTimePrefix, @NonNull TextView tvTopCardRemainingTimeSuffix) {
        this.rootView = rootView;
        this.btnCardBuyTickets = buyTicketsButton;
        this.imgTopCardFestival = imgTopCardFestival;
        this.layoutAction = layoutAction;
        this.layoutAiyiTitle = dacu;
        this.layoutCardBottomTime = layoutCardBottomTime;
        this.layoutCardFestival = layoutCardFestival;
        this.listTopCardFestival = listTopCardFestival;
        this.overlayGradient = overlayGradient;
        this.overlayTopCard = overlayTopCard;
        this.overlayTopCardClick = overlayTopCardClick;
        this.overlayTopCardGradient = overlayTopCardGradient;
        this.tvAction = tvAction;
        this.tvActionTag = tvActionTag;
        this.tvTopCardFestivalTitle = tvTopCardFestivalTitle;
        this.tvTopCardOpenCloseTime = tvTopCardOpenCloseTime;
        this.tvTopCardRaiders = tvTopCardRaiders;
        this.tvTopCardRemainingTime = tvTopCardRemainingTime;
        this.tvTopCardRemainingTimePrefix = tvTopCardRemainingTimePrefix;
        this.tvTopCardRemainingTimeSuffix = tvTopCardRemainingTimeSuffix;
        // Each alias reads its source through this, so it must stay below that field's assignment;
        // Java's definite-assignment rule for final fields rejects the read otherwise.
        this.actionLayout = this.layoutAction;
        this.actionTagText = this.tvActionTag;
        this.aiyiTitleLayout = this.layoutAiyiTitle;
        this.buyTicketsButton = this.btnCardBuyTickets;
        this.cardBottomTimeLayout = this.layoutCardBottomTime;
        this.cardFestivalLayout = this.layoutCardFestival;
        this.openCloseTimeText = this.tvTopCardOpenCloseTime;
        this.raidersText = this.tvTopCardRaiders;
        this.remainingTimePrefixText = this.tvTopCardRemainingTimePrefix;
        this.remainingTimeSuffixText = this.tvTopCardRemainingTimeSuffix;
        this.remainingTimeText = this.tvTopCardRemainingTime;
        this.topCardImage = this.imgTopCardFestival;
        this.topCardList = this.listTopCardFestival;
    }

    /**
     * With key "1" accepted by InstrumentAPI.support, the root comes from surgeon$dispatch with
     * this as its only argument, cast to ConstraintLayout; otherwise the stored rootView is
     * returned.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (ConstraintLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }

    /**
     * Precondition: rootView must hold every required id somewhere beneath it and must itself be a
     * ConstraintLayout. The result is either a fully populated binding or an exception; no partly
     * bound instance is ever returned.
     */
    @NonNull
    public static CommunityAiyiHeadLayoutBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "4" routes the whole call, with rootView as the only argument, to the dispatch, and
        // none of the lookups below run.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (CommunityAiyiHeadLayoutBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // holds the id being looked up, so a missing view can be reported by name
        int id = R.id.btn_card_buy_tickets;
        // ViewBindings.findChildViewById searches beneath rootView for the id, and each nested if
        // continues only on a non-null result, so the lookups stop at the first missing view.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.card_top_festival;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.community_aiyi_head_img;
                MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                if (moImageView != null) {
                    // This cast runs only after the first three lookups succeed, so a root that is
                    // not a ConstraintLayout fails here with ClassCastException, not with the
                    // missing-view exception.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.img_top_card_festival;
                    MoImageView imgTopCardFestival = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgTopCardFestival != null) {
                        id = R.id.layout_action;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout != null) {
                            id = R.id.layout_aiyi_title;
                            // Found untyped and wrapped by LayoutAiyiTitleBinding.bind before the
                            // next lookup starts, so the nested binding exists before any later id
                            // is checked.
                            View layoutAiyiTitleView = ViewBindings.findChildViewById(rootView, id);
                            if (layoutAiyiTitleView != null) {
                                LayoutAiyiTitleBinding layoutAiyiTitleBinding = LayoutAiyiTitleBinding.bind(layoutAiyiTitleView);
                                id = R.id.layout_card_bottom_time;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout != null) {
                                    id = R.id.layout_card_festival;
                                    FrameLayout layoutCardFestival = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutCardFestival != null) {
                                        id = R.id.list_top_card_festival;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = R.id.overlay_gradient;
                                            // Overlay lookups keep the plain View result with no
                                            // cast, so any view type is accepted under these ids.
                                            View overlayGradient = ViewBindings.findChildViewById(rootView, id);
                                            if (overlayGradient != null) {
                                                id = R.id.overlay_top_card;
                                                View overlayTopCard = ViewBindings.findChildViewById(rootView, id);
                                                if (overlayTopCard != null) {
                                                    id = R.id.overlay_top_card_click;
                                                    View overlayTopCardClick = ViewBindings.findChildViewById(rootView, id);
                                                    if (overlayTopCardClick != null) {
                                                        id = R.id.overlay_top_card_gradient;
                                                        View overlayTopCardGradient = ViewBindings.findChildViewById(rootView, id);
                                                        if (overlayTopCardGradient != null) {
                                                            id = R.id.person_num_text;
                                                            TextView personNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (personNumText != null) {
                                                                id = R.id.tv_action;
                                                                TMTextView tvAction = (TMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvAction != null) {
                                                                    id = R.id.tv_action_tag;
                                                                    TextView tvActionTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvActionTag != null) {
                                                                        id = R.id.tv_top_card_festival_title;
                                                                        TextView tvTopCardFestivalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvTopCardFestivalTitle != null) {
                                                                            id = R.id.tv_top_card_open_close_time;
                                                                            TextView tvTopCardOpenCloseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTopCardOpenCloseTime != null) {
                                                                                id = R.id.tv_top_card_raiders;
                                                                                TextView tvTopCardRaiders = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvTopCardRaiders != null) {
                                                                                    id = R.id.tv_top_card_remaining_time;
                                                                                    TextView tvTopCardRemainingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvTopCardRemainingTime != null) {
                                                                                        id = R.id.tv_top_card_remaining_time_prefix;
                                                                                        TextView tvTopCardRemainingTimePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvTopCardRemainingTimePrefix != null) {
                                                                                            id = R.id.tv_top_card_remaining_time_suffix;
                                                                                            TextView tvTopCardRemainingTimeSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvTopCardRemainingTimeSuffix != null) {
                                                                                                // constraintLayout appears twice in this call, as
                                                                                                // rootView and as the communityAiyiHeadLayout
                                                                                                // argument.
                                                                                                return new CommunityAiyiHeadLayoutBinding(constraintLayout, textView, cardView, moImageView, constraintLayout, imgTopCardFestival, frameLayout, layoutAiyiTitleBinding, linearLayout, layoutCardFestival, recyclerView, overlayGradient, overlayTopCard, overlayTopCardClick, overlayTopCardGradient, personNumText, tvAction, tvActionTag, tvTopCardFestivalTitle, tvTopCardOpenCloseTime, tvTopCardRaiders, tvTopCardRemainingTime, tvTopCardRemainingTimePrefix, tvTopCardRemainingTimeSuffix);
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's id. For
        // example, if btn_card_buy_tickets is found but card_top_festival is not, id equals
        // R.id.card_top_festival, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
