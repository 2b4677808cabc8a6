/*
 * Wraps an inflated comment-container layout whose root is a LinearLayout, and exposes its tip
 * text, comment view and content layout as fields. The static bind looks up each child by resource
 * id and builds the binding only when all three are present; getRoot returns the root. Before
 * doing its own work, each method asks InstrumentAPI whether the ISurgeon hook handles its key
 * ("1" for getRoot, "4" for bind). If it does, the method returns whatever the hook dispatches
 * instead.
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
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentViewV2;
import com.taobao.movie.android.bricks.R;

public final class OscarCommonCommentV2ContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Static hook that each method copies into a local before InstrumentAPI.support decides
     * whether to redirect the call.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final CommonCommentViewV2 commentView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tip;
    @NonNull
    public final CommonCommentViewV2 oscarCommonCommentContainer;

    private OscarCommonCommentV2ContainerBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView,
                                                 @NonNull CommonCommentViewV2 commonCommentViewV2, @NonNull LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        // layout is the root itself, because bind passes the same LinearLayout for both arguments.
        this.layout = linearLayout2;
        this.tip = textView;
        this.commentView = commonCommentViewV2;
        this.content = linearLayout3;
        // Alias: both names refer to the same comment view instance.
        this.oscarCommonCommentContainer = this.commentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }

    @NonNull
    public static OscarCommonCommentV2ContainerBinding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (OscarCommonCommentV2ContainerBinding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // The root must be a LinearLayout; any other view type makes this cast throw
        // ClassCastException before any child lookup.
        LinearLayout rootLayout = (LinearLayout) view;
        // id is reassigned before each lookup, so on failure it holds the first id not found. For
        // example, if the tip is found but the comment container is not, the exception names
        // oscar_common_comment_container.
        int id = R.id.film_detail_comment_tip;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.oscar_common_comment_container;
            CommonCommentViewV2 commonCommentViewV2 = (CommonCommentViewV2) ViewBindings.findChildViewById(view, id);
            if (commonCommentViewV2 != null) {
                id = R.id.oscar_common_comment_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    return new OscarCommonCommentV2ContainerBinding(rootLayout, rootLayout, textView, commonCommentViewV2, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
