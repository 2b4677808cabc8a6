/*
 * Row click handler from GiftListAdapter. Tapping anywhere on a gift row inverts its check box,
 * and that change fires the row's current GiftCheckListener.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class GiftItemClickListener implements View.OnClickListener {

    final GiftListAdapter.GiftViewHolder holder;
    final GiftListAdapter adapter;

    GiftItemClickListener(GiftListAdapter giftlistadapter, GiftListAdapter.GiftViewHolder giftviewholder) {
        adapter = giftlistadapter;
        holder = giftviewholder;
    }

    @Override
    public void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }

}
