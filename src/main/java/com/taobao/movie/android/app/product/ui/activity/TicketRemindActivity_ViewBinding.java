/*
 * Binds the required LinearLayout llGotoBuyZone into a TicketRemindActivity when constructed, and
 * nulls the field on unbind.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.taobao.movie.android.home.R;

import unnamed.ViewFinder;

public class TicketRemindActivity_ViewBinding<T extends TicketRemindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TicketRemindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.llGotoBuyZone = ViewFinder.findRequiredViewAsType(source, R.id.ll_goto_buy_zone, "field 'llGotoBuyZone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llGotoBuyZone = null;

    this.target = null;
  }
}
