/*
 * Binds a ScrollView-rooted layout by finding thirty required child views by resource ID in a
 * fixed order, and builds an instance only if all of them are present. The instance exposes the
 * root and nine of those views as final fields. A failure at any step stops the search and raises
 * NullPointerException naming the first absent ID. The lookups include every ID used by
 * ShareTemplateViewMemberLetterStyleBinding, plus card_view_layout, inner_container, the two
 * content-empty views, share_comment_empty_bg and four share_letter or share_member text views.
 * bind and getRoot first consult the static $surgeonFlag through InstrumentAPI and return the
 * dispatched result when support reports true.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MoCardView;
import com.taobao.movie.android.home.R;

/**
 * Instances come only from bind, so every exposed field refers to a view that was found under the
 * root, and the extra IDs this class checks make it stricter than
 * ShareTemplateViewMemberLetterStyleBinding about what a layout must contain.
 */
public final class ShareTemplateViewMemberLetterStyleEmptyBinding implements ViewBinding {
    /**
     * Shared by bind and getRoot; each copies it into a local and passes it to
     * InstrumentAPI.support with its own key, so one value decides whether either method runs its
     * own body.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ConstraintLayout innerContainer;
    @NonNull
    public final View contentEmpty;
    @NonNull
    public final View contentHalfEmpty;
    @NonNull
    public final View dividerLineBottom;
    @NonNull
    public final MoImageView emptyBg;
    @NonNull
    public final MoImageView memberTag;
    @NonNull
    public final MoImageView moviePoster;
    @NonNull
    public final View scoreBg;
    @NonNull
    public final TextView emptyBtnText;

    /**
     * Reached only from bind once every lookup has returned non-null, so all arguments are
     * non-null here; it stores the root and the nine views exposed as fields.
     */
    private ShareTemplateViewMemberLetterStyleEmptyBinding(@NonNull ScrollView rootView, @NonNull MoCardView cardViewLayout, @NonNull Group commentUserScoreGroup, @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout innerContainer, @NonNull LinearLayout pageLayout, @NonNull LinearLayout shareCommentBottomLine, @NonNull TextView changePosterBtn, @NonNull TextView commentContent, @NonNull View contentEmpty, @NonNull View contentHalfEmpty, @NonNull View dividerLineBottom, @NonNull MoImageView emptyBg, @NonNull MoImageView memberTag, @NonNull MoImageView moviePoster, @NonNull TextView qrDesc1, @NonNull TextView qrDesc2, @NonNull MoImageView qrIv, @NonNull View scoreBg, @NonNull TextView scoreNum, @NonNull RatingBar scoreStar, @NonNull TextView scoreText, @NonNull MoImageView geekTagIv, @NonNull ImageView userMemberTagIv, @NonNull TextView userNameTv, @NonNull TextView userTimelineTv, @NonNull TextView emptyBtnText, @NonNull TextView emptyDesc1, @NonNull TextView emptyTemplateName, @NonNull TextView memberNameDesc, @NonNull ScrollView scrollView, @NonNull MoImageView tppLogoView) {
        this.rootView = rootView;
        this.innerContainer = innerContainer;
        this.contentEmpty = contentEmpty;
        this.contentHalfEmpty = contentHalfEmpty;
        this.dividerLineBottom = dividerLineBottom;
        this.emptyBg = emptyBg;
        this.memberTag = memberTag;
        this.moviePoster = moviePoster;
        this.scoreBg = scoreBg;
        this.emptyBtnText = emptyBtnText;
    }

