/*
 * Fetches the radio category list from the SDK and reports it to a RadioCategoriesCallback. A null
 * list becomes code 1 with null, any other list code 0.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;
import com.selvanix.music.model.RadioCategory;
import com.selvanix.sdk.callback.RadioCategoriesCallback;

import java.util.List;

class XiamiSDK$23 extends Thread {
    final XiamiSDK this$0;
    final RadioCategoriesCallback val$callback;

    XiamiSDK$23(XiamiSDK sdk, RadioCategoriesCallback radioCategoriesCallback) {
        this.this$0 = sdk;
        this.val$callback = radioCategoriesCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        // No arguments are needed; the result type comes from the music model package rather than
        // the SDK entities.
        List<RadioCategory> fetchRadioListsSync = this.this$0.fetchRadioListsSync();
        if (fetchRadioListsSync != null) {
            this.val$callback.onResponse(0, fetchRadioListsSync);
        } else {
            this.val$callback.onResponse(1, null);
        }
    }
}
