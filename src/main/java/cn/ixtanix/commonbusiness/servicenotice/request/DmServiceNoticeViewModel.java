package cn.ixtanix.commonbusiness.servicenotice.request;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

/**
 * Holds what the service and notice screen reads from its intent: the show's item id, the page
 * that opened it and the tab to show first.
 */
public class DmServiceNoticeViewModel extends ViewModel {
    private String conform;
    private int currentIndex;

    /**
     * Reads the intent once; a missing intent leaves every value empty (tab 0).
     */
    public String getItemId(Intent intent) {
        if (intent == null) {
            return null;
        }
        conform = intent.getStringExtra("pageName");
        currentIndex = intent.getIntExtra("index", 0);
        return intent.getStringExtra("itemId");
    }

    public String getConform() {
        return conform;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
