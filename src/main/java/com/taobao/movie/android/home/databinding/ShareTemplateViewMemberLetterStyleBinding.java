/*
 * Binds a layout whose root is a ScrollView: bind looks up a fixed list of child views by resource
 * ID, one after another, and builds an instance through the private constructor only when every
 * one is found. Callers then read the root and five looked-up views directly as final fields, and
 * getRoot returns the root. Before running their bodies, bind and getRoot both pass the shared
 * static $surgeonFlag and their own key to InstrumentAPI.support, and if it reports true they
 * return whatever surgeon$dispatch returns instead.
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
import com.taobao.movie.android.home.R;

/**
 * Instances come only from bind, so once a binding exists every exposed field refers to a view
 * that was actually found under the root.
 */
public final class ShareTemplateViewMemberLetterStyleBinding implements ViewBinding {
    /**
     * Read into a local at the start of bind and of getRoot, so the same support check governs
     * both methods, each with its own key string.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final View dividerLineBottom;
    @NonNull
    public final MoImageView memberTag;
    @NonNull
    public final MoImageView moviePoster;
    @NonNull
    public final View scoreBg;

    /**
     * Reached only from bind after all lookups succeeded, so none of the arguments can be null
     * here; it stores the root and the five views exposed as fields.
     */
    private ShareTemplateViewMemberLetterStyleBinding(@NonNull ScrollView rootView, @NonNull Group commentUserScoreGroup, @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout pageLayout, @NonNull LinearLayout shareCommentBottomLine, @NonNull TextView changePosterBtn, @NonNull TextView commentContent, @NonNull View dividerLineBottom, @NonNull MoImageView memberTag, @NonNull MoImageView moviePoster, @NonNull TextView qrDesc1, @NonNull TextView qrDesc2, @NonNull MoImageView qrIv, @NonNull View scoreBg, @NonNull TextView scoreNum, @NonNull RatingBar scoreStar, @NonNull TextView scoreText, @NonNull MoImageView geekTagIv, @NonNull ImageView userMemberTagIv, @NonNull TextView userNameTv, @NonNull TextView userTimelineTv, @NonNull ScrollView scrollView, @NonNull MoImageView tppLogoView) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.dividerLineBottom = dividerLineBottom;
        this.memberTag = memberTag;
        this.moviePoster = moviePoster;
        this.scoreBg = scoreBg;
    }

    /**
     * Each lookup sits inside the previous one's null check, so the constructor runs only when all
     * twenty-one child lookups return non-null and the root cast succeeds.
     */
    @NonNull
    public static ShareTemplateViewMemberLetterStyleBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When support accepts key "4" for the current flag, the whole lookup is skipped and the
        // dispatch result, called with rootView as its only argument, is cast to this binding type
        // and returned.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ShareTemplateViewMemberLetterStyleBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // id is assigned before every lookup and left untouched after a failed one, so when a
        // check fails and control drops out of the nesting, id still names the missing view.
        // Example: if page_layout is absent, the first two checks pass, id stays R.id.page_layout,
        // and the error reports that resource.
        int id = R.id.comment_user_score_group;
        // ViewBindings.findChildViewById searches the views below rootView; a null result means no
        // descendant has this ID, and the explicit cast throws ClassCastException if the found
        // view is not a Group.
        Group commentUserScoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
        if (commentUserScoreGroup != null) {
            id = R.id.content_container;
            ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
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
                                id = R.id.share_comment_divider_line_bottom;
                                View dividerLineBottom = ViewBindings.findChildViewById(rootView, id);
                                if (dividerLineBottom != null) {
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
                                                                                        // The root itself is cast rather than looked up, so
                                                                                        // it needs no null check; a root that is not a
                                                                                        // ScrollView fails here with ClassCastException, but
                                                                                        // only after every earlier view was found.
                                                                                        ScrollView scrollView = (ScrollView) rootView;
                                                                                        // tpp_logo_view is checked last, after the root
                                                                                        // cast, so its absence is reported only when the
                                                                                        // root is already known to be a ScrollView.
                                                                                        id = R.id.tpp_logo_view;
                                                                                        MoImageView tppLogoView = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tppLogoView != null) {
                                                                                            // The root is cast again for the first argument and
                                                                                            // also passed as scrollView, so both parameters
                                                                                            // refer to the same object.
                                                                                            return new ShareTemplateViewMemberLetterStyleBinding((ScrollView) rootView, commentUserScoreGroup, contentContainer, pageLayout, shareCommentBottomLine, changePosterBtn, commentContent, dividerLineBottom, memberTag, moviePoster, qrDesc1, qrDesc2, qrIv, scoreBg, scoreNum, scoreStar, scoreText, geekTagIv, userMemberTagIv, userNameTv, userTimelineTv, scrollView, tppLogoView);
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
        // resource name for the message, so callers that want to catch a missing view must catch
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the stored root unless support accepts key "1", in which case the dispatch result,
     * called with this binding as its argument, is cast to ScrollView and returned instead.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (ScrollView) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }
}
