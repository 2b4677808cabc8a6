/*
 * Holds direct references to a RelativeLayout root and the views under it: three TppAnimImageView
 * slots, each paired with a FrameLayout, plus three overlay views. inflate builds the view tree,
 * attaches it to the parent only if asked, then looks up each child by id. The first missing id
 * ends the lookup with a NullPointerException naming that id. Before doing its own work, each
 * method asks InstrumentAPI whether $surgeonFlag supports a key: "1" for getRoot, "3" for the
 * whole of inflate, and "4" for the lookup step. If it does, the call goes to surgeon$dispatch
 * instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.home.R;

public final class LayoutQueueViewFlipperBinding implements ViewBinding {
    /**
     * Static dispatcher checked at the start of each method. Each check copies it into a local, so
     * the support test and the dispatch in one branch use the same value.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The inflated top-level view, which getRoot returns when key "1" is not supported.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each TppAnimImageView field is paired by name with a FrameLayout field ending in Fl, ordered
     * first, second, third. All fields are non-null once built, because inflate creates the
     * binding only after every lookup has succeeded.
     */
    @NonNull
    public final TppAnimImageView ivMovieImageFirst;
    @NonNull
    public final FrameLayout ivMovieImageFirstFl;
    @NonNull
    public final TppAnimImageView ivMovieImageSecond;
    @NonNull
    public final FrameLayout ivMovieImageSecondFl;
    @NonNull
    public final TppAnimImageView ivMovieImageThird;
    @NonNull
    public final FrameLayout ivMovieImageThirdFl;
    /**
     * The overlays are typed as plain View, so these ids can be any view class in the layout.
     */
    @NonNull
    public final View overlayHomeMovieTrailerFirstItem;
    @NonNull
    public final View overlayHomeMovieTrailerSecondItem;
    @NonNull
    public final View overlayHomeMovieTrailerThirdItem;

    /**
     * Only stores references. inflate calls it with the arguments in field order: root, then image
     * and frame for each slot, then the three overlays.
     */
    private LayoutQueueViewFlipperBinding(@NonNull RelativeLayout relativeLayout, @NonNull TppAnimImageView tppAnimImageView, @NonNull FrameLayout frameLayout, @NonNull TppAnimImageView tppAnimImageView2, @NonNull FrameLayout frameLayout2, @NonNull TppAnimImageView tppAnimImageView3, @NonNull FrameLayout frameLayout3, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.rootView = relativeLayout;
        this.ivMovieImageFirst = tppAnimImageView;
        this.ivMovieImageFirstFl = frameLayout;
        this.ivMovieImageSecond = tppAnimImageView2;
        this.ivMovieImageSecondFl = frameLayout2;
        this.ivMovieImageThird = tppAnimImageView3;
        this.ivMovieImageThirdFl = frameLayout3;
        this.overlayHomeMovieTrailerFirstItem = view;
        this.overlayHomeMovieTrailerSecondItem = view2;
        this.overlayHomeMovieTrailerThirdItem = view3;
    }

    /**
     * With key "1" supported, the dispatch is given this and its result is cast to RelativeLayout;
     * otherwise the stored root is returned.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }

    /**
     * When z is true, viewGroup must be non-null, because addView is called on it.
     */
    @NonNull
    public static LayoutQueueViewFlipperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "3" replaces everything below, including inflation.
        if (InstrumentAPI.support(surgeon, "3")) {
            return (LayoutQueueViewFlipperBinding) surgeon.surgeon$dispatch("3", new Object[]{layoutInflater, viewGroup, z});
        }
        // Inflating with attachToRoot false still lets the parent supply layout params, while
        // attaching is left to the z check below.
        View inflate = layoutInflater.inflate(R.layout.layout_queue_view_flipper, viewGroup, false);
        // Attaching comes before the lookups, so if a lookup fails the view is still added to
        // viewGroup when the exception is thrown.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The flag is read again after inflation; key "4" gets the inflated view and must produce
        // the binding in place of the lookup chain.
        ISurgeon surgeon2 = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon2, "4")) {
            // i always holds the id of the view being looked up, for the error message
            int i = R.id.iv_movie_image_first;
            // ViewBindings.findChildViewById searches the descendants of inflate; each nested
            // check moves on to the next id only on success.
            TppAnimImageView tppAnimImageView = (TppAnimImageView) ViewBindings.findChildViewById(inflate, i);
            if (tppAnimImageView != null) {
                i = R.id.iv_movie_image_first_fl;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout != null) {
                    i = R.id.iv_movie_image_second;
                    TppAnimImageView tppAnimImageView2 = (TppAnimImageView) ViewBindings.findChildViewById(inflate, i);
                    if (tppAnimImageView2 != null) {
                        i = R.id.iv_movie_image_second_fl;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                        if (frameLayout2 != null) {
                            i = R.id.iv_movie_image_third;
                            TppAnimImageView tppAnimImageView3 = (TppAnimImageView) ViewBindings.findChildViewById(inflate, i);
                            if (tppAnimImageView3 != null) {
                                i = R.id.iv_movie_image_third_fl;
                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                                if (frameLayout3 != null) {
                                    i = R.id.overlay_home_movie_trailer_first_item;
                                    View findViewById = ViewBindings.findChildViewById(inflate, i);
                                    if (findViewById != null) {
                                        i = R.id.overlay_home_movie_trailer_second_item;
                                        View findViewById2 = ViewBindings.findChildViewById(inflate, i);
                                        if (findViewById2 != null) {
                                            i = R.id.overlay_home_movie_trailer_third_item;
                                            View findViewById3 = ViewBindings.findChildViewById(inflate, i);
                                            if (findViewById3 != null) {
                                                return new LayoutQueueViewFlipperBinding((RelativeLayout) inflate, tppAnimImageView, frameLayout, tppAnimImageView2, frameLayout2, tppAnimImageView3, frameLayout3, findViewById, findViewById2, findViewById3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null, at which point i still holds the failing id.
            // For example, if iv_movie_image_second_fl is absent, i was set to that id just before
            // its lookup, and getResourceName puts its full resource name in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // Hands over the already inflated (and possibly attached) view for key "4".
        return (LayoutQueueViewFlipperBinding) surgeon2.surgeon$dispatch("4", new Object[]{inflate});
    }
}
