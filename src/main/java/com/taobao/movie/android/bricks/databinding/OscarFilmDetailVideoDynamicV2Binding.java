/*
 * Gives typed access to a LinearLayout-rooted entry that shows a title and content, plus a gray
 * circle text and top and bottom line views. bind looks up five child IDs in order and throws on
 * the first missing one. It then casts the root and builds the instance through the private
 * constructor. filmDetailVideoDynamicContent and filmDetailVideoDynamicTitle are second names for
 * dynamicContent and dynamicTitle. getRoot and bind first hand the call to the patch hook in
 * $surgeonFlag when it supports their key.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class OscarFilmDetailVideoDynamicV2Binding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final TextView dynamicContent;

    @NonNull
    public final TextView dynamicTitle;

    @NonNull
    public final TextView grayCircle;

    /**
     * Typed as plain View, so any view class carrying the vd_bottom_line ID satisfies the lookup.
     * The same holds for topLine.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final View topLine;
    /**
     * Same view object as dynamicContent.
     */
    @NonNull
    public final TextView filmDetailVideoDynamicContent;
    /**
     * Same view object as dynamicTitle.
     */
    @NonNull
    public final TextView filmDetailVideoDynamicTitle;

    @NonNull
    private final LinearLayout rootView;

    private OscarFilmDetailVideoDynamicV2Binding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView dynamicContent,
                                                 @NonNull TextView dynamicTitle,
                                                 @NonNull TextView grayCircle,
                                                 @NonNull View bottomLine,
                                                 @NonNull View topLine) {
        this.rootView = rootView;
        this.dynamicContent = dynamicContent;
        this.dynamicTitle = dynamicTitle;
        this.grayCircle = grayCircle;
        this.bottomLine = bottomLine;
        this.topLine = topLine;
        // These alias lines read fields set just above and must stay after those assignments.
        this.filmDetailVideoDynamicContent = this.dynamicContent;
        this.filmDetailVideoDynamicTitle = this.dynamicTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static OscarFilmDetailVideoDynamicV2Binding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarFilmDetailVideoDynamicV2Binding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // The order of lookups decides the error. For example, if both content and title are
        // absent, only the content ID is named in the thrown message.
        TextView dynamicContent = ViewBindings.findChildViewById(rootView, R.id.film_detail_video_dynamic_content);
        if (dynamicContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.film_detail_video_dynamic_content)));
        }
        TextView dynamicTitle = ViewBindings.findChildViewById(rootView, R.id.film_detail_video_dynamic_title);
        if (dynamicTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.film_detail_video_dynamic_title)));
        }
        TextView grayCircle = ViewBindings.findChildViewById(rootView, R.id.tv_gray_circle);
        if (grayCircle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_gray_circle)));
        }
        View bottomLine = ViewBindings.findChildViewById(rootView, R.id.vd_bottom_line);
        if (bottomLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.vd_bottom_line)));
        }
        View topLine = ViewBindings.findChildViewById(rootView, R.id.vd_top_line);
        if (topLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.vd_top_line)));
        }

        // The root cast runs last, after every child has been found, so a wrong root type shows up
        // only when all five IDs exist.
        return new OscarFilmDetailVideoDynamicV2Binding((LinearLayout) rootView, dynamicContent, dynamicTitle,
                grayCircle, bottomLine, topLine);
    }
}
