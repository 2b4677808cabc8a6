/*
 * Row click handler for SelectableAdapter. It takes the ItemViewHolder from the clicked row's tag
 * and inverts its check box, which reports the change to the adapter's shared check listener if
 * one is set.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ItemClickListener2 implements View.OnClickListener {

    final SelectableAdapter adapter;


    ItemClickListener2(SelectableAdapter selectableadapter) {
        adapter = selectableadapter;
    }

    @Override
    public void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        SelectableAdapter.ItemViewHolder holder = (SelectableAdapter.ItemViewHolder) view.getTag();
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }

}
