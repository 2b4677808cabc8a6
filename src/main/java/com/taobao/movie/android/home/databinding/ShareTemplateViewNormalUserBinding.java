/*
 * Wraps an already-inflated share-template layout so callers can reach its child views through
 * fields. The static bind method looks up every required child by resource id in a fixed order and
 * fails with an exception naming the first id it cannot find. Only when all lookups succeed does
 * it call the private constructor. The constructor keeps the root ScrollView and a few of the
 * found views as public fields, and adds three more fields that point at views already held. Both
 * bind and getRoot first ask the shared static $surgeonFlag hook whether it takes over the call,
 * and return its result if so.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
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
 * Instances come only from bind, because the constructor is private. All fields are final and set
 * once in the constructor, so a binding always reflects the view tree it was built from.
 */
public final class ShareTemplateViewNormalUserBinding implements ViewBinding {
    // Hot-patch hook: when a patch supports a method id, the call is dispatched to it
    private static transient ISurgeon $surgeonFlag;
    /**
     * Root of the bound tree and the value getRoot returns when no patch takes over. bind sets it
     * from the view passed in, cast to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * This field and the other shareComment* fields hold the same objects that bind found under
     * the matching share_comment_* ids, so they are non-null once construction finishes.
     */
    @NonNull
    public final View shareCommentBottomQrBg;
    @NonNull
    public final MoImageView shareCommentDividerLine;
    @NonNull
    public final View shareCommentDividerLineBottom;
    @NonNull
    public final View shareCommentDividerLineTop;
    @NonNull
    public final MoImageView shareCommentMoviePoster;
    @NonNull
    public final View shareCommentScoreBg;
    /**
     * Second handle on the same object as shareCommentBottomQrBg, because the constructor copies
     * that reference.
     */
    @NonNull
    public final View bottomQrBg;
    /**
     * Second handle on the same MoImageView as shareCommentDividerLine, copied in the constructor.
     */
    @NonNull
    public final MoImageView dividerLine;
    /**
     * Filled by a separate lookup under share_comment_score_bg, not copied from a bind argument.
     * Normally it names the same view as shareCommentScoreBg, but with this narrower MoImageView
     * type.
     */
    @NonNull
    public final MoImageView scoreBg;

    /**
     * bind passes its locals here in lookup order, with the root ScrollView given both as rootView
     * and as templateContainer. Only the arguments assigned below become fields.
     */
    private ShareTemplateViewNormalUserBinding(@NonNull ScrollView rootView, @NonNull MoCardView cardViewLayout, @NonNull Group commentUserScoreGroup, @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout pageLayout, @NonNull Barrier shareCommentBottomLine, @NonNull View shareCommentBottomQrBg, @NonNull Barrier shareCommentBottomShareLine, @NonNull TextView shareCommentChangePosterBtn, @NonNull TextView shareCommentContent, @NonNull MoImageView shareCommentDividerLine, @NonNull View shareCommentDividerLineBottom, @NonNull View shareCommentDividerLineTop, @NonNull MoImageView shareCommentMemberTag, @NonNull MoImageView shareCommentMoviePoster, @NonNull TextView shareCommentQrDesc1Tv, @NonNull TextView shareCommentQrDesc2Tv, @NonNull MoImageView shareCommentQrIv, @NonNull View shareCommentScoreBg, @NonNull TextView shareCommentScoreNum, @NonNull RatingBar shareCommentScoreStar, @NonNull TextView shareCommentScoreText, @NonNull MoImageView shareCommentUserGeekTagIv, @NonNull ImageView shareCommentUserMemberTagIv, @NonNull TextView shareCommentUserNameTv, @NonNull TextView shareCommentUserTimelineTv, @NonNull ScrollView templateContainer, @NonNull MoImageView tppLogoView) {
        this.rootView = rootView;
        this.shareCommentBottomQrBg = shareCommentBottomQrBg;
        this.shareCommentDividerLine = shareCommentDividerLine;
        this.shareCommentDividerLineBottom = shareCommentDividerLineBottom;
        this.shareCommentDividerLineTop = shareCommentDividerLineTop;
        this.shareCommentMoviePoster = shareCommentMoviePoster;
        this.shareCommentScoreBg = shareCommentScoreBg;
        // Reads the field set two lines earlier, so this line must stay after that assignment or
        // it would copy null.
        this.bottomQrBg = this.shareCommentBottomQrBg;
        // Same ordering rule as the line above: shareCommentDividerLine must already be assigned
        // before it is copied here.
        this.dividerLine = this.shareCommentDividerLine;
        // Searches again from rootView instead of reusing the shareCommentScoreBg argument. The
        // generic findViewById result is cast to MoImageView on assignment, so the view under that
        // id must be a MoImageView for construction to succeed.
        this.scoreBg = rootView.findViewById(R.id.share_comment_score_bg);
    }

