/*
 * Binds the empty-state form of the member share template, whose root must be a ScrollView. The
 * static bind method requires 31 child views, found by id in a fixed chain, and throws on the
 * first one that is absent. A binding is built only when every lookup succeeds, through a private
 * constructor that receives all the views by position. That constructor keeps the root and eight
 * of them: the empty and half-empty placeholders, the empty background and empty button label, and
 * the divider, member tag, score background and top background. bind and getRoot first check,
 * through InstrumentAPI, whether the static $surgeonFlag handle takes over the call, with key "4"
 * for bind and key "1" for getRoot.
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

public final class ShareTemplateViewMemberFilmStyleEmptyBinding implements ViewBinding {
    /**
     * One static handle for all instances, read at the start of bind and getRoot. When
     * InstrumentAPI.support returns true for a method's key, the method returns whatever
     * surgeon$dispatch yields, and none of the view lookups below run.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The view found under share_comment_content_empty. It is kept as a plain View, so bind
     * accepts any view class with that id.
     */
    @NonNull
    public final View contentEmptyView;

    /**
     * The view found under share_comment_divider_line_bottom, the first MoImageView that bind
     * looks up.
     */
    @NonNull
    public final MoImageView dividerLineBottom;

    /**
     * The label found under share_letter_empty_btn_text, the ninth TextView in lookup order.
     */
    @NonNull
    public final TextView emptyButtonText;

    /**
     * The view found under share_comment_empty_bg, a lookup this form requires and the non-empty
     * form of the template lacks.
     */
    @NonNull
    public final MoImageView emptyBg;

    /**
     * The view found under share_comment_content_half_empty. As with contentEmptyView, any view
     * class satisfies the lookup.
     */
    @NonNull
    public final View halfEmptyView;

    /**
     * The view found under share_comment_member_tag. It is separate from
     * share_comment_user_member_tag_iv, which bind requires but the constructor does not store.
     */
    @NonNull
    public final MoImageView memberTag;

    /**
     * The view found under share_comment_score_bg, kept untyped like the two placeholder views.
     */
    @NonNull
    public final View scoreBg;

    /**
     * The object passed to bind after the ScrollView cast; getRoot returns it unchanged.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The view found under share_comment_top_bg, the sixth MoImageView in lookup order.
     */
    @NonNull
    public final MoImageView topBg;

    /**
     * The 33 parameters follow bind's lookup order, with the root inserted twice: first, and again
     * just before the logo view. Many neighbouring parameters share a type (eight MoImageViews,
     * twelve TextViews, three plain Views), so bind and this signature must change together.
     * Reordering either one still compiles but points fields at the wrong views.
     */
    private ShareTemplateViewMemberFilmStyleEmptyBinding(@NonNull ScrollView scrollView, @NonNull MoCardView moCardView, @NonNull Group group, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull View view2, @NonNull MoImageView moImageView, @NonNull MoImageView moImageView2, @NonNull MoImageView moImageView3, @NonNull MoImageView moImageView4, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull MoImageView moImageView5, @NonNull View view3, @NonNull TextView textView5, @NonNull RatingBar ratingBar, @NonNull TextView textView6, @NonNull MoImageView moImageView6, @NonNull MoImageView moImageView7, @NonNull ImageView imageView, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull ScrollView scrollView2, @NonNull MoImageView moImageView8) {
        this.rootView = scrollView;
        // Only the first two plain View parameters go into the placeholder fields; the third plain
        // View is the score background.
        this.contentEmptyView = view;
        this.halfEmptyView = view2;
        // The positional index decides which MoImageView lands in which field. Here the first,
        // second, third and sixth are kept, matching share_comment_divider_line_bottom,
        // share_comment_empty_bg, share_comment_member_tag and share_comment_top_bg in bind's
        // order.
        this.dividerLineBottom = moImageView;
        this.emptyBg = moImageView2;
        this.memberTag = moImageView3;
        this.scoreBg = view3;
        this.topBg = moImageView6;
        // textView9 is the ninth TextView found, share_letter_empty_btn_text. The TextViews before
        // and after it are required by bind but are not kept.
        this.emptyButtonText = textView9;
    }

    /**
     * Expects the already inflated root of this empty-state template. The method has two outcomes:
     * a binding in which every stored field is non-null, or an exception. It never returns null.
     */
    @NonNull
    public static ShareTemplateViewMemberFilmStyleEmptyBinding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Under key "4", surgeon$dispatch receives the root view as its only argument, and its
        // result is cast to this binding type, bypassing every check below.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ShareTemplateViewMemberFilmStyleEmptyBinding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // i is reassigned just before each lookup, so at any point it names the view being sought.
        // That lets the single throw at the end report whichever of the 31 ids failed, without
        // separate error branches.
        int i = R.id.card_view_layout;

        // The target type is inferred from the variable. If a view with this id exists but has
        // another class, the assignment throws ClassCastException instead of producing the
        // missing-view message.
        MoCardView moCardView = ViewBindings.findChildViewById(view, i);
        // The checks nest so that a null at any depth leaves every enclosing block and falls
        // through to the final throw. No later view is searched after the first miss, so only one
        // missing id is ever reported, even when several are absent.
        if (moCardView != null) {
            i = R.id.comment_user_score_group;
            Group group = ViewBindings.findChildViewById(view, i);
            if (group != null) {
                i = R.id.content_container;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    // This lookup, inner_container, is not in the non-empty form of the template,
                    // so a layout built for that form fails here with this id in the message.
                    i = R.id.inner_container;
                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i);
                    if (constraintLayout2 != null) {
                        i = R.id.page_layout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.share_comment_bottom_line;
                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.share_comment_change_poster_btn;
                                TextView textView = ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.share_comment_content;
                                    TextView textView2 = ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.share_comment_content_empty;
                                        // The two placeholder lookups accept any View subclass.
                                        // Only their presence is checked here, not their type.
                                        View contentEmpty = ViewBindings.findChildViewById(view, i);
                                        if (contentEmpty != null) {
                                            i = R.id.share_comment_content_half_empty;
                                            View halfEmpty = ViewBindings.findChildViewById(view, i);
                                            if (halfEmpty != null) {
                                                i = R.id.share_comment_divider_line_bottom;
                                                MoImageView moImageView = ViewBindings.findChildViewById(view, i);
                                                if (moImageView != null) {
                                                    // This requirement comes between the divider and
                                                    // member tag lookups, so it shifts the MoImageView
                                                    // positions that the constructor depends on.
                                                    i = R.id.share_comment_empty_bg;
                                                    MoImageView moImageView2 = ViewBindings.findChildViewById(view, i);
                                                    if (moImageView2 != null) {
                                                        i = R.id.share_comment_member_tag;
                                                        MoImageView moImageView3 = ViewBindings.findChildViewById(view, i);
                                                        if (moImageView3 != null) {
                                                            i = R.id.share_comment_movie_poster;
                                                            MoImageView moImageView4 = ViewBindings.findChildViewById(view, i);
                                                            if (moImageView4 != null) {
                                                                i = R.id.share_comment_qr_desc1_tv;
                                                                TextView textView3 = ViewBindings.findChildViewById(view, i);
                                                                if (textView3 != null) {
                                                                    i = R.id.share_comment_qr_desc2_tv;
                                                                    TextView textView4 = ViewBindings.findChildViewById(view, i);
                                                                    if (textView4 != null) {
                                                                        i = R.id.share_comment_qr_iv;
                                                                        MoImageView moImageView5 = ViewBindings.findChildViewById(view, i);
                                                                        if (moImageView5 != null) {
                                                                            i = R.id.share_comment_score_bg;
                                                                            // The score background is found before the number,
                                                                            // stars and caption that follow. All four are
                                                                            // required, though only the background is stored.
                                                                            View scoreBgView = ViewBindings.findChildViewById(view, i);
                                                                            if (scoreBgView != null) {
                                                                                i = R.id.share_comment_score_num;
                                                                                TextView textView5 = ViewBindings.findChildViewById(view, i);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.share_comment_score_star;
                                                                                    RatingBar ratingBar = ViewBindings.findChildViewById(view, i);
                                                                                    if (ratingBar != null) {
                                                                                        i = R.id.share_comment_score_text;
                                                                                        TextView textView6 = ViewBindings.findChildViewById(view, i);
                                                                                        if (textView6 != null) {
                                                                                            i = R.id.share_comment_top_bg;
                                                                                            MoImageView moImageView6 = ViewBindings.findChildViewById(view, i);
                                                                                            if (moImageView6 != null) {
                                                                                                i = R.id.share_comment_user_geek_tag_iv;
                                                                                                MoImageView moImageView7 = ViewBindings.findChildViewById(view, i);
                                                                                                if (moImageView7 != null) {
                                                                                                    i = R.id.share_comment_user_member_tag_iv;
                                                                                                    ImageView imageView = ViewBindings.findChildViewById(view, i);
                                                                                                    if (imageView != null) {
                                                                                                        i = R.id.share_comment_user_name_tv;
                                                                                                        TextView textView7 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView7 != null) {
                                                                                                            i = R.id.share_comment_user_timeline_tv;
                                                                                                            TextView textView8 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView8 != null) {
                                                                                                                // Four empty-state TextViews are required from here
                                                                                                                // on, but the constructor keeps only this first one,
                                                                                                                // as emptyButtonText.
                                                                                                                i = R.id.share_letter_empty_btn_text;
                                                                                                                TextView textView9 = ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView9 != null) {
                                                                                                                    i = R.id.share_letter_empty_desc1;
                                                                                                                    TextView textView10 = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView10 != null) {
                                                                                                                        i = R.id.share_letter_empty_template_name;
                                                                                                                        TextView textView11 = ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView11 != null) {
                                                                                                                            i = R.id.share_member_name_desc;
                                                                                                                            TextView textView12 = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView12 != null) {
                                                                                                                                // The root is cast only after 30 children have been
                                                                                                                                // found. A root that is not a ScrollView throws
                                                                                                                                // ClassCastException here, but if an earlier child
                                                                                                                                // is missing, the NullPointerException is raised
                                                                                                                                // first.
                                                                                                                                ScrollView scrollView = (ScrollView) view;
                                                                                                                                // The logo view is the last requirement, and it is
                                                                                                                                // searched after the cast.
                                                                                                                                i = R.id.tpp_logo_view;
                                                                                                                                MoImageView moImageView8 = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (moImageView8 != null) {
                                                                                                                                    // The root appears twice, first as the stored root
                                                                                                                                    // and again in the second-to-last slot. Every other
                                                                                                                                    // argument keeps its lookup order, for example
                                                                                                                                    // contentEmpty is tenth and halfEmpty eleventh,
                                                                                                                                    // which the constructor maps to contentEmptyView and
                                                                                                                                    // halfEmptyView.
                                                                                                                                    return new ShareTemplateViewMemberFilmStyleEmptyBinding(scrollView, moCardView, group, constraintLayout, constraintLayout2, linearLayout, linearLayout2, textView, textView2, contentEmpty, halfEmpty, moImageView, moImageView2, moImageView3, moImageView4, textView3, textView4, moImageView5, scoreBgView, textView5, ratingBar, textView6, moImageView6, moImageView7, imageView, textView7, textView8, textView9, textView10, textView11, textView12, scrollView, moImageView8);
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
        }
        // Reached only through a failed lookup. For example, if everything up to
        // share_comment_content is found but share_comment_content_empty is not, i was set to
        // R.id.share_comment_content_empty just before that search. The message then joins the
        // fixed prefix with that id's resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns View to satisfy ViewBinding, although the object behind it is the root ScrollView.
     */
    @NonNull
    @Override
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // With key "1", this is the only dispatched argument, and the dispatched result, cast to
        // ScrollView, replaces the stored root.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (ScrollView) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // This is the same instance bind received, so it is never null once a binding exists.
        return this.rootView;
    }
}
