/*
 * Holds typed references to a ConstraintLayout root and to the video layer, seek bars, pause
 * controls, progress, time labels, cover and other views found under it by id. inflate builds the
 * root from the portrai_video_player_layer layout without a parent, then runs the bind steps
 * inline: each required child is looked up in a fixed order, the first absent id stops the process
 * with a NullPointerException naming it, and otherwise the views go to the private constructor.
 * The static $surgeonFlag hook is checked under keys "2", "3" and "4" during inflate and under "1"
 * in getRoot; any key the hook supports passes the call to surgeon$dispatch and skips the
 * remaining local steps.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoAffectLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.ProgressLoadingView;
import com.taobao.movie.android.commonui.rangseekbar.RangeSeekBar;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public final class PortraiVideoPlayerLayerBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The inflated root, cast to ConstraintLayout; getRoot returns it when the hook declines key
     * "1".
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bound from R.id.affectVideo, the first id checked in inflate.
     */
    @NonNull
    public final VideoAffectLayer affectVideoLayer;
    @NonNull
    public final FrameLayout bottomLayout;
    /**
     * One of three separate RangeSeekBar fields, bound from fake_progress_seekbar;
     * portraitProgressSeekBar and fullVideoSeekBar come from portrait_video_progress_seekbar and
     * seekbar_full_video, so they are three distinct views.
     */
    @NonNull
    public final RangeSeekBar fakeProgressSeekBar;
    @NonNull
    public final SafeLottieAnimationView favorLottie;
    @NonNull
    public final ImageView pauseImage;
    @NonNull
    public final ProgressBar immersiveProgress;
    /**
     * Bound from R.id.ll_seekbar.
     */
    @NonNull
    public final LinearLayout seekbarLayout;
    @NonNull
    public final ProgressLoadingView loadingView;
    /**
     * Bound from R.id.media_pause; this is a different view from pauseImage, which comes from
     * R.id.image_pause.
     */
    @NonNull
    public final MIconfontTextView mediaPause;
    @NonNull
    public final RangeSeekBar portraitProgressSeekBar;
    @NonNull
    public final RangeSeekBar fullVideoSeekBar;
    @NonNull
    public final TextView timeCurrent;
    @NonNull
    public final TextView totalTime;
    @NonNull
    public final TextView videoFlowTips;
    /**
     * Bound from R.id.vertical_video_bottom_view, passed in as the constructor parameter
     * verticalVideoBottomView.
     */
    @NonNull
    public final View verticalBottomView;
    @NonNull
    public final SimpleDraweeView videoCover;
    /**
     * Not looked up on its own: the constructor sets it to the same ImageView as pauseImage, so
     * any change made through either field affects that one view.
     */
    @NonNull
    public final ImageView pauseIcon;

    /**
     * Called only from inflate once every lookup has succeeded. The argument order must match the
     * variables passed at the end of inflate, because several parameters share a type, and a swap
     * would still compile.
     */
    private PortraiVideoPlayerLayerBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull VideoAffectLayer affectVideoLayer, @NonNull FrameLayout bottomLayout,
                                           @NonNull RangeSeekBar fakeProgressSeekBar,
                                           @NonNull SafeLottieAnimationView favorLottie,
                                           @NonNull ImageView pauseImage, @NonNull ProgressBar immersiveProgress,
                                           @NonNull LinearLayout seekbarLayout,
                                           @NonNull ProgressLoadingView loadingView,
                                           @NonNull MIconfontTextView mediaPause,
                                           @NonNull RangeSeekBar portraitProgressSeekBar,
                                           @NonNull RangeSeekBar fullVideoSeekBar,
                                           @NonNull TextView timeCurrent, @NonNull TextView totalTime,
                                           @NonNull TextView videoFlowTips,
                                           @NonNull View verticalVideoBottomView,
                                           @NonNull SimpleDraweeView videoCover,
                                           @NonNull SimpleDraweeView waterMarkView) {
        this.rootView = rootView;
        this.affectVideoLayer = affectVideoLayer;
        this.bottomLayout = bottomLayout;
        this.fakeProgressSeekBar = fakeProgressSeekBar;
        this.favorLottie = favorLottie;
        this.pauseImage = pauseImage;
        this.immersiveProgress = immersiveProgress;
        this.seekbarLayout = seekbarLayout;
        this.loadingView = loadingView;
        this.mediaPause = mediaPause;
        this.portraitProgressSeekBar = portraitProgressSeekBar;
        this.fullVideoSeekBar = fullVideoSeekBar;
        this.timeCurrent = timeCurrent;
        this.totalTime = totalTime;
        this.videoFlowTips = videoFlowTips;
        this.verticalBottomView = verticalVideoBottomView;
        this.videoCover = videoCover;
        this.pauseIcon = this.pauseImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" sends the call to the hook with this binding as the sole argument; the return
        // type is narrowed to ConstraintLayout, so callers get the root without casting it.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    /**
     * Builds a new binding from inflater; the returned root has no parent, so the caller must add
     * it to a view hierarchy.
     */
    @NonNull
    public static PortraiVideoPlayerLayerBinding inflate(@NonNull LayoutInflater inflater) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (PortraiVideoPlayerLayerBinding) surgeon.surgeon$dispatch("2", new Object[]{inflater});
        }
        // Reads the same static hook again for key "3", passing inflater, a null parent and
        // Boolean.FALSE as the arguments.
        ISurgeon inflateSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(inflateSurgeon, "3")) {
            return (PortraiVideoPlayerLayerBinding) inflateSurgeon.surgeon$dispatch("3",
                    new Object[]{inflater, null, Boolean.FALSE});
        }
        // With a null parent and attachToRoot false, inflate returns the layout's own top view,
        // detached, and the lookups below search under it.
        View rootView = inflater.inflate(R.layout.portrai_video_player_layer, null, false);
        ISurgeon bindSurgeon = $surgeonFlag;
        // Key "4" hands the freshly inflated rootView to the hook, which then supplies the binding
        // in place of the lookups.
        if (InstrumentAPI.support(bindSurgeon, "4")) {
            return (PortraiVideoPlayerLayerBinding) bindSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // Leaves the block holding the id of the first missing child view.
        int id;
        // Seventeen lookups run in this order, each setting id first so that a break reports the
        // exact view that failed. For example, with loading_view absent, the first seven lookups
        // succeed, the eighth breaks with id equal to R.id.loading_view, and the remaining nine
        // are skipped.
        missingId:
        {
            id = R.id.affectVideo;
            VideoAffectLayer affectVideoLayer = ViewBindings.findChildViewById(rootView, id);
            if (affectVideoLayer == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.fake_progress_seekbar;
            RangeSeekBar fakeProgressSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeProgressSeekBar == null) {
                break missingId;
            }

            id = R.id.favor_lottie;
            SafeLottieAnimationView favorLottie = ViewBindings.findChildViewById(rootView, id);
            if (favorLottie == null) {
                break missingId;
            }

            id = R.id.image_pause;
            ImageView pauseImage = ViewBindings.findChildViewById(rootView, id);
            if (pauseImage == null) {
                break missingId;
            }

            id = R.id.immersive_progress;
            ProgressBar immersiveProgress = ViewBindings.findChildViewById(rootView, id);
            if (immersiveProgress == null) {
                break missingId;
            }

            id = R.id.ll_seekbar;
            LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLayout == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.media_pause;
            MIconfontTextView mediaPause = ViewBindings.findChildViewById(rootView, id);
            if (mediaPause == null) {
                break missingId;
            }

            id = R.id.portrait_video_progress_seekbar;
            RangeSeekBar portraitProgressSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (portraitProgressSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbar_full_video;
            RangeSeekBar fullVideoSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (fullVideoSeekBar == null) {
                break missingId;
            }

            id = R.id.tv_time_current;
            TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (timeCurrent == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            id = R.id.tv_video_flow_tips;
            TextView videoFlowTips = ViewBindings.findChildViewById(rootView, id);
            if (videoFlowTips == null) {
                break missingId;
            }

            id = R.id.vertical_video_bottom_view;
            View verticalVideoBottomView = ViewBindings.findChildViewById(rootView, id);
            if (verticalVideoBottomView == null) {
                break missingId;
            }

            id = R.id.video_cover;
            SimpleDraweeView videoCover = ViewBindings.findChildViewById(rootView, id);
            if (videoCover == null) {
                break missingId;
            }

            id = R.id.water_mark_view;
            SimpleDraweeView waterMarkView = ViewBindings.findChildViewById(rootView, id);
            if (waterMarkView == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root is cast to ConstraintLayout
            // here, so a root of another type fails only after all its children were found.
            return new PortraiVideoPlayerLayerBinding((ConstraintLayout) rootView, affectVideoLayer,
                    bottomLayout, fakeProgressSeekBar, favorLottie, pauseImage, immersiveProgress,
                    seekbarLayout, loadingView, mediaPause, portraitProgressSeekBar, fullVideoSeekBar,
                    timeCurrent, totalTime, videoFlowTips, verticalVideoBottomView, videoCover,
                    waterMarkView);
        }
        // getResourceName turns the integer id into its resource name for the message, and the
        // NullPointerException propagates out of inflate to its caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
