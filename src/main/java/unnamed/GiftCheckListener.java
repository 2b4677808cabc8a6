/*
 * Check-change handler for one gift row. GiftListAdapter attaches a new one on every getView after
 * syncing the box, so it flips the selection of the item that row currently shows.
 */
package unnamed;

import android.widget.CompoundButton;

import pnf.this_.object.does.not.Exist;

class GiftCheckListener implements CompoundButton.OnCheckedChangeListener {

    final GiftListAdapter adapter;
    final GiftItem gift;


    GiftCheckListener(GiftListAdapter giftlistadapter, GiftItem giftitem) {
        adapter = giftlistadapter;
        gift = giftitem;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Exist.mark(Exist.check() ? 1 : 0);
        // toggles the gift's own selection state
        gift.setSelected(!gift.isSelected());
    }

}
