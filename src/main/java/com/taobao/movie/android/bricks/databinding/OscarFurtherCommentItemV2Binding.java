/*
 * Binds a comment-item layout whose root is a LinearLayout. The static bind looks up each required
 * child by resource ID and stops at the first one that is absent, reporting its resource name;
 * otherwise it builds an instance that holds the found views as final fields. Both getRoot and
 * bind first ask InstrumentAPI whether the static $surgeonFlag handles their key ("1" and "4"
 * respectively). If it does, they return the dispatched result instead. Apart from that flag,
 * instances hold no shared state.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.FavorLottieAnimationView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public final class OscarFurtherCommentItemV2Binding implements ViewBinding {
    /**
     * Static, so one value serves every instance and the static bind. Each method copies it into a
     * local once, so the support check and the dispatch use the same object.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final IconFontTextView addComment;

    @NonNull
    public final FavorLottieAnimationView addFavor;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final TextView favorCount;

    @NonNull
    public final TextView title;

    @NonNull
    public final View focusClickBlock;

    @NonNull
    public final RoundedTextView focused;

    @NonNull
    public final MoImageView role;

    @NonNull
    public final IconFontTextView unfocused;

    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final SimpleDraweeView mediaImage;

    @NonNull
    public final TextView mediaName;

    @NonNull
    public final TextView mediaTime;

    @NonNull
    public final FrameLayout mediaWantContainer;

    /**
     * Private, so instances come only from bind, which has already checked that every looked-up
     * view is non-null.
     */
    private OscarFurtherCommentItemV2Binding(@NonNull LinearLayout rootView,
                                             @NonNull IconFontTextView addComment, @NonNull FavorLottieAnimationView addFavor,
                                             @NonNull TextView commentCount, @NonNull TextView favorCount,
                                             @NonNull LinearLayout media, @NonNull TextView title,
                                             @NonNull View focusClickBlock, @NonNull RoundedTextView focused, @NonNull MoImageView role,
                                             @NonNull IconFontTextView unfocused, @NonNull LinearLayout contentRoot,
                                             @NonNull SimpleDraweeView mediaImage,
                                             @NonNull TextView mediaName, @NonNull TextView mediaTime,
                                             @NonNull FrameLayout mediaWantContainer) {
        this.root = rootView;
        this.addComment = addComment;
        this.addFavor = addFavor;
        this.commentCount = commentCount;
        this.favorCount = favorCount;
        this.title = title;
        this.focusClickBlock = focusClickBlock;
        this.focused = focused;
        this.role = role;
        this.unfocused = unfocused;
        this.contentRoot = contentRoot;
        this.mediaImage = mediaImage;
        this.mediaName = mediaName;
        this.mediaTime = mediaTime;
        this.mediaWantContainer = mediaWantContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" forwards the call with this as the only argument and casts the result to
        // LinearLayout; otherwise the stored root is returned.
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : root;
    }

    @NonNull
    public static OscarFurtherCommentItemV2Binding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "4" hands rootView to the dispatch, and none of the lookups below run.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarFurtherCommentItemV2Binding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // Always holds the ID of the most recent lookup, so after a break the error names exactly
        // the view that was missing.
        int id;
        // Each break leaves this labelled block and skips the return, falling through to the
        // exception. For example, if article_title is absent, the five earlier lookups succeed, id
        // is set to R.id.article_title, and the thrown message carries that ID's resource name.
        missingId: {
            id = R.id.article_add_comment;
            IconFontTextView addComment = ViewBindings.findChildViewById(rootView, id);
            if (addComment == null) {
                break missingId;
            }

            id = R.id.article_add_favor;
            FavorLottieAnimationView addFavor = ViewBindings.findChildViewById(rootView, id);
            if (addFavor == null) {
                break missingId;
            }

            id = R.id.article_comment_count;
            TextView commentCount = ViewBindings.findChildViewById(rootView, id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.article_favor_count;
            TextView favorCount = ViewBindings.findChildViewById(rootView, id);
            if (favorCount == null) {
                break missingId;
            }

            id = R.id.article_media;
            // This view is required like the others, so a layout without it makes bind throw.
            LinearLayout media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }

            id = R.id.article_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.deep_further_focus_click_block;
            View focusClickBlock = ViewBindings.findChildViewById(rootView, id);
            if (focusClickBlock == null) {
                break missingId;
            }

            id = R.id.deep_further_focused;
            RoundedTextView focused = ViewBindings.findChildViewById(rootView, id);
            if (focused == null) {
                break missingId;
            }

            id = R.id.deep_further_role;
            MoImageView role = ViewBindings.findChildViewById(rootView, id);
            if (role == null) {
                break missingId;
            }

            id = R.id.deep_further_unfocused;
            IconFontTextView unfocused = ViewBindings.findChildViewById(rootView, id);
            if (unfocused == null) {
                break missingId;
            }

            // Not looked up: rootView itself is cast. A root that is not a LinearLayout throws
            // ClassCastException here, but only after the ten lookups above have succeeded.
            LinearLayout contentRoot = (LinearLayout) rootView;

            id = R.id.media_image;
            SimpleDraweeView mediaImage = ViewBindings.findChildViewById(rootView, id);
            if (mediaImage == null) {
                break missingId;
            }

            id = R.id.media_name;
            TextView mediaName = ViewBindings.findChildViewById(rootView, id);
            if (mediaName == null) {
                break missingId;
            }

            id = R.id.media_time;
            TextView mediaTime = ViewBindings.findChildViewById(rootView, id);
            if (mediaTime == null) {
                break missingId;
            }

            id = R.id.media_want_container;
            FrameLayout mediaWantContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaWantContainer == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as contentRoot.
            return new OscarFurtherCommentItemV2Binding((LinearLayout) rootView, addComment,
                    addFavor, commentCount, favorCount, media, title, focusClickBlock, focused, role,
                    unfocused, contentRoot, mediaImage, mediaName, mediaTime, mediaWantContainer);
        }
        // Resources.getResourceName throws Resources.NotFoundException if the ID does not name a
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Produces messages of the form "Missing required view with ID: " followed by the
        // package-qualified name that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
