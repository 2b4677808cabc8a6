/*
 * Turns an already inflated view tree into typed view references. bind looks up 23 child IDs in a
 * fixed order with ViewBindings.findChildViewById and throws at the first one that is absent. When
 * all are found, it passes every view to the private constructor, with the root cast to
 * RelativeLayout. The constructor stores most of those views in public final fields, then fills a
 * second group of fields, some as aliases of fields already set and some by calling findViewById
 * on the root. Both bind and getRoot first read the static $surgeonFlag, and when
 * InstrumentAPI.support accepts their key, they return the hook's dispatch result instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.widget.PhotoAndVideoUploadView;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.common.filmreviewdialog.CinemaReviewView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.richtext.RichTextView;
import com.taobao.movie.android.home.R;
import android.widget.ImageView;

/**
 * Holds one reference per bound view. Instances come only from bind, because the constructor is
 * private.
 */
public final class FragmentCommentEditBinding implements ViewBinding {
    /**
     * Static hook read at the start of bind and getRoot. Each method checks it under its own
     * string key, "4" for bind and "1" for getRoot, before doing its own work.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final IconFontTextView btnBack;
    @NonNull
    public final TextView btnPublish;
    @NonNull
    public final CinemaReviewView cinemaEvaluateView;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final LinearLayout layoutRating;
    @NonNull
    public final RelativeLayout layoutSubTitleList;
    @NonNull
    public final FrameLayout layoutTitleBar;
    @NonNull
    public final PhotoAndVideoUploadView photoAndVideoUpload;
    @NonNull
    public final MovieRatingBar ratingBar;
    @NonNull
    public final SafeLottieAnimationView ratingBarAnim;
    @NonNull
    public final RecyclerView rvSubTitleList;
    /**
     * The view handed to bind, cast to RelativeLayout. getRoot returns it when the hook does not
     * take the call.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View subTitleListCoverShadow;
    @NonNull
    public final View subTitleShadow;
    @NonNull
    public final TextView tvBottomPrompt;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final RichTextView tvEvaluation;
    @NonNull
    public final TextView tvManageTips;
    @NonNull
    public final TextView tvMovieTitle;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitleCount;
    /**
     * cinemaEvaluationView and the fields after it are filled at the end of the constructor.
     * Several of them hold the same object as a field above, so a change made through one name is
     * seen through the other.
     */
    @NonNull
    public final CinemaReviewView cinemaEvaluationView;
    @NonNull
    public final View layoutBottom;
    @NonNull
    public final View layoutFooter;
    @NonNull
    public final SafeLottieAnimationView ratingAnimView;
    @NonNull
    public final TextView tvContentCount;
    @NonNull
    public final TextView tvEntrance;
    @NonNull
    public final TextView tvMovieName;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvScoreDesc;
    @NonNull
    public final PhotoAndVideoUploadView uploadView;
    @NonNull
    public final View viewBottomShadow;
    @NonNull
    public final ImageView viewSubTitleMask;

    /**
     * Argument order must match the call at the end of bind. Many arguments share a type, so a
     * swap would still compile but put the wrong view in a field; for example, textView8, not
     * textView7, becomes tvTitleCount.
     */
    private FragmentCommentEditBinding(@NonNull RelativeLayout relativeLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView, @NonNull CinemaReviewView cinemaReviewView, @NonNull EditText editText, @NonNull EditText editText2, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull FrameLayout frameLayout, @NonNull PhotoAndVideoUploadView photoAndVideoUploadView, @NonNull MovieRatingBar movieRatingBar, @NonNull SafeLottieAnimationView safeLottieAnimationView, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull View view, @NonNull View view2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RichTextView richTextView, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = relativeLayout;
        this.btnBack = iconFontTextView;
        this.btnPublish = textView;
        this.cinemaEvaluateView = cinemaReviewView;
        this.etContent = editText;
        this.etTitle = editText2;
        this.layoutRating = linearLayout;
        this.layoutSubTitleList = relativeLayout2;
        this.layoutTitleBar = frameLayout;
        this.photoAndVideoUpload = photoAndVideoUploadView;
        this.ratingBar = movieRatingBar;
        this.ratingBarAnim = safeLottieAnimationView;
        this.rvSubTitleList = recyclerView;
        this.subTitleListCoverShadow = view;
        this.subTitleShadow = view2;
        this.tvBottomPrompt = textView2;
        this.tvCount = textView3;
        this.tvEvaluation = richTextView;
        this.tvManageTips = textView4;
        this.tvMovieTitle = textView5;
        this.tvScore = textView6;
        this.tvTitleCount = textView8;
        // These alias lines read cinemaEvaluateView, ratingBarAnim, tvCount, btnPublish and
        // photoAndVideoUpload, so they must stay after the assignments that set those fields.
        this.cinemaEvaluationView = this.cinemaEvaluateView;
        // These views are fetched straight from the root with findViewById, outside the checks in
        // bind. bind therefore still succeeds when layout_bottom, layout_footer, tv_entrance,
        // tv_movie_name, tv_score_desc, view_bottom_shadow or view_sub_title_mask is absent, and
        // findViewById then gives null for that field.
        this.layoutBottom = relativeLayout.findViewById(R.id.layout_bottom);
        this.layoutFooter = relativeLayout.findViewById(R.id.layout_footer);
        this.ratingAnimView = this.ratingBarAnim;
        this.tvContentCount = this.tvCount;
        // findViewById is generic, so assigning its result to a TextView field casts it. A view
        // with this ID that is not a TextView throws ClassCastException here, not in bind.
        this.tvEntrance = relativeLayout.findViewById(R.id.tv_entrance);
        this.tvMovieName = relativeLayout.findViewById(R.id.tv_movie_name);
        this.tvPublish = this.btnPublish;
        this.tvScoreDesc = relativeLayout.findViewById(R.id.tv_score_desc);
        this.uploadView = this.photoAndVideoUpload;
        this.viewBottomShadow = relativeLayout.findViewById(R.id.view_bottom_shadow);
        // Same implicit cast, this time to ImageView: a view_sub_title_mask of another type fails
        // when the binding is constructed.
        this.viewSubTitleMask = relativeLayout.findViewById(R.id.view_sub_title_mask);
    }

