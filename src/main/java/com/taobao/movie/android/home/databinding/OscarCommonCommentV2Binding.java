/*
 * Binds the views of one inflated item layout. bind takes the root, which must be a LinearLayout,
 * and looks up seventeen children by id. If any child is absent it throws, naming the first absent
 * id; otherwise it hands every view to the private constructor. The binding keeps the root for
 * getRoot, plus eleven children, as public final fields that callers read directly, and nothing is
 * reassigned after construction. Both public methods first consult the static $ipChange hook. When
 * AndroidInstantRuntime reports their key as supported, they return whatever ipc$dispatch returns
 * instead of running their own body.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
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

public final class OscarCommonCommentV2Binding implements ViewBinding {
   /**
    * Static hook read at the start of bind and getRoot and never assigned in this class. Together
    * with AndroidInstantRuntime.support, its value decides whether a call is redirected through
    * ipc$dispatch.
    */
   private static transient IpChange $ipChange;

   /**
    * Holds the same object as containerLayout, because bind passes the root view for both. getRoot
    * and the public containerLayout field therefore return one view.
    */
   @NonNull
   private final LinearLayout rootLayout;

   @NonNull
   public final IconFontTextView bottomExtraButton;

   @NonNull
   public final LinearLayout commentHelpContainer;

   @NonNull
   public final LinearLayout containerLayout;

   @NonNull
   public final TextView commentContent;

   /**
    * Filled from the stub found under common_comment_content_imglist_viewstub, so search by that
    * id rather than by the field name when tracing where it comes from.
    */
   @NonNull
   public final ViewStub commentImageListStub;

   @NonNull
   public final FavorLottieAnimationView commentFavorButton;

   @NonNull
   public final TextView commentFavorCount;

   @NonNull
   public final IconFontTextView commentReplyButton;

   @NonNull
   public final TextView commentReplyCount;

   @NonNull
   public final UserNickView2V2 commentUser;

   @NonNull
   public final ImageView helpEmojiImage;

   @NonNull
   public final TextView helpText;

   private OscarCommonCommentV2Binding(@NonNull LinearLayout rootView, @NonNull IconFontTextView bottomExtraButton, @NonNull LinearLayout bottomLayout, @NonNull ViewStub commentFilmViewstub, @NonNull LinearLayout commentHelpContainer, @NonNull LinearLayout containerLayout, @NonNull ViewStub commentMagicTagViewstub, @NonNull TextView commentContent, @NonNull ViewStub commentImageListViewstub, @NonNull FavorLottieAnimationView commentFavorButton, @NonNull TextView commentFavorCount, @NonNull IconFontTextView commentReplyButton, @NonNull TextView commentReplyCount, @NonNull TextView commentTime, @NonNull UserNickView2V2 commentUser, @NonNull ImageView helpEmojiImage, @NonNull TextView helpText, @NonNull AssociatedFilmView layoutCommentFilmAssociate, @NonNull ViewStub replyContentViewstub) {
      this.rootLayout = rootView;
      this.bottomExtraButton = bottomExtraButton;
      this.commentHelpContainer = commentHelpContainer;
      this.containerLayout = containerLayout;
      this.commentContent = commentContent;
      this.commentImageListStub = commentImageListViewstub;
      this.commentFavorButton = commentFavorButton;
      this.commentFavorCount = commentFavorCount;
      this.commentReplyButton = commentReplyButton;
      this.commentReplyCount = commentReplyCount;
      this.commentUser = commentUser;
      this.helpEmojiImage = helpEmojiImage;
      this.helpText = helpText;
   }

   /**
    * Either returns a fully built binding or throws. A missing child gives a NullPointerException,
    * and a root that is not a LinearLayout gives a ClassCastException at the cast below.
    */
   @NonNull
   public static OscarCommonCommentV2Binding bind(@NonNull View rootView) {
      IpChange change = $ipChange;
      // When the hook handles this key, its result is cast to the binding type and returned, and
      // none of the lookups below run.
      if (AndroidInstantRuntime.support(change, "-752012163")) {
         return (OscarCommonCommentV2Binding) change.ipc$dispatch("-752012163", new Object[]{rootView});
      }
      // Holds the id of the child currently looked up, reported if it is missing
      int id;
      // Each failed lookup breaks out of this block with id still holding the id just searched, so
      // control falls through to the exception after it; only full success returns from inside.
      // Checks run in the listed order and stop at the first gap. If both help_text and
      // reply_content_viewstub are absent, only help_text is reported.
      missingId: {
         id = R.id.bottom_extra_button;
         IconFontTextView bottomExtraButton = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
         if (bottomExtraButton == null) {
            break missingId;
         }
         id = R.id.bottom_layout;
         LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (bottomLayout == null) {
            break missingId;
         }
         id = R.id.comment_film_viewstub;
         ViewStub commentFilmViewstub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
         if (commentFilmViewstub == null) {
            break missingId;
         }
         id = R.id.comment_help_container;
         LinearLayout commentHelpContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (commentHelpContainer == null) {
            break missingId;
         }
         // The root itself serves as containerLayout rather than a looked-up child. This cast runs
         // only after the first four lookups succeed, so a missing early child is reported before
         // a wrong root type is.
         LinearLayout containerLayout = (LinearLayout) rootView;
         id = R.id.comment_magic_tag_viewstub;
         ViewStub commentMagicTagViewstub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
         if (commentMagicTagViewstub == null) {
            break missingId;
         }
         id = R.id.common_comment_content;
         TextView commentContent = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (commentContent == null) {
            break missingId;
         }
         id = R.id.common_comment_content_imglist_viewstub;
         ViewStub commentImageListViewstub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
         if (commentImageListViewstub == null) {
            break missingId;
         }
         id = R.id.common_comment_favor_btn;
         FavorLottieAnimationView commentFavorButton = (FavorLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
         if (commentFavorButton == null) {
            break missingId;
         }
         id = R.id.common_comment_favor_count;
         TextView commentFavorCount = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (commentFavorCount == null) {
            break missingId;
         }
         id = R.id.common_comment_reply_btn;
         IconFontTextView commentReplyButton = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
         if (commentReplyButton == null) {
            break missingId;
         }
         id = R.id.common_comment_reply_count;
         TextView commentReplyCount = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (commentReplyCount == null) {
            break missingId;
         }
         id = R.id.common_comment_time;
         TextView commentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (commentTime == null) {
            break missingId;
         }
         id = R.id.common_comment_user;
         UserNickView2V2 commentUser = (UserNickView2V2) ViewBindings.findChildViewById(rootView, id);
         if (commentUser == null) {
            break missingId;
         }
         id = R.id.help_emoji_image;
         ImageView helpEmojiImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (helpEmojiImage == null) {
            break missingId;
         }
         id = R.id.help_text;
         TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (helpText == null) {
            break missingId;
         }
         id = R.id.layout_comment_film_associate;
         AssociatedFilmView layoutCommentFilmAssociate = (AssociatedFilmView) ViewBindings.findChildViewById(rootView, id);
         if (layoutCommentFilmAssociate == null) {
            break missingId;
         }
         id = R.id.reply_content_viewstub;
         ViewStub replyContentViewstub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
         if (replyContentViewstub == null) {
            break missingId;
         }
         // containerLayout is passed for both rootView and containerLayout, which is why
         // rootLayout and the public containerLayout field reference one view.
         return new OscarCommonCommentV2Binding(containerLayout, bottomExtraButton, bottomLayout, commentFilmViewstub, commentHelpContainer, containerLayout, commentMagicTagViewstub, commentContent, commentImageListViewstub, commentFavorButton, commentFavorCount, commentReplyButton, commentReplyCount, commentTime, commentUser, helpEmojiImage, helpText, layoutCommentFilmAssociate, replyContentViewstub);
      }
      // getResourceName returns the full package:type/entry form. For a missing help_text, for
      // example, the message ends with the package name followed by :id/help_text.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }

   @NonNull
   @Override
   public View getRoot() {
      // Returns the stored root LinearLayout unless the hook handles this key, in which case the
      // dispatched result is returned instead.
      IpChange change = $ipChange;
      return AndroidInstantRuntime.support(change, "-1067897447")
            ? (LinearLayout) change.ipc$dispatch("-1067897447", new Object[]{this}) : this.rootLayout;
   }
}
