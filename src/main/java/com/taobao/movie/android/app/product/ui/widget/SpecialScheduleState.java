/*
 * Popup state that shows one text, given at construction, in the layout's content view.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.CoreState;

/**
 * 特殊场次链接弹窗逻辑
 */
public class SpecialScheduleState extends CoreState {
  private final String content;

  public SpecialScheduleState(String content) {
    this.content = content;
  }

  @Override protected int getLayoutId() {
    return R.layout.special_schedule_popupwindow;
  }

  @Override protected void onViewCreated(View rootView) {
    ((TextView) rootView.findViewById(R.id.content)).setText(content);
  }

  @Override public String getState() {
    // Identifier string reported for this popup state.
    return "SpecialScheduleState";
  }
}
