/*
 * Binds an inflated share-template view tree whose root must be a ScrollView. The static bind
 * method looks up 23 child views by id, one after another, and returns a new binding only when all
 * of them are present. Otherwise it throws an exception naming the first id it could not find. The
 * binding keeps the root plus four looked-up views, and getRoot hands the root back. Before doing
 * any of its own work, bind and getRoot each ask the static $surgeonFlag handle, through
 * InstrumentAPI, whether to hand the call over to surgeon$dispatch (key "4" for bind, key "1" for
 * getRoot).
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

public final class ShareTemplateViewMemberFilmStyleBinding implements ViewBinding {
    /**
     * Shared by every instance and read on entry to bind and getRoot. When InstrumentAPI.support
     * accepts this handle for a method's key, that method returns the dispatched result and skips
     * its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The view found under share_comment_divider_line_bottom.
     */
    @NonNull
    public final MoImageView dividerLineBottom;

    /**
     * The view found under share_comment_member_tag, which differs from
     * share_comment_user_member_tag_iv: that one is required by bind but not stored.
     */
    @NonNull
    public final MoImageView memberTag;

    /**
     * Typed as plain View because bind looks up share_comment_score_bg without narrowing it, so
     * any view class in the layout satisfies it.
     */
    @NonNull
    public final View scoreBg;

    /**
     * The same object that was passed to bind, after the cast to ScrollView; getRoot returns it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The view found under share_comment_top_bg.
     */
    @NonNull
    public final MoImageView topBg;

    /**
     * Arguments arrive in the positional order that bind uses. The first and the twenty-fourth are
     * the same root object. Only five arguments are stored: the root, the first, second and fifth
     * MoImageView, and the View. Several parameters share a type, so swapping two of them in bind
     * still compiles but wires a field to the wrong view.
     */
    private ShareTemplateViewMemberFilmStyleBinding(@NonNull ScrollView scrollView, @NonNull MoCardView moCardView, @NonNull Group group, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull MoImageView moImageView, @NonNull MoImageView moImageView2, @NonNull MoImageView moImageView3, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull MoImageView moImageView4, @NonNull View view, @NonNull TextView textView5, @NonNull RatingBar ratingBar, @NonNull TextView textView6, @NonNull MoImageView moImageView5, @NonNull MoImageView moImageView6, @NonNull ImageView imageView, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull ScrollView scrollView2, @NonNull MoImageView moImageView7) {
        this.rootView = scrollView;
        this.dividerLineBottom = moImageView;
        this.memberTag = moImageView2;
        this.scoreBg = view;
        this.topBg = moImageView5;
    }

    /**
     * The caller must pass the already inflated root of this template. The method either returns a
     * fully populated binding or throws; it never returns null.
     */
    @NonNull
    public static ShareTemplateViewMemberFilmStyleBinding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        // With key "4", the root view is the only argument and the whole lookup below is skipped.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ShareTemplateViewMemberFilmStyleBinding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // i always holds the id currently being searched for. Each step assigns it before the
        // lookup, so when the chain breaks it still names the view that was missing, and the final
        // throw reports that view.
        int i = R.id.card_view_layout;

        // findChildViewById is generic and its type comes from the assignment target. A matching
        // id on a view of the wrong class therefore fails with ClassCastException at this
        // assignment rather than reaching the NullPointerException below.
        MoCardView moCardView = ViewBindings.findChildViewById(view, i);
        // Every later lookup is nested inside the success of the one before it. The first null
        // ends the chain and control drops straight to the throw, so views after the missing one
        // are never searched.
        if (moCardView != null) {
            i = R.id.comment_user_score_group;
            Group group = ViewBindings.findChildViewById(view, i);
            if (group != null) {
                i = R.id.content_container;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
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
                                    i = R.id.share_comment_divider_line_bottom;
                                    MoImageView moImageView = ViewBindings.findChildViewById(view, i);
                                    if (moImageView != null) {
                                        i = R.id.share_comment_member_tag;
                                        MoImageView moImageView2 = ViewBindings.findChildViewById(view, i);
                                        if (moImageView2 != null) {
                                            i = R.id.share_comment_movie_poster;
                                            MoImageView moImageView3 = ViewBindings.findChildViewById(view, i);
                                            if (moImageView3 != null) {
                                                i = R.id.share_comment_qr_desc1_tv;
                                                TextView textView3 = ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = R.id.share_comment_qr_desc2_tv;
                                                    TextView textView4 = ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = R.id.share_comment_qr_iv;
                                                        MoImageView moImageView4 = ViewBindings.findChildViewById(view, i);
                                                        if (moImageView4 != null) {
                                                            i = R.id.share_comment_score_bg;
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
                                                                            MoImageView moImageView5 = ViewBindings.findChildViewById(view, i);
                                                                            if (moImageView5 != null) {
                                                                                i = R.id.share_comment_user_geek_tag_iv;
                                                                                MoImageView moImageView6 = ViewBindings.findChildViewById(view, i);
                                                                                if (moImageView6 != null) {
                                                                                    i = R.id.share_comment_user_member_tag_iv;
                                                                                    ImageView imageView = ViewBindings.findChildViewById(view, i);
                                                                                    if (imageView != null) {
                                                                                        i = R.id.share_comment_user_name_tv;
                                                                                        TextView textView7 = ViewBindings.findChildViewById(view, i);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.share_comment_user_timeline_tv;
                                                                                            TextView textView8 = ViewBindings.findChildViewById(view, i);
                                                                                            if (textView8 != null) {
                                                                                                // The cast sits after 22 successful lookups and
                                                                                                // before the logo lookup. A root that is not a
                                                                                                // ScrollView fails here with ClassCastException only
                                                                                                // when those children exist; if any of them is
                                                                                                // missing, the NullPointerException comes first.
                                                                                                ScrollView scrollView = (ScrollView) view;
                                                                                                i = R.id.tpp_logo_view;
                                                                                                MoImageView moImageView7 = ViewBindings.findChildViewById(view, i);
                                                                                                if (moImageView7 != null) {
                                                                                                    // The root is passed twice, once as the stored root
                                                                                                    // and once in the slot before the logo view. The
                                                                                                    // remaining arguments follow the lookup order, for
                                                                                                    // example share_comment_score_bg goes into the
                                                                                                    // fifteenth slot, which the constructor stores as
                                                                                                    // scoreBg.
                                                                                                    return new ShareTemplateViewMemberFilmStyleBinding(scrollView, moCardView, group, constraintLayout, linearLayout, linearLayout2, textView, textView2, moImageView, moImageView2, moImageView3, textView3, textView4, moImageView4, scoreBgView, textView5, ratingBar, textView6, moImageView5, moImageView6, imageView, textView7, textView8, scrollView, moImageView7);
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
        // Reached only after some lookup returned null. For example, if card_view_layout and
        // comment_user_score_group are found but content_container is not, i equals
        // R.id.content_container, and the message is the fixed prefix followed by that id's
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The declared return type is View, but the stored value is the ScrollView that bind received.
     */
    @NonNull
    @Override
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "1" passes this as the only argument and returns the dispatched object cast to
        // ScrollView in place of the stored field.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (ScrollView) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }
}
