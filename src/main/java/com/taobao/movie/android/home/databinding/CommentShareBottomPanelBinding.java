/*
 * Binds a RelativeLayout root to its child views for the comment share bottom panel. The static
 * bind method finds the RecyclerView and blank view by id and fails with the name of the first id
 * it cannot find. The private constructor stores these views and looks up two more views under the
 * root. Both getRoot and bind first ask InstrumentAPI whether the static ISurgeon hook handles
 * their key, "1" and "4", and forward the call if it does.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

/**
 * This class is used to access views in the layout by {@link ViewBinding}.
 */
public final class CommentShareBottomPanelBinding implements ViewBinding {
    /**
     * Static hook checked at the start of getRoot and bind; each method has its own dispatch key.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView similarCommentList;

    @NonNull
    public final View similarCommentBlank;
    @NonNull
    public final View commentShareBottomContainer;
    @NonNull
    public final View relatedCommentsHint;

    /**
     * Only the list and blank view are checked by bind; the bottom container and hint are looked
     * up here under the root, once, when the binding is built.
     */
    private CommentShareBottomPanelBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout container,
            @NonNull RecyclerView similarCommentList,
            @NonNull View similarCommentBlank) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.similarCommentList = similarCommentList;
        this.similarCommentBlank = similarCommentBlank;
        this.commentShareBottomContainer = rootLayout.findViewById(R.id.comment_share_bottom_container);
        this.relatedCommentsHint = rootLayout.findViewById(R.id.related_comments_hint);
    }

    @Override
    @NonNull
    public View getRoot() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (RelativeLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return rootLayout;
    }

    /**
     * The labeled block lets each failed lookup jump straight to the error path. The variable id
     * always holds the last id tried, so the message names the view that was absent. For example,
     * if the list is found but the blank view is not, id is comment_share_similar_comment_blank
     * and that resource name goes into the exception.
     */
    @NonNull
    public static CommentShareBottomPanelBinding bind(@NonNull View rootView) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (CommentShareBottomPanelBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id;
        missingId: {
            // The root itself serves as container, so container and getRoot return the same view;
            // a root that is not a RelativeLayout fails here with a ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.comment_share_similar_comment;
            RecyclerView similarCommentList = ViewBindings.findChildViewById(rootView, id);
            if (similarCommentList == null) {
                break missingId;
            }

            id = R.id.comment_share_similar_comment_blank;
            View similarCommentBlank = ViewBindings.findChildViewById(rootView, id);
            if (similarCommentBlank == null) {
                break missingId;
            }

            return new CommentShareBottomPanelBinding((RelativeLayout) rootView, container, similarCommentList,
                    similarCommentBlank);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
