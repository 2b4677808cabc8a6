/*
 * Sends the user to address selection when an address component is clicked. Nothing happens unless
 * the injected navigation protocol is available. With no selected address, it opens the address
 * page through AddressUtils. With one, it packs the seller id, the chosen delivery id, the agency
 * description and the agency flag into a Bundle, then navigates for a result.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.utils.AddressUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

public class SelectAddressSubscriber implements Subscriber<DefaultEvent> {
  @ExternalInject
  public Lazy<NavigateProtocol> navigateProtocol;

  public SelectAddressSubscriber() {
    InjectEngine.inject(this);
  }

  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    if (navigateProtocol.get() != null) {
      Object[] params = event.getParams();
      AddressComponent component = (AddressComponent) params[0];
      View view = (View) params[1];
      Context context = view.getContext();
      AddressOption addressOption = (AddressOption) component.getSelectedOption();
      // A null selected option means there is no delivery id to pass, so only the plain address
      // page is opened.
      if (addressOption == null) {
        AddressUtils.openAddressPage(context, navigateProtocol.get());
      } else {
        String sellerId = component.getSellerId();
        String chooseDeliveryId = addressOption.getId();
        String agencyReceiveDesc = component.getAgencyReceiveDesc();
        boolean enableAgency = addressOption.isEnableAgency();

        // Bundle keys are case-sensitive, so chooseDeliveryID and AgencyReceiveDesc must be
        // spelled exactly as here for any reader.
        Bundle data = new Bundle();
        data.putBoolean("purchaseDelivery", true);
        data.putString("sellerId", sellerId);
        data.putString("chooseDeliveryID", chooseDeliveryId);
        data.putString("AgencyReceiveDesc", agencyReceiveDesc);
        data.putBoolean("enableAgency", enableAgency);
        // 52 is the request code of the address page
        navigateProtocol.get().navigateForResult(context, data, 52);
      }
    }
  }
}
