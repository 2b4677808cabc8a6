/*
 * Binds a comment row with a user nick view, a comment block, favor and reply buttons with counts,
 * a help row and a third-party label. inflate adds the layout into a parent, and bind then
 * requires thirteen children of that parent in a fixed order, throwing with the resource name of
 * the first one missing. After setting the primary fields, the constructor publishes most of them
 * again under second names, so several public fields share one view object. Each method first
 * hands the call to the ISurgeon in $surgeonFlag when that dispatcher supports the method's key.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentBlockView;
import com.taobao.movie.android.app.ui.filmcomment.widget.UserNickView2V2;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.FavorLottieAnimationView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class OscarCommonCommentV2Binding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * The view passed to bind; through inflate this is the parent container, which getRoot then
   * returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IconFontTextView bottomExtraButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout commentHelpContainer;

  @NonNull
  public final CommonCommentBlockView commentBlock;

  @NonNull
  public final FavorLottieAnimationView favorButton;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final ImageView helpEmojiImage;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final IconFontTextView replyButton;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView thirdPartyText;

  @NonNull
  public final UserNickView2V2 userNick;
  /**
   * Fields from here down get no lookup of their own; the constructor copies each one from a field
   * above.
   */
  @NonNull
  public final LinearLayout bottomLayoutComment;
  @NonNull
  public final ImageView commentHelpIv;
  @NonNull
  public final TextView commentHelpText;
  @NonNull
  public final CommonCommentBlockView commonCommentBlock;
  @NonNull
  public final FavorLottieAnimationView commonCommentFavorBtn;
  @NonNull
  public final TextView commonCommentFavorCount;
  @NonNull
  public final UserNickView2V2 commonCommentFriendTagView;
  @NonNull
  public final IconFontTextView commonCommentReplyBtn;
  @NonNull
  public final TextView commonCommentReplyCount;
  @NonNull
  public final TextView icCommentThirdPlatformLayout;
  @NonNull
  public final UserNickView2V2 userActionLayout;
  @NonNull
  public final TextView helpCount;

  /**
   * Callers pass views positionally and many share the TextView type, so the argument order must
   * match the lookups in bind exactly.
   */
  private OscarCommonCommentV2Binding(@NonNull View rootView,
      @NonNull IconFontTextView bottomExtraButton, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout commentHelpContainer, @NonNull CommonCommentBlockView commentBlock,
      @NonNull FavorLottieAnimationView favorButton, @NonNull TextView favorCount,
      @NonNull IconFontTextView replyButton, @NonNull TextView replyCount,
      @NonNull TextView commentTime,
      @NonNull UserNickView2V2 userNick, @NonNull ImageView helpEmojiImage,
      @NonNull TextView helpText, @NonNull TextView thirdPartyText) {
    this.rootView = rootView;
    this.bottomExtraButton = bottomExtraButton;
    this.bottomLayout = bottomLayout;
    this.commentHelpContainer = commentHelpContainer;
    this.commentBlock = commentBlock;
    this.favorButton = favorButton;
    this.favorCount = favorCount;
    this.replyButton = replyButton;
    this.replyCount = replyCount;
    this.userNick = userNick;
    this.helpEmojiImage = helpEmojiImage;
    this.helpText = helpText;
    this.thirdPartyText = thirdPartyText;
    // These aliases must follow the primary assignments because each one copies an already-set
    // field. userNick appears as both commonCommentFriendTagView and userActionLayout, and
    // helpText as both commentHelpText and helpCount.
    this.bottomLayoutComment = this.bottomLayout;
    this.commentHelpIv = this.helpEmojiImage;
    this.commentHelpText = this.helpText;
    this.commonCommentBlock = this.commentBlock;
    this.commonCommentFavorBtn = this.favorButton;
    this.commonCommentFavorCount = this.favorCount;
    this.commonCommentFriendTagView = this.userNick;
    this.commonCommentReplyBtn = this.replyButton;
    this.commonCommentReplyCount = this.replyCount;
    this.icCommentThirdPlatformLayout = this.thirdPartyText;
    this.userActionLayout = this.userNick;
    this.helpCount = this.helpText;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    // Returned when $surgeonFlag is unset or does not support key "1".
    return rootView;
  }

  @NonNull
  public static OscarCommonCommentV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    ISurgeon surgeon = $surgeonFlag;
    // inflate has its own key, "2", distinct from key "3" used by bind, so the dispatcher can take
    // over either step on its own.
    if (InstrumentAPI.support(surgeon, "2")) {
      return (OscarCommonCommentV2Binding) surgeon.surgeon$dispatch("2", new Object[]{inflater, parent});
    }
    // Attaches the inflated layout to parent and then binds against parent itself, so any views
    // parent already held are searched as well.
    inflater.inflate(R.layout.oscar_common_comment_v2, parent);
    return bind(parent);
  }

  @NonNull
  private static OscarCommonCommentV2Binding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    // bind is private, so outside callers reach it only through inflate.
    if (InstrumentAPI.support(surgeon, "3")) {
      return (OscarCommonCommentV2Binding) surgeon.surgeon$dispatch("3", new Object[]{rootView});
    }
    int id;
    // id is set before each search, so a failed lookup leaves id naming that view. For example, if
    // only the reply count is absent, the first seven lookups pass, id becomes
    // R.id.common_comment_reply_count, and the throw reports it.
    missingId: {
      id = R.id.bottom_extra_button;
      IconFontTextView bottomExtraButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomExtraButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_help_container;
      LinearLayout commentHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentHelpContainer == null) {
        break missingId;
      }

      id = R.id.common_comment_block;
      CommonCommentBlockView commentBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentBlock == null) {
        break missingId;
      }

      id = R.id.common_comment_favor_btn;
      FavorLottieAnimationView favorButton = ViewBindings.findChildViewById(rootView, id);
      if (favorButton == null) {
        break missingId;
      }

      id = R.id.common_comment_favor_count;
      TextView favorCount = ViewBindings.findChildViewById(rootView, id);
      if (favorCount == null) {
        break missingId;
      }

      id = R.id.common_comment_reply_btn;
      IconFontTextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.common_comment_reply_count;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      // The time label is required like the others, so a layout lacking it fails binding at this
      // point.
      id = R.id.common_comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.common_comment_user;
      UserNickView2V2 userNick = ViewBindings.findChildViewById(rootView, id);
      if (userNick == null) {
        break missingId;
      }

      id = R.id.help_emoji_image;
      ImageView helpEmojiImage = ViewBindings.findChildViewById(rootView, id);
      if (helpEmojiImage == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all thirteen views were found.
      id = R.id.tpp_third_party;
      TextView thirdPartyText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyText == null) {
        break missingId;
      }

      return new OscarCommonCommentV2Binding(rootView, bottomExtraButton, bottomLayout,
          commentHelpContainer, commentBlock, favorButton, favorCount, replyButton, replyCount,
          commentTime, userNick, helpEmojiImage, helpText, thirdPartyText);
    }
    // The failing id is converted to its package:type/entry resource name and reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