    /**
     * Precondition: view is the root of the inflated layout and is a RelativeLayout, or the final
     * cast throws ClassCastException. Each call returns a new binding unless the hook takes the
     * call.
     */
    @NonNull
    public static FragmentCommentEditBinding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the hook supports key "4", its dispatch result replaces the whole lookup below, and
        // none of the required IDs are checked.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (FragmentCommentEditBinding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // i always holds the ID tried last. When any lookup returns null, control falls out of the
        // nested ifs to the throw with that ID still in i.
        int i = R.id.btn_back;
        IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, i);
        if (iconFontTextView != null) {
            // Lookups run in this fixed order, so when several IDs are missing, the exception
            // names the earliest one in this sequence.
            i = R.id.btn_publish;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.cinema_evaluate_view;
                // Each cast throws ClassCastException when a view with the ID exists but has
                // another type. Here it must be a CinemaReviewView or a subclass of it.
                CinemaReviewView cinemaReviewView = (CinemaReviewView) ViewBindings.findChildViewById(view, i);
                if (cinemaReviewView != null) {
                    i = R.id.et_content;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                    if (editText != null) {
                        i = R.id.et_title;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editText2 != null) {
                            i = R.id.layout_rating;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = R.id.layout_sub_title_list;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                if (relativeLayout != null) {
                                    i = R.id.layout_title_bar;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout != null) {
                                        i = R.id.photo_and_video_upload;
                                        PhotoAndVideoUploadView photoAndVideoUploadView = (PhotoAndVideoUploadView) ViewBindings.findChildViewById(view, i);
                                        if (photoAndVideoUploadView != null) {
                                            i = R.id.rating_bar;
                                            MovieRatingBar movieRatingBar = (MovieRatingBar) ViewBindings.findChildViewById(view, i);
                                            if (movieRatingBar != null) {
                                                i = R.id.rating_bar_anim;
                                                SafeLottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) ViewBindings.findChildViewById(view, i);
                                                if (safeLottieAnimationView != null) {
                                                    i = R.id.rv_sub_title_list;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                    if (recyclerView != null) {
                                                        // scroll_view is required like every other ID in
                                                        // this chain: if it is missing, bind throws even
                                                        // though all the other views exist.
                                                        i = R.id.scroll_view;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                                        if (nestedScrollView != null) {
                                                            i = R.id.sub_title_list_cover_shadow;
                                                            // sub_title_list_cover_shadow and sub_title_shadow
                                                            // are read as plain View with no cast, so a view of
                                                            // any type with these IDs is accepted.
                                                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                            if (findChildViewById != null) {
                                                                i = R.id.sub_title_shadow;
                                                                View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                                                if (findChildViewById2 != null) {
                                                                    i = R.id.tv_bottom_prompt;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tv_count;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tv_evaluation;
                                                                            RichTextView richTextView = (RichTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (richTextView != null) {
                                                                                i = R.id.tv_manage_tips;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView4 != null) {
                                                                                    i = R.id.tv_movie_title;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView5 != null) {
                                                                                        i = R.id.tv_score;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView6 != null) {
                                                                                            // tv_sub_title_list must be present and must be a
                                                                                            // TextView for bind to reach the constructor.
                                                                                            i = R.id.tv_sub_title_list;
                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView7 != null) {
                                                                                                i = R.id.tv_title_count;
                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView8 != null) {
                                                                                                    // Reached only after all 23 lookups returned
                                                                                                    // non-null views. The root is cast here rather than
                                                                                                    // looked up.
                                                                                                    return new FragmentCommentEditBinding((RelativeLayout) view, iconFontTextView, textView, cinemaReviewView, editText, editText2, linearLayout, relativeLayout, frameLayout, photoAndVideoUploadView, movieRatingBar, safeLottieAnimationView, recyclerView, nestedScrollView, findChildViewById, findChildViewById2, textView2, textView3, richTextView, textView4, textView5, textView6, textView7, textView8);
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
        // Builds the message from the resource name of the first missing ID. For example, if
        // btn_back and btn_publish are found but cinema_evaluate_view is not, i is
        // R.id.cinema_evaluate_view, and the message ends with that entry's
        // package:id/cinema_evaluate_view name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same rootView on every call, unless the hook takes key "1" and supplies its
        // own RelativeLayout.
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (RelativeLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }
}
