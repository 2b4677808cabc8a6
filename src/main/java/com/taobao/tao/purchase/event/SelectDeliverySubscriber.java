/*
 * Opens a single-choice dialog for a delivery method component. A static nested listener that
 * holds the component and context applies the user's choice.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.SingleSelectDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption;

public class SelectDeliverySubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    DeliveryMethodComponent component = (DeliveryMethodComponent) params[0];
    Context context = ((View) params[1]).getContext();
    SingleSelectDialog dialog = new SingleSelectDialog((Activity) context);
    OnSelectListener listener = new OnSelectListener();
    listener.component = component;
    listener.context = context;
    dialog.setOnSelectListener(listener);
    dialog.show(component);
  }

  /**
   * Its constructor is private, so only code in SelectDeliverySubscriber creates it. The public
   * fields must be set before the dialog calls onSelect.
   */
  static class OnSelectListener implements SingleSelectDialog.OnSelectListener {
    public DeliveryMethodComponent component;

    public Context context;

    /**
     * Holds the option found for the last selection, and is null when that value matched no
     * option.
     */
    private DeliveryMethodOption selectedOption;

    private OnSelectListener() {
    }

    @Override
    public void onSelect(String selectedValue) {
      selectedOption = (DeliveryMethodOption) component.getOption(selectedValue);
      // A value that maps to no option is ignored, so this listener never passes an unknown value
      // to select.
      if (selectedOption != null) {
        component.select(selectedValue);
      }
    }
  }
}
