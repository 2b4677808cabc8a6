/*
 * Builds a binding for the video player debug layer. inflate first offers the call to the ISurgeon
 * hook in $surgeonFlag at keys "2", "3" and "4"; the hook's result is returned instead whenever
 * InstrumentAPI.support accepts the key. Otherwise it inflates the layout with no parent and looks
 * up five TextViews by ID, failing on the first one that is missing. It then wraps them, with the
 * LinearLayout root, in a binding whose fields never change.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class VideoPlayerDebugLayerBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final TextView errorInfo;
    @NonNull
    public final TextView playerType;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView videoOriginUrl;
    @NonNull
    public final TextView videoType;
    @NonNull
    public final TextView videoUrl;
    @NonNull
    public final TextView tvErrorCode;
    @NonNull
    public final TextView tvOriginUrl;
    @NonNull
    public final TextView tvPlayerType;
    @NonNull
    public final TextView tvVideoType;
    @NonNull
    public final TextView tvVideoUrl;

    /**
     * Only inflate calls this constructor. All five views share the TextView type, so a swapped
     * pair of arguments would still compile and would silently bind the wrong views.
     */
    private VideoPlayerDebugLayerBinding(@NonNull LinearLayout rootLayout, @NonNull TextView errorInfo, @NonNull TextView playerType, @NonNull TextView videoOriginUrl, @NonNull TextView videoType, @NonNull TextView videoUrl) {
        this.rootLayout = rootLayout;
        this.errorInfo = errorInfo;
        this.playerType = playerType;
        this.videoOriginUrl = videoOriginUrl;
        this.videoType = videoType;
        this.videoUrl = videoUrl;
        // Each tv-prefixed field refers to the same view object as its counterpart, so text set
        // through tvErrorCode shows in errorInfo. No second view is looked up.
        this.tvErrorCode = this.errorInfo;
        this.tvOriginUrl = this.videoOriginUrl;
        this.tvPlayerType = this.playerType;
        this.tvVideoType = this.videoType;
        this.tvVideoUrl = this.videoUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // When key "1" is accepted, the hook supplies the root. Otherwise this returns the
        // LinearLayout passed to the constructor.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootLayout;
    }

    @NonNull
    public static VideoPlayerDebugLayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (VideoPlayerDebugLayerBinding) iSurgeon.surgeon$dispatch("2", new Object[]{layoutInflater});
        }
        // $surgeonFlag is read again before each checkpoint, so a hook set while inflate is
        // running can take over at a later key.
        iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (VideoPlayerDebugLayerBinding) iSurgeon.surgeon$dispatch("3", new Object[]{layoutInflater, null, Boolean.FALSE});
        }
        // A null parent with false leaves the view unattached. The caller must add getRoot() to a
        // container itself.
        View view = layoutInflater.inflate(R.layout.video_player_debug_layer, null, false);
        iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (VideoPlayerDebugLayerBinding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // n is overwritten before each lookup, so after a failed lookup it still holds that ID.
        // For example, if tv_video_type is absent, n equals R.id.tv_video_type when the chain
        // falls through.
        int n = R.id.tv_error_info;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, n);
        if (textView != null) {
            n = R.id.tv_player_type;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, n);
            if (textView2 != null) {
                n = R.id.tv_video_origin_url;
                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, n);
                if (textView3 != null) {
                    n = R.id.tv_video_type;
                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, n);
                    if (textView4 != null) {
                        n = R.id.tv_video_url;
                        TextView textView5 = (TextView)ViewBindings.findChildViewById(view, n);
                        if (textView5 != null) {
                            // The cast requires the layout's top-level view to be a LinearLayout.
                            return new VideoPlayerDebugLayerBinding((LinearLayout)view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        // This line is reached only after a lookup returns null. The message names the resource ID
        // left in n.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
