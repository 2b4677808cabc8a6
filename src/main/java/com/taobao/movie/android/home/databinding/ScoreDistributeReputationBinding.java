/*
 * Binds a layout that holds five IconFontTextViews and five ProgressBars under a LinearLayout
 * root. bind looks up each view by resource ID below the given root and stops at the first one it
 * cannot find. If all ten are found, it passes them and the cast root to the private constructor,
 * and the public fields then act as fixed handles. Both bind and getRoot first offer the call to
 * the static $ipChange hook, so a patch can replace either result.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class ScoreDistributeReputationBinding implements ViewBinding {
  /**
   * All instances share this one hook. Each method passes it, with its own dispatch key, to
   * AndroidInstantRuntime.support before running its own body.
   */
  private static transient IpChange $ipChange;

  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type fails with
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five star fields match R.id.icon_star_five, four, one, three and two. They are set once
   * and hold a view whenever construction succeeds.
   */
  @NonNull
  public final IconFontTextView starFive;

  @NonNull
  public final IconFontTextView starFour;

  @NonNull
  public final IconFontTextView starOne;

  @NonNull
  public final IconFontTextView starThree;

  @NonNull
  public final IconFontTextView starTwo;

  /**
   * progress1 to progress5 map one-to-one to R.id.progress1 through R.id.progress5 and, like the
   * star fields, are filled only after every lookup has succeeded.
   */
  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final ProgressBar progress5;

  /**
   * bind is the only caller in this class. The constructor stores the views exactly as given and
   * does no checks of its own.
   */
  private ScoreDistributeReputationBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView starFive, @NonNull IconFontTextView starFour,
      @NonNull IconFontTextView starOne, @NonNull IconFontTextView starThree,
      @NonNull IconFontTextView starTwo, @NonNull ProgressBar progress1,
      @NonNull ProgressBar progress2, @NonNull ProgressBar progress3,
      @NonNull ProgressBar progress4, @NonNull ProgressBar progress5) {
    this.rootView = rootView;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
  }

  /**
   * Returns rootView unless the hook handles key 1101326025. In that case the patch receives this
   * instance in a one-element array, and its result is cast to LinearLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "1101326025")
        ? (LinearLayout) change.ipc$dispatch("1101326025", new Object[]{this}) : rootView;
  }

  /**
   * Lookups run in a fixed order, so the error names only the first absent ID. For example, if
   * both icon_star_four and progress3 are missing, the message names icon_star_four.
   */
  @NonNull
  public static ScoreDistributeReputationBinding bind(@NonNull View rootView) {
    IpChange change = $ipChange;
    // A hot patch, when installed, takes over the whole method.
    if (AndroidInstantRuntime.support(change, "1804029579")) {
      return (ScoreDistributeReputationBinding) change.ipc$dispatch("1804029579", new Object[]{rootView});
    }
    // id is declared outside the labelled block so the error path after it still knows which
    // lookup failed.
    int id;
    // Each break leaves this block and skips the return, landing on the error path. Reaching the
    // return means all ten views were found.
    missingId: {
      id = R.id.icon_star_five;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the ID. The view type is inferred from the variable it is assigned to.
      IconFontTextView starFive = ViewBindings.findChildViewById(rootView, id);
      if (starFive == null) {
        break missingId;
      }

      id = R.id.icon_star_four;
      IconFontTextView starFour = ViewBindings.findChildViewById(rootView, id);
      if (starFour == null) {
        break missingId;
      }

      id = R.id.icon_star_one;
      IconFontTextView starOne = ViewBindings.findChildViewById(rootView, id);
      if (starOne == null) {
        break missingId;
      }

      id = R.id.icon_star_three;
      IconFontTextView starThree = ViewBindings.findChildViewById(rootView, id);
      if (starThree == null) {
        break missingId;
      }

      id = R.id.icon_star_two;
      IconFontTextView starTwo = ViewBindings.findChildViewById(rootView, id);
      if (starTwo == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      ProgressBar progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress5;
      ProgressBar progress5 = ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }

      return new ScoreDistributeReputationBinding((LinearLayout) rootView, starFive, starFour,
          starOne, starThree, starTwo, progress1, progress2, progress3, progress4, progress5);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
