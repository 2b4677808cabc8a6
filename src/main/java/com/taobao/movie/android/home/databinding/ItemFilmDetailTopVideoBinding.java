/*
 * Binds a layout rooted at a ConstraintLayout, finding its video background image, duration,
 * image, image container, play animation, playing indicator, tag and title by resource id. bind
 * resolves them in a fixed order and hands them to the private constructor, whose fields getRoot
 * and callers then read. Both bind and getRoot first offer the call to the static ISurgeon hook
 * under keys "4" and "1", and its dispatched result replaces the normal one whenever
 * InstrumentAPI.support accepts it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.home.R;

public final class ItemFilmDetailTopVideoBinding implements ViewBinding {
    /**
     * Read by getRoot and bind; a method's own logic is skipped only when InstrumentAPI.support
     * accepts this hook for that method's key.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView videoBgImage;

    @NonNull
    public final IconFontTextView videoDuration;

    @NonNull
    public final TppAnimImageView videoImage;

    @NonNull
    public final LinearLayout videoPlayingView;

    @NonNull
    public final TextView videoTag;

    @NonNull
    public final TextView videoTitle;

    /**
     * Private, so instances come from bind, which passes only non-null views found under the
     * matching ids.
     */
    private ItemFilmDetailTopVideoBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView videoBgImage, @NonNull IconFontTextView videoDuration, @NonNull TppAnimImageView videoImage, @NonNull CardView videoImageContainer, @NonNull SafeLottieAnimationView videoPlayLottie, @NonNull LinearLayout videoPlayingView, @NonNull TextView videoTag, @NonNull TextView videoTitle) {

        this.rootView = rootView;
        this.videoBgImage = videoBgImage;
        this.videoDuration = videoDuration;
        this.videoImage = videoImage;
        this.videoPlayingView = videoPlayingView;
        this.videoTag = videoTag;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Read into a local once so the support check and the dispatch use the same hook even if
        // the static field changes in between.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : rootView;
    }

    /**
     * Must be given the layout's root view; the cast to ConstraintLayout throws ClassCastException
     * if the root has another type.
     */
    @NonNull
    public static ItemFilmDetailTopVideoBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "4" lets the hook supply the whole binding, skipping every lookup below.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ItemFilmDetailTopVideoBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // id holds the view that was looked up last, for the error message
        int id = R.id.video_bg_image;
        // findChildViewById searches below rootView; each lookup runs only after the previous one
        // found its view, so the first missing view ends the chain.
        SimpleDraweeView videoBgImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
        if (videoBgImage != null) {
            id = R.id.video_duration;
            IconFontTextView videoDuration = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (videoDuration != null) {
                id = R.id.video_image;
                TppAnimImageView videoImage = (TppAnimImageView) ViewBindings.findChildViewById(rootView, id);
                if (videoImage != null) {
                    id = R.id.video_image_container;
                    CardView videoImageContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (videoImageContainer != null) {
                        id = R.id.video_play_lottie;
                        SafeLottieAnimationView videoPlayLottie = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView,
                                id);
                        if (videoPlayLottie != null) {
                            id = R.id.video_playing_view;
                            LinearLayout videoPlayingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (videoPlayingView != null) {
                                id = R.id.video_tag;
                                TextView videoTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (videoTag != null) {
                                    id = R.id.video_title;
                                    TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (videoTitle != null) {
                                        // Reached only when all eight lookups returned views.
                                        return new ItemFilmDetailTopVideoBinding((ConstraintLayout) rootView, videoBgImage,
                                                videoDuration, videoImage, videoImageContainer, videoPlayLottie,
                                                videoPlayingView, videoTag, videoTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When the chain breaks, id still holds the missing view's id: if video_image is absent,
        // id is R.id.video_image and the message ends with that view's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
