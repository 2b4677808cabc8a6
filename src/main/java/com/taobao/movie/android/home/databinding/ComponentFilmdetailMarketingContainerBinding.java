/*
 * Binding with no view fields: getRoot returns the static hook's dispatch result for key "1", cast
 * to CardView, and null when the hook does not claim that key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentFilmdetailMarketingContainerBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1") ? (CardView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }
}
