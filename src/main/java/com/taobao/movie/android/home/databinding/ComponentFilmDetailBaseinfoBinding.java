/*
 * Holds typed references to the views of a film detail base-info layout whose root is a
 * ConstraintLayout. bind checks 24 child ids under the root in a fixed order, throws at the first
 * one that is absent, and otherwise hands every view to the private constructor. The constructor
 * stores them, then fills the filmDetail* fields, mostly as second names for the same view objects
 * and partly by direct findViewById lookups. Callers go through bind and then read the public
 * fields; getRoot returns the stored root unless the instrumentation hook answers for key "1".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.items.FilmIconView;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.items.MarqueeTextView;
import com.taobao.movie.android.commonui.widget.ComboLottieButton;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.richtext.RichTextView;
import com.taobao.movie.android.home.R;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ComponentFilmDetailBaseinfoBinding implements ViewBinding {
    /**
     * Instrumentation hook shared by bind and getRoot; when InstrumentAPI.support accepts it for a
     * method's key, the hook's dispatch result is returned in place of the normal code path.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The fields from here to wantGiftInfoTv come from bind's checked lookups, so each holds the
     * view found under its id when the binding was built.
     */
    @NonNull
    public final IconFontTextView actionIcon;
    @NonNull
    public final RatingBar actionStarScore;
    @NonNull
    public final ComboLottieButton commentLeftWantBtn;
    @NonNull
    public final ComboLottieButton commentRightWatchedBtn;
    @NonNull
    public final FrameLayout filmPoster;
    @NonNull
    public final MoImageView filmPosterImg;
    @NonNull
    public final RichTextView myActionDes;
    @NonNull
    public final MIconfontTextView nameFirstIcon;
    @NonNull
    public final TextView nameFirstTv;
    @NonNull
    public final TextView nameSecondTv;
    @NonNull
    public final MarqueeTextView oneReview;
    /**
     * Kept as a plain View: bind only checks that a view with this id exists, so no type cast can
     * fail for it.
     */
    @NonNull
    public final View overlayHomeMovieTrailerItem;
    @NonNull
    public final TextView posterNum;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MoImageView userProfile;
    @NonNull
    public final TextView wantGiftInfoTv;
    /**
     * Same object as rootLayout and filmDetailBaseInfoLayout, since bind passes the cast root for
     * both constructor arguments; getRoot returns this field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IconFontTextView showTimeIcon;
    @NonNull
    public final FilmIconView tagFourthLl;
    @NonNull
    public final MIconfontTextView tagLeftIcon;
    @NonNull
    public final IconFontTextView tagRightText;
    @NonNull
    public final LinearLayout tagSixthLl;
    @NonNull
    public final RelativeLayout tagSixthRlWatched;
    /**
     * The filmDetail* fields are a second set of names: sixteen point at the very same view
     * objects as fields above, so a change made through either name shows on both, and six come
     * from findViewById in the constructor.
     */
    @NonNull
    public final ViewGroup filmDetailActionLayout;
    @NonNull
    public final ConstraintLayout filmDetailBaseInfoLayout;
    @NonNull
    public final MarqueeTextView filmDetailInfo;
    @NonNull
    public final RichTextView filmDetailMyActionDes;
    @NonNull
    public final IconFontTextView filmDetailMyActionIcon;
    @NonNull
    public final ViewGroup filmDetailMyActionLayout;
    @NonNull
    public final RatingBar filmDetailMyActionRating;
    @NonNull
    public final MoImageView filmDetailMyAvatar;
    @NonNull
    public final TextView filmDetailName;
    @NonNull
    public final TextView filmDetailNameEn;
    @NonNull
    public final MIconfontTextView filmDetailNameFirstIcon;
    @NonNull
    public final MoImageView filmDetailPoster;
    @NonNull
    public final TextView filmDetailPosterCount;
    @NonNull
    public final FrameLayout filmDetailPosterLayout;
    @NonNull
    public final ImageView filmDetailPosterMask;
    @NonNull
    public final TextView filmDetailRank;
    @NonNull
    public final ImageView filmDetailRankBg;
    @NonNull
    public final TextView filmDetailRecommendTag;
    @NonNull
    public final FilmIconView filmDetailTagView;
    @NonNull
    public final ComboLottieButton filmDetailWantBtn;
    @NonNull
    public final TextView filmDetailWantTip;
    @NonNull
    public final ComboLottieButton filmDetailWatchedBtn;

    /**
     * Reached only from bind, after all 24 child lookups returned non-null views; rootView2 and
     * rootLayout2 arrive as the same ConstraintLayout.
     */
    private ComponentFilmDetailBaseinfoBinding(@NonNull ConstraintLayout rootView2, @NonNull IconFontTextView actionIcon2, @NonNull RatingBar actionStarScore2, @NonNull ComboLottieButton commentLeftWantBtn2, @NonNull ComboLottieButton commentRightWatchedBtn2, @NonNull FrameLayout filmPoster2, @NonNull MoImageView filmPosterImg2, @NonNull RichTextView myActionDes2, @NonNull MIconfontTextView nameFirstIcon2, @NonNull LinearLayout nameFirstLl, @NonNull TextView nameFirstTv2, @NonNull TextView nameSecondTv2, @NonNull IconFontTextView showTimeIcon2, @NonNull LinearLayout tagFifthLl, @NonNull FilmIconView tagFourthLl2, @NonNull MIconfontTextView tagLeftIcon2, @NonNull IconFontTextView tagRightText2, @NonNull LinearLayout tagSixthLl, @NonNull RelativeLayout tagSixthRlWatched2, @NonNull LinearLayout tagThirdLl, @NonNull MarqueeTextView oneReview2, @NonNull View overlayHomeMovieTrailerItem2, @NonNull TextView posterNum2, @NonNull ConstraintLayout rootLayout2, @NonNull MoImageView userProfile2, @NonNull TextView wantGiftInfoTv2) {
        this.rootView = rootView2;
        this.actionIcon = actionIcon2;
        this.actionStarScore = actionStarScore2;
        this.commentLeftWantBtn = commentLeftWantBtn2;
        this.commentRightWatchedBtn = commentRightWatchedBtn2;
        this.filmPoster = filmPoster2;
        this.filmPosterImg = filmPosterImg2;
        this.myActionDes = myActionDes2;
        this.nameFirstIcon = nameFirstIcon2;
        this.nameFirstTv = nameFirstTv2;
        this.nameSecondTv = nameSecondTv2;
        this.showTimeIcon = showTimeIcon2;
        this.tagFourthLl = tagFourthLl2;
        this.tagLeftIcon = tagLeftIcon2;
        this.tagRightText = tagRightText2;
        this.tagSixthLl = tagSixthLl;
        this.tagSixthRlWatched = tagSixthRlWatched2;
        this.oneReview = oneReview2;
        this.overlayHomeMovieTrailerItem = overlayHomeMovieTrailerItem2;
        this.posterNum = posterNum2;
        this.rootLayout = rootLayout2;
        this.userProfile = userProfile2;
        this.wantGiftInfoTv = wantGiftInfoTv2;
        // Looked up directly rather than taken from bind, so none of these six is checked for null
        // here: if the layout lacks the id, the field stays null.
        this.filmDetailActionLayout = rootView2.findViewById(R.id.film_detail_action_layout);
        // Each alias reads a field assigned above, so these lines must stay after those
        // assignments; for example filmDetailBaseInfoLayout ends up as the same ConstraintLayout
        // as rootLayout and rootView.
        this.filmDetailBaseInfoLayout = this.rootLayout;
        this.filmDetailInfo = this.oneReview;
        this.filmDetailMyActionDes = this.myActionDes;
        this.filmDetailMyActionIcon = this.actionIcon;
        // Unchecked lookup with the same rule as film_detail_action_layout: no matching view means
        // a null field.
        this.filmDetailMyActionLayout = rootView2.findViewById(R.id.film_detail_my_action_layout);
        this.filmDetailMyActionRating = this.actionStarScore;
        this.filmDetailMyAvatar = this.userProfile;
        this.filmDetailName = this.nameFirstTv;
        this.filmDetailNameEn = this.nameSecondTv;
        this.filmDetailNameFirstIcon = this.nameFirstIcon;
        this.filmDetailPoster = this.filmPosterImg;
        this.filmDetailPosterCount = this.posterNum;
        this.filmDetailPosterLayout = this.filmPoster;
        // Remaining unchecked lookups for the poster mask, rank, rank background and recommend
        // tag; each yields null when no view in the tree has that id.
        this.filmDetailPosterMask = rootView2.findViewById(R.id.film_detail_poster_mask);
        this.filmDetailRank = rootView2.findViewById(R.id.film_detail_rank);
        this.filmDetailRankBg = rootView2.findViewById(R.id.film_detail_rank_bg);
        this.filmDetailRecommendTag = rootView2.findViewById(R.id.film_detail_recommend_tag);
        this.filmDetailTagView = this.tagFourthLl;
        this.filmDetailWantBtn = this.commentLeftWantBtn;
        this.filmDetailWantTip = this.wantGiftInfoTv;
        this.filmDetailWatchedBtn = this.commentRightWatchedBtn;
    }

    /**
     * Builds the binding over an already inflated view tree; for key "4" a supported hook supplies
     * the whole binding instead. Otherwise each lookup runs only if the previous one succeeded, so
     * the first missing id in this order ends the chain at the throw.
     */
    @NonNull
    public static ComponentFilmDetailBaseinfoBinding bind(@NonNull View rootView2) {
        // Read once so the support check and the dispatch see the same hook object.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ComponentFilmDetailBaseinfoBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView2});
        }
        // id always holds the last looked-up view id, so a missing view is named in the error
        int id = R.id.film_detail_action_icon;
        // findChildViewById searches among the root's children and their descendants; each cast
        // throws ClassCastException when a view with the id exists but has another type.
        IconFontTextView actionIcon2 = (IconFontTextView) ViewBindings.findChildViewById(rootView2, id);
        if (actionIcon2 != null) {
            id = R.id.film_detail_action_star_score;
            RatingBar actionStarScore2 = (RatingBar) ViewBindings.findChildViewById(rootView2, id);
            if (actionStarScore2 != null) {
                id = R.id.film_detail_comment_left_want_btn;
                ComboLottieButton commentLeftWantBtn2 = (ComboLottieButton) ViewBindings.findChildViewById(rootView2, id);
                if (commentLeftWantBtn2 != null) {
                    id = R.id.film_detail_comment_right_watched_btn;
                    ComboLottieButton commentRightWatchedBtn2 = (ComboLottieButton) ViewBindings.findChildViewById(rootView2, id);
                    if (commentRightWatchedBtn2 != null) {
                        id = R.id.film_detail_film_poster;
                        FrameLayout filmPoster2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (filmPoster2 != null) {
                            id = R.id.film_detail_film_poster_img;
                            MoImageView filmPosterImg2 = (MoImageView) ViewBindings.findChildViewById(rootView2, id);
                            if (filmPosterImg2 != null) {
                                id = R.id.film_detail_my_action_des;
                                RichTextView myActionDes2 = (RichTextView) ViewBindings.findChildViewById(rootView2, id);
                                if (myActionDes2 != null) {
                                    id = R.id.film_detail_name_first_icon;
                                    MIconfontTextView nameFirstIcon2 = (MIconfontTextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (nameFirstIcon2 != null) {
                                        // Lookup order decides which id is reported: if both
                                        // film_detail_name_first_ll and film_detail_name_first_tv
                                        // are absent, the chain stops here and only the first is
                                        // named.
                                        id = R.id.film_detail_name_first_ll;
                                        LinearLayout nameFirstLl = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                        if (nameFirstLl != null) {
                                            id = R.id.film_detail_name_first_tv;
                                            TextView nameFirstTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (nameFirstTv2 != null) {
                                                id = R.id.film_detail_name_second_tv;
                                                TextView nameSecondTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (nameSecondTv2 != null) {
                                                    id = R.id.film_detail_show_time_icon;
                                                    IconFontTextView showTimeIcon2 = (IconFontTextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (showTimeIcon2 != null) {
                                                        id = R.id.film_detail_tag_fifth_ll;
                                                        LinearLayout tagFifthLl = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                        if (tagFifthLl != null) {
                                                            id = R.id.film_detail_tag_fourth_ll;
                                                            // The layout must declare a FilmIconView under
                                                            // film_detail_tag_fourth_ll for this cast to
                                                            // succeed.
                                                            FilmIconView tagFourthLl2 = (FilmIconView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (tagFourthLl2 != null) {
                                                                id = R.id.film_detail_tag_left_icon;
                                                                MIconfontTextView tagLeftIcon2 = (MIconfontTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (tagLeftIcon2 != null) {
                                                                    id = R.id.film_detail_tag_right_text;
                                                                    IconFontTextView tagRightText2 = (IconFontTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (tagRightText2 != null) {
                                                                        id = R.id.film_detail_tag_sixth_ll;
                                                                        LinearLayout tagSixthLl = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (tagSixthLl != null) {
                                                                            id = R.id.film_detail_tag_sixth_rl_watched;
                                                                            // film_detail_tag_sixth_rl_watched must be a
                                                                            // RelativeLayout, or the cast throws before the null
                                                                            // check.
                                                                            RelativeLayout tagSixthRlWatched2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                            if (tagSixthRlWatched2 != null) {
                                                                                id = R.id.film_detail_tag_third_ll;
                                                                                LinearLayout tagThirdLl = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (tagThirdLl != null) {
                                                                                    id = R.id.film_one_review;
                                                                                    MarqueeTextView oneReview2 = (MarqueeTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (oneReview2 != null) {
                                                                                        id = R.id.overlay_home_movie_trailer_item;
                                                                                        // No cast here, so only absence of the view can fail
                                                                                        // this step.
                                                                                        View overlayHomeMovieTrailerItem2 = ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (overlayHomeMovieTrailerItem2 != null) {
                                                                                            id = R.id.poster_num;
                                                                                            TextView posterNum2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (posterNum2 != null) {
                                                                                                // The root itself becomes rootLayout; a root that is
                                                                                                // not a ConstraintLayout throws ClassCastException
                                                                                                // at this point, after the first 22 lookups passed,
                                                                                                // instead of the missing-view error.
                                                                                                ConstraintLayout rootLayout2 = (ConstraintLayout) rootView2;
                                                                                                id = R.id.user_profile;
                                                                                                MoImageView userProfile2 = (MoImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (userProfile2 != null) {
                                                                                                    id = R.id.want_gift_info_tv;
                                                                                                    TextView wantGiftInfoTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                    if (wantGiftInfoTv2 != null) {
                                                                                                        // All 24 lookups passed; the cast root is passed
                                                                                                        // twice, once as the root view and once as
                                                                                                        // rootLayout.
                                                                                                        return new ComponentFilmDetailBaseinfoBinding(rootLayout2, actionIcon2, actionStarScore2, commentLeftWantBtn2, commentRightWatchedBtn2, filmPoster2, filmPosterImg2, myActionDes2, nameFirstIcon2, nameFirstLl, nameFirstTv2, nameSecondTv2, showTimeIcon2, tagFifthLl, tagFourthLl2, tagLeftIcon2, tagRightText2, tagSixthLl, tagSixthRlWatched2, tagThirdLl, oneReview2, overlayHomeMovieTrailerItem2, posterNum2, rootLayout2, userProfile2, wantGiftInfoTv2);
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
            }
        }
        // Every failed check falls through to here. Example: if user_profile is missing, id was
        // set to R.id.user_profile just before the null result, so getResourceName gives a name in
        // package:id/user_profile form and the message is "Missing required view with ID: "
        // followed by it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    /**
     * Returns the root the constructor stored, which bind already cast to ConstraintLayout; a hook
     * result for key "1" must also be a ConstraintLayout or the cast throws ClassCastException.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Read once so the support check and the dispatch see the same hook object.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }
}