    /**
     * Each lookup is nested inside the previous one's null check, so the constructor runs only
     * when all thirty child lookups succeed and the root cast passes. A missing view at any depth
     * ends the chain at the closing throw.
     */
    @NonNull
    public static ShareTemplateViewMemberLetterStyleEmptyBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When support accepts key "4", the lookup chain is skipped entirely and the dispatch
        // result, called with rootView as its only argument, is cast to this binding type and
        // returned.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ShareTemplateViewMemberLetterStyleEmptyBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // card_view_layout is checked first, so a root lacking it is rejected before any other
        // view is looked at. id is reassigned before each later lookup and never after a failed
        // one, so it always names the view whose check failed. Example: if card_view_layout is
        // present but comment_user_score_group is not, id is R.id.comment_user_score_group when
        // the throw runs.
        int id = R.id.card_view_layout;
        // The cast to MoCardView throws ClassCastException if a view exists under this ID but is
        // of another type; only a truly absent view yields null and the missing-ID message.
        MoCardView cardViewLayout = (MoCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardViewLayout != null) {
            id = R.id.comment_user_score_group;
            Group commentUserScoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (commentUserScoreGroup != null) {
                id = R.id.content_container;
                ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentContainer != null) {
                    id = R.id.inner_container;
                    ConstraintLayout innerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (innerContainer != null) {
                        id = R.id.page_layout;
                        LinearLayout pageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (pageLayout != null) {
                            id = R.id.share_comment_bottom_line;
                            LinearLayout shareCommentBottomLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (shareCommentBottomLine != null) {
                                id = R.id.share_comment_change_poster_btn;
                                TextView changePosterBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (changePosterBtn != null) {
                                    id = R.id.share_comment_content;
                                    TextView commentContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (commentContent != null) {
                                        // Two plain View lookups follow, with no cast, so these
                                        // IDs may sit on any view type; only their absence stops
                                        // the chain.
                                        id = R.id.share_comment_content_empty;
                                        View contentEmpty = ViewBindings.findChildViewById(rootView, id);
                                        if (contentEmpty != null) {
                                            id = R.id.share_comment_content_half_empty;
                                            View contentHalfEmpty = ViewBindings.findChildViewById(rootView, id);
                                            if (contentHalfEmpty != null) {
                                                id = R.id.share_comment_divider_line_bottom;
                                                View dividerLineBottom = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerLineBottom != null) {
                                                    id = R.id.share_comment_empty_bg;
                                                    MoImageView emptyBg = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyBg != null) {
                                                        id = R.id.share_comment_member_tag;
                                                        MoImageView memberTag = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (memberTag != null) {
                                                            id = R.id.share_comment_movie_poster;
                                                            MoImageView moviePoster = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (moviePoster != null) {
                                                                id = R.id.share_comment_qr_desc1_tv;
                                                                TextView qrDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (qrDesc1 != null) {
                                                                    id = R.id.share_comment_qr_desc2_tv;
                                                                    TextView qrDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (qrDesc2 != null) {
                                                                        id = R.id.share_comment_qr_iv;
                                                                        MoImageView qrIv = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (qrIv != null) {
                                                                            id = R.id.share_comment_score_bg;
                                                                            View scoreBg = ViewBindings.findChildViewById(rootView, id);
                                                                            if (scoreBg != null) {
                                                                                id = R.id.share_comment_score_num;
                                                                                TextView scoreNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (scoreNum != null) {
                                                                                    id = R.id.share_comment_score_star;
                                                                                    RatingBar scoreStar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (scoreStar != null) {
                                                                                        id = R.id.share_comment_score_text;
                                                                                        TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (scoreText != null) {
                                                                                            id = R.id.share_comment_user_geek_tag_iv;
                                                                                            MoImageView geekTagIv = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (geekTagIv != null) {
                                                                                                id = R.id.share_comment_user_member_tag_iv;
                                                                                                ImageView userMemberTagIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (userMemberTagIv != null) {
                                                                                                    id = R.id.share_comment_user_name_tv;
                                                                                                    TextView userNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (userNameTv != null) {
                                                                                                        id = R.id.share_comment_user_timeline_tv;
                                                                                                        TextView userTimelineTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (userTimelineTv != null) {
                                                                                                            // The last four text lookups come after every
                                                                                                            // share_comment view. A layout that has all
                                                                                                            // share_comment views but lacks
                                                                                                            // share_letter_empty_btn_text is reported under that
                                                                                                            // name, because it is the first of the four to fail.
                                                                                                            id = R.id.share_letter_empty_btn_text;
                                                                                                            TextView emptyBtnText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (emptyBtnText != null) {
                                                                                                                id = R.id.share_letter_empty_desc1;
                                                                                                                TextView emptyDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (emptyDesc1 != null) {
                                                                                                                    id = R.id.share_letter_empty_template_name;
                                                                                                                    TextView emptyTemplateName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (emptyTemplateName != null) {
                                                                                                                        id = R.id.share_member_name_desc;
                                                                                                                        TextView memberNameDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (memberNameDesc != null) {
                                                                                                                            // The root is cast, not searched for, so it needs no
                                                                                                                            // null check; a non-ScrollView root reaches this
                                                                                                                            // line only after twenty-nine views were found, and
                                                                                                                            // then fails with ClassCastException rather than the
                                                                                                                            // missing-view exception.
                                                                                                                            ScrollView scrollView = (ScrollView) rootView;
                                                                                                                            // tpp_logo_view is the thirtieth and final lookup,
                                                                                                                            // made after the root cast, so its absence is
                                                                                                                            // reported only for a ScrollView root.
                                                                                                                            id = R.id.tpp_logo_view;
                                                                                                                            MoImageView tppLogoView = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tppLogoView != null) {
                                                                                                                                // The root is cast again for the first argument and
                                                                                                                                // also passed as scrollView, so both parameters
                                                                                                                                // refer to the same object.
                                                                                                                                return new ShareTemplateViewMemberLetterStyleEmptyBinding((ScrollView) rootView, cardViewLayout, commentUserScoreGroup, contentContainer, innerContainer, pageLayout, shareCommentBottomLine, changePosterBtn, commentContent, contentEmpty, contentHalfEmpty, dividerLineBottom, emptyBg, memberTag, moviePoster, qrDesc1, qrDesc2, qrIv, scoreBg, scoreNum, scoreStar, scoreText, geekTagIv, userMemberTagIv, userNameTv, userTimelineTv, emptyBtnText, emptyDesc1, emptyTemplateName, memberNameDesc, scrollView, tppLogoView);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup; getResourceName turns the remembered id into its full
        // resource name, and the error is thrown as NullPointerException, so callers that want to
        // catch a missing view must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the stored root unless support accepts key "1", in which case the dispatch result,
     * called with this binding as its argument, is cast to ScrollView and returned.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (ScrollView) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }
}
