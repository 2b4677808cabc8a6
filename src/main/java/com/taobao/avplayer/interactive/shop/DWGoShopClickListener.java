/*
 * Click handler for the shop button made by DWGoShopController. It opens the controller's shop URL
 * and then records a tracking event through the controller's trackUserEvent.
 */
package com.taobao.avplayer.interactive.shop;

import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar2;

import java.util.HashMap;
import java.util.Map;

class DWGoShopClickListener implements View.OnClickListener {
    /**
     * The URL is read from this controller at click time, so a setShopUrl call made after the
     * button was built still applies.
     */
    final DWGoShopController controller;

    DWGoShopClickListener(DWGoShopController controller) {
       this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // An empty or null URL, or a missing event adapter, makes the click do nothing: no page
        // opens and no event is tracked.
        if (!TextUtils.isEmpty(this.controller.shopUrl) && this.controller.instance.getDWEventAdapter() != null) {
            this.controller.instance.getDWEventAdapter().openUrl(this.controller.shopUrl);
            Map<String, String> args = new HashMap<String, String>();
            args.put("interact_object_type", "shop");
            args.put("actionResult", "guide");
            this.controller.trackUserEvent("DWVideo", "Button", "videoShowInteract", this.controller.instance.getUTParams(), args);
        }
    }
}
