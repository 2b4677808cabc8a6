/*
 * Binds the views of the oscar_common_comment_temp_v2 layout after inflating it straight into a
 * caller's parent, so that parent itself becomes the binding's root. inflate first offers the
 * whole call to the static $ipChange handler. It then inflates, offers the binding step to the
 * handler a second time, and otherwise looks up each required child id in a fixed order. Every
 * lookup must succeed, and the first missing id aborts with a NullPointerException naming that
 * resource. The private constructor keeps the found views as public final fields for callers.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.UserNickView2V2;
import com.taobao.movie.android.commonui.widget.FavorLottieAnimationView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class OscarCommonCommentTempV2Binding implements ViewBinding {
    /**
     * Shared static handler read at the top of getRoot and inflate. When it is set and
     * AndroidInstantRuntime.support accepts a method's string key, ipc$dispatch replaces that
     * method's work.
     */
    private static transient IpChange $ipChange;

    /**
     * The public view fields are assigned once by the constructor from the lookups in inflate, so
     * each holds a non-null descendant of the parent passed to inflate.
     */
    @NonNull
    public final IconFontTextView bottomExtraButton;

    @NonNull
    public final ViewStub commentFilmViewstub;

    @NonNull
    public final LinearLayout commentHelpContainer;

    @NonNull
    public final ViewStub commentMagicTagViewstub;

    @NonNull
    public final TextView commonCommentContent;

    @NonNull
    public final FavorLottieAnimationView commonCommentFavorBtn;

    @NonNull
    public final TextView commonCommentFavorCount;

    @NonNull
    public final IconFontTextView commonCommentReplyBtn;

    @NonNull
    public final TextView commonCommentReplyCount;

    @NonNull
    public final UserNickView2V2 commonCommentUser;

    @NonNull
    public final ImageView helpEmojiImage;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final AssociatedFilmView layoutCommentFilmAssociate;

    /**
     * The parent handed to inflate, kept privately and exposed only through getRoot.
     */
    @NonNull
    private final View rootView;

    /**
     * Private, so instances come only from inflate, which has null-checked every argument first.
     * The parameter order must stay in step with the call at the end of inflate.
     */
    private OscarCommonCommentTempV2Binding(@NonNull View rootView,
                                            @NonNull IconFontTextView bottomExtraButton,
                                            @NonNull LinearLayout bottomLayout,
                                            @NonNull ViewStub commentFilmViewstub,
                                            @NonNull LinearLayout commentHelpContainer,
                                            @NonNull ViewStub commentMagicTagViewstub,
                                            @NonNull TextView commonCommentContent,
                                            @NonNull ViewStub commonCommentContentImglistViewstub,
                                            @NonNull FavorLottieAnimationView commonCommentFavorBtn,
                                            @NonNull TextView commonCommentFavorCount,
                                            @NonNull IconFontTextView commonCommentReplyBtn,
                                            @NonNull TextView commonCommentReplyCount,
                                            @NonNull TextView commonCommentTime,
                                            @NonNull UserNickView2V2 commonCommentUser,
                                            @NonNull ImageView helpEmojiImage,
                                            @NonNull TextView helpText,
                                            @NonNull AssociatedFilmView layoutCommentFilmAssociate,
                                            @NonNull ViewStub replyContentViewstub) {
        this.rootView = rootView;
        this.bottomExtraButton = bottomExtraButton;
        this.commentFilmViewstub = commentFilmViewstub;
        this.commentHelpContainer = commentHelpContainer;
        this.commentMagicTagViewstub = commentMagicTagViewstub;
        this.commonCommentContent = commonCommentContent;
        this.commonCommentFavorBtn = commonCommentFavorBtn;
        this.commonCommentFavorCount = commonCommentFavorCount;
        this.commonCommentReplyBtn = commonCommentReplyBtn;
        this.commonCommentReplyCount = commonCommentReplyCount;
        this.commonCommentUser = commonCommentUser;
        this.helpEmojiImage = helpEmojiImage;
        this.helpText = helpText;
        this.layoutCommentFilmAssociate = layoutCommentFilmAssociate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the handler's result when it accepts this key; otherwise it returns the parent
        // that inflate bound to.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1952042504")) {
            return (View) ipChange.ipc$dispatch("-1952042504", new Object[]{this});
        }
        return rootView;
    }

    /**
     * The parent must be non-null: the layout is attached to it, and every child lookup and the
     * error message read from it.
     */
    @NonNull
    public static OscarCommonCommentTempV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IpChange ipChange = $ipChange;
        // A handler that accepts this key takes over the whole call, including inflation, and
        // receives both inflater and parent.
        if (AndroidInstantRuntime.support(ipChange, "132490476")) {
            return (OscarCommonCommentTempV2Binding) ipChange.ipc$dispatch("132490476", new Object[]{inflater, parent});
        }
        // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated
        // views to parent. That is why the binding searches parent rather than the returned view.
        inflater.inflate(R.layout.oscar_common_comment_temp_v2, parent);
        IpChange bindChange = $ipChange;
        // Second handler check, with its own key, covering only the binding step. The layout is
        // already attached to parent when it runs, and the handler receives parent alone.
        if (AndroidInstantRuntime.support(bindChange, "-1275896603")) {
            return (OscarCommonCommentTempV2Binding) bindChange.ipc$dispatch("-1275896603", new Object[]{parent});
        }
        // Holds the id of the lookup in progress so that, after a break out of the labeled block,
        // it names the view that was not found.
        int id;
        // Each lookup assigns id first, then searches parent's descendants through
        // ViewBindings.findChildViewById, which yields null when no view has that id. The first
        // null leaves the block at once, skipping all later lookups.
        missingId: {
            id = R.id.bottom_extra_button;
            // The generic result is cast at the assignment, so a view with this id but an
            // incompatible class throws ClassCastException instead of reaching the null check.
            IconFontTextView bottomExtraButton = ViewBindings.findChildViewById(parent, id);
            if (bottomExtraButton == null) {
                break missingId;
            }

            // For example, if bottom_layout is absent, id still equals R.id.bottom_layout when the
            // break runs. The exception then reports that name, and no later ids are searched.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(parent, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.comment_film_viewstub;
            ViewStub commentFilmViewstub = ViewBindings.findChildViewById(parent, id);
            if (commentFilmViewstub == null) {
                break missingId;
            }

            id = R.id.comment_help_container;
            LinearLayout commentHelpContainer = ViewBindings.findChildViewById(parent, id);
            if (commentHelpContainer == null) {
                break missingId;
            }

            id = R.id.comment_magic_tag_viewstub;
            ViewStub commentMagicTagViewstub = ViewBindings.findChildViewById(parent, id);
            if (commentMagicTagViewstub == null) {
                break missingId;
            }

            id = R.id.common_comment_content;
            TextView commonCommentContent = ViewBindings.findChildViewById(parent, id);
            if (commonCommentContent == null) {
                break missingId;
            }

            id = R.id.common_comment_content_imglist_viewstub;
            ViewStub commonCommentContentImglistViewstub = ViewBindings.findChildViewById(parent, id);
            if (commonCommentContentImglistViewstub == null) {
                break missingId;
            }

            id = R.id.common_comment_favor_btn;
            FavorLottieAnimationView commonCommentFavorBtn = ViewBindings.findChildViewById(parent, id);
            if (commonCommentFavorBtn == null) {
                break missingId;
            }

            id = R.id.common_comment_favor_count;
            TextView commonCommentFavorCount = ViewBindings.findChildViewById(parent, id);
            if (commonCommentFavorCount == null) {
                break missingId;
            }

            id = R.id.common_comment_reply_btn;
            IconFontTextView commonCommentReplyBtn = ViewBindings.findChildViewById(parent, id);
            if (commonCommentReplyBtn == null) {
                break missingId;
            }

            id = R.id.common_comment_reply_count;
            TextView commonCommentReplyCount = ViewBindings.findChildViewById(parent, id);
            if (commonCommentReplyCount == null) {
                break missingId;
            }

            id = R.id.common_comment_time;
            TextView commonCommentTime = ViewBindings.findChildViewById(parent, id);
            if (commonCommentTime == null) {
                break missingId;
            }

            id = R.id.common_comment_user;
            UserNickView2V2 commonCommentUser = ViewBindings.findChildViewById(parent, id);
            if (commonCommentUser == null) {
                break missingId;
            }

            id = R.id.help_emoji_image;
            ImageView helpEmojiImage = ViewBindings.findChildViewById(parent, id);
            if (helpEmojiImage == null) {
                break missingId;
            }

            id = R.id.help_text;
            TextView helpText = ViewBindings.findChildViewById(parent, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.layout_comment_film_associate;
            AssociatedFilmView layoutCommentFilmAssociate = ViewBindings.findChildViewById(parent, id);
            if (layoutCommentFilmAssociate == null) {
                break missingId;
            }

            // This is the last required view. Reaching the return below means all seventeen
            // lookups found a view.
            id = R.id.reply_content_viewstub;
            ViewStub replyContentViewstub = ViewBindings.findChildViewById(parent, id);
            if (replyContentViewstub == null) {
                break missingId;
            }

            // parent is passed as the root view, matching where the layout was attached.
            return new OscarCommonCommentTempV2Binding(parent, bottomExtraButton, bottomLayout,
                    commentFilmViewstub, commentHelpContainer, commentMagicTagViewstub, commonCommentContent,
                    commonCommentContentImglistViewstub, commonCommentFavorBtn, commonCommentFavorCount,
                    commonCommentReplyBtn, commonCommentReplyCount, commonCommentTime, commonCommentUser,
                    helpEmojiImage, helpText, layoutCommentFilmAssociate, replyContentViewstub);
        }
        // Only reached through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = parent.getResources().getResourceName(id);
        // The exception marks a layout that lacks a required id. Nothing catches it here, so it
        // propagates to the caller of inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
