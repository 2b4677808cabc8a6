package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

/**
 * Utility class for selecting the delivery address of a purchase
 */
public class PurchaseNavigator {

    /**
     * Apply address plugin result to TradeData
     * @param intent the plugin result
     * @param dataParser the {@link PurchaseDataParser}
     */
    public static void applyAddressResult(Intent intent, PurchaseDataParser dataParser) {
        // A missing extra counts as unchanged, and then nothing is applied.
        boolean addressChanged = intent.getBooleanExtra("addressHasChanged", false);
        if (addressChanged) {
            AddressComponent2 addressModel = (AddressComponent2) dataParser.getComponent(ComponentTag.ADDRESS,
                    null);

            // Without an address component in the parser the result is dropped.
            if (addressModel != null) {
                // A missing type is read as 0.
                int type = intent.getIntExtra("selectedAddressType", 0);
                String addressId = intent.getStringExtra("deliveryId");

                switch (type) {
                // Type 0 stores the id as given, even when it is null.
                case 0:
                    addressModel.setDeliveryId(addressId);
                    break;

                case 1:
                    // Type 1 is ignored for a null or empty id; otherwise the selection is marked
                    // by type and the default flag cleared.
                    if (!TextUtils.isEmpty(addressId)) {
                        addressModel.setSelectedByType(true);
                        addressModel.setDefaultAddress(false);
                        addressModel.setDeliveryId(addressId);
                    }
                    break;

                case 2:
                    String siteInfo = intent.getStringExtra("siteInfo");
                    addressModel.setSiteInfo(siteInfo);
                    break;

                // Unknown types change nothing.
                default:
                    break;
                }
            }
        }
    }

    /**
     * Open address selector plugin
     * @param context the current {@link Context}
     * @param handler the callback to receive onActivityResult callback in
     */
    public static void openAddressSelector(Context context, ActivityResultHandler handler) {
        // With a null handler nothing is opened and no result will arrive.
        if (handler != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("one_address", true);
            handler.onCreate(context, bundle, 69);
        }
    }
}
