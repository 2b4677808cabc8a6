/*
 * Binds an inflated LinearLayout to the flex container of keywords inside it. bind checks for that
 * container by id and builds the binding, or throws. getRoot then returns the stored root, unless
 * the IpChange in $ipChange takes over the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.home.R;

public final class OscarFilmDetailCommentTagBlockV2Binding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the root view itself here, so contentLayout and rootView are
   * the same object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FlexboxLayout keyWordContainer;

  private OscarFilmDetailCommentTagBlockV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FlexboxLayout keyWordContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.keyWordContainer = keyWordContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "617746242")) {
          return (LinearLayout) ipChange.ipc$dispatch("617746242", new Object[]{this});
      }
    return rootView;
  }

  @NonNull
  public static OscarFilmDetailCommentTagBlockV2Binding bind(@NonNull View rootView) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-994425713")) {
          return (OscarFilmDetailCommentTagBlockV2Binding) ipChange.ipc$dispatch("-994425713", new Object[]{rootView});
      }
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.fl_activity_key_word_container;
      FlexboxLayout keyWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyWordContainer == null) {
        break missingId;
      }

      return new OscarFilmDetailCommentTagBlockV2Binding((LinearLayout) rootView, contentLayout,
          keyWordContainer);
    }
    // Reached only through the break; id still holds the id that failed,
    // fl_activity_key_word_container, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
