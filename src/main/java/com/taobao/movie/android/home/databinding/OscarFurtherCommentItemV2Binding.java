/*
 * Holds typed references to the views of a comment item whose root is a LinearLayout. The static
 * bind method looks up each required child by resource ID beneath the given root, in a fixed
 * order. It stops at the first lookup that returns null and throws a NullPointerException naming
 * that ID; otherwise it builds the instance through the private constructor. Both bind and getRoot
 * first consult the shared static $ipChange hook, and when AndroidInstantRuntime reports support
 * for the method's key, they return the dispatched result instead of running their own body.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.FavorLottieAnimationView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public final class OscarFurtherCommentItemV2Binding implements ViewBinding {
    /**
     * Static and shared by every instance and both methods; the methods read it on each call, and
     * when support is not reported for it the view lookups below run.
     */
    private static transient IpChange $ipChange;
    @NonNull
    public final IconFontTextView addComment;
    @NonNull
    public final FavorLottieAnimationView addFavor;
    @NonNull
    public final TextView commentCount;
    /**
     * Set from the same cast root view that becomes rootView, so container and getRoot() refer to
     * one LinearLayout object.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView favorCount;
    /**
     * Typed as plain View and found without a cast, so any view class with this ID is accepted.
     */
    @NonNull
    public final View focusClickBlock;
    @NonNull
    public final RoundedTextView focused;
    @NonNull
    public final SimpleDraweeView mediaImage;
    @NonNull
    public final TextView mediaName;
    @NonNull
    public final TextView mediaTime;
    /**
     * Reached from outside only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MoImageView role;
    @NonNull
    public final TextView title;
    @NonNull
    public final IconFontTextView unfocused;

    // The article media container is looked up but not kept by this binding.
    private OscarFurtherCommentItemV2Binding(@NonNull LinearLayout rootView, @NonNull IconFontTextView addComment,
            @NonNull FavorLottieAnimationView addFavor, @NonNull TextView commentCount, @NonNull TextView favorCount,
            @NonNull LinearLayout articleMedia, @NonNull TextView title, @NonNull View focusClickBlock,
            @NonNull RoundedTextView focused, @NonNull MoImageView role, @NonNull IconFontTextView unfocused,
            @NonNull LinearLayout container, @NonNull SimpleDraweeView mediaImage, @NonNull TextView mediaName,
            @NonNull TextView mediaTime) {
        this.rootView = rootView;
        this.addComment = addComment;
        this.addFavor = addFavor;
        this.commentCount = commentCount;
        this.favorCount = favorCount;
        this.title = title;
        this.focusClickBlock = focusClickBlock;
        this.focused = focused;
        this.role = role;
        this.unfocused = unfocused;
        this.container = container;
        this.mediaImage = mediaImage;
        this.mediaName = mediaName;
        this.mediaTime = mediaTime;
    }

    @NonNull
    public static OscarFurtherCommentItemV2Binding bind(@NonNull View rootView) {
        // Copied into a local so that the support check and the dispatch both use the same hook
        // value.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "237472459")) {
            return (OscarFurtherCommentItemV2Binding) ipChange.ipc$dispatch("237472459", new Object[]{rootView});
        }
        // id is reassigned before every lookup, so when a lookup returns null it still holds that
        // view's ID for the exception at the end; for example, if article_title is absent, the
        // checks up to article_media pass, id becomes R.id.article_title, title is null, and the
        // message names article_title.
        int id = R.id.article_add_comment;
        // A view found under this ID but of another class fails the cast with a ClassCastException
        // instead of the NullPointerException below.
        IconFontTextView addComment = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (addComment != null) {
            id = R.id.article_add_favor;
            FavorLottieAnimationView addFavor = (FavorLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (addFavor != null) {
                id = R.id.article_comment_count;
                TextView commentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (commentCount != null) {
                    id = R.id.article_favor_count;
                    TextView favorCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (favorCount != null) {
                        id = R.id.article_media;
                        // Required like the others, so a layout without this ID cannot be bound
                        // even though the instance does not retain it.
                        LinearLayout articleMedia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (articleMedia != null) {
                            id = R.id.article_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.deep_further_focus_click_block;
                                View focusClickBlock = ViewBindings.findChildViewById(rootView, id);
                                if (focusClickBlock != null) {
                                    id = R.id.deep_further_focused;
                                    RoundedTextView focused = (RoundedTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (focused != null) {
                                        id = R.id.deep_further_role;
                                        MoImageView role = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (role != null) {
                                            id = R.id.deep_further_unfocused;
                                            IconFontTextView unfocused = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (unfocused != null) {
                                                // No lookup happens here; the root itself is cast,
                                                // so a root that is not a LinearLayout fails with a
                                                // ClassCastException, and only after the earlier
                                                // lookups have succeeded.
                                                LinearLayout container = (LinearLayout) rootView;
                                                id = R.id.media_image;
                                                SimpleDraweeView mediaImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                                                if (mediaImage != null) {
                                                    id = R.id.media_name;
                                                    TextView mediaName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (mediaName != null) {
                                                        id = R.id.media_time;
                                                        TextView mediaTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (mediaTime != null) {
                                                            // container is passed twice, once as the root and
                                                            // once as the public container field.
                                                            return new OscarFurtherCommentItemV2Binding(container, addComment,
                                                                    addFavor, commentCount, favorCount, articleMedia, title,
                                                                    focusClickBlock, focused, role, unfocused, container,
                                                                    mediaImage, mediaName, mediaTime);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns the ID
        // still held in id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // When the hook handles this key, its result is cast to LinearLayout and returned in place
        // of rootView.
        if (AndroidInstantRuntime.support(ipChange, "1731763159")) {
            return (LinearLayout) ipChange.ipc$dispatch("1731763159", new Object[]{this});
        }
        return this.rootView;
    }
}
