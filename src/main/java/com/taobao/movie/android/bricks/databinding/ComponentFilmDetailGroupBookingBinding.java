/*
 * Binds the views of a LinearLayout-rooted block into typed final fields. The static bind method
 * checks seventeen child IDs in a fixed order with ViewBindings.findChildViewById and, once all
 * are found, passes them to the private constructor. The first ID not found ends the search with a
 * NullPointerException naming it. The constructor stores fifteen of the views under their
 * layout-derived names. It then fills eleven shorter fields: ten alias those stored views, and
 * timerPre comes from a fresh lookup on the root. getRoot and bind each first offer the call to
 * the $surgeonFlag object, under keys "1" and "4".
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.TimerTextView;

public final class ComponentFilmDetailGroupBookingBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * Returned by getRoot when $surgeonFlag does not take the call. It is the view passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoImageView filmDetailGroupBookingAvatar;

  @NonNull
  public final TextView filmDetailGroupBookingMore;

  @NonNull
  public final TextView filmDetailGroupBookingSubtitle;

  @NonNull
  public final TimerTextView filmDetailGroupBookingTimer;

  @NonNull
  public final RelativeLayout filmDetailGroupBookingTimerBlock;

  /**
   * No short alias exists for this title, nor for groupBookingInviteBtn, groupBookingInviteBtnTip
   * or the two groupBookingStatus text fields.
   */
  @NonNull
  public final TextView filmDetailGroupBookingTitle;

  @NonNull
  public final MoImageView groupBookingBlockAddBtn;

  @NonNull
  public final RecyclerView groupBookingBlockMemberContainer;

  @NonNull
  public final View groupBookingBlockMemberContainerCover;

  @NonNull
  public final TextView groupBookingInviteBtn;

  @NonNull
  public final RelativeLayout groupBookingInviteBtnBlock;

  @NonNull
  public final TextView groupBookingInviteBtnTip;

  @NonNull
  public final LinearLayout groupBookingStatusBlock;

  @NonNull
  public final TextView groupBookingStatusSubtitle;

  @NonNull
  public final TextView groupBookingStatusTitle;
  /**
   * Short-name fields from here down share objects with the long-name fields: addButton is
   * groupBookingBlockAddBtn, avatar is filmDetailGroupBookingAvatar, and so on, as paired in the
   * constructor.
   */
  @NonNull
  public final MoImageView addButton;
  @NonNull
  public final MoImageView avatar;
  @NonNull
  public final RelativeLayout inviteButtonBlock;
  @NonNull
  public final RecyclerView memberContainer;
  @NonNull
  public final View memberContainerCover;
  @NonNull
  public final TextView moreText;
  @NonNull
  public final LinearLayout statusBlock;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TimerTextView timer;
  @NonNull
  public final RelativeLayout timerBlock;
  /**
   * Unlike the other short fields, timerPre has no long-name counterpart and is filled by its own
   * lookup in the constructor.
   */
  @NonNull
  public final TextView timerPre;

  /**
   * Takes the arrow and timer-prefix views found by bind but stores neither argument; bind only
   * requires them to be present.
   */
  private ComponentFilmDetailGroupBookingBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView filmDetailGroupBookingArrow,
      @NonNull MoImageView filmDetailGroupBookingAvatar, @NonNull TextView filmDetailGroupBookingMore,
      @NonNull TextView filmDetailGroupBookingSubtitle,
      @NonNull TimerTextView filmDetailGroupBookingTimer,
      @NonNull RelativeLayout filmDetailGroupBookingTimerBlock,
      @NonNull TextView filmDetailGroupBookingTimerPre, @NonNull TextView filmDetailGroupBookingTitle,
      @NonNull MoImageView groupBookingBlockAddBtn,
      @NonNull RecyclerView groupBookingBlockMemberContainer,
      @NonNull View groupBookingBlockMemberContainerCover, @NonNull TextView groupBookingInviteBtn,
      @NonNull RelativeLayout groupBookingInviteBtnBlock, @NonNull TextView groupBookingInviteBtnTip,
      @NonNull LinearLayout groupBookingStatusBlock, @NonNull TextView groupBookingStatusSubtitle,
      @NonNull TextView groupBookingStatusTitle) {
    // Fields are assigned in constructor-parameter order, skipping the arrow and timer-prefix
    // arguments.
    this.rootView = rootView;
    this.filmDetailGroupBookingAvatar = filmDetailGroupBookingAvatar;
    this.filmDetailGroupBookingMore = filmDetailGroupBookingMore;
    this.filmDetailGroupBookingSubtitle = filmDetailGroupBookingSubtitle;
    this.filmDetailGroupBookingTimer = filmDetailGroupBookingTimer;
    this.filmDetailGroupBookingTimerBlock = filmDetailGroupBookingTimerBlock;
    this.filmDetailGroupBookingTitle = filmDetailGroupBookingTitle;
    this.groupBookingBlockAddBtn = groupBookingBlockAddBtn;
    this.groupBookingBlockMemberContainer = groupBookingBlockMemberContainer;
    this.groupBookingBlockMemberContainerCover = groupBookingBlockMemberContainerCover;
    this.groupBookingInviteBtn = groupBookingInviteBtn;
    this.groupBookingInviteBtnBlock = groupBookingInviteBtnBlock;
    this.groupBookingInviteBtnTip = groupBookingInviteBtnTip;
    this.groupBookingStatusBlock = groupBookingStatusBlock;
    this.groupBookingStatusSubtitle = groupBookingStatusSubtitle;
    this.groupBookingStatusTitle = groupBookingStatusTitle;
    // Each alias reads a field assigned above, so these lines must stay after that block.
    this.addButton = this.groupBookingBlockAddBtn;
    this.avatar = this.filmDetailGroupBookingAvatar;
    this.inviteButtonBlock = this.groupBookingInviteBtnBlock;
    this.memberContainer = this.groupBookingBlockMemberContainer;
    this.memberContainerCover = this.groupBookingBlockMemberContainerCover;
    this.moreText = this.filmDetailGroupBookingMore;
    this.statusBlock = this.groupBookingStatusBlock;
    this.subtitle = this.filmDetailGroupBookingSubtitle;
    this.timer = this.filmDetailGroupBookingTimer;
    this.timerBlock = this.filmDetailGroupBookingTimerBlock;
    // Looks the prefix up again on the root instead of using filmDetailGroupBookingTimerPre. When
    // the binding is built through bind, a view with this ID was already found under the root, so
    // this search has a match.
    this.timerPre = rootView.findViewById(R.id.film_detail_group_booking_timer_pre);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Key "1" lets $surgeonFlag supply the root; otherwise the LinearLayout given to the
    // constructor is returned.
    if (InstrumentAPI.support($surgeonFlag, "1")) {
      return (LinearLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ComponentFilmDetailGroupBookingBinding bind(@NonNull View rootView) {
    // Key "4" lets $surgeonFlag build the whole binding in place of the lookups below.
    if (InstrumentAPI.support($surgeonFlag, "4")) {
      return (ComponentFilmDetailGroupBookingBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Tracks the ID being checked, so a break reports exactly the first view that was not found.
    int id;
    // Any failed check breaks out of this labeled block to the exception code below. The block
    // cannot end normally, because it finishes with a return.
    missingId: {
      // The arrow must be present even though the binding keeps no field for it.
      id = R.id.film_detail_group_booking_arrow;
      IconFontTextView filmDetailGroupBookingArrow = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailGroupBookingArrow == null) {
        break missingId;
      }
      id = R.id.film_detail_group_booking_avatar;
      // findChildViewById returns null when no child has the ID. Its generic return type lets each
      // lookup assign straight to the declared widget type, so a view of another type with that ID
      // fails the implicit cast.
      MoImageView filmDetailGroupBookingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailGroupBookingAvatar == null) {
        break missingId;
      }
      id = R.id.film_detail_group_booking_more;
      TextView filmDetailGroupBookingMore = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailGroupBookingMore == null) {
        break missingId;
      }
      id = R.id.film_detail_group_booking_subtitle;
      TextView filmDetailGroupBookingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailGroupBookingSubtitle == null) {
        break missingId;
      }
      id = R.id.film_detail_group_booking_timer;
      TimerTextView filmDetailGroupBookingTimer = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailGroupBookingTimer == null) {
        break missingId;
      }
      id = R.id.film_detail_group_booking_timer_block;
      RelativeLayout filmDetailGroupBookingTimerBlock = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailGroupBookingTimerBlock == null) {
        break missingId;
      }
      // Presence is required here, yet the constructor later finds this view again on its own.
      id = R.id.film_detail_group_booking_timer_pre;
      TextView filmDetailGroupBookingTimerPre = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailGroupBookingTimerPre == null) {
        break missingId;
      }
      id = R.id.film_detail_group_booking_title;
      TextView filmDetailGroupBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailGroupBookingTitle == null) {
        break missingId;
      }
      id = R.id.group_booking_block_Add_btn;
      MoImageView groupBookingBlockAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingBlockAddBtn == null) {
        break missingId;
      }
      id = R.id.group_booking_block_member_container;
      RecyclerView groupBookingBlockMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingBlockMemberContainer == null) {
        break missingId;
      }
      id = R.id.group_booking_block_member_container_cover;
      View groupBookingBlockMemberContainerCover = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingBlockMemberContainerCover == null) {
        break missingId;
      }
      id = R.id.group_booking_invite_btn;
      TextView groupBookingInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingInviteBtn == null) {
        break missingId;
      }
      id = R.id.group_booking_invite_btn_block;
      RelativeLayout groupBookingInviteBtnBlock = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingInviteBtnBlock == null) {
        break missingId;
      }
      id = R.id.group_booking_invite_btn_tip;
      TextView groupBookingInviteBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingInviteBtnTip == null) {
        break missingId;
      }
      id = R.id.group_booking_status_block;
      LinearLayout groupBookingStatusBlock = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingStatusBlock == null) {
        break missingId;
      }
      id = R.id.group_booking_status_subtitle;
      TextView groupBookingStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingStatusSubtitle == null) {
        break missingId;
      }
      id = R.id.group_booking_status_title;
      TextView groupBookingStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupBookingStatusTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all seventeen lookups succeed, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new ComponentFilmDetailGroupBookingBinding((LinearLayout) rootView, filmDetailGroupBookingArrow, filmDetailGroupBookingAvatar, filmDetailGroupBookingMore, filmDetailGroupBookingSubtitle, filmDetailGroupBookingTimer, filmDetailGroupBookingTimerBlock, filmDetailGroupBookingTimerPre, filmDetailGroupBookingTitle, groupBookingBlockAddBtn, groupBookingBlockMemberContainer, groupBookingBlockMemberContainerCover, groupBookingInviteBtn, groupBookingInviteBtnBlock, groupBookingInviteBtnTip, groupBookingStatusBlock, groupBookingStatusSubtitle, groupBookingStatusTitle);
    }
    // For example, with group_booking_invite_btn absent, the first eleven checks pass and id holds
    // R.id.group_booking_invite_btn. The last five checks are skipped, and the message ends with
    // that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