    /**
     * Turns an inflated root into a binding, or throws NullPointerException. Every id checked
     * below must resolve to a view under the given root, and the root itself must be a ScrollView.
     */
    @NonNull
    public static ShareTemplateViewNormalUserBinding bind(@NonNull View view) {
        // Reads the static hook once into a local, so the support check and the dispatch below use
        // the same object even if the field changes in between.
        ISurgeon surgeon = $surgeonFlag;
        // "4" is the key for bind. When it is supported, the patched result is cast and returned,
        // and none of the lookups below run.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ShareTemplateViewNormalUserBinding) surgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // id always holds the id of the lookup in progress. When a lookup returns null, control
        // drops out of the nested ifs with id still set to that missing view, and the throw at the
        // end reports it.
        int id = R.id.card_view_layout;
        // ViewBindings.findChildViewById searches the children of the passed view, not the view
        // itself. Each cast assumes the layout declares that id with a compatible type, or a
        // ClassCastException is thrown instead of the NullPointerException.
        MoCardView cardViewLayout = (MoCardView) ViewBindings.findChildViewById(view, id);
        // Each nested check continues only on success, so lookups run strictly in this order and
        // only the first missing id is ever reported. Adding a required view means adding another
        // nesting level and passing it to the constructor.
        if (cardViewLayout != null) {
            id = R.id.comment_user_score_group;
            Group commentUserScoreGroup = (Group) ViewBindings.findChildViewById(view, id);
            if (commentUserScoreGroup != null) {
                id = R.id.content_container;
                ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentContainer != null) {
                    id = R.id.page_layout;
                    LinearLayout pageLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (pageLayout != null) {
                        id = R.id.share_comment_bottom_line;
                        Barrier shareCommentBottomLine = (Barrier) ViewBindings.findChildViewById(view, id);
                        if (shareCommentBottomLine != null) {
                            id = R.id.share_comment_bottom_qr_bg;
                            View shareCommentBottomQrBg = ViewBindings.findChildViewById(view, id);
                            if (shareCommentBottomQrBg != null) {
                                id = R.id.share_comment_bottom_share_line;
                                Barrier shareCommentBottomShareLine = (Barrier) ViewBindings.findChildViewById(view, id);
                                if (shareCommentBottomShareLine != null) {
                                    id = R.id.share_comment_change_poster_btn;
                                    TextView shareCommentChangePosterBtn = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (shareCommentChangePosterBtn != null) {
                                        id = R.id.share_comment_content;
                                        TextView shareCommentContent = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (shareCommentContent != null) {
                                            id = R.id.share_comment_divider_line;
                                            MoImageView shareCommentDividerLine = (MoImageView) ViewBindings.findChildViewById(view, id);
                                            if (shareCommentDividerLine != null) {
                                                id = R.id.share_comment_divider_line_bottom;
                                                View shareCommentDividerLineBottom = ViewBindings.findChildViewById(view, id);
                                                if (shareCommentDividerLineBottom != null) {
                                                    id = R.id.share_comment_divider_line_top;
                                                    View shareCommentDividerLineTop = ViewBindings.findChildViewById(view, id);
                                                    if (shareCommentDividerLineTop != null) {
                                                        id = R.id.share_comment_member_tag;
                                                        MoImageView shareCommentMemberTag = (MoImageView) ViewBindings.findChildViewById(view, id);
                                                        if (shareCommentMemberTag != null) {
                                                            id = R.id.share_comment_movie_poster;
                                                            MoImageView shareCommentMoviePoster = (MoImageView) ViewBindings.findChildViewById(view, id);
                                                            if (shareCommentMoviePoster != null) {
                                                                id = R.id.share_comment_qr_desc1_tv;
                                                                TextView shareCommentQrDesc1Tv = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (shareCommentQrDesc1Tv != null) {
                                                                    id = R.id.share_comment_qr_desc2_tv;
                                                                    TextView shareCommentQrDesc2Tv = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (shareCommentQrDesc2Tv != null) {
                                                                        id = R.id.share_comment_qr_iv;
                                                                        MoImageView shareCommentQrIv = (MoImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (shareCommentQrIv != null) {
                                                                            id = R.id.share_comment_score_bg;
                                                                            View shareCommentScoreBg = ViewBindings.findChildViewById(view, id);
                                                                            if (shareCommentScoreBg != null) {
                                                                                id = R.id.share_comment_score_num;
                                                                                TextView shareCommentScoreNum = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (shareCommentScoreNum != null) {
                                                                                    id = R.id.share_comment_score_star;
                                                                                    RatingBar shareCommentScoreStar = (RatingBar) ViewBindings.findChildViewById(view, id);
                                                                                    if (shareCommentScoreStar != null) {
                                                                                        id = R.id.share_comment_score_text;
                                                                                        TextView shareCommentScoreText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (shareCommentScoreText != null) {
                                                                                            id = R.id.share_comment_user_geek_tag_iv;
                                                                                            MoImageView shareCommentUserGeekTagIv = (MoImageView) ViewBindings.findChildViewById(view, id);
                                                                                            if (shareCommentUserGeekTagIv != null) {
                                                                                                id = R.id.share_comment_user_member_tag_iv;
                                                                                                ImageView shareCommentUserMemberTagIv = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (shareCommentUserMemberTagIv != null) {
                                                                                                    id = R.id.share_comment_user_name_tv;
                                                                                                    TextView shareCommentUserNameTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (shareCommentUserNameTv != null) {
                                                                                                        id = R.id.share_comment_user_timeline_tv;
                                                                                                        TextView shareCommentUserTimelineTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (shareCommentUserTimelineTv != null) {
                                                                                                            // The root is cast only after all the descendant
                                                                                                            // lookups above have passed. A root that is not a
                                                                                                            // ScrollView throws ClassCastException here rather
                                                                                                            // than the missing-view exception.
                                                                                                            ScrollView scrollView = (ScrollView) view;
                                                                                                            // The logo is the last required view. It is looked
                                                                                                            // up after the cast, so a missing logo is reported
                                                                                                            // only once every other view has been found.
                                                                                                            id = R.id.tpp_logo_view;
                                                                                                            MoImageView tppLogoView = (MoImageView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tppLogoView != null) {
                                                                                                                // Reached only when all 22 child lookups returned
                                                                                                                // non-null. scrollView appears twice because the
                                                                                                                // constructor takes the root both as rootView and as
                                                                                                                // templateContainer.
                                                                                                                return new ShareTemplateViewNormalUserBinding(scrollView, cardViewLayout, commentUserScoreGroup, contentContainer, pageLayout, shareCommentBottomLine, shareCommentBottomQrBg, shareCommentBottomShareLine, shareCommentChangePosterBtn, shareCommentContent, shareCommentDividerLine, shareCommentDividerLineBottom, shareCommentDividerLineTop, shareCommentMemberTag, shareCommentMoviePoster, shareCommentQrDesc1Tv, shareCommentQrDesc2Tv, shareCommentQrIv, shareCommentScoreBg, shareCommentScoreNum, shareCommentScoreStar, shareCommentScoreText, shareCommentUserGeekTagIv, shareCommentUserMemberTagIv, shareCommentUserNameTv, shareCommentUserTimelineTv, scrollView, tppLogoView);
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
        // Reached on the first failed lookup. For example, if card_view_layout exists but
        // comment_user_score_group does not, id still holds R.id.comment_user_score_group.
        // getResourceName then gives its full "package:id/comment_user_score_group" form, which is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Part of the ViewBinding contract, and returns the same ScrollView that bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Copies the hook into a local so the check and the dispatch use one reference.
        ISurgeon surgeon = $surgeonFlag;
        // "1" is the key for getRoot. A patched result must be a ScrollView because of the cast;
        // otherwise the stored root is returned.
        return InstrumentAPI.support(surgeon, "1") ? (ScrollView) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }
}
