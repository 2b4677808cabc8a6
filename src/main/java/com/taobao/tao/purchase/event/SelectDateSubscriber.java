/*
 * Shows a date picker for a date component. The dialog checks each changed date through the
 * component's checkDate, stores the chosen timestamp back with setSelectedDate, and is capped at
 * the component's maximum date.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public class SelectDateSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    final DatePickerComponent component = (DatePickerComponent) params[0];
    View view = (View) params[1];
    Context context = view.getContext();
    DatePickerDialog dialog = new DatePickerDialog((Activity) context);
    dialog.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
      @Override
      public void onDateSelected(long timestamp, String selectedDate) {
        component.setSelectedDate(timestamp);
      }
    });
    // resolveDate hands the dialog the Pair of a Boolean and a String from checkDate, so the
    // component, not the dialog, judges each date.
    dialog.setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
      @Override
      public Pair<Boolean, String> resolveDate(long timestamp) {
        return component.checkDate(timestamp);
      }
    });
    // The listeners and the max date are set before show, so the dialog has them when it first
    // appears.
    dialog.setMaxDate(component.getMaxDate());
    dialog.show(component);
  }
}
