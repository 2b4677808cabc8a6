package unnamed;

import android.view.View;

/**
 * Forwards back-button clicks to the activity's onBackClicked.
 */
class BackClickListener implements View.OnClickListener {

    final PurchasePageController page;

    BackClickListener(PurchasePageController page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.activity.onBackClicked(v);
    }
}
