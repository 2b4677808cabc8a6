/*
 * ViewBinding for a LinearLayout-rooted soon-show rank movie list item, with getRoot delegated to
 * the class's static instrumentation hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * {@link ViewBinding} class for R.layout.item_soon_show_rank_movie_list
 */
public final class ItemSoonShowRankMovieListBinding implements ViewBinding {
  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // The support check must pass before surgeon$dispatch is called; the returned Object is cast
    // to LinearLayout to match the layout's root type.
    if (InstrumentAPI.support(surgeon, "1")) {
      return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }

}
