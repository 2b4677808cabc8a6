/*
 * Applies an address-selection result Intent to the address component held by a BuyEngine, and
 * starts the address page through a NavigateProtocol with a fixed request code. applyAddressResult
 * does nothing unless the Intent's addressHasChanged extra is true and the engine has an address
 * component.
 */
package com.taobao.tao.purchase.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * This class is used to process the address result.
 *
 */
public class AddressUtils {
    /**
     * Update address component in {@link BuyEngine}.
     */
    public static void applyAddressResult(Intent result, BuyEngine buyEngine) {
        if (result.getBooleanExtra("addressHasChanged", false)) {
            AddressComponent addressComponent = (AddressComponent) buyEngine
                    .getComponentByTag(ComponentTag.ADDRESS, null);
            if (addressComponent == null) {
                return;
            }
            // The selected type defaults to 0 when the extra is absent, so a result without it is
            // treated as a plain selection of deliveryId, even a null one.
            int selectedType = result.getIntExtra("selectedAddressType", 0);
            String deliveryId = result.getStringExtra("deliveryId");
            switch (selectedType) {
            case 0:
                addressComponent.setSelectedId(deliveryId);
                break;
            case 1:
                // Type 1 switches the component to delivery-id selection and clears site
                // selection, but only when a non-empty id came back; otherwise the component is
                // left unchanged.
                if (!TextUtils.isEmpty(deliveryId)) {
                    addressComponent.setDeliveryIdSelected(true);
                    addressComponent.setSiteSelected(false);
                    addressComponent.setSelectedId(deliveryId);
                }
                break;
            case 2:
                addressComponent.setSiteInfo(result.getStringExtra("siteInfo"));
                break;
            default:
                break;
            }
        }
    }

    /**
     * Open address page.
     * @param context
     * @param navigateProtocol the navigate protocol instance.
     */
    public static void openAddressPage(Context context, NavigateProtocol navigateProtocol) {
        // A null protocol means nothing is opened; otherwise a single boolean flag is passed in
        // the params Bundle.
        if (navigateProtocol != null) {
            Bundle params = new Bundle();
            params.putBoolean("one_address", true);
            // 69 is the request code for the address result
            navigateProtocol.navigateForResult(context, params, 69);
        }
    }
}
