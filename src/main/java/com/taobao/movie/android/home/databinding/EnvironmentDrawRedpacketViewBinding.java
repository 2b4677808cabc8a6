/*
 * Binds the environment_draw_redpacket_view layout: inflate builds the view tree, looks up ten
 * required children by id in a fixed order, and hands them to the private constructor, which keeps
 * the root and the children exposed as public fields. Each public method first asks InstrumentAPI
 * whether its ISurgeon id is supported and, if so, returns the dispatcher's result instead. A
 * missing child stops the lookup chain at the first absent id and raises a NullPointerException
 * naming that resource.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class EnvironmentDrawRedpacketViewBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before each method body runs.
  private static transient ISurgeon $surgeonFlag;

  /**
   * The inflated layout root, returned by getRoot whenever no dispatcher handles id "1".
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button dialogClose;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final FrameLayout layoutTail;

  @NonNull
  public final ImageView middleBg;

  @NonNull
  public final LinearLayout redPacketContainer;

  @NonNull
  public final ScrollView redPacketItemScroller;

  @NonNull
  public final RelativeLayout rlEvmRedPacketDialog;

  @NonNull
  public final ImageView tailBg;

  /**
   * Private, so instances come only from inflate, after every lookup has returned a non-null view.
   */
  private EnvironmentDrawRedpacketViewBinding(@NonNull LinearLayout root,
      @NonNull Button dialogClose, @NonNull ImageView headBg,
      @NonNull LinearLayout headContainer, @NonNull FrameLayout layoutTail,
      @NonNull ImageView middleBg, @NonNull LinearLayout redPacketContainer,
      @NonNull LinearLayout redPacketContent, @NonNull ScrollView redPacketItemScroller,
      @NonNull RelativeLayout rlEvmRedPacketDialog, @NonNull ImageView tailBg) {
    this.root = root;
    this.dialogClose = dialogClose;
    this.headBg = headBg;
    this.layoutTail = layoutTail;
    this.middleBg = middleBg;
    this.redPacketContainer = redPacketContainer;
    this.redPacketItemScroller = redPacketItemScroller;
    this.rlEvmRedPacketDialog = rlEvmRedPacketDialog;
    this.tailBg = tailBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    ISurgeon $surgeon = $surgeonFlag;
    // A supported dispatch under id "1" takes precedence over the stored root.
    if (InstrumentAPI.support($surgeon, "1")) {
      return (LinearLayout) $surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return root;
  }

  /**
   * Checkpoints "2", "3" and "4" are tried in that order; the first supported one returns the
   * dispatcher's binding and the rest of the method is skipped.
   */
  @NonNull
  public static EnvironmentDrawRedpacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    ISurgeon $surgeon = $surgeonFlag;
    if (InstrumentAPI.support($surgeon, "2")) {
      return (EnvironmentDrawRedpacketViewBinding) $surgeon.surgeon$dispatch("2", new Object[]{inflater});
    }
    // The field is read again before each checkpoint, so each check sees its current value.
    $surgeon = $surgeonFlag;
    if (InstrumentAPI.support($surgeon, "3")) {
      return (EnvironmentDrawRedpacketViewBinding) $surgeon.surgeon$dispatch("3",
          new Object[]{inflater, null, Boolean.FALSE});
    }
    // Inflated with no parent and attachToRoot false, so the tree stays detached until the caller
    // adds getRoot() to a container.
    View rootView = inflater.inflate(R.layout.environment_draw_redpacket_view, null, false);
    $surgeon = $surgeonFlag;
    // Checkpoint "4" receives the already-inflated view, so a dispatcher at this point can build
    // the binding from it.
    if (InstrumentAPI.support($surgeon, "4")) {
      return (EnvironmentDrawRedpacketViewBinding) $surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }

    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id, skipping
    // the constructor; for example, if head_bg is absent, id equals R.id.head_bg and the remaining
    // ids are never looked up.
    missingId: {
      id = R.id.dialog_close;
      Button dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.head_container;
      LinearLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.layout_tail;
      FrameLayout layoutTail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTail == null) {
        break missingId;
      }

      id = R.id.middle_bg;
      ImageView middleBg = ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = R.id.red_packet_container;
      LinearLayout redPacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketContainer == null) {
        break missingId;
      }

      id = R.id.red_packet_content;
      LinearLayout redPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (redPacketContent == null) {
        break missingId;
      }

      id = R.id.red_packet_item_scroller;
      ScrollView redPacketItemScroller = ViewBindings.findChildViewById(rootView, id);
      if (redPacketItemScroller == null) {
        break missingId;
      }

      id = R.id.rl_evm_red_packet_dialog;
      RelativeLayout rlEvmRedPacketDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlEvmRedPacketDialog == null) {
        break missingId;
      }

      id = R.id.tail_bg;
      ImageView tailBg = ViewBindings.findChildViewById(rootView, id);
      if (tailBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new EnvironmentDrawRedpacketViewBinding((LinearLayout) rootView, dialogClose, headBg,
          headContainer, layoutTail, middleBg, redPacketContainer, redPacketContent,
          redPacketItemScroller, rlEvmRedPacketDialog, tailBg);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/head_bg rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
