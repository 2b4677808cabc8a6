/*
 * Wraps a LinearLayout root together with typed references to the card, image, trailer flipper,
 * overlay and text views found under it by id. The static bind method is the only way to build an
 * instance: it looks up every required child in a fixed order, stops with a NullPointerException
 * naming the first id it cannot find, and otherwise hands the views to the private constructor.
 * Both bind and getRoot first ask the static $surgeonFlag hook, through InstrumentAPI.support and
 * a string key, whether to pass the call to surgeon$dispatch; the local code runs only when that
 * check fails.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.material.card.MaterialCardView;
import com.taobao.movie.android.app.oscar.ui.widget.queueflipper.GifSafeQueueViewFlipper;
import com.taobao.movie.android.home.R;

public final class PersonalHorizFilmViewNewBinding implements ViewBinding {
    /**
     * Shared by every instance and by both methods; when InstrumentAPI.support accepts it for a
     * method's key, that method's result comes from surgeon$dispatch rather than from the fields
     * below.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it when the hook does not
     * take the call.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialCardView movieCardView;
    @NonNull
    public final MoImageView movieImage;
    @NonNull
    public final GifSafeQueueViewFlipper trailerFlipper;
    @NonNull
    public final LinearLayout wantRemarkLayout;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView movieName;
    @NonNull
    public final TextView wantRemarkLeft;
    @NonNull
    public final TextView wantRemarkRight;

    /**
     * Reached only from bind, after every lookup has returned a non-null view, so each stored
     * field holds a view that was present when bind ran.
     */
    private PersonalHorizFilmViewNewBinding(@NonNull LinearLayout rootView,
                                            @NonNull MaterialCardView movieCardView, @NonNull MoImageView movieImage,
                                            @NonNull GifSafeQueueViewFlipper trailerFlipper,
                                            @NonNull LinearLayout wantRemarkLayout,
                                            @NonNull RelativeLayout layoutPoster,
                                            @NonNull View overlayView, @NonNull TextView movieName,
                                            @NonNull TextView wantRemarkLeft,
                                            @NonNull TextView wantRemarkRight) {
        this.rootView = rootView;
        this.movieCardView = movieCardView;
        this.movieImage = movieImage;
        this.trailerFlipper = trailerFlipper;
        this.wantRemarkLayout = wantRemarkLayout;
        this.overlayView = overlayView;
        this.movieName = movieName;
        this.wantRemarkLeft = wantRemarkLeft;
        this.wantRemarkRight = wantRemarkRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" routes getRoot to the hook with this binding as the only argument, and the
        // hook's result is cast to LinearLayout before it is returned.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    /**
     * Requires rootView to be a LinearLayout with all the looked-up children beneath it; a missing
     * child raises NullPointerException, and a root of another type fails the cast when the
     * binding is built.
     */
    @NonNull
    public static PersonalHorizFilmViewNewBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "4" lets the hook produce the whole binding from rootView, so none of the lookups
        // below run.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (PersonalHorizFilmViewNewBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // Leaves the block holding the id of the first missing child view.
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id naming exactly the
        // view that failed, and later lookups are not run. For example, if tv_movie_name is
        // absent, the six earlier lookups succeed, the seventh breaks with id set to
        // R.id.tv_movie_name, and the two remark text lookups never happen.
        missingId:
        {
            id = R.id.cardview_movie_layout;
            MaterialCardView movieCardView = ViewBindings.findChildViewById(rootView, id);
            if (movieCardView == null) {
                break missingId;
            }

            id = R.id.iv_movie_image;
            MoImageView movieImage = ViewBindings.findChildViewById(rootView, id);
            if (movieImage == null) {
                break missingId;
            }

            id = R.id.iv_movie_trailer_list;
            GifSafeQueueViewFlipper trailerFlipper = ViewBindings.findChildViewById(rootView, id);
            if (trailerFlipper == null) {
                break missingId;
            }

            id = R.id.layout_movie_want_remark;
            LinearLayout wantRemarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (wantRemarkLayout == null) {
                break missingId;
            }

            id = R.id.layout_poster;
            RelativeLayout layoutPoster = ViewBindings.findChildViewById(rootView, id);
            if (layoutPoster == null) {
                break missingId;
            }

            id = R.id.overlay_home_movie_trailer_item;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.tv_movie_name;
            TextView movieName = ViewBindings.findChildViewById(rootView, id);
            if (movieName == null) {
                break missingId;
            }

            id = R.id.tv_movie_want_remark_left;
            TextView wantRemarkLeft = ViewBindings.findChildViewById(rootView, id);
            if (wantRemarkLeft == null) {
                break missingId;
            }

            id = R.id.tv_movie_want_remark_right;
            TextView wantRemarkRight = ViewBindings.findChildViewById(rootView, id);
            if (wantRemarkRight == null) {
                break missingId;
            }

            // Reached only when all lookups found their views; the root is cast here, after its
            // children are known to exist.
            return new PersonalHorizFilmViewNewBinding((LinearLayout) rootView, movieCardView, movieImage,
                    trailerFlipper, wantRemarkLayout, layoutPoster, overlayView, movieName, wantRemarkLeft,
                    wantRemarkRight);
        }
        // Turns the integer id into its resource name, so the message identifies the view by its
        // layout name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
