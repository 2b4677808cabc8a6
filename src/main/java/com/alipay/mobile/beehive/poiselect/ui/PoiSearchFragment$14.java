/*
 * Click handler for the search button. It searches the trimmed box text if it is new, hides the
 * keyboard, and passes null so the history saver reads the box text itself.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

import com.alipay.mobile.antui.basic.AUEditText;

class PoiSearchFragment$14 implements View.OnClickListener {
    final PoiSearchFragment this$0;
    final AUEditText val$searchEditView;

    PoiSearchFragment$14(PoiSearchFragment poiSearchFragment, AUEditText aUEditText) {
        this.this$0 = poiSearchFragment;
        this.val$searchEditView = aUEditText;
    }

    @Override
    public void onClick(View v) {
        this.this$0.getKeyWordToSearch();
        this.this$0.hideKeyboard(this.this$0.getActivity(), this.val$searchEditView);
        this.this$0.saveCurrentSearchText((String) null);
    }
}
