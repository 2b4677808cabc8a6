/*
 * Binds fourteen child views of a timeline comment layout to typed public fields, starting from an
 * already inflated root that must be a LinearLayout. bind is the only factory: it searches the
 * root for each id in a set order and hands the results to the private constructor, which only
 * stores them. A missing view stops the search and raises a NullPointerException naming it. The
 * static $surgeonFlag can divert both bind and getRoot to surgeon$dispatch.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineCommentAssociatedShowView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.richtext.RichTextView;
import com.taobao.movie.android.home.R;

public final class ProfileMyMovieTimeCommentBinding implements ViewBinding {
    /**
     * Static, so a surgeon set here applies to every instance; getRoot uses key "1" and bind uses
     * key "4".
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The same view passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View guideLine;

    @NonNull
    public final RelativeLayout movieContainer;

    @NonNull
    public final TextView commentContent;

    /**
     * Bound as the stub itself. bind has to run while the stub is still in the hierarchy, because
     * an inflated ViewStub removes itself from its parent and a later lookup would no longer find
     * it.
     */
    @NonNull
    public final ViewStub imageListStub;

    @NonNull
    public final AssociatedFilmView filmAssociate;

    @NonNull
    public final TextView likeDesc;

    @NonNull
    public final LinearLayout scoreLayout;

    @NonNull
    public final RichTextView scoreDesc;

    @NonNull
    public final TextView commentTitle;

    @NonNull
    public final TextView userName;

    @NonNull
    public final IconFontTextView watchedIcon;

    @NonNull
    public final MovieRatingBar userScoreBar;

    @NonNull
    public final TimeLineCommentAssociatedShowView associatedShowView;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * already checked for null.
     */
    private ProfileMyMovieTimeCommentBinding(@NonNull LinearLayout rootView, @NonNull View guideLine,
            @NonNull RelativeLayout movieContainer, @NonNull TextView commentContent,
            @NonNull ViewStub imageListStub, @NonNull AssociatedFilmView filmAssociate,
            @NonNull TextView likeDesc, @NonNull LinearLayout scoreLayout,
            @NonNull RichTextView scoreDesc, @NonNull TextView commentTitle,
            @NonNull TextView userName, @NonNull IconFontTextView watchedIcon,
            @NonNull MovieRatingBar userScoreBar,
            @NonNull TimeLineCommentAssociatedShowView associatedShowView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.movieContainer = movieContainer;
        this.commentContent = commentContent;
        this.imageListStub = imageListStub;
        this.filmAssociate = filmAssociate;
        this.likeDesc = likeDesc;
        this.scoreLayout = scoreLayout;
        this.scoreDesc = scoreDesc;
        this.commentTitle = commentTitle;
        this.userName = userName;
        this.watchedIcon = watchedIcon;
        this.userScoreBar = userScoreBar;
        this.associatedShowView = associatedShowView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns the dispatched value only when key "1" is supported; the cast to LinearLayout
        // fails if the dispatch yields another view type.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout)surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static ProfileMyMovieTimeCommentBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ProfileMyMovieTimeCommentBinding)surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }

        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // that lookup's id. findChildViewById searches only the root's children and their
        // descendants. If rootView is not a ViewGroup, every lookup returns null, so the first
        // one, guide_line, is reported.
        missingId: {
            id = R.id.guide_line;
            View guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.movie_container;
            RelativeLayout movieContainer = ViewBindings.findChildViewById(rootView, id);
            if (movieContainer == null) {
                break missingId;
            }

            id = R.id.movie_time_comment_content;
            TextView commentContent = ViewBindings.findChildViewById(rootView, id);
            if (commentContent == null) {
                break missingId;
            }

            // Ids are used exactly as declared in R, including the double underscore in this one
            // and the next.
            id = R.id.movie_time__comment_content_imglist_viewstub;
            ViewStub imageListStub = ViewBindings.findChildViewById(rootView, id);
            if (imageListStub == null) {
                break missingId;
            }

            id = R.id.movie_time__comment_film_associate;
            AssociatedFilmView filmAssociate = ViewBindings.findChildViewById(rootView, id);
            if (filmAssociate == null) {
                break missingId;
            }

            id = R.id.movie_time_comment_like_desc;
            TextView likeDesc = ViewBindings.findChildViewById(rootView, id);
            if (likeDesc == null) {
                break missingId;
            }

            id = R.id.movie_time_comment_score;
            LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.movie_time_comment_score_desc;
            RichTextView scoreDesc = ViewBindings.findChildViewById(rootView, id);
            if (scoreDesc == null) {
                break missingId;
            }

            id = R.id.movie_time_comment_title;
            TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
            if (commentTitle == null) {
                break missingId;
            }

            id = R.id.movie_time_comment_user;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.movie_time_show_has_watched;
            IconFontTextView watchedIcon = ViewBindings.findChildViewById(rootView, id);
            if (watchedIcon == null) {
                break missingId;
            }

            id = R.id.movie_time_user_score;
            MovieRatingBar userScoreBar = ViewBindings.findChildViewById(rootView, id);
            if (userScoreBar == null) {
                break missingId;
            }

            id = R.id.time_line_comment_show_associate;
            TimeLineCommentAssociatedShowView associatedShowView = ViewBindings.findChildViewById(rootView, id);
            if (associatedShowView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after all fourteen lookups succeed. A root that is a ViewGroup
            // but not a LinearLayout passes the lookups and then fails here with a
            // ClassCastException.
            return new ProfileMyMovieTimeCommentBinding((LinearLayout) rootView, guideLine, movieContainer,
                    commentContent, imageListStub, filmAssociate, likeDesc, scoreLayout, scoreDesc, commentTitle,
                    userName, watchedIcon, userScoreBar, associatedShowView, titleText);
        }
        // getResourceName gives the full package:type/entry name, so a missing tv_title yields a
        // message ending in id/tv_title after its package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
