/*
 * Row click handler for InstallmentAdapter. It reads the OptionViewHolder from the row's tag and
 * inverts its box, which fires InstallmentCheckListener.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class InstallmentClickListener implements View.OnClickListener {

    final InstallmentAdapter adapter;


    InstallmentClickListener(InstallmentAdapter installmentadapter) {
        adapter = installmentadapter;
    }

    @Override
    public void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        InstallmentAdapter.OptionViewHolder holder = (InstallmentAdapter.OptionViewHolder) view.getTag();
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }

}
