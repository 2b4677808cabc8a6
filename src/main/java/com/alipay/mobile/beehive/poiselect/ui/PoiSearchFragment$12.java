/*
 * Runnable that focuses the captured search box and shows the soft keyboard through the fragment's
 * showKeyboard, so the call can be posted to a handler and run later.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.antui.basic.AUEditText;

class PoiSearchFragment$12 implements Runnable {
    final PoiSearchFragment this$0;
    final AUEditText val$searchEditView;

    PoiSearchFragment$12(PoiSearchFragment poiSearchFragment, AUEditText aUEditText) {
        this.this$0 = poiSearchFragment;
        this.val$searchEditView = aUEditText;
    }

    @Override
    public void run() {
        this.this$0.showKeyboard(this.this$0.getActivity(), this.val$searchEditView);
    }
}
