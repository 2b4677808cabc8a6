/*
 * Binds the film detail group-booking card: a LinearLayout root holding header, countdown, member
 * list, invite and status sections. Callers pass an already inflated root to bind, which looks up
 * each required child by id in a fixed order. It then either returns a binding whose public final
 * fields give direct access to those children, or throws naming the first id it could not find.
 * getRoot later hands back the stored root. Both the static bind and the instance getRoot first
 * offer the call to the patch hook and skip their own work when the hook accepts the key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;

public final class ComponentFilmDetailGroupBookingBinding implements ViewBinding {
   // Instant-patch hook: when set, calls are forwarded to the installed patch.
   private static transient IpChange $ipChange;
   /**
    * Kept private and reached only through getRoot, so callers see it solely as the ViewBinding
    * root.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final MoImageView avatar;
   @NonNull
   public final TextView more;
   @NonNull
   public final TextView subtitle;
   @NonNull
   public final TimerTextView timer;
   @NonNull
   public final RelativeLayout timerBlock;
   @NonNull
   public final TextView title;
   @NonNull
   public final MoImageView addButton;
   @NonNull
   public final RecyclerView memberContainer;
   @NonNull
   public final View memberContainerCover;
   @NonNull
   public final TextView inviteButton;
   @NonNull
   public final RelativeLayout inviteButtonBlock;
   @NonNull
   public final TextView inviteButtonTip;
   @NonNull
   public final LinearLayout statusBlock;
   @NonNull
   public final TextView statusSubtitle;
   @NonNull
   public final TextView statusTitle;

   /**
    * Private, so a binding can only come from bind after every lookup succeeded; the arguments
    * arrive in the same order bind performs its lookups, and no null checks are repeated here
    * because bind has already made one per view.
    */
   private ComponentFilmDetailGroupBookingBinding(
      @NonNull LinearLayout rootView,
      @NonNull IconFontTextView arrow,
      @NonNull MoImageView avatar,
      @NonNull TextView more,
      @NonNull TextView subtitle,
      @NonNull TimerTextView timer,
      @NonNull RelativeLayout timerBlock,
      @NonNull TextView timerPre,
      @NonNull TextView title,
      @NonNull MoImageView addButton,
      @NonNull RecyclerView memberContainer,
      @NonNull View memberContainerCover,
      @NonNull TextView inviteButton,
      @NonNull RelativeLayout inviteButtonBlock,
      @NonNull TextView inviteButtonTip,
      @NonNull LinearLayout statusBlock,
      @NonNull TextView statusSubtitle,
      @NonNull TextView statusTitle
   ) {
      // Each field is final and assigned once here, so a binding keeps pointing at exactly the
      // views bind found for its whole lifetime.
      this.rootView = rootView;
      this.avatar = avatar;
      this.more = more;
      this.subtitle = subtitle;
      this.timer = timer;
      this.timerBlock = timerBlock;
      this.title = title;
      this.addButton = addButton;
      this.memberContainer = memberContainer;
      this.memberContainerCover = memberContainerCover;
      this.inviteButton = inviteButton;
      this.inviteButtonBlock = inviteButtonBlock;
      this.inviteButtonTip = inviteButtonTip;
      this.statusBlock = statusBlock;
      this.statusSubtitle = statusSubtitle;
      this.statusTitle = statusTitle;
   }

   /**
    * Requires rootView to already contain the inflated layout; ViewBindings.findChildViewById
    * searches below rootView for each id. The lookups are nested so the first null ends the chain,
    * leaving id holding the failing lookup's id for the error path. Example: if arrow and avatar
    * are found but more is absent, control falls out with id equal to
    * film_detail_group_booking_more.
    */
   @NonNull
   public static ComponentFilmDetailGroupBookingBinding bind(@NonNull View rootView) {
      IpChange change = $ipChange;
      // When the patch accepts this key it replaces the whole lookup chain, and its return value
      // is only cast, not checked for null or completeness.
      if (AndroidInstantRuntime.support(change, "2100883787")) {
         return (ComponentFilmDetailGroupBookingBinding) change.ipc$dispatch("2100883787", new Object[]{rootView});
      }
      // id is reassigned just before every lookup and never after it, so at any point it names the
      // view whose lookup ran last, which the exception message relies on.
      int id = R.id.film_detail_group_booking_arrow;
      IconFontTextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow != null) {
         id = R.id.film_detail_group_booking_avatar;
         MoImageView avatar = ViewBindings.findChildViewById(rootView, id);
         if (avatar != null) {
            id = R.id.film_detail_group_booking_more;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more != null) {
               id = R.id.film_detail_group_booking_subtitle;
               TextView subtitle = ViewBindings.findChildViewById(rootView, id);
               if (subtitle != null) {
                  id = R.id.film_detail_group_booking_timer;
                  TimerTextView timer = ViewBindings.findChildViewById(rootView, id);
                  if (timer != null) {
                     id = R.id.film_detail_group_booking_timer_block;
                     RelativeLayout timerBlock = ViewBindings.findChildViewById(rootView, id);
                     if (timerBlock != null) {
                        id = R.id.film_detail_group_booking_timer_pre;
                        TextView timerPre = ViewBindings.findChildViewById(rootView, id);
                        if (timerPre != null) {
                           id = R.id.film_detail_group_booking_title;
                           TextView title = ViewBindings.findChildViewById(rootView, id);
                           if (title != null) {
                              // From here the ids switch from the film_detail_group_booking_
                              // prefix to group_booking_, so a layout that renames either set of
                              // ids breaks this chain at that lookup.
                              id = R.id.group_booking_block_Add_btn;
                              MoImageView addButton = ViewBindings.findChildViewById(rootView, id);
                              if (addButton != null) {
                                 id = R.id.group_booking_block_member_container;
                                 RecyclerView memberContainer = ViewBindings.findChildViewById(rootView, id);
                                 if (memberContainer != null) {
                                    id = R.id.group_booking_block_member_container_cover;
                                    View memberContainerCover = ViewBindings.findChildViewById(rootView, id);
                                    if (memberContainerCover != null) {
                                       id = R.id.group_booking_invite_btn;
                                       TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
                                       if (inviteButton != null) {
                                          id = R.id.group_booking_invite_btn_block;
                                          RelativeLayout inviteButtonBlock = ViewBindings.findChildViewById(rootView, id);
                                          if (inviteButtonBlock != null) {
                                             id = R.id.group_booking_invite_btn_tip;
                                             TextView inviteButtonTip = ViewBindings.findChildViewById(rootView, id);
                                             if (inviteButtonTip != null) {
                                                id = R.id.group_booking_status_block;
                                                LinearLayout statusBlock = ViewBindings.findChildViewById(rootView, id);
                                                if (statusBlock != null) {
                                                   id = R.id.group_booking_status_subtitle;
                                                   TextView statusSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                   if (statusSubtitle != null) {
                                                      id = R.id.group_booking_status_title;
                                                      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
                                                      if (statusTitle != null) {
                                                         // Reached only when all seventeen children are
                                                         // non-null; the cast throws ClassCastException if
                                                         // rootView is not a LinearLayout.
                                                         return new ComponentFilmDetailGroupBookingBinding(
                                                            (LinearLayout)rootView,
                                                            arrow,
                                                            avatar,
                                                            more,
                                                            subtitle,
                                                            timer,
                                                            timerBlock,
                                                            timerPre,
                                                            title,
                                                            addButton,
                                                            memberContainer,
                                                            memberContainerCover,
                                                            inviteButton,
                                                            inviteButtonBlock,
                                                            inviteButtonTip,
                                                            statusBlock,
                                                            statusSubtitle,
                                                            statusTitle
                                                         );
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
               }
            }
         }
      }

      // Reached whenever any lookup returned null; getResourceName turns the numeric id into its
      // full resource name, so if only the last view were absent the message would end in
      // group_booking_status_title.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Returns the root stored by bind unless the patch hook accepts this key, in which case the
    * patch's result, cast to LinearLayout, is returned instead.
    */
   @Override
   @NonNull
   public View getRoot() {
      IpChange change = $ipChange;
      return AndroidInstantRuntime.support(change, "2009703465")
            ? (LinearLayout) change.ipc$dispatch("2009703465", new Object[]{this}) : this.rootView;
   }
}
